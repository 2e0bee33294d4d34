/*
 * bindWordService must run before any activity that binds MainService is set up, because the
 * shadow application answers bindService only for the component registered there; startApp does
 * this first. Activities are built with ActivityController.setup, which runs create, start and
 * resume in one go.
 */
package com.privelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.privelor.toeflwords.UserManualWa;
import com.privelor.toeflwords.service.MainService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays Android's part for the tests: binds MainService as the system would, starts the app at its
 * launcher activity as a person does (agreement accepted, first-run install done) and starts the
 * activities that the app asks for.
 */
public final class AppHost {

	public static MainService bindWordService() {
		Application app = RuntimeEnvironment.getApplication();
		MainService service = Robolectric.buildService(MainService.class).create().get();
		// Each call creates a new MainService; its binder is what a later bindService delivers to
		// the app.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MainService.class), service.onBind(null));
		return service;
	}

	/** Launches UserManualWa, accepts the agreement and waits for the first-run install. */
	public static ActivityController<UserManualWa> startApp() {
		bindWordService();
		ActivityController<UserManualWa> start = Robolectric.buildActivity(UserManualWa.class).setup();
		// When the agreement was accepted earlier, no dialog shows, hence the null and isShowing
		// checks.
		AlertDialog eula = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (eula != null && eula.isShowing()) {
			eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		// The install counts as done once sgfFileInsted in leeego_cfg is at least 10.
		await(() -> start.get().getSharedPreferences("leeego_cfg", 0).getInt("sgfFileInsted", 0) >= 10);
		return start;
	}

	public static <T extends Activity> ActivityController<T> open(Class<T> type, String data) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
				.setData(Uri.parse(data))).setup();
	}

	/** Starts the activity that the given one asked for last, as Android would. */
	public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// A null Intent, meaning nothing was started, fails here with a NullPointerException.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup();
	}

	/** Runs the main looper until done holds, for work that other threads post to it. */
	public static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling runs what is already posted; the 5 ms sleep gives other threads time to post
			// more before done is checked again.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A final idle handles messages posted together with the change that made done true,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
