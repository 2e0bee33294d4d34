package com.privelor.toeflwords;

import android.view.View;

final class OuterMethod300Listener implements View.OnClickListener {

	final UserManualWa activity;

	OuterMethod300Listener(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click to openUpgradePage. The clicked view is not used.
	 */
	public final void onClick(View v) {
		activity.openUpgradePage();
	}
}
