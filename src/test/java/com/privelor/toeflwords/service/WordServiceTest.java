/*
 * Drives the word service under Robolectric through its binder, both directly via
 * ServiceStub.asInterface and through a ServiceProxy. Reads give nothing until a database is
 * opened, and an act-state update must show on the next read. Ids are mapped both ways, and a
 * picture broadcast must reach every registered callback until one is unregistered.
 */
package com.privelor.toeflwords.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.privelor.AppHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordServiceTest {

	/** Keeps what the service sends, as a screen's callback receives it. */
	static final class Received extends CallbackStub {
		/**
		 * Null until a broadcast arrives; the test sets it back to null to prove an unregistered
		 * callback gets nothing.
		 */
		byte[] picture;

		public void showResultName(String name) {
		}

		public void showResultPicture(byte[] content) {
			picture = content;
		}

		public void showResultDetailed(String detail) {
		}
	}

	@Test
	public void wordServiceReadsAndUpdatesTheInstalledDatabase() throws Exception {
		AppHost.startApp();
		MainService main = AppHost.bindWordService();
		IService words = ServiceStub.asInterface(main.onBind(null));
		// No database is open yet, so the lookup gives null; reopenDatabase(1) must come before
		// any read.
		assertNull(words.getContentName(20, 43650001));
		words.reopenDatabase(1);

		assertEquals("abandon", words.getContentName(20, 43650001));
		Field cursor = WordDbHelper.class.getDeclaredField("cursor");
		cursor.setAccessible(true);
		// Keeps the helper's private cursor from the first reads so the test can later check that
		// the update made the next read close it.
		Cursor first = (Cursor) cursor.get(main.database);
		assertEquals("forsake, leave behind", words.getDetailed(20, 43650001));
		assertEquals(0, words.getActState(20, 43650001));
		assertEquals("", words.getStartTime(20, 43650001));
		words.updateActState(20, 43650001, 4);
		words.getContentName(20, 43650001);
		assertTrue(first.isClosed());
		assertEquals(4, words.getActState(20, 43650001));

		words.getContentName(11, 43530005);
		// In table 11, content id 43530005 maps to book id 43520005, and the reverse lookup
		// returns 43530005.
		assertEquals(43520005, words.getBookId(11, 43530005));
		assertEquals(43530005, words.getContentIdByBookId(11, 43520005));

		IService remote = new ServiceProxy(main.onBind(null));
		remote.openDatabase(1);
		assertEquals(words.getContentName(20, 43657983), remote.getContentName(20, 43657983));
		assertEquals(43530007, remote.getContentIdByBookId(11, 43520007));

		Received local = new Received();
		Received far = new Received();
		words.registerCallback(local);
		// far is reached only through CallbackProxy, not directly.
		remote.registerCallback(new CallbackProxy(far));
		// A return of 0 comes with the same 16 bytes, 0 to 15, at both callbacks.
		assertEquals(0, remote.broadcastPicture(1, 1));
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 }, local.picture);
		assertArrayEquals(local.picture, far.picture);

		words.unregisterCallback(local);
		local.picture = null;
		words.broadcastPicture(1, 1);
		assertNull(local.picture);
		// far still holds its 16-byte picture after local is unregistered.
		assertEquals(16, far.picture.length);
	}
}
