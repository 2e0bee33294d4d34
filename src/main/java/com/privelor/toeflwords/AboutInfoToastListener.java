/*
 * On each click, shows the R.string.aboutInfo string as a short toast, resolved through the owning
 * UserManualWa's resources; its behavior matches AboutInfoClickListener.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class AboutInfoToastListener implements View.OnClickListener {

	final UserManualWa activity;

	AboutInfoToastListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.aboutInfo),
				Toast.LENGTH_SHORT).show();
	}
}
