/*
 * SQLite helper for the word database: onCreate makes a content table and a picture table, and the
 * lookup methods read single rows by id. Table names are built from a category number, and
 * category 1 maps to the tables onCreate creates. Each query method (getPictureZip,
 * getContentIdByBookId, getContentName) replaces one shared cursor, and the no-argument readers
 * read the first row of whatever that cursor holds, so their results depend on which query ran
 * last.
 */
package com.privelor.toeflwords.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WordDbHelper extends SQLiteOpenHelper { 
    /**
     * These names must match the CREATE TABLE columns, including the spelling contendname;
     * renaming only one side makes getColumnIndexOrThrow throw.
     */
    public final String contentIdColumn = "contentid";
    public final String bookIdColumn = "bookid";
    public final String contentNameColumn = "contendname";
    public final String pictureIdColumn = "pictureid";
    public final String detailedColumn = "detailed";
    public final String starLevelColumn = "starlevel";
    public final String startTimeColumn = "starttime";
    public final String durationColumn = "duration";
    public final String actStateColumn = "actstate";
    public final String pictureNameColumn = "picturename";
    public final String zipColumn = "fzip";

    public WordDbHelper( Context context ) {
        // Version 1 is passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade
        // on a database created with an older version.
        super( context, "ieltswords.db", null, 1 );
    }

    @Override public void onCreate( SQLiteDatabase db ) {
        // The content name, detail and start time are stored as BLOB and decoded by the readers
        // below instead of being stored as SQLite text.
        db.execSQL( "Create table sexbook100(contentid integer primary key,"
                + "bookid integer,"
                + "contendname BLOB,"
                + "pictureid integer,"
                + "detailed BLOB,"
                + "starlevel integer,"
                + "starttime BLOB,"
                + "duration integer,"
                + "actstate integer);" );

        db.execSQL( "Create table apicture100(pictureid integer primary key,"
                + "picturename BLOB,"
                + "fzip BLOB);" );
    }

    @Override public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
        // An upgrade drops both tables and recreates them empty, so any stored rows are lost on a
        // version change.
        db.execSQL( " DROP TABLE IF EXISTS sexbook100" );
        db.execSQL( " DROP TABLE IF EXISTS apicture100" );
        onCreate( db );
    }


    public final int getActState() {
        if( cursor == null ) {
            // Before any query has set the cursor, this returns the fixed value 34340001 instead
            // of reading a row; getBookId does the same.
            return  34340001; 
        }
        int columnIndex = 0;
        cursor.moveToFirst( );
        columnIndex = cursor.getColumnIndexOrThrow( actStateColumn );
        return cursor.getInt( columnIndex );
    }

    public final int updateActState( int categoryId, int contentId, int activation ) {
        SQLiteDatabase db = getWritableDatabase( );
        // categoryId 1 gives the content table created in onCreate; the content id is bound as a
        // selection argument. Returns 0 however many rows changed, including none.
        String table = String.format( "sexbook%d00", categoryId );
        String[] args = {
            Integer.toString( contentId ),
        };
        ContentValues values = new ContentValues( );

        values.put( actStateColumn, activation );
        db.update( table, values, contentIdColumn + "=?", args );
        return 0;
    }


    public final byte[] getPictureZip( int categoryId, int pictureId ) {
        byte[] ret;
        int columnIndex = 0;
        String table = String.format( "apicture%d00", categoryId );
        String[] columns = {
            pictureIdColumn,
            pictureNameColumn,
            zipColumn,
        };
        // The id is formatted with %d, so only digits and a sign reach the WHERE clause; pictureId
        // 7 gives pictureid=7.
        String where = pictureIdColumn + String.format( "=%d", pictureId );
        // Closing the previous cursor before replacing it keeps at most one open cursor in this
        // helper; each query method repeats this step.
        if( cursor != null ) {
            cursor.close( );
        }
        cursor = getReadableDatabase( ).query( table, columns, where, null, null, null, null ); 
        if( cursor != null ) {
            cursor.moveToFirst( );
            cursorPosition = 0;
            columnIndex = cursor.getColumnIndexOrThrow( zipColumn );

            ret = cursor.getBlob( columnIndex );
        } else {
            ret = null;
        }
        return ret;
    }


    public final int getBookId() {
        if( cursor == null ) {
            return 34340001; 
        }
        int columnIndex = 0;
        cursor.moveToFirst( );
        columnIndex = cursor.getColumnIndexOrThrow( bookIdColumn );
        return cursor.getInt( columnIndex );
    }



    public final int getContentIdByBookId( int categoryId, int bookId ) {
        // Stays 1 when the query yields no cursor; otherwise it becomes the content id of the
        // first row with the given book id.
        int ret = 1;
        int columnIndex = 0;
        String table = String.format( "sexbook%d00", categoryId );
        String[] columns = {
            contentIdColumn,
            bookIdColumn,
            contentNameColumn,
            pictureIdColumn,
            detailedColumn,
            starLevelColumn,
            startTimeColumn,
            durationColumn,
            actStateColumn,
        };
        String where = bookIdColumn + String.format( "=%d", bookId );
        if( cursor != null ) {
            cursor.close( );
        }
        cursor = getReadableDatabase( ).query( table, columns, where, null, null, null, null ); 
        if( cursor != null ) {
            cursor.moveToFirst( );
            columnIndex = cursor.getColumnIndexOrThrow( contentIdColumn );
            ret = cursor.getInt( columnIndex );
        }
        return ret;
    }


    public final String getContentName( int categoryId, int contentId ) {
        String ret = null;
        int columnIndex = 0;
        String table = String.format( "sexbook%d00", categoryId );
        String[] columns = {
            contentIdColumn,
            bookIdColumn,
            contentNameColumn,
            pictureIdColumn,
            detailedColumn,
            starLevelColumn,
            startTimeColumn,
            durationColumn,
            actStateColumn,
        };
        String where = contentIdColumn + String.format( "=%d", contentId );
        if( cursor != null ) {
            cursor.close( );
        }
        cursor = getReadableDatabase( ).query( table, columns, where, null, null, null, null ); 
        if( cursor != null ) {
            cursor.moveToFirst( );
            cursorPosition = 0;
            columnIndex = cursor.getColumnIndexOrThrow( contentNameColumn );
            // The name bytes are decoded as GB2312 and then trimmed of leading and trailing
            // characters up to space, which removes any padding stored with the text.
            byte[] value = cursor.getBlob( columnIndex ); 

            try {
                ret = new String( value, "GB2312" );
            } catch ( java.io.UnsupportedEncodingException ex ) {
                ex.printStackTrace( );
            }
            ret = ret.trim( );
        }
        return ret;
    }



    public final String getDetailed() {
        if( cursor == null ) {
            return null; 
        }
        String ret = null;
        int columnIndex = 0;
        // Reads the detail blob from the first row of the cursor left by the last query, so call
        // getContentName for the wanted content id first.
        cursor.moveToFirst( );
        cursorPosition = 0;
        columnIndex = cursor.getColumnIndexOrThrow( detailedColumn );
        byte[] value = cursor.getBlob( columnIndex ); 

        try {
            ret = new String( value, "GB2312" );
        } catch ( java.io.UnsupportedEncodingException ex ) {
            ex.printStackTrace( );
        }
        ret = ret.trim( );
        return ret;
    }




    public final String getStartTime( ) {
        if( cursor == null ) {
            return null; 
        }
        String ret = null;
        int columnIndex = 0;
        // Decodes like getDetailed, but from the start time column of the shared cursor's first
        // row.
        cursor.moveToFirst( );
        cursorPosition = 0;
        columnIndex = cursor.getColumnIndexOrThrow( startTimeColumn );
        byte[] value = cursor.getBlob( columnIndex ); 

        try {
            ret = new String( value, "GB2312" );
        } catch ( java.io.UnsupportedEncodingException ex ) {
            ex.printStackTrace( );
        }
        ret = ret.trim( );
        return ret;
    }

    /**
     * Closed only when the next query replaces it; null until the first query method runs.
     */
    private Cursor cursor = null;
    public int cursorPosition = 0;
}
