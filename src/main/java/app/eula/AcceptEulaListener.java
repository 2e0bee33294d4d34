/*
 * Dialog button listener that records acceptance: any button press commits "eula.accepted" = true
 * to the given preferences, and commit() writes it synchronously before onClick returns.
 */
package app.eula;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class AcceptEulaListener implements DialogInterface.OnClickListener {
	private final SharedPreferences preferences;
	private final Activity activity;

	public AcceptEulaListener(final SharedPreferences preferences, final Activity activity) {
		this.preferences = preferences;
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		preferences.edit().putBoolean("eula.accepted", true).commit();
		if (activity instanceof EulaActivity) {
			// no further action for an EulaActivity
		}
	}
}
