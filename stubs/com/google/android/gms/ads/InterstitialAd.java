// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: it logs what it is
// asked to do. No network and no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial loadAd " + adUnitId + ", test devices " + request.testDevices);
	}

	/**
	 * Only logs; the real one displays the loaded ad.
	 */
	public void show() {
		Log.i("Ads", "interstitial show " + adUnitId);
	}
}
