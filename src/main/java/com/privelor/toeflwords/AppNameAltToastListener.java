/*
 * Shows the R.string.app_name3 string in a short toast whenever the bound view is clicked,
 * resolving it through the UserManualWa activity given at construction.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class AppNameAltToastListener implements View.OnClickListener {

	final UserManualWa activity;

	AppNameAltToastListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.app_name3),
				Toast.LENGTH_SHORT).show();
	}
}
