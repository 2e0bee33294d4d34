/*
 * Connects the activity to the word service: on connect, and only while the activity is in state
 * 3000, it wraps the binder as IService, registers the activity's callback, asks the service to
 * reopen its database and starts the worker thread, even if those remote calls failed. On
 * disconnect it clears wordService.
 */
package com.privelor.subwaygo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.privelor.toeflwords.service.ServiceStub;

final class SubwayServiceConnection implements ServiceConnection {
	final UserManualW5 manual;
	
	SubwayServiceConnection( final UserManualW5 manual) {
		this.manual = manual;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// get the service and register a callback
		Log.d( "UserManualW5", "onServiceConnected");
		if ( manual.state != 3000 ) {
			return;
		}
		manual.wordService = ServiceStub.asInterface( service);
		try {
			manual.wordService.registerCallback( manual.mCallback);
			manual.wordService.reopenDatabase( 1);
		} catch (RemoteException e) {
			Log.e( "UserManualW5", "", e);
		}
		manual.startWorker();
	}
	
	@Override
	public final void onServiceDisconnected(ComponentName arg0) {
		Log.d( "UserManualW5", "onServiceDisconnected");
		manual.wordService = null;
	}
}
