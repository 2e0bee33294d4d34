/*
 * Holds a UserManualWa so that one click listener can be set on every view that should bring up
 * its main panel.
 */
package com.privelor.toeflwords;

import android.view.View;

final class MainPanelListener implements View.OnClickListener {

	final UserManualWa activity;

	MainPanelListener(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click to showMainPanel. The clicked view is not used.
	 */
	public final void onClick(View v) {
		activity.showMainPanel();
	}
}
