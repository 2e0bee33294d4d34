/*
 * Starts the UserManualWnd activity on each click, with the intent data set to a URI whose text is
 * the decimal number 5666.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.ideago.UserManualWnd;

final class LaunchWndListener implements View.OnClickListener {

	final UserManualWa activity;

	LaunchWndListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent i = new Intent(this.activity, UserManualWnd.class);
		i.setData(Uri.parse(String.format("%d", 5666)));
		this.activity.startActivity(i);
	}
}
