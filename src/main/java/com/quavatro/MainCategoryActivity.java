/*
 * Shows seven download-category buttons that each lead to AsyncTaskApiActivity, with a banner ad
 * and, when one is ready, a full-screen interstitial ad in between. onClick marks the pressed
 * button in one of seven boolean flags and clears the rest. It then either shows the loaded
 * interstitial or calls show right away. When the interstitial closes, its listener requests a new
 * ad and calls show for whichever flag is set, so the next screen opens only after the ad is
 * dismissed. The banner is paused, resumed and destroyed along with the activity lifecycle.
 */
package com.quavatro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainCategoryActivity extends AppCompatActivity implements View.OnClickListener {
	InterstitialAd mInterstitialAd;
	AdRequest adRequest;
	private AdView mAdView;
	/**
	 * All start false, so an interstitial closed before any click opens nothing; each click leaves
	 * exactly one true, and it stays true until another button is pressed.
	 */
	boolean flagVideoDownload=false,flagMP3Download=false,flag3gpDownload=false,flagogvDownload=false,flagmovDownload=false,flagwebmDownload=false,flagwavDownload=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_layout);
		mAdView = findViewById(R.id.adView);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		Button videodownloadBtn = findViewById(R.id.videodownloadBtn);
		Button mp3downloadBtn = findViewById(R.id.mp3downloadBtn);
		Button threegpdownloadBtn = findViewById(R.id.threegpdownloadBtn);
		Button ogvDownloadBtn = findViewById(R.id.ogvdownloadBtn);
		Button movDownloadBtn = findViewById(R.id.movdownloadBtn);
		Button webmDownloadBtn = findViewById(R.id.webmdownloadBtn);
		Button wavDownloadBtn = findViewById(R.id.wavdownloadBtn);
		// A null transformation shows each label exactly as written, without the theme's all-caps
		// text transformation.
		videodownloadBtn.setTransformationMethod(null);
		mp3downloadBtn.setTransformationMethod(null);
		threegpdownloadBtn.setTransformationMethod(null);
		ogvDownloadBtn.setTransformationMethod(null);
		movDownloadBtn.setTransformationMethod(null);
		webmDownloadBtn.setTransformationMethod(null);
		wavDownloadBtn.setTransformationMethod(null);
		videodownloadBtn.setOnClickListener(this);
		mp3downloadBtn.setOnClickListener(this);
		threegpdownloadBtn.setOnClickListener(this);
		ogvDownloadBtn.setOnClickListener(this);
		movDownloadBtn.setOnClickListener(this);
		webmDownloadBtn.setOnClickListener(this);
		wavDownloadBtn.setOnClickListener(this);
		// This request also loads the banner below; it is rebuilt on every click and every
		// interstitial close.
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override public void onAdLoaded() {}
			@Override public void onAdClosed() {
				super.onAdClosed();
				// An interstitial can be shown only once, so a fresh one is requested as soon as
				// it closes, letting the next click find one loaded.
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);

				// At most one flag is true here, because each click sets its own flag and clears
				// the other six, so at most one show call runs.
				if(flagVideoDownload)
				{
					show("videoDownload");
				}
				if(flagMP3Download)
				{
					show("mp3Download");
				}
				if(flag3gpDownload)
				{
					show("3gpDownload");
				}
				if(flagogvDownload)
				{
					show("ogvDownload");
				}
				if(flagmovDownload)
				{
					show("movDownload");
				}
				if(flagwebmDownload)
				{
					show("webmDownload");
				}
				if(flagwavDownload)
				{
					show("wavDownload");
				}
			}
		});
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
			@Override
			public void onAdLeftApplication() {
			}
			@Override
			public void onAdClosed() {
			}
		});
		// The banner reuses the request built for the first interstitial load.
		mAdView.loadAd(adRequest);
	}

	@Override
	public void onPause() {
		// findViewById returns null if the layout lacks the view, so every lifecycle call on the
		// banner is guarded.
		if (mAdView != null) {
			mAdView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	/**
	 * Called before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// Each case follows the same pattern. For example, tapping the mp3 button while an ad is
		// loaded sets flagMP3Download, shows the ad and clears the other flags. When the ad later
		// closes, onAdClosed finds only that flag set and calls show("mp3Download"). With no ad
		// loaded, show opens the screen immediately instead.
		switch (v.getId())
		{
			case R.id.videodownloadBtn:
				flagVideoDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("videoDownload");
				}
				// A new load is requested on every click, whether or not an ad was just shown.
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				// Clearing the other flags after show() is still in time, because onAdClosed only
				// fires later when the user dismisses the ad.
				flagMP3Download=false;flag3gpDownload=false;flagogvDownload=false;flagmovDownload=false;flagwebmDownload=false;flagwavDownload=false;
				break;
			case R.id.mp3downloadBtn:
				flagMP3Download=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("mp3Download");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flag3gpDownload=false;flagogvDownload=false;flagmovDownload=false;flagwebmDownload=false;flagwavDownload=false;
				break;
			case R.id.ogvdownloadBtn:
				flagogvDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("ogvDownload");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flagMP3Download=false;flag3gpDownload=false;flagmovDownload=false;flagwebmDownload=false;flagwavDownload=false;
				break;
			case R.id.threegpdownloadBtn:
				flag3gpDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("3gpDownload");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flagMP3Download=false;flagogvDownload=false;flagmovDownload=false;flagwebmDownload=false;flagwavDownload=false;
				break;
			case R.id.movdownloadBtn:
				flagmovDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("movDownload");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flagMP3Download=false;flag3gpDownload=false;flagogvDownload=false;flagwebmDownload=false;flagwavDownload=false;
				break;
			case R.id.webmdownloadBtn:
				flagwebmDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("webmDownload");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flagMP3Download=false;flag3gpDownload=false;flagogvDownload=false;flagmovDownload=false;flagwavDownload=false;
				break;
			case R.id.wavdownloadBtn:
				flagwavDownload=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					show("wavDownload");
				}
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				flagVideoDownload=false;flagMP3Download=false;flag3gpDownload=false;flagogvDownload=false;flagmovDownload=false;flagwebmDownload=false;
				break;
		}
	}

	/*Opens AsyncTaskApiActivity for the chosen download category.*/
	public void show(String val) {
		// Keys are matched with contains, so a value holding none of the seven opens nothing. No
		// category is passed in the intent, so every branch starts the same activity. CLEAR_TOP
		// makes an instance of AsyncTaskApiActivity already in the task receive the intent, with
		// activities above it removed, instead of stacking another copy.
		if(val.contains("videoDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("mp3Download")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("3gpDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("ogvDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("movDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("webmDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
		if(val.contains("wavDownload")) {
			Intent nextScreen = new Intent(this, AsyncTaskApiActivity.class);
			nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(nextScreen);
		}
	}
}
