/*
 * Callback object registered with the word service in onServiceConnected; each of its three result
 * methods only writes a debug log line and leaves the activity it holds untouched.
 */
package com.privelor.subwaygo;

import android.util.Log;

import com.privelor.toeflwords.service.CallbackStub;

final class WordServiceCallback extends CallbackStub {
	final UserManualW5 manual;

	WordServiceCallback( UserManualW5 manual_) {
		manual = manual_;
	}

	@Override
	public final void showResultName(String name) {
		Log.d( "UserManualW5", " result : after call showResultName");
	}

	@Override
	public final void showResultPicture(byte[] content) {
		Log.d( "UserManualW5", " result : after call quertyAPictureSvr");
	}

	@Override
	public final void showResultDetailed(String arg) {
		Log.d( "UserManualW5", " result : after call showResultDetailed");
	}
}
