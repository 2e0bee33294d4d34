package com.privelor.toeflwords.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of ICallback, used by the service for a callback that lives in another process.
 * Each method writes the token and argument to a parcel, sends a blocking transaction and reads
 * the reply.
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
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        try {
            _data.writeInterfaceToken( "com.privelor.toeflwords.service.ICallback" );
            _data.writeByteArray( content );
            mRemote.transact( CallbackStub.TRANSACTION_onPicture, _data, _reply, 0 );
            _reply.readException( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
    }

    public final void showResultName( String name ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        try {
            _data.writeInterfaceToken( "com.privelor.toeflwords.service.ICallback" );
            _data.writeString( name );
            mRemote.transact( CallbackStub.TRANSACTION_onText, _data, _reply, 0 );
            _reply.readException( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
    }

    public final void showResultDetailed( String detail ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        try {
            _data.writeInterfaceToken( "com.privelor.toeflwords.service.ICallback" );
            _data.writeString( detail );
            mRemote.transact( CallbackStub.TRANSACTION_onNotice, _data, _reply, 0 );
            _reply.readException( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
    }

    private IBinder mRemote;
}
