/*
 * Connects UserManualW15 to the word service by storing the interface and registering the
 * activity's callback. Depending on state, it reopens the database and shows the result page (3000
 * to 3100) or the search results (2000 to 2100). Any other state only registers the callback.
 * Disconnect sets wordService to null.
 */
package com.privelor.toeflwords;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.privelor.toeflwords.service.ServiceStub;

final class ResultServiceConnection implements ServiceConnection {

	final UserManualW15 activity;

	ResultServiceConnection(UserManualW15 activity) {
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName className, IBinder service) {
		Log.d("UserManualW15", "onServiceConnected");
		this.activity.wordService = ServiceStub.asInterface(service);
		try {
			this.activity.wordService
					.registerCallback(this.activity.serviceCallback);
			// The state advances before showing, so a second connect matches neither branch and
			// does not redo this work.
			if (this.activity.state == 3000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.state = 3100;
				this.activity.showResultPage();
			} else if (this.activity.state == 2000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.state = 2100;
				this.activity.showSearchResults();
			}
		} catch (RemoteException e) {
			Log.e("UserManualW15", "", e);
		}
	}

	public final void onServiceDisconnected(ComponentName className) {
		Log.d("UserManualW15", "onServiceDisconnected");
		this.activity.wordService = null;
	}
}
