/*
 * Starts the UserManualWnd activity on each click, with the intent data set to the URI text
 * "5666"; its behavior matches LaunchWndListener.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.ideago.UserManualWnd;

final class LaunchWndAltListener implements View.OnClickListener {

	final UserManualWa activity;

	LaunchWndAltListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent i = new Intent(this.activity, UserManualWnd.class);
		i.setData(Uri.parse(String.format("%d", 5666)));
		this.activity.startActivity(i);
	}
}
