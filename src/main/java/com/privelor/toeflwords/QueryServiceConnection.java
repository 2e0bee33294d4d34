/*
 * Connects UserManualW16 to the word service by storing the interface and registering the
 * activity's callback. At stage 3000 it reopens the database, moves to 3100 and loads the entry at
 * currentId, the same way NextDetailClick does. The detailed text, with hyphens turned into
 * apostrophes, is stored for later. The title is built from the entry number and its book's
 * detailed text. Disconnect clears wordService.
 */
package com.privelor.toeflwords;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.privelor.toeflwords.service.ServiceStub;

final class QueryServiceConnection implements ServiceConnection {

	final UserManualW16 activity;

	QueryServiceConnection(UserManualW16 activity) {
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName className, IBinder service) {
		Log.d("UserManualW16", "onServiceConnected");
		this.activity.wordService = ServiceStub.asInterface(service);
		try {
			this.activity.wordService
					.registerCallback(this.activity.serviceCallback);
			// Any other stage, as on a reconnect after loading, only re-registers the callback and
			// leaves the displayed entry untouched.
			if (this.activity.stage == 3000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.stage = 3100;
				try {
					String stName = this.activity.wordService.getContentName(
							11, this.activity.currentId);
					this.activity.detailText = this.activity.wordService
							.getDetailed(11, this.activity.currentId)
							+ "\n\n";
					this.activity.detailText = this.activity.detailText.replaceAll("-", "'");
					int bookId = this.activity.wordService.getBookId(11,
							this.activity.currentId);
					this.activity.wordService.getContentName(10, bookId);
					// Example: currentId 11023 gives "23 ", so the title reads "23 . " followed by
					// the book's detailed text and a newline.
					String stLab = String.format("%d ", this.activity.currentId % 1000);
					stName = stLab
							+ ". "
							+ this.activity.wordService.getDetailed(10, bookId)
							+ "\n";
					this.activity.titleView.setText(stName);
					activity.detailView.setText("");
				} catch (RemoteException e) {
					Log.e("UserManualW16", "", e);
				}
			}
		} catch (RemoteException e) {
			Log.e("UserManualW16", "", e);
		}
	}

	public final void onServiceDisconnected(ComponentName className) {
		Log.d("UserManualW16", "onServiceDisconnected");
		this.activity.wordService = null;
	}
}
