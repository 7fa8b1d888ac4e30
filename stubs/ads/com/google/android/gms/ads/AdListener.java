// Stand-in for Google Mobile Ads (not to be had here): the callbacks the app overrides, empty.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdOpened() {}
	public void onAdLeftApplication() {}
	public void onAdClosed() {}
}
