/*
 * Once the word service has connected (stage 3100 or later), a click opens UserManualW17 with data
 * URI "91" and then finishes this UserManualW16.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenResultDetailClick implements View.OnClickListener {

	final UserManualW16 activity;

	OpenResultDetailClick(UserManualW16 activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.stage >= 3100) {
			Intent i = new Intent(this.activity, UserManualW17.class);
			i.setData(Uri.parse(String.format("%d", 91)));
			this.activity.startActivity(i);
			this.activity.finish();
		}
	}
}
