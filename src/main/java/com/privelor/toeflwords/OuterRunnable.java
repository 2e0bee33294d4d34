package com.privelor.toeflwords;

final class OuterRunnable implements Runnable {

	final UserManualWa activity;

	OuterRunnable(UserManualWa activity) {
		this.activity = activity;
	}

	/**
	 * Calls installInitFiles on whichever thread runs this.
	 */
	public final void run() {
		activity.installInitFiles();
	}
}
