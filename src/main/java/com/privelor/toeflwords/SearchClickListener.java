/*
 * Saves the trimmed search field text under the key "searchWord" through the activity's editor and
 * commits it. It then opens UserManualW5 with data URI "88". Empty or whitespace-only input does
 * nothing.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.subwaygo.UserManualW5;

final class SearchClickListener implements View.OnClickListener {

	final UserManualWa activity;

	SearchClickListener(UserManualWa activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String word = this.activity.searchField.getText().toString().trim();
		if (word.length() > 0) {
			this.activity.editor.putString("searchWord", word);
			this.activity.editor.commit();
			Intent i = new Intent(this.activity, UserManualW5.class);
			i.setData(Uri.parse("88"));
			this.activity.startActivity(i);
		}
	}
}
