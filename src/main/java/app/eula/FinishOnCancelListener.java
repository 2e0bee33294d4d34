/*
 * Dialog cancel listener that finishes the activity it was given, so cancelling the dialog, for
 * example with back, closes that screen.
 */
package app.eula;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	private final Activity activity;

	public FinishOnCancelListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.finish();
	}
}
