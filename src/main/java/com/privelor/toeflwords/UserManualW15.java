/*
 * List screen that fills its rows from MainService in one of two modes chosen by the numeric data
 * string. The value 81 sets up a fixed browse list, and 82 sets up a text search for the word
 * saved under searchWord. state sequences the work: showResultPage runs only at 3100 and
 * showSearchResults only at 2100, and each leaves state at 3200, 2200 or 2400. onListItemClick
 * reads that state to decide whether a tap opens UserManualW14 with an id or just closes this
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

public class UserManualW15 extends ListActivity {

	int state = 100;
	int wordIndex = 43461001;
	int minIndex = 43461001;
	int maxIndex = 43461017;
	/**
	 * Browse list length, 17 ids from minIndex to maxIndex inclusive; showSearchResults reuses it
	 * as its hit count.
	 */
	int itemCount = maxIndex - minIndex + 1;
	String query;
	/**
	 * Search hit ids indexed by list position; its 10 slots match the hit cap.
	 */
	int[] ids;

	SharedPreferences prefs = null;

	IService wordService = null;
	CallbackStub serviceCallback = new SpeakingListCallback(UserManualW15.this);

	private ServiceConnection serviceConnection = new ResultServiceConnection(
			UserManualW15.this);

	/**
	 * Walks itemCount ids from wordIndex and wraps above maxIndex back to minIndex; starting at
	 * minIndex, the 17th step reaches 43461018 and wraps back to minIndex.
	 */
	final void showResultPage() {
		if (state == 3100) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < itemCount; i++) {
				Map<String, Object> item = new HashMap<String, Object>();
				try {
					// substring(6) drops the first six characters of the returned name; a name
					// shorter than that throws StringIndexOutOfBoundsException.
					item.put("title",
							wordService.getContentName(3, wordIndex).substring(6));
					item.put("img", R.drawable.sw_flag_sh);
				} catch (RemoteException e) {
					Log.e("UserManualW15", "", e);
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
			setListAdapter(new SimpleAdapter(this, items,
					R.layout.usermanualw15, new String[] { "title", "img" },
					new int[] { R.id.title, R.id.img }));
			state = 3200;
		}
	}

	/**
	 * Scans every id in the block UserManualW14 shows and keeps names that contain query, at most
	 * 10 of them.
	 */
	final void showSearchResults() {
		if (state == 2100) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			itemCount = 0;
			if (ids == null) {
				ids = new int[10];
			}
			try {
				// search the range shown by UserManualW14
				for (int id = 43460001; id <= 43460493; id++) {
					String title = wordService.getContentName(4, id);
					if (title.contains(query)) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("title", title.substring(5));
						item.put("img", R.drawable.sw_flag_sz);
						// The row shows the name from its sixth character on, but the id is parsed
						// from its first eight characters.
						ids[itemCount] = Integer.parseInt(title.substring(0, 8));
						items.add(item);
						itemCount++;
						// Stops before ids, which has 10 slots, would overflow.
						if (itemCount >= 10) {
							break;
						}
					}
				}
			} catch (RemoteException e) {
				Log.e("UserManualW15", "", e);
			}
			state = 2200;
			// With no match, a single message row is shown and state 2400 makes any tap just close
			// the screen.
			if (itemCount <= 0) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("title", "No result is searched.");
				item.put("img", R.drawable.sw_flag_gz);
				items.add(item);
				itemCount++;
				state = 2400;
			}
			setListAdapter(new SimpleAdapter(this, items,
					R.layout.usermanualw15, new String[] { "title", "img" },
					new int[] { R.id.title, R.id.img }));
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent it = getIntent();
		query = it.getDataString();

		switch (Integer.parseInt(query)) {
		case 81:
			state = 3000;
			break;
		case 82:
			prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
			query = prefs.getString("searchWord", "");
			state = 2000;
			break;
		default:
			break;
		}

		bindService(new Intent(UserManualW15.this, MainService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (state == 3200) {
			Intent i17 = new Intent(this, UserManualW14.class);
			// The row position indexes this fixed table of 17 ids, one per browse row.
			int[] iid = new int[] { 43460401, 43460120, 43460426, 43460446,
					43460453, 43460465, 43460001, 43460107, 43460159, 43460353,
					43460369, 43460387, 43460133, 43460186, 43460248, 43460323,
					43460340 };
			i17.setData(Uri.parse(String.format("%d", iid[position])));
			startActivity(i17);
			finish();
		} else if (state == 2200) {
			Intent i11 = new Intent(this, UserManualW14.class);
			i11.setData(Uri.parse(String.format("%d", ids[position])));
			startActivity(i11);
			finish();
		} else if (state == 2400) {
			finish();
		}
	}
}
