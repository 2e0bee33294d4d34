/*
 * Shows the R.string.aboutInfo text as a short toast on each click, reading it from the resources
 * of the UserManualWa activity that also serves as the toast's context.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class AboutInfoClickListener implements View.OnClickListener {

	final UserManualWa activity;

	AboutInfoClickListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.aboutInfo),
				Toast.LENGTH_SHORT).show();
	}
}
