/*
 * Screen that steps through a fixed block of 246 consecutive entry ids, from minId to minId + 245.
 * The intent's numeric data string picks the start: USER_WRITING_REQUEST restores the id saved
 * under writingid in leeego_cfg, and any other value is opened directly if it lies in the block.
 * onCreate inflates usermanualw13, gives this activity to each button listener and binds
 * MainService. onDestroy saves currentId and unbinds.
 */
package com.privelor.toeflwords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.privelor.ieltswords.R;
import com.privelor.toeflwords.service.CallbackStub;
import com.privelor.toeflwords.service.IService;
import com.privelor.toeflwords.service.MainService;

/**
 * Shows one entry at a time from minId..maxId; the current position is saved under
 * "writingid" when the activity is destroyed.
 */
public class UserManualW16 extends Activity {

	/**
	 * Data value that means resume from the saved position, instead of opening a given id.
	 */
	final static int USER_WRITING_REQUEST = 9008;

	int stage = 100;
	int currentId = 43530001;
	int minId = 43530001;
	int maxId = minId + 245;

	SharedPreferences prefs = null;
	Editor editor = null;
	TextView titleView = null;
	TextView detailView = null;
	private Button detailButton = null;
	private Button previousButton = null;
	private Button resultButton = null;
	private Button nextButton = null;
	String detailText = null;

	IService wordService = null;
	/**
	 * The callback and the connection are created during field initialization, so both exist
	 * before bindService runs in onCreate.
	 */
	CallbackStub serviceCallback = new WritingTopicCallback(UserManualW16.this);

	private ServiceConnection conn = new QueryServiceConnection(
			UserManualW16.this);

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanualw13);

		// SharedPreferences store
		prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
		editor = prefs.edit();

		Intent it = getIntent();
		// A null or non-numeric data string makes parseInt throw NumberFormatException.
		switch (Integer.parseInt(it.getDataString())) {
		case USER_WRITING_REQUEST:
			// Example: a stored minId - 2 fails the lower check and becomes maxId - minId + (minId
			// - 2) + 1 = maxId - 1.
			currentId = prefs.getInt("writingid", minId);
			// wrap the stored index into [minId, maxId]
			if (currentId < minId) {
				// Each correction moves the index by one range width only: minId - 1 becomes
				// maxId.
				currentId = maxId - minId + currentId + 1;
			}
			if (currentId > maxId) {
				// maxId + 1 becomes minId.
				currentId = currentId - maxId + minId - 1;
			}
			break;
		default:
			// Parses the same data string a second time, so i equals the switch value.
			int i = Integer.parseInt(it.getDataString());
			// An id outside the range is ignored, so currentId keeps its default of minId.
			if (i >= minId && i <= maxId) {
				currentId = i;
			}
		}

		titleView = (TextView) findViewById(R.id.titled);
		detailView = (TextView) findViewById(R.id.detailed);
		detailButton = (Button) findViewById(R.id.bt_detail);
		previousButton = (Button) findViewById(R.id.bt_1401);
		resultButton = (Button) findViewById(R.id.bt_1402);
		nextButton = (Button) findViewById(R.id.bt_1403);

		detailView.setMovementMethod(ScrollingMovementMethod.getInstance());
		detailButton.setOnClickListener(new ToggleDetailClick(this));
		previousButton.setOnClickListener(new PreviousDetailClick(this));
		nextButton.setOnClickListener(new NextDetailClick(this));
		resultButton.setOnClickListener(new OpenResultDetailClick(this));

		// Set to 3000 after the views and listeners are in place; nothing in this class reads it.
		stage = 3000;
		bindService(new Intent(UserManualW16.this, MainService.class), conn,
				Context.BIND_AUTO_CREATE);
	}

	public void onDestroy() {
		super.onDestroy();

		if (editor != null) {
			// commit writes synchronously, so the position is stored before unbinding.
			editor.putInt("writingid", currentId);
			editor.commit();
		}
		unbindService(conn);
	}
}
