/*
 * Service-side Binder for IService: MainService returns a ServiceImpl subclass of it from onBind,
 * and asInterface gives clients either that local object or a ServiceProxy around a remote binder.
 * onTransact sends each incoming transaction code to the matching abstract method, reading
 * arguments in the order the proxy wrote them and writing the no-exception marker before the
 * result. DESCRIPTOR and the TRANSACTION_ codes are shared with ServiceProxy, so both classes rely
 * on the same values.
 */
package com.privelor.toeflwords.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IService {
    public ServiceStub( ) {
        // Attaching the descriptor lets queryLocalInterface return this object to callers in the
        // same process, so they call ServiceImpl directly without parcels.
        attachInterface( this, "com.privelor.toeflwords.service.IService" );
    }

    public static IService asInterface( IBinder obj ) {
        if ( obj == null ) {
            return null;
        }
        // A non-null local interface means caller and service share a process; only a foreign
        // binder falls through to the proxy. A null binder yields null.
        IInterface iin = obj.queryLocalInterface( "com.privelor.toeflwords.service.IService" );
        if ( ( (iin != null) && (iin instanceof IService) ) ) {
            return (com.privelor.toeflwords.service.IService)iin;
        }
        return new ServiceProxy( obj );
    }

    @Override public IBinder asBinder( ) {
        return this;
    }

    @Override public boolean onTransact( int code, Parcel data, Parcel reply, int flags ) throws RemoteException {
        switch ( code ) {
            // This case answers a descriptor query without checking the token, so any caller can
            // learn which interface this binder implements.
            case INTERFACE_TRANSACTION: {
                reply.writeString( "com.privelor.toeflwords.service.IService" );
                return true;
            }
            case TRANSACTION_registerCallback: {
                // enforceInterface throws SecurityException when the parcel's token is not this
                // descriptor, which stops a parcel meant for another interface from being read as
                // these arguments.
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );
                ICallback _arg0;
                // A null binder becomes a null ICallback, which ServiceImpl skips; a binder from
                // the client process is wrapped in a CallbackProxy so the service can call back
                // into it.
                _arg0 = CallbackStub.asInterface( data.readStrongBinder( ) );
                this.registerCallback( _arg0 );
                reply.writeNoException( );
                return true;
            }
            case TRANSACTION_unregisterCallback: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );
                ICallback _arg0;
                _arg0 = CallbackStub.asInterface( data.readStrongBinder( ) );
                this.unregisterCallback( _arg0 );
                reply.writeNoException( );
                return true;
            }
            case TRANSACTION_openDatabase: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );
                int result = openDatabase( data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_broadcastPicture: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );
                // Java evaluates arguments left to right, so the first readInt gets scanId and the
                // second gets contentId, matching the proxy's write order.
                int result = broadcastPicture( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_reopenDatabase: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );
                int result = reopenDatabase( data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_getContentName: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                String result = getContentName( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                // writeString after writeNoException matches the proxy's readException followed by
                // readString, and a null result travels as a null string.
                reply.writeString( result );
                return true;
            }
            case TRANSACTION_getDetailed: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                String result = getDetailed( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeString( result );
                return true;
            }

            case TRANSACTION_getActState: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                int result = getActState( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }

            case TRANSACTION_updateActState: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                // The three reads fill categoryId, contentId and activationState in that order;
                // for example, a proxy call (1, 42, 2) arrives as updateActState(1, 42, 2).
                int result = updateActState( data.readInt( ), data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_getContentIdByBookId: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                int result = getContentIdByBookId( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_getBookId: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                int result = getBookId( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeInt( result );
                return true;
            }
            case TRANSACTION_getStartTime: {
                data.enforceInterface( "com.privelor.toeflwords.service.IService" );

                String result = getStartTime( data.readInt( ), data.readInt( ) );
                reply.writeNoException( );
                reply.writeString( result );
                return true;
            }
        }
        // Codes this stub does not recognise go to Binder's default handling, which reports them
        // as not handled.
        return super.onTransact( code, data, reply, flags );
    }

    static final String DESCRIPTOR = "com.privelor.toeflwords.service.IService";

    /**
     * The twelve codes run from FIRST_CALL_TRANSACTION + 0 to + 11 with no gaps or duplicates;
     * their declaration order differs from their numeric order, so check the offsets, not the
     * listing, when adding a method.
     */
    static final int TRANSACTION_registerCallback = ( IBinder.FIRST_CALL_TRANSACTION + 0 );

    static final int TRANSACTION_unregisterCallback = ( IBinder.FIRST_CALL_TRANSACTION + 1 );

    static final int TRANSACTION_openDatabase = ( IBinder.FIRST_CALL_TRANSACTION + 2 );

    static final int TRANSACTION_reopenDatabase = ( IBinder.FIRST_CALL_TRANSACTION + 4 );
    static final int TRANSACTION_getContentIdByBookId = ( IBinder.FIRST_CALL_TRANSACTION + 9 );
    static final int TRANSACTION_getBookId = ( IBinder.FIRST_CALL_TRANSACTION + 10 );
    static final int TRANSACTION_getStartTime = ( IBinder.FIRST_CALL_TRANSACTION + 11 );
    static final int TRANSACTION_getActState = ( IBinder.FIRST_CALL_TRANSACTION + 7 );
    static final int TRANSACTION_getContentName = ( IBinder.FIRST_CALL_TRANSACTION + 5 );
    static final int TRANSACTION_getDetailed = ( IBinder.FIRST_CALL_TRANSACTION + 6 );
    static final int TRANSACTION_updateActState = ( IBinder.FIRST_CALL_TRANSACTION + 8 );
    static final int TRANSACTION_broadcastPicture = ( IBinder.FIRST_CALL_TRANSACTION + 3 );
}
