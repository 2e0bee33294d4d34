/*
 * Provides both ends of the callback channel: a client subclasses CallbackStub to receive results,
 * and asInterface turns a binder received from elsewhere into an ICallback. When the binder lives
 * in the same process, asInterface returns the local object, so calls skip parcels; otherwise it
 * wraps the binder in a CallbackProxy. ServiceStub uses asInterface this way for each callback a
 * client registers.
 */
package com.privelor.toeflwords.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ICallback. Incoming transactions are unpacked and passed to showResultPicture,
 * showResultName or showResultDetailed.
 */
public abstract class CallbackStub extends Binder implements ICallback {
    public CallbackStub( ) {
        // Attaching this descriptor is what lets queryLocalInterface in asInterface find this
        // object when caller and receiver share a process.
        attachInterface( this, "com.privelor.toeflwords.service.ICallback" );
    }

    public static ICallback asInterface( IBinder obj ) {
        if ( obj == null ) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface( "com.privelor.toeflwords.service.ICallback" );
        if ( ( (iin != null) && (iin instanceof ICallback) ) ) {
            return (com.privelor.toeflwords.service.ICallback)iin;
        }
        return new CallbackProxy( obj );
    }

    @Override public IBinder asBinder( ) {
        return this;
    }

    /**
     * Each call case first checks the token with enforceInterface, which throws if the sender
     * wrote a different descriptor; unknown codes fall through to Binder's default handling.
     */
    @Override public boolean onTransact( int code, Parcel data, Parcel reply, int flags ) throws RemoteException {
        switch ( code ) {
            case INTERFACE_TRANSACTION:
                reply.writeString( "com.privelor.toeflwords.service.ICallback" );
                return true;
            case TRANSACTION_showResultPicture: {
                data.enforceInterface( "com.privelor.toeflwords.service.ICallback" );
                byte[] _arg0;
                // createByteArray yields null when the sender wrote a null array, so
                // showResultPicture can receive null.
                _arg0 = data.createByteArray( );
                this.showResultPicture( _arg0 );
                reply.writeNoException( );
                return true;
            }
            case TRANSACTION_showResultName: {
                data.enforceInterface( "com.privelor.toeflwords.service.ICallback" );
                String _arg0;
                _arg0 = data.readString( );
                this.showResultName( _arg0 );
                reply.writeNoException( );
                return true;
            }
            case TRANSACTION_showResultDetailed: {
                data.enforceInterface( "com.privelor.toeflwords.service.ICallback" );
                String _arg0;
                _arg0 = data.readString( );
                this.showResultDetailed( _arg0 );
                reply.writeNoException( );
                return true;
            }
        }
        return super.onTransact( code, data, reply, flags );
    }

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION and must match what the sending side uses for
     * the same method, or a call lands on the wrong handler.
     */
    static final int TRANSACTION_showResultPicture = ( IBinder.FIRST_CALL_TRANSACTION + 0 );

    static final int TRANSACTION_showResultName = ( IBinder.FIRST_CALL_TRANSACTION + 1 );

    static final int TRANSACTION_showResultDetailed = ( IBinder.FIRST_CALL_TRANSACTION + 2 );
}
