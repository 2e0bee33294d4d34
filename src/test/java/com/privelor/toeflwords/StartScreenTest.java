/*
 * Covers the start screen UserManualWa: the licence gate, the first-run database install, the two
 * panels with their buttons, and the manual screen UserManualWnd. Most tests begin with
 * AppHost.startApp, so the agreement is accepted and the install is finished before any assertion.
 * The licence test binds the service itself so that it can see the dialog.
 */
package com.privelor.toeflwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.privelor.AppHost;
import com.privelor.ideago.UserManualWnd;
import com.privelor.ieltswords.R;
import com.privelor.toeflwords.service.IService;
import com.privelor.toeflwords.service.ServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void licenceAgreementMustBeAcceptedOnce() {
		AppHost.bindWordService();
		// Refusing and cancelling both finish the activity and leave the flag unset, so each
		// following launch shows the dialog again.
		UserManualWa refused = Robolectric.buildActivity(UserManualWa.class).setup().get();
		assertTrue(latestDialog().isShowing());
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(refused.isFinishing());

		UserManualWa backed = Robolectric.buildActivity(UserManualWa.class).setup().get();
		latestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(backed.isFinishing());

		UserManualWa accepted = Robolectric.buildActivity(UserManualWa.class).setup().get();
		AlertDialog eula = latestDialog();
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(eula.isShowing());
		assertFalse(accepted.isFinishing());
		assertTrue(accepted.getSharedPreferences("eula", 0).getBoolean("eula.accepted", false));
		assertEquals(View.VISIBLE, accepted.searchPanel.getVisibility());

		// Once the flag is stored, a new launch shows no dialog, so the latest dialog is still the
		// one accepted above.
		Robolectric.buildActivity(UserManualWa.class).setup();
		assertSame(eula, latestDialog());
	}

	@Test
	public void startScreenShowsSearchPanelAndInstallsTheWordDatabase() throws Exception {
		UserManualWa start = AppHost.startApp().get();
		// The search panel is visible by default, with all these buttons and the et301 field
		// shown.
		for (int id : new int[] { R.id.bt304, R.id.bt305, R.id.bt306, R.id.bt307, R.id.bt310, R.id.bt311,
				R.id.bt312, R.id.bt313, R.id.et301, R.id.bt320, R.id.bt321, R.id.bt322, R.id.bt323, R.id.bt324 }) {
			assertTrue(start.findViewById(id).isShown());
		}
		RelativeLayout ads = start.findViewById(R.id.mainLayout);
		assertTrue(ads.getChildAt(0) instanceof AdView);

		SharedPreferences prefs = start.getSharedPreferences("leeego_cfg", 0);
		// The install also seeds the list position: subwayid 43650001 and subwayidpos 0 in
		// leeego_cfg.
		assertEquals(43650001, prefs.getInt("subwayid", 0));
		assertEquals(0, prefs.getInt("subwayidpos", -1));
		// A second bindWordService gives a fresh MainService, on which reopenDatabase(1) is called
		// before the lookups. The first id, 43650001, names abandon, and the last, 43657983, names
		// zoom.
		IService words = ServiceStub.asInterface(AppHost.bindWordService().onBind(null));
		words.reopenDatabase(1);
		assertEquals("abandon", words.getContentName(20, 43650001));
		assertEquals("forsake, leave behind", words.getDetailed(20, 43650001));
		assertEquals("zoom", words.getContentName(20, 43657983));
	}

	private static Intent clickFor(UserManualWa start, int id) {
		start.findViewById(id).performClick();
		return shadowOf(start).getNextStartedActivity();
	}

	@Test
	public void panelTabsSwitchPanelsAndShowTheirNotes() {
		UserManualWa start = AppHost.startApp().get();
		// bt305 and bt105 bring up the main panel, and bt304 and bt104 bring up the search panel;
		// the other panel turns INVISIBLE, not GONE.
		start.findViewById(R.id.bt305).performClick();
		assertEquals(View.VISIBLE, start.mainPanel.getVisibility());
		start.findViewById(R.id.bt304).performClick();
		assertEquals(View.INVISIBLE, start.mainPanel.getVisibility());
		assertEquals(View.VISIBLE, start.searchPanel.getVisibility());
		start.findViewById(R.id.bt105).performClick();
		assertEquals(View.VISIBLE, start.mainPanel.getVisibility());
		assertEquals(View.INVISIBLE, start.searchPanel.getVisibility());
		start.findViewById(R.id.bt104).performClick();
		assertEquals(View.VISIBLE, start.searchPanel.getVisibility());
		assertEquals(View.INVISIBLE, start.mainPanel.getVisibility());

		String appName = start.getString(R.string.app_name3);
		// bt306, bt101 and bt106 each toast the app_name3 text; ShadowToast.reset before each
		// click keeps an earlier toast from satisfying the check.
		for (int id : new int[] { R.id.bt306, R.id.bt101, R.id.bt106 }) {
			ShadowToast.reset();
			start.findViewById(id).performClick();
			assertEquals(appName, ShadowToast.getTextOfLatestToast());
		}
		for (int id : new int[] { R.id.bt307, R.id.bt107 }) {
			// Both upgrade buttons toast upgraInfo and start an ACTION_VIEW intent with an http
			// address.
			Intent browser = clickFor(start, id);
			assertEquals(start.getString(R.string.upgraInfo), ShadowToast.getTextOfLatestToast());
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals("http", browser.getData().getScheme());
		}
	}

	@Test
	public void infoButtonsOpenTheManualAndShowTheirNotes() {
		UserManualWa start = AppHost.startApp().get();
		// showMainPanel is called directly, without a click, before the main panel buttons are
		// used.
		start.showMainPanel();
		// bt310 and bt110 start UserManualWnd, which is read back through getNextStartedActivity
		// in clickFor.
		for (int id : new int[] { R.id.bt310, R.id.bt110 }) {
			assertEquals(UserManualWnd.class.getName(), clickFor(start, id).getComponent().getClassName());
		}
		int[][] notes = { { R.id.bt311, R.string.friendsinfo }, { R.id.bt111, R.string.friendsinfo },
				{ R.id.bt312, R.string.aboutInfo }, { R.id.bt112, R.string.aboutInfo } };
		for (int[] note : notes) {
			start.findViewById(note[0]).performClick();
			assertEquals(start.getString(note[1]), ShadowToast.getTextOfLatestToast());
		}
		for (int id : new int[] { R.id.bt313, R.id.bt113 }) {
			// Reset so that the toast checked is the one from this click, not one left by an
			// earlier click in this test.
			ShadowToast.reset();
			assertEquals(Intent.ACTION_VIEW, clickFor(start, id).getAction());
			assertEquals(start.getString(R.string.upgraInfo), ShadowToast.getTextOfLatestToast());
		}
	}

	private static String manualText() {
		// setup builds a new UserManualWnd on each call, so a change of qualifiers takes effect on
		// the next call.
		Activity manual = Robolectric.buildActivity(UserManualWnd.class).setup().get();
		return ((TextView) manual.findViewById(R.id.tvum)).getText().toString();
	}

	@Test
	public void manualIsShownInTheLanguageOfTheLocale() {
		assertTrue(manualText().startsWith("IELTS Words - User manual"));
		// Switching to zh makes the resources return the Chinese manual.
		RuntimeEnvironment.setQualifiers("zh");
		assertTrue(manualText().contains("使用说明"));
	}
}
