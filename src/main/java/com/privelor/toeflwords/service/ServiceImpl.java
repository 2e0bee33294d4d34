/*
 * Carries out the IService calls inside the service process and keeps its state on the owning
 * MainService. openDatabase or reopenDatabase must run first, because every data call returns 0 or
 * null while no WordDbHelper is set. The helper reads without arguments (act state, book id,
 * detail text, start time) drop their ids and read whatever row the helper's last query left in
 * its cursor, so a getContentName or getContentIdByBookId call has to come before them.
 * broadcastPicture fetches one picture blob and sends it to every registered callback.
 */
package com.privelor.toeflwords.service;

import android.os.RemoteException;
import android.util.Log;

final class ServiceImpl extends ServiceStub {
    ServiceImpl( MainService s ) {
        service = s;
    }

    public final int reopenDatabase( int scanId ) {
        // openDatabase and reopenDatabase do the same thing: they replace the helper with a new
        // one and return 0, whatever scanId is.
        service.database = new WordDbHelper( service );
        return 0;
    }

    public final int updateActState( int categoryId, int contentId, int activationState ) {
        if( service.database == null ) {
            return 0;
        }
        return service.database.updateActState( categoryId, contentId, activationState );
    }


    public final int getActState( int scanId, int contentId ) {
        if( service.database == null ) {
            return 0;
        }
        return service.database.getActState( );
    }
    public final int getBookId( int scanId, int contentId ) {
        if( service.database == null ) {
            return 0;
        }
        return service.database.getBookId( );
    }


    public final String getDetailed( int scanId, int categoryId ) {
        if( service.database == null ) {
            return null;
        }
        return service.database.getDetailed( );
    }
    public final String getStartTime( int scanId, int categoryId ) {
        if( service.database == null ) {
            return null;
        }
        return service.database.getStartTime( );
    }
    public final int getContentIdByBookId( int scanId, int bookId ) {
        if( service.database == null ) {
            return 0;
        }
        return service.database.getContentIdByBookId( scanId, bookId );
    }

    public final String getContentName( int scanId, int contentId ) {
        if( service.database == null ) {
            return null;
        }
        return service.database.getContentName( scanId, contentId );
    }

    public final void registerCallback( ICallback callback ) {
        // A null callback, which CallbackStub.asInterface yields for a null binder, is ignored
        // instead of being passed to the RemoteCallbackList.
        if ( callback != null ) {
            service.callbacks.register( callback );
        }
    }

    public final void unregisterCallback( ICallback callback ) {
        if ( callback != null ) {
            service.callbacks.unregister( callback );
        }
    }

    public final int openDatabase( int scanId ) {
        service.database = new WordDbHelper( service );
        return 0;
    }

    public final synchronized int broadcastPicture( int scanId, int contentId ) {
        if( service.database == null ) {
            // Returns 1 when no database is open, and 0 once the broadcast finishes, even if no
            // callback is registered or some of them failed.
            return 1;
        }
        byte[] zip = service.database.getPictureZip( scanId, contentId );


        // beginBroadcast must be paired with finishBroadcast; starting a second broadcast before
        // finishing throws, so the method is synchronized.
        int length =service.callbacks.beginBroadcast( );
        for ( int i = 0; i < length; i++ ) {
            try {
                service.callbacks.getBroadcastItem( i ).showResultPicture( zip );
            } catch ( RemoteException ex ) {
                // A failing callback is skipped; the remaining ones still get the picture.
                Log.e( "MainService", "", ex );
            }
        }

        service.callbacks.finishBroadcast( );
        return 0;
    }


    final MainService service;
}
