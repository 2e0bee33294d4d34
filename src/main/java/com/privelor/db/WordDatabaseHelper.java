package com.privelor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class WordDatabaseHelper extends SQLiteOpenHelper {

	//The context's databases folder, set by the constructor.
	private static String dbPath = null;
	private static String dbName = "ieltswords.db";
	
	private SQLiteDatabase database;
	private final Context context;
    
	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to 
	 * the application assets and resources.
	 * @param context
	 */
	public WordDatabaseHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade: the schema comes entirely from the copied
		// asset file and is never built in code.
		super(context, dbName, null, 1);
		this.context = context;
		dbPath = context.getDatabasePath(dbName).getParent() + "/";
	}
	
	/**
	 *
	 * Check if the database exists to avoid re-copying the file each time
	 * you open the application.
	 * @return 
	 */
	private static boolean databaseExists(){
		boolean retval;
		SQLiteDatabase database = null;
		try{
			String myPath = dbPath + dbName;
			// A missing file makes the read-only open throw SQLiteException, which counts as
			// absent; a file that cannot be opened also counts as absent.
			database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e){
			//database doesn't exist yet.
		}
		if (database != null) {
			database.close();
			retval = true;
		} else {
			retval = false;
		}
		return retval;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 */

	public final void copyDatabase() 
	{
		if ( databaseExists() ){
			return;
		}
		// Lets the helper create its database, and with it the databases folder, before the asset
		// bytes are written to dbPath+dbName; it is closed first so that no journal of the empty
		// database is applied to the copy.
		this.getReadableDatabase().close();
		//Open your local db as the input stream, and the empty db as the output stream
		try (InputStream myInput = context.getAssets().open(dbName);
				OutputStream myOutput = new FileOutputStream(dbPath+dbName)) {
			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[myInput.available()];
			int length;
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
			//The try closes both streams on every path
			myOutput.flush();

		} catch (IOException e) {
			// The IOException becomes an Error, which handlers catching Exception will not
			// intercept.
			throw new Error("Error copying database");
		}
	}

	@Override
	public final synchronized void close() 
	{
		if(database != null)
		{
			database.close();
		}
		database = null;
		super.close();
	}

	@Override
	public final void onCreate( SQLiteDatabase db){}

	@Override
	public final void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion){}
}
