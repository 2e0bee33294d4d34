/*
 * Home screen made of panels added to the window with addContentView. A search panel is shown
 * first from onCreate, and a main panel holds two lettered lists. Each panel is inflated and wired
 * once; later calls only hide the other panels and show it, and pageState records the visible one
 * (3000 for search, 1000 for main). onCreate also starts InitFilesRunnable on a new thread, adds a
 * banner ad view to mainLayout and runs EulaChecker.check.
 */
package com.privelor.toeflwords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privelor.files.InitFileInstaller;
import com.privelor.ieltswords.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import app.eula.check.EulaChecker;

public class UserManualWa extends Activity {

	/**
	 * Row labels for the first list; each of the three image arrays below also has six entries,
	 * one per row.
	 */
	static final String[] firstLetterLabels = new String[] { "A", "B", "F-G",
			"H-I", "Q-R", "S" };
	static final int[] flagImages = new int[] { R.drawable.sw_flag_bj,
			R.drawable.sw_flag_nj, R.drawable.sw_flag_sh,
			R.drawable.sw_flag_gz, R.drawable.sw_flag_sz,
			R.drawable.sw_flag_xa };
	static final int[] typeImages = new int[] { R.drawable.type_andr,
			R.drawable.type_rom, R.drawable.type_andr, R.drawable.type_andr,
			R.drawable.type_rom, R.drawable.type_rom };
	static final int[] favoriteImages = new int[] { R.drawable.favorites_yes,
			R.drawable.favorites_no, R.drawable.favorites_no,
			R.drawable.favorites_yes, R.drawable.favorites_yes,
			R.drawable.favorites_no };
	/**
	 * Row labels for the second list; its six entries line up with the shared image arrays.
	 */
	static final String[] secondLetterLabels = new String[] { "C", "D-E",
			"J-M", "N-P", "T-V", "W-Z" };

	ImageButton pageButton111;
	ImageButton pageButton112;
	ImageButton pageButton113;

	/**
	 * Static, so one value is shared by every instance of this activity and outlives each of them.
	 */
	static ItemViewHolder contentStore;

	private ImageButton navButton310;
	private ImageButton navButton311;
	private ImageButton navButton312;
	private ImageButton navButton313;
	private Button actionButton320;
	private Button actionButton321;
	private Button actionButton322;
	private Button actionButton323;
	private Button actionButton324;
	EditText searchField;

	ItemListAdapter firstListAdapter;
	ItemListAdapter secondListAdapter;

	ListView firstList;
	ListView secondList;
	ImageButton pageButton101;
	ImageButton pageButton105;
	ImageButton pageButton104;
	ImageButton pageButton106;
	ImageButton pageButton107;

	private ImageButton searchTab305;
	private ImageButton searchTab304;
	private ImageButton searchTab306;
	private ImageButton searchTab307;

	ImageButton pageButton110;

	View mainPanel = null;
	View searchPanel = null;
	View hiddenPanel1 = null;
	View hiddenPanel2 = null;
	/**
	 * 0 until a panel is shown, then 1000 while the main panel is shown and 3000 while the search
	 * panel is shown.
	 */
	int pageState = 0;
	SharedPreferences prefs = null;
	Editor editor = null;
	private AdView adView = null;

