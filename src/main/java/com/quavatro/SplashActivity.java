/*
 * Shows a splash layout, then after SPLASH_TIMEOUT milliseconds opens MainCategoryActivity and
 * finishes itself. It also requests an interstitial whose close would take the same route to the
 * main screen.
 */
package com.quavatro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {
    /**
     * At 3000 milliseconds, next() runs about three seconds after onCreate.
     */
    public int SPLASH_TIMEOUT = 3000;
    private Handler handler = new Handler();
    private Runnable splashRun = new Runnable() {
        public void run() {
            next();
        }
    };
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mInterstitialAd = new InterstitialAd(SplashActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {}
            @Override public void onAdClosed() {
                super.onAdClosed();
                startMainScreen(MainCategoryActivity.class);
            }
        });
        Log.e("TAG", "android.os.Build.SERIAL: " + Build.SERIAL);
        // The Handler is created on the main thread, so splashRun runs on the UI thread, where
        // starting an activity is allowed.
        handler.postDelayed(splashRun, SPLASH_TIMEOUT);
    }
    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps a splash destroyed early, for example by Back, from
        // opening the main screen later.
        handler.removeCallbacks(splashRun);
        super.onDestroy();
    }
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startMainScreen(MainCategoryActivity.class);
        }
    };

    private void startMainScreen(Class<?> startClass) {
        Intent intent = new Intent(getContext(), startClass);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
    private SplashActivity getContext() {
        return SplashActivity.this;
    }
    public void next()
    {
        startMainScreen(MainCategoryActivity.class);
    }
}
