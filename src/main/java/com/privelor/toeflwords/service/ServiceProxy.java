package com.privelor.toeflwords.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServiceProxy implements IService {
    ServiceProxy( IBinder remote ) {
        // The service's binder as received by asInterface; every call is sent through it, and
        // asBinder returns it.
        mRemote = remote;
    }

    @Override
    public final IBinder asBinder( ) {
        return mRemote;
    }

    public final void registerCallback( ICallback callback ) throws RemoteException {
        // Parcels come from a pool, so both are recycled in the finally block even when transact
        // or readException throws.
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            // A null callback is sent as a null binder, which the receiving stub turns back into a
            // null ICallback.
            _data.writeStrongBinder( (callback != null ? callback.asBinder( ) : null) );
            // Flags 0 makes this a blocking two-way call, so the reply parcel is filled by the
            // time transact returns.
            mRemote.transact( ServiceStub.TRANSACTION_registerCallback, _data, _reply, 0 );
            // readException rethrows an exception the service side wrote into the reply; after the
            // stub's writeNoException it consumes only that marker.
            _reply.readException( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
    }

    public final void unregisterCallback( ICallback callback ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            // Registration and removal both send the callback's binder, so the service matches the
            // same callback across the two calls as long as the client passes the same ICallback.
            _data.writeStrongBinder( (callback != null ? callback.asBinder( ) : null) );
            mRemote.transact( ServiceStub.TRANSACTION_unregisterCallback, _data, _reply, 0 );
            _reply.readException( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
    }

    public final int reopenDatabase( int scanId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            mRemote.transact( ServiceStub.TRANSACTION_reopenDatabase, _data, _reply, 0 );
            _reply.readException( );
            // The reply holds the no-exception marker followed by one int, which is read only
            // after readException has confirmed success.
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }
    public final int updateActState( int categoryId, int contentId, int activationState ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            // Arguments go out as categoryId, contentId, activationState, and the stub passes its
            // three readInt values to updateActState in that same order.
            _data.writeInt( categoryId );
            _data.writeInt( contentId );
            _data.writeInt( activationState );
            mRemote.transact( ServiceStub.TRANSACTION_updateActState, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }




    public final int getActState( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            mRemote.transact( ServiceStub.TRANSACTION_getActState, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }
    public final int getContentIdByBookId( int scanId, int bookId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( bookId );
            // The second int is the book id; the stub reads it by position, and the service looks
            // the row up by its book id column.
            mRemote.transact( ServiceStub.TRANSACTION_getContentIdByBookId, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }
    public final int getBookId( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            mRemote.transact( ServiceStub.TRANSACTION_getBookId, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }


    public final String getContentName( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        String result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            mRemote.transact( ServiceStub.TRANSACTION_getContentName, _data, _reply, 0 );
            _reply.readException( );
            // readString mirrors the stub's writeString and yields null when the service returned
            // null, as it does before a database is opened.
            result = _reply.readString( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }

    public final String getDetailed( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        String result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            mRemote.transact( ServiceStub.TRANSACTION_getDetailed, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readString( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }


    public final String getStartTime( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        String result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            mRemote.transact( ServiceStub.TRANSACTION_getStartTime, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readString( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;
    }

    public final int openDatabase( int scanId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            // Only scanId is sent; the service ignores it and replies 0.
            mRemote.transact( ServiceStub.TRANSACTION_openDatabase, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;

    }

    public final int broadcastPicture( int scanId, int contentId ) throws RemoteException {
        Parcel _data = Parcel.obtain( );
        Parcel _reply = Parcel.obtain( );
        int result;
        try {
            _data.writeInterfaceToken( ServiceStub.DESCRIPTOR );
            _data.writeInt( scanId );
            _data.writeInt( contentId );
            // Blocks until the service has sent the picture to every registered callback, because
            // the service runs its broadcast loop before replying.
            mRemote.transact( ServiceStub.TRANSACTION_broadcastPicture, _data, _reply, 0 );
            _reply.readException( );
            result = _reply.readInt( );
        } finally {
            _reply.recycle( );
            _data.recycle( );
        }
        return result;

    }

    /**
     * Set once in the constructor, so one proxy always talks to the same remote binder.
     */
    private IBinder mRemote;
}
