/*
 * Each test starts at the accepted, installed start screen, presses one of its buttons and follows
 * the UserManualW5 it starts. It then waits for the screen's loader before reading adapter rows
 * and the ids, titles and descriptions arrays. Marks and the list position outlive a screen, so
 * the bt321, meanings and quiz tests first mark rows on a list that markRows opens and closes.
 */
package com.privelor.subwaygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privelor.AppHost;
import com.privelor.ieltswords.R;
import com.privelor.toeflwords.UserManualWa;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	private UserManualWa start;

	@Before
	public void startApp() {
		start = AppHost.startApp().get();
	}

	/** Waits for the worker that loads the words, then lets the handler draw them. */
	private static UserManualW5 settle(UserManualW5 list) throws Exception {
		// Waits for state to leave 3000, then joins the private worker thread, read by reflection,
		// so that everything it posts is queued before the last idle draws the rows.
		AppHost.await(() -> list.state != 3000);
		Field worker = UserManualW5.class.getDeclaredField("worker");
		worker.setAccessible(true);
		((Thread) worker.get(list)).join();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	private ActivityController<UserManualW5> openFrom(int button) throws Exception {
		start.findViewById(button).performClick();
		ActivityController<UserManualW5> list = AppHost.follow(start, UserManualW5.class);
		settle(list.get());
		return list;
	}

	private static UserManualW5 tap(UserManualW5 list, int row) throws Exception {
		// Decided before the click: a click that starts the worker may let it change state at once.
		boolean loads = row == 0 || row == list.wordCount + 1 || list.state == 3900;
		// On a page of 30 words, rows 0 and 31 are the LAST PAGE and NEXT PAGE rows.
		list.getListView().performItemClick(null, row, row);
		return loads ? settle(list) : list;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> row(UserManualW5 list, int row) {
		return (Map<String, Object>) list.getListAdapter().getItem(row);
	}

	private void markRows(int... rows) throws Exception {
		ActivityController<UserManualW5> list = openFrom(R.id.bt320);
		for (int row : rows) {
			tap(list.get(), row);
		}
		list.pause().stop().destroy();
	}

	@Test
	public void wordListPagesMarksAndKeepsItsPlace() throws Exception {
		ActivityController<UserManualW5> controller = openFrom(R.id.bt320);
		UserManualW5 list = controller.get();
		assertEquals(32, list.getListAdapter().getCount());
		assertEquals("LAST PAGE", row(list, 0).get("title"));
		assertEquals("1/7983", row(list, 0).get("infolst"));
		assertEquals("abandon", row(list, 1).get("title"));
		assertEquals("NEXT PAGE", row(list, 31).get("title"));

		// A first tap on a word row gives stat_notkn, and a second tap gives sw_flag_bj.
		tap(list, 1);
		assertEquals(R.drawable.stat_notkn, row(list, 1).get("img"));
		tap(list, 2);
		tap(list, 2);
		assertEquals(R.drawable.sw_flag_bj, row(list, 2).get("img"));

		// NEXT moves the first id from 43650001 to 43650031, and LAST moves it back. LAST on the
		// first page wraps to the final page, ids 43657954 to 43657983, and NEXT there wraps to
		// the start. The marks on rows 1 and 2 survive the round trip.
		assertEquals(43650031, tap(list, 31).ids[0]);
		assertEquals(43650001, tap(list, 0).ids[0]);
		assertEquals(R.drawable.stat_notkn, row(list, 1).get("img"));
		assertEquals(R.drawable.sw_flag_bj, row(list, 2).get("img"));
		assertEquals(43657954, tap(list, 0).ids[0]);
		assertEquals(43657983, list.ids[29]);
		assertEquals(43650001, tap(list, 31).ids[0]);
		assertEquals(43650031, tap(list, 31).ids[0]);
		tap(list, 3);
		controller.pause().stop().destroy();
		// No connection remains after destroy, so the screen unbinds on its way out.
		assertTrue(shadowOf(start.getApplication()).getBoundServiceConnections().isEmpty());

		// bt323 opens where the list was left, first id 43650031. Row 3, tapped before closing,
		// shows descriptions[2] because word rows start at 1, and unmarked row 1 shows none.
		UserManualW5 meanings = openFrom(R.id.bt323).get();
		assertEquals(43650031, meanings.ids[0]);
		assertEquals(R.drawable.stat_notkn, row(meanings, 3).get("img"));
		assertEquals(meanings.descriptions[2], row(meanings, 3).get("infolst"));
		assertNull(row(meanings, 1).get("infolst"));
	}

	@Test
	public void letterListRowsOpenTheWordListAtTheirLetter() throws Exception {
		start.findViewById(R.id.bt305).performClick();
		ListView first = start.findViewById(R.id.userdeal1);
		ListView second = start.findViewById(R.id.userdeal2);
		assertEquals(6, first.getAdapter().getCount());
		assertEquals(6, second.getAdapter().getCount());
		View label = first.getAdapter().getView(2, null, first);
		assertEquals("F-G", ((TextView) label.findViewById(R.id.title)).getText().toString());

		// Row 2 of the first list, F-G, opens at fabric; row 4 of the second list opens at a word
		// starting with t.
		shadowOf(first).performItemClick(2);
		UserManualW5 f = settle(AppHost.follow(start, UserManualW5.class).get());
		assertEquals(43652670, f.ids[0]);
		assertEquals("fabric", f.titles[0]);
		shadowOf(second).performItemClick(4);
		UserManualW5 t = settle(AppHost.follow(start, UserManualW5.class).get());
		assertEquals(43657059, t.ids[0]);
		assertTrue(t.titles[0].startsWith("t"));
		assertFalse(t.descriptions[0].isEmpty());
	}

	/** The titles of the word rows, between the two page rows. */
	private static List<Object> shown(UserManualW5 list) {
		List<Object> titles = new ArrayList<>();
		for (int i = 1; i < list.getListAdapter().getCount() - 1; i++) {
			titles.add(row(list, i).get("title"));
		}
		return titles;
	}

	private static List<Object> words(UserManualW5 list, int... places) throws Exception {
		List<Object> titles = new ArrayList<>();
		for (int place : places) {
			titles.add(list.wordService.getContentName(20, 43650000 + place));
		}
		return titles;
	}

	@Test
	public void reviewShowsOnlyMarkedWordsTenAPage() throws Exception {
		// Row 31 turns the page, so rows 1 to 5 after it mark places 31 to 35, and the earlier
		// rows 2, 4 and 6 mark places 2, 4 and 6: eight words in all.
		markRows(2, 4, 6, 31, 1, 2, 3, 4, 5);
		UserManualW5 review = openFrom(R.id.bt321).get();
		assertEquals(8, review.wordCount);
		assertEquals(words(review, 32, 33, 34, 35, 2, 4, 6, 31), shown(review));
		// Row 0 gives mode 43 and the reverse order; row 9, right after the eight words, gives
		// mode 44 and the first order again.
		tap(review, 0);
		assertEquals(43, review.mode);
		assertEquals(words(review, 31, 6, 4, 2, 35, 34, 33, 32), shown(review));
		tap(review, 9);
		assertEquals(44, review.mode);
		assertEquals(words(review, 32, 33, 34, 35, 2, 4, 6, 31), shown(review));
	}

	@Test
	public void quizAsksForTheMeaningOfAMarkedWord() throws Exception {
		markRows(2, 3, 4, 5, 6, 7, 8, 9);
		UserManualW5 quiz = openFrom(R.id.bt324).get();
		assertEquals(3900, quiz.state);
		assertEquals(8, quiz.getListAdapter().getCount());
		int right = quiz.position;
		assertEquals(quiz.titles[right], quiz.getTitle().toString());
		assertEquals(quiz.descriptions[right], quiz.getListAdapter().getItem(right));

		// Tapping a wrong row toasts wrong with that row's word. The right row then toasts right
		// with 50 / 100, and the quiz stays in state 3900 with all eight words.
		int wrong = (right + 1) % 8;
		tap(quiz, wrong);
		assertEquals(quiz.getString(R.string.wrong) + "\n" + quiz.titles[wrong], ShadowToast.getTextOfLatestToast());
		tap(quiz, right);
		assertTrue(ShadowToast.showedToast(quiz.getString(R.string.right) + "\n50 / 100"));
		assertEquals(3900, quiz.state);
		assertEquals(8, quiz.wordCount);
	}

	@Test
	public void searchOpensTheListAtTheBestPrefixMatch() throws Exception {
		EditText field = start.findViewById(R.id.et301);
		field.setText("  ");
		start.findViewById(R.id.bt322).performClick();
		assertNull(shadowOf(start).getNextStartedActivity());

		field.setText("tabl");
		UserManualW5 found = openFrom(R.id.bt322).get();
		assertEquals("tabl", start.getSharedPreferences("leeego_cfg", 0).getString("searchWord", null));
		assertTrue(found.titles[0].startsWith("tabl"));
		// The id before the first hit does not start with tabl, so the list opens at the first
		// prefix match, and paging from it still moves by 30.
		assertFalse(found.wordService.getContentName(20, found.ids[0] - 1).startsWith("tabl"));
		int first = found.ids[0];
		assertEquals(first + 30, tap(found, 31).ids[0]);
	}
}
