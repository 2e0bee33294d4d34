/*
 * Binds UserManualW17 to the word service. On connect it stores the service interface in the
 * activity and registers the activity's callback. Then, depending on the activity's state, it
 * reopens the database and shows either the result page or the search results. On disconnect it
 * sets wordService back to null.
 */
package com.privelor.toeflwords;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.privelor.toeflwords.service.ServiceStub;

final class DetailServiceConnection implements ServiceConnection {

	final UserManualW17 activity;

	DetailServiceConnection(UserManualW17 activity) {
		this.activity = activity;
	}

	public final void onServiceConnected(ComponentName className, IBinder service) {
		Log.d("UserManualW17", "onServiceConnected");
		this.activity.wordService = ServiceStub.asInterface(service);
		try {
			this.activity.wordService
					.registerCallback(this.activity.serviceCallback);
			// State 3000 moves to 3100 and state 2000 moves to 2100, so a later reconnect matches
			// neither branch and only re-registers the callback.
			if (this.activity.state == 3000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.state = 3100;
				this.activity.showResultPage();
			} else if (this.activity.state == 2000) {
				this.activity.wordService.reopenDatabase(1);
				this.activity.state = 2100;
				this.activity.wordIndex = this.activity.minIndex;
				this.activity.showSearchResults();
			}
		} catch (RemoteException e) {
			Log.e("UserManualW17", "", e);
		}
	}

	public final void onServiceDisconnected(ComponentName className) {
		Log.d("UserManualW17", "onServiceDisconnected");
		this.activity.wordService = null;
	}
}
