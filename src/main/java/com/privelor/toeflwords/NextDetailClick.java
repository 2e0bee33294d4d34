/*
 * Once the stage is 3100 or later, advances UserManualW16 to the next entry, wrapping past maxId
 * back to minId. It reads the entry's detailed text from the word service and finds its book id.
 * It then builds the title from the entry number and that book's detailed text, leaving the detail
 * view empty and the stage at 3100.
 */
package com.privelor.toeflwords;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

final class NextDetailClick implements View.OnClickListener {

	final UserManualW16 activity;

	NextDetailClick(UserManualW16 activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.stage >= 3100) {
			this.activity.currentId = this.activity.currentId + 1;
			if (this.activity.currentId < this.activity.minId) {
				this.activity.currentId = this.activity.maxId
						- this.activity.minId + this.activity.currentId + 1;
			}
			// Wrap example: with minId 1001 and maxId 1050, a current id of 1050 becomes 1051,
			// then 1051 - 1050 + 1001 - 1 = 1001.
			if (this.activity.currentId > this.activity.maxId) {
				this.activity.currentId = this.activity.currentId
						- this.activity.maxId + this.activity.minId - 1;
			}
			try {
				String stName = this.activity.wordService.getContentName(11,
						this.activity.currentId);
				this.activity.detailText = this.activity.wordService
						.getDetailed(11, this.activity.currentId)
						+ "\n\n";
				// Every hyphen in the stored detail text becomes an apostrophe before it is shown.
				this.activity.detailText = this.activity.detailText.replaceAll("-", "'");
				int bookId = this.activity.wordService.getBookId(11,
						this.activity.currentId);
				this.activity.wordService.getContentName(10, bookId);
				String stLab = String.format("%d ",this. activity.currentId % 1000);
				stName = stLab
						+ ". "
						+ this.activity.wordService.getDetailed(10, bookId)
						+ "\n";
				this.activity.titleView.setText(stName);
				activity.detailView.setText("");
				this.activity.stage = 3100;
			} catch (RemoteException e) {
				Log.e("UserManualW16", "", e);
			}
		}
	}
}
