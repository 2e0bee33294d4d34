/*
 * Connects UserManualW14 to the word service by storing the interface and registering the
 * activity's callback. If the stage is still 3000, it reopens the database, moves to 3100 and
 * loads the word at currentId. The title gets the name minus its first five characters, while the
 * detailed text is saved with the detail view cleared. Disconnect sets wordService to null.
 */
package com.privelor.toeflwords;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.privelor.toeflwords.service.ServiceStub;

final class PracticeServiceConnection implements ServiceConnection {

	final UserManualW14 activity;

	PracticeServiceConnection(UserManualW14 activity) {
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName className, IBinder service) {
		Log.d("UserManualW14", "onServiceConnected");
		this.activity.wordService = ServiceStub.asInterface(service);
		try {
			this.activity.wordService
					.registerCallback(this.activity.serviceCallback);
			// Only a connection at stage 3000 loads a word; later reconnects find 3100 or 3200 and
			// just re-register the callback.
			if (this.activity.stage == 3000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.stage = 3100;
				try {
					String name = this.activity.wordService.getContentName(4,
							this.activity.currentId);
					name = name.substring(5);
					this.activity.titleView.setText(name);
					activity.detailView.setText("");
					this.activity.detailText = this.activity.wordService
							.getDetailed(4, this.activity.currentId);
				} catch (RemoteException e) {
					Log.e("UserManualW14", "", e);
				}
			}
		} catch (RemoteException e) {
			Log.e("UserManualW14", "", e);
		}
	}

	public final void onServiceDisconnected(ComponentName className) {
		Log.d("UserManualW14", "onServiceDisconnected");
		this.activity.wordService = null;
	}
}
