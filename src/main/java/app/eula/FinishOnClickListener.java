/*
 * Dialog button listener that finishes the activity it was given, whichever button was pressed,
 * which closes that screen.
 */
package app.eula;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	public FinishOnClickListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}
}
