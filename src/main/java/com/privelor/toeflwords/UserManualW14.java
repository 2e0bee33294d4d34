/*
 * Screen that steps through a fixed block of 493 consecutive entry ids. onCreate reads the
 * intent's numeric data string: the value USER_SPOKEN_REQUEST resumes from the id saved in the
 * leeego_cfg preferences, and any other value is opened directly if it lies in the block. It then
 * gives this activity to each of the four button listeners and binds MainService through conn.
 * onDestroy saves currentId under spokenid and unbinds, so the next resume starts where this visit
 * ended.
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
 * "spokenid" when the activity is destroyed.
 */
public class UserManualW14 extends Activity {

	/**
	 * Data value meaning resume from the saved id, rather than open a given id.
	 */
	final static int USER_SPOKEN_REQUEST = 8008;

	int stage = 100;
	int currentId = 43460001;
	int minId = 43460001;
	/**
	 * Inclusive upper bound, so the block runs from minId through minId + 492.
	 */
	int maxId = minId + 492;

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
	 * Built during field initialization, before onCreate runs, with this activity passed in.
	 */
	CallbackStub serviceCallback = new ResultLogCallback(UserManualW14.this);

	private ServiceConnection conn = new PracticeServiceConnection(
			UserManualW14.this);

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermanualw14);

		// SharedPreferences store
		prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
		editor = prefs.edit();

		Intent it = getIntent();
		// Integer.parseInt throws NumberFormatException on a null or non-numeric data string, so
		// the starting intent must carry a number.
		switch (Integer.parseInt(it.getDataString())) {
		case USER_SPOKEN_REQUEST:
			// Example: a stored minId + 494 passes the lower check, then wraps to (minId + 494) -
			// (minId + 492) + minId - 1 = minId + 1.
			currentId = prefs.getInt("spokenid", minId);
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
		detailButton.setOnClickListener(new ToggleMeaningClick(this));
		previousButton.setOnClickListener(new PreviousWordClick(this));
		nextButton.setOnClickListener(new NextWordClick(this));
		resultButton.setOnClickListener(new OpenResultClick(this));

		// Moves from 100 to 3000 once the views and listeners are ready; this class never reads it
		// back.
		stage = 3000;
		bindService(new Intent(UserManualW14.this, MainService.class), conn,
				Context.BIND_AUTO_CREATE);
	}

	public void onDestroy() {
		super.onDestroy();

		if (editor != null) {
			editor.putInt("spokenid", currentId);
			// commit writes synchronously, so the id is stored before the service is unbound.
			editor.commit();
		}
		unbindService(conn);
	}
}
