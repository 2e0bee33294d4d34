/*
 * Click handler for the UserManualWa screen that starts UserManualW5 and sends it the number 30 as
 * the intent's data.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.subwaygo.UserManualW5;

final class Manual5LaunchListener implements View.OnClickListener {

	final UserManualWa activity;

	Manual5LaunchListener(UserManualWa activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, UserManualW5.class);
		// The number travels as the text of the data URI, not as an extra.
		intent.setData(Uri.parse(String.format("%d", 30)));
		activity.startActivity(intent);
	}
}
