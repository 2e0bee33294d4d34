/*
 * check returns at once when the private eula preferences hold the accepted flag; otherwise it
 * builds a dialog that passes those preferences and the activity to the accept, refuse and cancel
 * listeners, and it returns while the dialog is still showing.
 */
package app.eula.check;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.privelor.ieltswords.R;

import app.eula.AcceptEulaListener;
import app.eula.FinishOnCancelListener;
import app.eula.FinishOnClickListener;

/**
 * Shows the licence agreement until it is accepted; refusing or cancelling it closes the activity.
 */
public final class EulaChecker {

	public static void check(final Activity activity) {
		final SharedPreferences preferences = activity.getSharedPreferences("eula", Context.MODE_PRIVATE);
		// A missing key reads as false, so a first run always sees the dialog.
		if (preferences.getBoolean("eula.accepted", false)) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.eula_title)
				.setMessage(R.string.eula_text)
				.setPositiveButton(R.string.eula_accept, new AcceptEulaListener(preferences, activity))
				.setNegativeButton(R.string.eula_refuse, new FinishOnClickListener(activity))
				.setOnCancelListener(new FinishOnCancelListener(activity))
				.show();
	}
}
