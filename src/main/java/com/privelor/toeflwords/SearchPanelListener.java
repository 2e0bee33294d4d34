/*
 * Holds a UserManualWa so that one click listener can be set on every view that should bring up
 * its search panel.
 */
package com.privelor.toeflwords;

import android.view.View;

final class SearchPanelListener implements View.OnClickListener {

	final UserManualWa activity;

	SearchPanelListener(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click to showSearchPanel. The clicked view is not used.
	 */
	public final void onClick(View v) {
		activity.showSearchPanel();
	}
}
