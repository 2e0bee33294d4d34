/*
 * Covers the topic screens UserManualW14 to W17, each opened straight from a data string through
 * AppHost.open after startApp has bound the service and accepted the agreement. Each screen fills
 * itself when the service connection arrives, so every screen goes through shown before it is
 * read. Steps that start another screen finish the current one, and follow builds the next screen
 * from its Intent.
 */
package com.privelor.toeflwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.privelor.AppHost;
import com.privelor.ieltswords.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

	private UserManualWa start;

	@Before
	public void startApp() {
		start = AppHost.startApp().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return screen;
	}

	private static String title(ListActivity list, int row) {
		return (String) ((Map<?, ?>) list.getListAdapter().getItem(row)).get("title");
	}

	private static <T extends ListActivity> T tap(T list, int row) {
		// performItemClick on the ListView calls the list activity's onListItemClick, with the row
		// as both position and id.
		list.getListView().performItemClick(null, row, row);
		return list;
	}

	/**
	 * Clicking bt322 stores the text as searchWord in leeego_cfg, which search lists 82 and 92
	 * then read. The click also starts a word list, which these tests never follow.
	 */
	private void saveSearchWord(String word) {
		((EditText) start.findViewById(R.id.et301)).setText(word);
		start.findViewById(R.id.bt322).performClick();
	}

	/** Lets the main looper deliver the service connection, which fills the screen. */
	private static <T extends Activity> T shown(ActivityController<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		return screen.get();
	}

	@Test
	public void speakingTopicsStepWrapShowNotesAndResume() {
		// Data 8008 opens the first speaking topic, and bt_detail toggles the detailed text on and
		// off.
		ActivityController<UserManualW14> controller = AppHost.open(UserManualW14.class, "8008");
		UserManualW14 topic = shown(controller);
		assertEquals("001. Work and study: talk about light", text(topic, R.id.titled));
		assertEquals("", text(topic, R.id.detailed));
		assertTrue(text(click(topic, R.id.bt_detail), R.id.detailed).startsWith("You should say:\nwhat light means"));
		assertEquals("", text(click(topic, R.id.bt_detail), R.id.detailed));

		// bt_1401 steps back from topic 001 and wraps to 493; bt_1403 steps forward, wrapping from
		// 493 to 001 and then to 002.
		assertTrue(text(click(topic, R.id.bt_1401), R.id.titled).startsWith("493. "));
		assertTrue(text(click(topic, R.id.bt_1403), R.id.titled).startsWith("001. "));
		assertTrue(text(click(topic, R.id.bt_1403), R.id.titled).startsWith("002. "));
		controller.pause().stop().destroy();

		// Reopening with the same data resumes at the last topic shown, id 43460002.
		UserManualW14 resumed = shown(AppHost.open(UserManualW14.class, "8008"));
		assertEquals(43460002, resumed.currentId);
		click(resumed, R.id.bt_1402);
		assertTrue(resumed.isFinishing());
		UserManualW15 list = shown(AppHost.follow(resumed, UserManualW15.class));
		assertEquals("81", list.getIntent().getDataString());
	}

	@Test
	public void speakingListsOpenCategoriesAndSearchHits() {
		UserManualW15 categories = shown(AppHost.open(UserManualW15.class, "81"));
		// List 81 has 17 category rows; tapping row 0 opens its topic, id 43460401, numbered 401.
		assertEquals(17, categories.getListAdapter().getCount());
		assertEquals("01. People", title(categories, 0));
		assertEquals("17. Plans", title(categories, 16));
		assertTrue(tap(categories, 0).isFinishing());
		UserManualW14 topic = shown(AppHost.follow(categories, UserManualW14.class));
		assertEquals(43460401, topic.currentId);
		assertTrue(text(topic, R.id.titled).startsWith("401. People: "));

		saveSearchWord("light");
		UserManualW15 hits = shown(AppHost.open(UserManualW15.class, "82"));
		// Search list 82 shows at most ten hits for the saved word, and a hit opens a topic whose
		// title equals the row text.
		assertTrue(hits.getListAdapter().getCount() <= 10);
		String hit = title(hits, 0);
		assertTrue(hit.contains("light"));
		UserManualW14 opened = shown(AppHost.follow(tap(hits, 0), UserManualW14.class));
		assertEquals(hit, text(opened, R.id.titled));

		saveSearchWord("qqqq");
		UserManualW15 none = shown(AppHost.open(UserManualW15.class, "82"));
		// With no hit, the list holds one message row, and tapping it just finishes the list.
		assertEquals(1, none.getListAdapter().getCount());
		assertEquals("No result is searched.", title(none, 0));
		assertTrue(tap(none, 0).isFinishing());
	}

	@Test
	public void writingTopicsStepWrapAndShowTheEntry() {
		UserManualW16 entry = shown(AppHost.open(UserManualW16.class, "9008"));
		// Writing entries print as "n . title" with a trailing newline. bt_1401 wraps from entry 1
		// to 246, and bt_1403 wraps from 246 back to 1.
		assertEquals("1 . Writing 1: part in modern life\n", text(entry, R.id.titled));
		String detail = text(click(entry, R.id.bt_detail), R.id.detailed);
		assertTrue(detail.contains("it's worth five minutes, and don't write"));
		assertEquals("", text(click(entry, R.id.bt_detail), R.id.detailed));
		assertTrue(text(click(entry, R.id.bt_1401), R.id.titled).startsWith("246 . Writing 246: "));
		assertTrue(text(click(entry, R.id.bt_1403), R.id.titled).startsWith("1 . Writing 1: "));

		assertTrue(click(entry, R.id.bt_1402).isFinishing());
		UserManualW17 list = shown(AppHost.follow(entry, UserManualW17.class));
		assertEquals("91", list.getIntent().getDataString());
	}

	@Test
	public void writingListPagesWrapAndOpenTheEntry() {
		// List 91 pages 30 entries between Last Page and Next Page rows. Last Page on the first
		// page wraps to the page that starts at entry 217, whose second row opens entry 218 with
		// data 43530218.
		UserManualW17 list = shown(AppHost.open(UserManualW17.class, "91"));
		assertEquals(32, list.getListAdapter().getCount());
		assertEquals("Last Page", title(list, 0));
		assertEquals("Writing 1: part in modern life", title(list, 1));
		assertEquals("Next Page", title(list, 31));
		assertTrue(title(tap(list, 31), 1).startsWith("Writing 31: "));
		assertTrue(title(tap(list, 0), 1).startsWith("Writing 1: "));
		assertTrue(title(tap(list, 0), 1).startsWith("Writing 217: "));
		assertTrue(tap(list, 2).isFinishing());
		UserManualW16 entry = shown(AppHost.follow(list, UserManualW16.class));
		assertEquals("43530218", entry.getIntent().getDataString());
		assertTrue(text(entry, R.id.titled).startsWith("218 . Writing 218: "));
	}

	@Test
	public void writingSearchPagesHitsAndShowsNoHitRow() {
		saveSearchWord("modern");
		UserManualW17 hits = shown(AppHost.open(UserManualW17.class, "92"));
		// Search list 92 pages ten hits in rows 0 to 9, with a Next Page row at 10 and no Last
		// Page row; row 3 on the second page opens entry 14.
		assertEquals(11, hits.getListAdapter().getCount());
		assertEquals("Next Page", title(hits, 10));
		assertTrue(title(tap(hits, 10), 0).startsWith("Writing 11: "));
		tap(hits, 3);
		UserManualW16 entry = shown(AppHost.follow(hits, UserManualW16.class));
		assertEquals("43530014", entry.getIntent().getDataString());

		saveSearchWord("qqqq");
		UserManualW17 none = shown(AppHost.open(UserManualW17.class, "92"));
		assertEquals("No result is searched.", title(none, 0));
		assertTrue(tap(none, 0).isFinishing());
	}

	@Test
	public void topicScreensLetTheWordServiceGoWhenClosed() {
		// All four screens are opened and closed in turn; the empty connection list at the end
		// means none of them left a binding behind.
		for (ActivityController<?> screen : new ActivityController<?>[] {
				AppHost.open(UserManualW14.class, "8008"), AppHost.open(UserManualW15.class, "81"),
				AppHost.open(UserManualW16.class, "9008"), AppHost.open(UserManualW17.class, "91") }) {
			shown(screen);
			screen.pause().stop().destroy();
		}
		assertTrue(shadowOf(start.getApplication()).getBoundServiceConnections().isEmpty());
	}
}
