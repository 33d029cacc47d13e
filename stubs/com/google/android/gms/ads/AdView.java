// Stand-in for Google Mobile Ads' banner view, which no registry here serves: a plain dark grey box that
// logs the requests it is given. No network and no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Only logs; the real AdView requests an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loadAd, test devices " + request.testDevices);
	}
}
