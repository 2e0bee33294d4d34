/*
 * install builds a new WordDatabaseHelper for a single copyDatabase call and lets any IOException
 * from it reach the caller.
 */
package com.privelor.files;

import android.content.Context;

import com.privelor.db.WordDatabaseHelper;

import java.io.IOException;

/**
 * Installs the files the app ships: the bundled word database is copied from the assets into the
 * app's databases folder.
 */
public final class InitFileInstaller {
	private final Context context;

	public InitFileInstaller(Context context) {
		this.context = context;
	}

	public final void install() throws IOException {
		WordDatabaseHelper helper = new WordDatabaseHelper(context);
		try {
			helper.copyDatabase();
		} finally {
			helper.close();
		}
	}
}
