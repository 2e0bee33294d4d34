/*
 * Stand-in for the ad library's banner view (stubs/, not the real library): it loads and shows no
 * ads and uses no network. It only takes the banner's place in the layout with a plain placeholder.
 */
package com.google.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A grey, centred text label that fills its parent's width, standing where a banner would be.
 */
public class AdView extends TextView {

	/**
	 * The size and ad unit id are ignored, unlike the library's view, which sizes the banner from
	 * AdSize and requests ads for that unit.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setText("ad space");
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFDDDDDD);
		setTextColor(0xFF404040);
		setPadding(0, 16, 0, 16);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Asks for an ad; the stand-in serves none and keeps the placeholder. */
	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner; the stand-in holds nothing to release. */
	public void destroy() {
	}
}
