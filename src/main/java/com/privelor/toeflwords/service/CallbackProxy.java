/*
 * A proxy holds only the IBinder it was built with and returns that same object from asBinder.
 * Every method follows the same steps: obtain a parcel, write the argument, then send. A new
 * callback method therefore needs a matching TRANSACTION code in CallbackStub, with the same
 * argument types and order on both sides.
 */
package com.privelor.toeflwords.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of ICallback, used by the service for a callback that lives in another process.
 * Each method writes the token and argument to a parcel and sends it under CallbackStub's code.
 */
final class CallbackProxy implements ICallback {
    CallbackProxy( IBinder remote ) {
        mRemote = remote;
    }

    @Override
    public final IBinder asBinder( ) {
        return mRemote;
    }

    public final void showResultPicture( byte[] content ) throws RemoteException {
        Parcel _data = obtainWithToken( );
        _data.writeByteArray( content );
        send( CallbackStub.TRANSACTION_showResultPicture, _data );
    }

    public final void showResultName( String name ) throws RemoteException {
        Parcel _data = obtainWithToken( );
        _data.writeString( name );
        send( CallbackStub.TRANSACTION_showResultName, _data );
    }

    public final void showResultDetailed( String detail ) throws RemoteException {
        Parcel _data = obtainWithToken( );
        _data.writeString( detail );
        send( CallbackStub.TRANSACTION_showResultDetailed, _data );
    }

    private static Parcel obtainWithToken( ) {
        Parcel _data = Parcel.obtain( );
        // CallbackStub enforces this descriptor on every call.
        _data.writeInterfaceToken( "com.privelor.toeflwords.service.ICallback" );
        return _data;
    }

    /**
     * Sends a blocking transaction and rethrows any exception the receiver reported; both parcels
     * are returned to the pool.
     */
    private void send( int code, Parcel _data ) throws RemoteException {
        Parcel _reply = Parcel.obtain( );
        try {
            // Flags 0 makes this a two-way call, so the thread waits until the receiving side has
            // run its method.
            mRemote.transact( code, _data, _reply, 0 );
            _reply.readException( );
        } finally {
            _reply.recycle( );
            // The caller's data parcel is recycled here as well, so the public methods must not
            // touch it after send returns.
            _data.recycle( );
        }
    }

    /**
     * Set only by the constructor.
     */
    private IBinder mRemote;
}