	/**
	 * The first call inflates usermanualws, looks up its views and attaches listeners; later calls
	 * hide the other panels and show it again.
	 */
	final void showSearchPanel() {
		if (searchPanel == null) {
			LayoutInflater inflater = getLayoutInflater();
			searchPanel = inflater.inflate(R.layout.usermanualws, null);
			// Each added panel stacks over earlier ones in the window, so visibility decides which
			// one is seen.
			addContentView(searchPanel, new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			searchPanel.setVisibility(View.VISIBLE);
	
			searchTab305 = (ImageButton) findViewById(R.id.bt305);
			searchTab304 = (ImageButton) findViewById(R.id.bt304);
			searchTab306 = (ImageButton) findViewById(R.id.bt306);
			searchTab307 = (ImageButton) findViewById(R.id.bt307);
	
			searchField = (EditText) findViewById(R.id.et301);
			actionButton320 = (Button) findViewById(R.id.bt320);
			actionButton321 = (Button) findViewById(R.id.bt321);
			actionButton322 = (Button) findViewById(R.id.bt322);
			actionButton323 = (Button) findViewById(R.id.bt323);
			actionButton324 = (Button) findViewById(R.id.bt324);
			navButton310 = (ImageButton) findViewById(R.id.bt310);
			navButton311 = (ImageButton) findViewById(R.id.bt311);
			navButton312 = (ImageButton) findViewById(R.id.bt312);
			navButton313 = (ImageButton) findViewById(R.id.bt313);
			// onCreate sets prefs first, so the saved search word is restored.
			if (prefs != null) {
				searchField.setText(prefs.getString("searchWord", ""));
			}
	
			searchTab304.setOnClickListener(new FirstButtonClickListener(this));
			searchTab305.setOnClickListener(new SecondButtonClickListener(this));
			searchTab306.setOnClickListener(new AppNameToastClickListener(this));
			searchTab307.setOnClickListener(new ThirdButtonClickListener(this));
	
			actionButton320.setOnClickListener(new ContentOpenClickListener(
					UserManualWa.this));
			actionButton321.setOnClickListener(new Manual5LaunchListener(
					UserManualWa.this));
			actionButton322.setOnClickListener(new SearchClickListener(
					UserManualWa.this));
			actionButton323.setOnClickListener(new LaunchW5Listener(
					UserManualWa.this));
			actionButton324.setOnClickListener(new LaunchW5AltListener(
					UserManualWa.this));
			navButton310.setOnClickListener(new LaunchWndListener(
					UserManualWa.this));
			navButton311.setOnClickListener(new FriendsInfoToastListener(
					UserManualWa.this));
			navButton312.setOnClickListener(new AboutInfoToastListener(
					UserManualWa.this));
			navButton313.setOnClickListener(new UpgradeInfoListener(
					UserManualWa.this));
		} else {
			// Panels not yet inflated are still null, hence these checks.
			if (mainPanel != null) {
				mainPanel.setVisibility(View.INVISIBLE);
			}
			if (hiddenPanel1 != null) {
				hiddenPanel1.setVisibility(View.INVISIBLE);
			}
			if (hiddenPanel2 != null) {
				hiddenPanel2.setVisibility(View.INVISIBLE);
			}
			searchPanel.setVisibility(View.VISIBLE);
		}
	
		// Set on both paths, whether the panel was just built or shown again.
		pageState = 3000;
	}

	final void installInitFiles() {
		prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
		// Reassigns prefs, which onCreate has already set, and creates the editor used for the
		// marker below.
		editor = prefs.edit();
		// the bundled files are copied only once
		if (prefs.getInt("sgfFileInsted", 0) < 10) {
			try {
				new InitFileInstaller(this).install();
				Log.i("copy init files", "success");
			} catch (IOException e) {
				// A failed copy is only logged; the marker below is still written, so the copy is
				// not retried on a later start.
				Log.i("setring", e.getMessage());
			}
			editor.putInt("sgfFileInsted", 10);
			// These starting values are written together with the marker, in one commit.
			editor.putInt("subwayidpos", 0);
			editor.putInt("subwayid", 43650001);
			editor.commit();
		}
	}

	/**
	 * Shows the upgrade notice, then opens the web address in any app that handles ACTION_VIEW;
	 * startActivity throws ActivityNotFoundException if no such app exists. openUpgradePage does
	 * the same.
	 */
	final void showUpgradeInfo() {
		Toast.makeText(this, getResources().getString(R.string.upgraInfo),
				Toast.LENGTH_SHORT).show();
		Uri uri = Uri.parse("http://www.wordbooks.example");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	final void openUpgradePage() {
		Toast.makeText(this, getResources().getString(R.string.upgraInfo),
				Toast.LENGTH_SHORT).show();
		Uri uri = Uri.parse("http://www.wordbooks.example");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * The first call inflates usermanualwb and wires its nine buttons and both lists; later calls
	 * hide the other panels and show it again.
	 */
	final void showMainPanel() {
		if (mainPanel == null) {
			mainPanel = getLayoutInflater().inflate(R.layout.usermanualwb, null);
			addContentView(mainPanel, new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			mainPanel.setVisibility(View.VISIBLE);
			pageState = 1000;

			pageButton105 = (ImageButton) findViewById(R.id.bt105);
			pageButton101 = (ImageButton) findViewById(R.id.bt101);
			pageButton104 = (ImageButton) findViewById(R.id.bt104);
			pageButton106 = (ImageButton) findViewById(R.id.bt106);
			pageButton107 = (ImageButton) findViewById(R.id.bt107);
			pageButton110 = (ImageButton) findViewById(R.id.bt110);
			pageButton111 = (ImageButton) findViewById(R.id.bt111);
			pageButton112 = (ImageButton) findViewById(R.id.bt112);
			pageButton113 = (ImageButton) findViewById(R.id.bt113);

			pageButton101.setOnClickListener(new AppNameAltToastListener(this));
			pageButton104.setOnClickListener(new SearchPanelListener(this));
			pageButton105.setOnClickListener(new MainPanelListener(this));
			pageButton106.setOnClickListener(new AppNameToastListener(this));
			pageButton107.setOnClickListener(new UpgradePageListener(this));
			pageButton110.setOnClickListener(new LaunchWndAltListener(this));
			pageButton111.setOnClickListener(new FriendsInfoClickListener(this));
			pageButton112.setOnClickListener(new AboutInfoClickListener(this));
			pageButton113.setOnClickListener(new UpgradeClickListener(this));

			firstList = (ListView) findViewById(R.id.userdeal1);
			secondList = (ListView) findViewById(R.id.userdeal2);
			// Both adapters get the same three image arrays, so row i in either list shows the
			// same images.
			firstListAdapter = new ItemListAdapter(this, this,
					firstLetterLabels, flagImages, typeImages, favoriteImages);
			firstList.setAdapter(firstListAdapter);
			firstList.setOnItemClickListener(new ChapterClickListener(
					this));
			secondListAdapter = new ItemListAdapter(this, this,
					secondLetterLabels, flagImages, typeImages, favoriteImages);
			secondList.setAdapter(secondListAdapter);
			secondList.setOnItemClickListener(new ItemClickLauncher(
					this));
		} else {
			if (searchPanel != null) {
				searchPanel.setVisibility(View.INVISIBLE);
			}
			if (hiddenPanel1 != null) {
				hiddenPanel1.setVisibility(View.INVISIBLE);
			}
			if (hiddenPanel2 != null) {
				hiddenPanel2.setVisibility(View.INVISIBLE);
			}
			mainPanel.setVisibility(View.VISIBLE);
		}

		pageState = 1000;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("leeego_cfg", Context.MODE_PRIVATE);
		// The search panel is the first screen shown.
		showSearchPanel();

		// The runnable runs off the UI thread, so onCreate continues without waiting for it.
		new Thread(new InitFilesRunnable(UserManualWa.this)).start();
		// The ad view is built, added to the layout and then loaded, in that order.
		adView = new AdView(UserManualWa.this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");
		RelativeLayout rl = (RelativeLayout) UserManualWa.this
				.findViewById(R.id.mainLayout);
		rl.addView(adView);
		adView.loadAd(new AdRequest());
		EulaChecker.check(this);
	}

	public void onDestroy() {
		// The ad view is released before the superclass teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
