package com.privelor.toeflwords;

import android.view.View;

final class OuterMethod100Listener implements View.OnClickListener {

	final UserManualWa activity;

	OuterMethod100Listener(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click to showMainPanel. The clicked view is not used.
	 */
	public final void onClick(View v) {
		activity.showMainPanel();
	}
}
