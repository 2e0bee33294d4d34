/*
 * Service callback for UserManualW14 that ignores each result it is handed, whether a name,
 * picture bytes or detail text. For each call it only writes a fixed debug line under the tag
 * UserManualW14.
 */
package com.privelor.toeflwords;

import android.util.Log;

import com.privelor.toeflwords.service.CallbackStub;

final class ResultLogCallback extends CallbackStub {

	final UserManualW14 activity;

	ResultLogCallback(UserManualW14 activity) {
		this.activity = activity;
	}

	@Override
	public final void showResultName(String name) {
		Log.d("UserManualW14", " result : after call showResultName");
	}

	@Override
	public final void showResultPicture(byte[] picture) {
		Log.d("UserManualW14", " result : after call quertyAPictureSvr");
	}

	@Override
	public final void showResultDetailed(String detail) {
		Log.d("UserManualW14", " result : after call showResultDetailed");
	}
}
