/*
 * Shows the R.string.friendsinfo text as a short toast on each click, using the UserManualWa
 * activity for both the context and the resource lookup.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class FriendsInfoClickListener implements View.OnClickListener {

	final UserManualWa activity;

	FriendsInfoClickListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.friendsinfo),
				Toast.LENGTH_SHORT).show();
	}
}
