/*
 * Holds a UserManualWa so that one click listener can be set on every view that should open its
 * upgrade page.
 */
package com.privelor.toeflwords;

import android.view.View;

final class UpgradePageListener implements View.OnClickListener {

	final UserManualWa activity;

	UpgradePageListener(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click to openUpgradePage. The clicked view is not used.
	 */
	public final void onClick(View v) {
		activity.openUpgradePage();
	}
}
