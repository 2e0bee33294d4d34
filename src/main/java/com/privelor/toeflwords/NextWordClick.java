/*
 * Once the stage is at least 3100, advances UserManualW14 to the next word, wrapping past maxId
 * back to minId. The title shows the word's content name without its first five characters. The
 * detailed text is saved but kept hidden, and the stage is reset to 3100.
 */
package com.privelor.toeflwords;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

final class NextWordClick implements View.OnClickListener {

	final UserManualW14 activity;

	NextWordClick(UserManualW14 activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.stage >= 3100) {
			this.activity.currentId = this.activity.currentId + 1;
			if (this.activity.currentId < this.activity.minId) {
				this.activity.currentId = this.activity.maxId
						- this.activity.minId + this.activity.currentId + 1;
			}
			if (this.activity.currentId > this.activity.maxId) {
				this.activity.currentId = this.activity.currentId
						- this.activity.maxId + this.activity.minId - 1;
			}
			try {
				String name = this.activity.wordService.getContentName(4,
						this.activity.currentId);
				// A name shorter than five characters makes substring throw
				// StringIndexOutOfBoundsException, which the RemoteException handler does not
				// catch.
				name = name.substring(5);
				this.activity.titleView.setText(name);
				activity.detailView.setText("");
				this.activity.detailText = this.activity.wordService
						.getDetailed(4, this.activity.currentId);
				this.activity.stage = 3100;
			} catch (RemoteException e) {
				Log.e("UserManualW14", "", e);
			}
		}
	}
}
