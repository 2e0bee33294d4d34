/*
 * Wraps a UserManualWa so that its installInitFiles can be passed to anything that takes a
 * Runnable, such as a Thread.
 */
package com.privelor.toeflwords;

final class InitFilesRunnable implements Runnable {

	final UserManualWa activity;

	InitFilesRunnable(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Calls installInitFiles on whichever thread runs this.
	 */
	public final void run() {
		activity.installInitFiles();
	}
}
