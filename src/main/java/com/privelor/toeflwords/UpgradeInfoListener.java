/*
 * Shows the R.string.upgraInfo text as a short toast, then starts an ACTION_VIEW intent for a
 * fixed web address, which the system passes to an app that can view it. If no app can handle it,
 * startActivity throws ActivityNotFoundException.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class UpgradeInfoListener implements View.OnClickListener {

	final UserManualWa activity;

	UpgradeInfoListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Resources rs = this.activity.getResources();
		Toast.makeText(this.activity, rs.getString(R.string.upgraInfo),
				Toast.LENGTH_SHORT).show();
		Uri uri = Uri.parse("http://www.wordapps.example");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(it);
	}
}
