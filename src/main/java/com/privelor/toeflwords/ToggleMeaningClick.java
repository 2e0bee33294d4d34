/*
 * Flips UserManualW14 between stage 3100, with the meaning hidden, and 3200, showing the stored
 * detailText. Clicks at any other stage do nothing.
 */
package com.privelor.toeflwords;

import android.view.View;

final class ToggleMeaningClick implements View.OnClickListener {

	final UserManualW14 activity;

	ToggleMeaningClick(UserManualW14 activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.stage == 3100) {
			activity.detailView.setText(this.activity.detailText);
			this.activity.stage = 3200;
		} else if (this.activity.stage == 3200) {
			activity.detailView.setText("");
			this.activity.stage = 3100;
		}
	}
}
