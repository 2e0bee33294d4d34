/*
 * Receiving end of ICallback for UserManualW17: CallbackStub unpacks each incoming transaction and
 * hands its argument to one of the overrides below.
 */
package com.privelor.toeflwords;

import android.util.Log;

import com.privelor.toeflwords.service.CallbackStub;

/**
 * Callback for UserManualW17. Its three methods only log, and each result argument is dropped.
 */
final class WritingListCallback extends CallbackStub {

	final UserManualW17 activity;

	WritingListCallback(UserManualW17 activity) {
		this.activity = activity;
	}

	public final void showResultName(String result) {
		Log.d("UserManualW17", " result : after call showResultName");
	}

	public final void showResultPicture(byte[] result) {
		// The logged text names quertyAPictureSvr, so a log search for this call must use that
		// string.
		Log.d("UserManualW17", " result : after call quertyAPictureSvr");
	}

	public final void showResultDetailed(String result) {
		Log.d("UserManualW17", " result : after call showResultDetailed");
	}
}
