/*
 * Opens UserManualW5 for a tapped list row. The row's position is passed as an intent data URI
 * holding the decimal number 20 + position, so position 0 sends "20" and position 3 sends "23".
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.privelor.subwaygo.UserManualW5;

final class ItemClickLauncher implements AdapterView.OnItemClickListener {

	final UserManualWa activity;

	ItemClickLauncher(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent i = new Intent(this.activity, UserManualW5.class);
		i.setData(Uri.parse(String.format("%d", 20 + position)));
		this.activity.startActivity(i);
	}
}
