/*
 * List screen over a block of 246 ids, with two modes chosen by the numeric data string. The value
 * 91 browses pages of 30 entries framed by Last Page and Next Page rows, and 92 searches the
 * entries' detail text for the word saved under searchWord, 10 hits at a time. state sequences the
 * work: showResultPage runs only at 3100 and showSearchResults only at 2100. wordIndex is the
 * shared cursor: browsing wraps it around the block, while search only moves it forward. Tapping
 * an entry converts its book id to a content id, opens UserManualW16 with it and closes this
 * screen.
 */
package com.privelor.toeflwords;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.privelor.ieltswords.R;
import com.privelor.toeflwords.service.CallbackStub;
import com.privelor.toeflwords.service.IService;
import com.privelor.toeflwords.service.MainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManualW17 extends ListActivity {

	int state = 100;
	int wordIndex = 43520001;
	int minIndex = 43520001;
	int maxIndex = 43520246;
	/**
	 * Browse page size; the page-back step of 60 in onListItemClick relies on it being 30. A
	 * search overwrites it with its hit count.
	 */
	int itemCount = 30;
	String query;
	int[] ids;

	SharedPreferences prefs = null;

	IService wordService = null;
	CallbackStub serviceCallback = new WritingListCallback(this);

	private ServiceConnection serviceConnection = new DetailServiceConnection(
			this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		query = it.getDataString();

		switch (Integer.parseInt(query)) {
		case 91:
			state = 3000;
			break;
		case 92:
			prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
			query = prefs.getString("searchWord", "");
			state = 2000;
			break;
		default:
			break;
		}

		bindService(new Intent(UserManualW17.this, MainService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}

	/**
	 * Unlike browsing, the cursor never wraps here: once wordIndex passes maxIndex, later calls
	 * find nothing and show the no-result row.
	 */
	final void showSearchResults() {
		String title = null;
		if (state == 2100) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			itemCount = 0;
			if (ids == null) {
				ids = new int[10];
			}
			try {
				// the search continues from wordIndex, so "Next Page" resumes it
				for (; wordIndex <= maxIndex; wordIndex++) {
					// Only the getDetailed text is used, both as the title and as the match
					// target.
					wordService.getContentName(10, wordIndex);
					title = wordService.getDetailed(10, wordIndex);
					if (title.contains(query)) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("title", title);
						item.put("img", R.drawable.sw_flag_sz);
						ids[itemCount] = wordIndex;
						items.add(item);
						itemCount++;
						if (itemCount >= 10) {
							// Steps past the tenth hit before leaving, so the next call does not
							// list it again.
							wordIndex++;
							break;
						}
					}
				}
			} catch (RemoteException e) {
				Log.e("UserManualW17", "", e);
			}
			state = 2200;

			if (itemCount <= 0) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("title", "No result is searched.");
				item.put("img", R.drawable.sw_flag_gz);
				items.add(item);
				// The count of 1 covers the message row, and state 2400 makes any tap close the
				// screen.
				itemCount = 1;
				state = 2400;
			} else {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("title", "Next Page");
				item.put("img", R.drawable.sw_flag_bj);
				items.add(item);
			}

			ListAdapter adapter = new SimpleAdapter(this, items,
					R.layout.usermanualw15, new String[] { "title", "img" },
					new int[] { R.id.title, R.id.img });
			setListAdapter(adapter);
		}
	}

	/**
	 * Position 0 is Last Page, positions 1 to itemCount are entries from wordIndex on, and Next
	 * Page sits at itemCount + 1. Afterwards wordIndex points one page past the rows shown.
	 */
	final void showResultPage() {
		String title;

		if (state == 3100) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("title", "Last Page");
			item.put("img", R.drawable.sw_flag_bj);
			items.add(item);

			for (int i = 0; i < itemCount; i++) {
				item = new HashMap<String, Object>();
				try {
					wordService.getContentName(10, wordIndex);
					title = wordService.getDetailed(10, wordIndex);
					item.put("title", title);
					item.put("img", R.drawable.sw_flag_sh);
				} catch (RemoteException e) {
					Log.e("UserManualW17", "", e);
				}
				items.add(item);
				wordIndex++;
				if (wordIndex < minIndex) {
					wordIndex = maxIndex - minIndex + wordIndex + 1;
				}
				if (wordIndex > maxIndex) {
					wordIndex = wordIndex - maxIndex + minIndex - 1;
				}
			}

			item = new HashMap<String, Object>();
			item.put("title", "Next Page");
			item.put("img", R.drawable.sw_flag_bj);
			items.add(item);

			ListAdapter adapter = new SimpleAdapter(this, items,
					R.layout.usermanualw15, new String[] { "title", "img" },
					new int[] { R.id.title, R.id.img });
			setListAdapter(adapter);

			state = 3200;
		}
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (state == 3200) {
			if (position == 0) {
				// Going back 60 covers the page just shown plus one more, so the rebuild shows the
				// previous page. Example: a page starting at minIndex leaves wordIndex at minIndex
				// + 30; minus 60 gives minIndex - 30, which wraps to maxIndex - 29.
				wordIndex -= 60;
				if (wordIndex < minIndex) {
					wordIndex = maxIndex - minIndex + wordIndex + 1;
				}
				if (wordIndex > maxIndex) {
					wordIndex = wordIndex - maxIndex + minIndex - 1;
				}
				state = 3100;
				showResultPage();
			} else if (position == itemCount + 1) {
				state = 3100;
				showResultPage();
			} else {
				Intent i14 = new Intent(this, UserManualW16.class);
				// Maps the tapped row back to its id: position 1 with itemCount 30 moves wordIndex
				// back 30, to the page's first entry.
				wordIndex += position - itemCount - 1;
				if (wordIndex < minIndex) {
					wordIndex = maxIndex - minIndex + wordIndex + 1;
				}
				if (wordIndex > maxIndex) {
					wordIndex = wordIndex - maxIndex + minIndex - 1;
				}

				try {
					// If this call fails, the intent still starts, with no data set.
					int cid = wordService.getContentIdByBookId(11, wordIndex);
					i14.setData(Uri.parse(String.format("%d", cid)));
				} catch (RemoteException e) {
					Log.e("UserManualW17", "", e);
				}
				startActivity(i14);
				finish();
			}
		} else if (state == 2200) {
			// Tapping Next Page runs the search again from the current wordIndex.
			if (position == itemCount) {
				state = 2100;
				showSearchResults();
			} else {
				Intent i11 = new Intent(this, UserManualW16.class);
				try {
					int cid = wordService.getContentIdByBookId(11, ids[position]);
					i11.setData(Uri.parse(String.format("%d", cid)));
				} catch (RemoteException e) {
					Log.e("UserManualW17", "", e);
				}
				startActivity(i11);
				finish();
			}
		} else if (state == 2400) {
			finish();
		}
	}
}
