/*
 * Starts the UserManualW5 activity on each click, with the intent data set to a URI whose text is
 * the decimal number 68.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.subwaygo.UserManualW5;

final class LaunchW5AltListener implements View.OnClickListener {

	final UserManualWa activity;

	LaunchW5AltListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent i = new Intent(this.activity, UserManualW5.class);
		i.setData(Uri.parse(String.format("%d", 68)));
		this.activity.startActivity(i);
	}
}
