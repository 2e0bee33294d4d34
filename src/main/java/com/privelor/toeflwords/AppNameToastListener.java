/*
 * On each click, shows the R.string.app_name3 string as a short toast using the owning
 * UserManualWa's resources; its behavior matches AppNameAltToastListener.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class AppNameToastListener implements View.OnClickListener {

	final UserManualWa activity;

	AppNameToastListener(UserManualWa activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.app_name3),
				Toast.LENGTH_SHORT).show();
	}
}
