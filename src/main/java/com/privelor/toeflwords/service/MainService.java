/*
 * Bound service that hands every client the same ServiceImpl binder from onBind; that binder keeps
 * the open database helper and the registered callbacks in this object's package-visible fields.
 * onDestroy kills the callback list, which unregisters every callback and makes later
 * registrations fail.
 */
package com.privelor.toeflwords.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.util.Log;

public class MainService extends Service {
    public MainService( ) {
    }

    @Override public IBinder onBind( Intent intent ) {
        Log.d( "MainService", "onBind" ); 
        return binder;
    }

    @Override public void onCreate( ) {
        Log.d( "MainService", "onCreate" ); 
        super.onCreate( );
    }

    @Override public void onDestroy( ) {
        callbacks.kill( );
        super.onDestroy( );
    }

    WordDbHelper database;

    RemoteCallbackList<ICallback> callbacks = new RemoteCallbackList<ICallback>( );

    private ServiceStub binder = new ServiceImpl( this );
}
