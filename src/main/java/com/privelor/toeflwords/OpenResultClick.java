/*
 * Once the word service has connected (stage 3100 or later), a click opens UserManualW15 with data
 * URI "81" and then finishes this UserManualW14.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenResultClick implements View.OnClickListener {

	final UserManualW14 activity;

	OpenResultClick(UserManualW14 activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.stage >= 3100) {
			Intent i = new Intent(this.activity, UserManualW15.class);
			i.setData(Uri.parse(String.format("%d", 81)));
			this.activity.startActivity(i);
			this.activity.finish();
		}
	}
}
