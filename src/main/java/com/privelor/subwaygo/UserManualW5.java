/*
 * Word list and quiz screen driven by an integer state. onCreate picks a mode and start id from
 * the intent, sets 3000 and binds the word service; the connection starts a worker whose runnable
 * sets 3100, 3200 or 3300 and calls the matching loader, which reads words from the service into
 * parallel arrays and sets 3500; message 100 then moves to 3600 and builds the list (3700) or the
 * quiz (3900). Each step returns at once unless state holds the value it expects, and state and
 * arrays are shared by the worker and main threads.
 */
package com.privelor.subwaygo;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.privelor.ieltswords.R;
import com.privelor.toeflwords.service.CallbackStub;
import com.privelor.toeflwords.service.IService;
import com.privelor.toeflwords.service.MainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  UserManualW5 extends ListActivity 
{
	/**
	 * db_word_max − db_word_min = 7982, so the range holds 7983 ids, and adding word_index_max+1
	 * moves an id below db_word_min up to the top end.
	 */
	final int word_index_max  = 7982;
	final int word_index_size = 30;
	int state = 100;
	int  currentId = 43650001;
	/**
	 * The arrays take this size on first allocation; SubwayRunnable overwrites it in modes 43, 44
	 * and 68, and loadMarkedWords lowers it to the number found.
	 */
	int  wordCount = word_index_size;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	int position = 0;
	int mode = 0;
	// first word id of each initial letter a to z, followed by the end marker
	final int[] sectionStarts = {  43650001, 43650564,
		                    43650962, 43651730,
		                    43652254, 43652670,
		                    43653044, 43653253,
		                    43653526, 43653900,
		                    43653958, 43654003,
		                    43654251, 43654665,
		                    43654819, 43655019,
		                    43655664, 43655699,
		                    43656153, 43657059,
		                    43657462, 43657596,
		                    43657724, 43657949, 
		                    43657951, 43657973,
		                    43657983,
		};
	String titles[] = null;
	String descriptions[];
	int ids[];
	int statuses[];
	int pendingFlags[];
	Handler handler;
	private Thread worker = null;
	String query;
	int rightCount = 0;
	int wrongCount = 0;
	IService wordService = null;
	CallbackStub mCallback = new WordServiceCallback( this);
	private ServiceConnection mServiceConnection = new SubwayServiceConnection( this);
	
	/**
	 * Allocates the five parallel arrays once, sized by the wordCount of that moment; later calls
	 * keep them, so wordCount must never exceed that first size.
	 */
	private void initWordSet()
	{
		if ( titles == null ) {
			titles = new String[wordCount];
			descriptions = new String[wordCount];
			ids = new int[wordCount];
			statuses = new int[wordCount];
			pendingFlags = new int[wordCount];
		}
	}

	/**
	 * Sends the status of each row flagged 1 to the service; a RemoteException ends the loop and
	 * leaves later rows unsent. Flags are not cleared here; the next load resets them.
	 */
	private void syncPending()
	{
		try {
			for ( int i = 0; i<wordCount; i++){
				if ( pendingFlags [i] == 1 ) {
					wordService.updateActState( 20, ids[i], statuses[i]);
				}
			}
		} catch (RemoteException e) {
			Log.e( "UserManualW5", "", e);
		}
	}
	
	/**
	 * Reads wordCount consecutive ids starting at currentId; a row whose remote call fails keeps
	 * its earlier contents, but the id still advances.
	 */
	final void loadWords()
	{	
		if ( state != 3300 ) {
			return;
		}
		int wi = currentId;
		initWordSet();
		for ( int i=0; i<wordCount; i++) {
			try {
				titles[i] = wordService.getContentName( 20, wi);		
				descriptions[i] = wordService.getDetailed( 20, wi) + "\n";		
				statuses[i] = wordService.getActState( 20, wi);		
				ids[i] = wi;
				pendingFlags [i] = 0;
			} catch (RemoteException e) {
				Log.e( "UserManualW5", "", e);
			}
			wi++;
			if ( wi < db_word_min ) {
				wi += word_index_max+1;
			}
			// Wraps past the top, for example 43657984 − 43657983 + 43650001 − 1 = 43650001.
			if ( wi > db_word_max ) {
				wi = wi - db_word_max + db_word_min-1;
			}
		}
		state = 3500;
	}
	
	/**
	 * Finds a start id for query inside the section of its first letter, then loads a page from
	 * there. An empty query returns with state left at 3200, so the handler ignores message 100
	 * and nothing is shown.
	 */
	public final void searchWords()
	{
		if ( state != 3200 ) {
			return;
		}
		int wl = query.length();
		if ( wl <= 0 ) {
			return;
		}
		// query must begin with a lowercase a–z; any other first character indexes outside
		// sectionStarts. A one-letter query skips the scan and starts at the section's first id.
		int si = sectionStarts[query.charAt(0)-'a'];
		int ei = sectionStarts[query.charAt(0)-'a'+1] - 1;
		currentId = si;
		int maxLen = 1;
		if ( wl >= 2 ) {
			// Keeps the word with the longest matching prefix, with character 0 taken as matched
			// by the section; a word matching the whole query ends the scan, and so does one
			// matching fewer characters than the best so far. Example, query "abs": "abandon"
			// gives len 2 and is kept, "absent" gives len 3 = wl and is chosen.
			for ( int k = si; k<ei; k++ ) {
				try {
					String w = wordService.getContentName( 20, k);
					int len = 1;
					int maxPrefix = Math.min( wl, w.length() );
					for ( int i=1; i<maxPrefix; i++ ){
						if ( query.charAt(i) != w.charAt(i) )
							break;
						len ++;
					}
					if ( len < wl ){
						if ( len > maxLen ) {
							maxLen = len;
							currentId = k;
						}
						else if ( len < maxLen ) {
							break;
						}
					}
					else {
						currentId = k;
						break;
					}
				} catch (RemoteException e) {
					Log.e( "UserManualW5", "", e);
					break;
				}	
			}
		}
		// Later pages load from the found place as in the word list, without searching again.
		mode = 0;
		state = 3300;
		loadWords();
	}
	
	final void showList()
	{
		if ( state != 3600 ) {
			return;
		}
		// Row 0 is LAST PAGE, rows 1 to wordCount are words and row wordCount+1 is NEXT PAGE;
		// onListItemClick relies on this layout and uses position−1 as the word index.
		List<Map<String,Object>> listItems = new ArrayList<Map<String, Object>>();
		{	
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("title",  "LAST PAGE");
			// ids[0] % 10000 gives the first word's place in the range: 43650001 gives 1, 43657983
			// gives 7983.
			listItem.put("infolst", String.format("%d/7983", ids[0] % 10000));
			listItem.put("img", R.drawable.sw_flag_sh);
			listItems.add(listItem);
		}
		if ( wordCount > 0 ) {
			for ( int i = 0; i<wordCount; i++ ) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("title",  titles[i]);
				// Status 4 rows get their own icon and always show the description; other rows
				// show it unless mode is 66.
				if ( statuses[i] == 4 ) {
					listItem.put("img", R.drawable.stat_notkn);
					listItem.put( "infolst", descriptions[i]);
				} else {
					listItem.put("img", R.drawable.sw_flag_bj);
					if ( mode != 66 ){
						listItem.put( "infolst", descriptions[i]);
					}
				}
				listItems.add(listItem);
			}
		}
		{
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("title", "NEXT PAGE");
			listItem.put("infolst", "www.vocabulary.example");
			listItem.put("img", R.drawable.sw_flag_sh);
			listItems.add(listItem);
		}
		SimpleAdapter adapter = new SimpleAdapter( this, listItems,
				R.layout.usermanualw2,
				new String[] {"title",  "infolst", "img"},
				new int[] {R.id.title, R.id.infolst, R.id.img}
		);
		setListAdapter(adapter);
		// A positive position restores that scroll row; −1, set after a page move, is only reset
		// to 0.
		if ( position != 0 ) {
			if ( position > 0 ) {
				setSelection( position);
			}
			position = 0;
		}
		state = 3700;
	}

	final void startWorker()
	{
		worker = new Thread( new SubwayRunnable( this));
		worker.start();
	}

	// shows the descriptions as a single-choice list and asks for the title of a random one
	final void showQuiz()
	{
		if ( state != 3600 ) {
			return;
		}
		setListAdapter(new ArrayAdapter<String> (this, android.R.layout.simple_list_item_single_choice, descriptions));
		ListView lView = getListView();
		lView.setItemsCanFocus( false);
		lView.setChoiceMode( ListView.CHOICE_MODE_SINGLE);		
		// The cast happens before % 8, so the int may be negative and the remainder lies in −7..7;
		// negating gives 0..7, e.g. −13 % 8 = −5, then 5.
		position = (int) System.currentTimeMillis() % 8;
		if ( position < 0 )  {
			position = -position;
		}
		setTitle( titles[position]);
		state = 3900;
		Resources res = getResources();
		Toast.makeText( this, res.getString( R.string.selectkey), Toast.LENGTH_SHORT).show();
	}

	// collects the next words whose state is 4, walking backwards in mode 43
	final void loadMarkedWords()
	{
		if ( state != 3100 ) {
			return;
		}
		int wi = currentId;
		if ( titles == null ) {
			initWordSet();
		}
		int i = 0;
		// At most word_index_max+1 = 7983 steps, one full pass over the range, so the loop ends
		// even when fewer than wordCount words have status 4.
		for ( int retryCount = 0; retryCount <= word_index_max; retryCount++) {
			try {
				// Steps before reading, so currentId itself is never examined and a batch starts
				// just past the edge id it is given.
				wi = mode == 43 ? wi-1 : wi+1;
				if ( wi < db_word_min ) {
					wi += word_index_max+1;
				}
				if ( wi > db_word_max ) {
					wi = wi - db_word_max + db_word_min-1;
				}
				String word = wordService.getContentName( 20, wi);
				int status = wordService.getActState( 20, wi);		
				if ( status == 4 ) {
					titles[i] = word;
					descriptions[i] = wordService.getDetailed( 20, wi) + "\n";
					statuses[i] = status;		
					pendingFlags [i] = 0;
					ids[i] = wi;
					i++;
					if ( i >= wordCount )
						break;
				}
			} catch (RemoteException e) {
				Log.e( "UserManualW5", "", e);
				break;
			}	
		}
		state = 3500;
		wordCount = i;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig); 
		position = getListView().getFirstVisiblePosition();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState); 
	    Intent intent = getIntent();
	    query = intent.getDataString();
	    // The intent data must be a decimal menu id, or parseInt throws here. Ids 10–15 and 20–25
	    // start at fixed sectionStarts entries; for example, 12 starts at index 5.
	    int menu_id = Integer.parseInt( query);
	    switch( menu_id){
	    case 10:
	    	currentId = sectionStarts[0];
	    	break;
	    case 11:
	    	currentId = sectionStarts[1];
	    	break;
	    case 12:
	    	currentId = sectionStarts[5];
	    	break;
	    case 13:
	    	currentId = sectionStarts[7];
	    	break;
	    case 14:
	    	currentId = sectionStarts[16];
	    	break;
	    case 15:
	    	currentId = sectionStarts[18];
	    	break;
	    
	    case 20:
	    	currentId = sectionStarts[2];
	    	break;
	    case 21:
	    	currentId = sectionStarts[3];
	    	break;
	    case 22:
	    	currentId = sectionStarts[9];
	    	break;
	    case 23:
	    	currentId = sectionStarts[13];
	    	break;
	    case 24:
	    	currentId = sectionStarts[19];
	    	break;
	    case 25:
	    	currentId = sectionStarts[22];
	    	break;

	    case 30:
	        prefs = getSharedPreferences( "leeego_cfg", Context.MODE_PRIVATE);
		    currentId = prefs.getInt("subwayid", db_word_min);
		    if( currentId < db_word_min ) {
		    	currentId = db_word_min;
		    }
		    if( currentId > db_word_max ) {
		    	currentId = db_word_min;
		    }
	    	mode = 44;
	    	break;

	    case 66:
	    	mode = 66;
	    	// falls through: also remember where you were
	    case 56:
	    	prefs = getSharedPreferences( "leeego_cfg", Context.MODE_PRIVATE);
	    	// Only menu ids 56 and 66 create an editor, so only they save their place in
	    	// onDestroy.
	    	prefsEditor = prefs.edit();
		    currentId = prefs.getInt("subwayid", db_word_min);
		    if( currentId < db_word_min ) {
		    	currentId = db_word_min;
		    }
		    if( currentId > db_word_max ) {
		    	currentId = db_word_min;
		    }
		    position = prefs.getInt("subwayidpos", 0);
		    if ( position < 0 || position > wordCount+1) {
		    	position = 0;
		    }
	    	break;

	    case 68:
	    	prefs = getSharedPreferences( "leeego_cfg", Context.MODE_PRIVATE);
		    currentId = prefs.getInt("subwayid", db_word_min);
		    if( currentId < db_word_min ) {
		    	currentId = db_word_min;
		    }
		    if( currentId > db_word_max ) {
		    	currentId = db_word_min;
		    }
	    	mode = 68;
	    	break;

	    case 88:
	    	prefs = getSharedPreferences( "leeego_cfg", Context.MODE_PRIVATE);
		    query = prefs.getString("searchWord", "");
	    	mode = 88;
	    	break;

	    default:
	    	break;
	    }
	    // The handler is created here on the main thread, so the worker's message 100 is handled
	    // there; state 3000 must be set before binding because onServiceConnected proceeds only in
	    // that state.
	    handler = new SubwayHandler( this);
		state = 3000;
	    this.bindService(new Intent( this, MainService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if ( worker != null ) {
			worker.interrupt();
		}
		// Only a shown list (3700) saves its place and sends pending status changes; a quiz or an
		// unfinished load saves nothing.
		if ( state == 3700 ) {
			position = getListView().getFirstVisiblePosition();
			if ( prefsEditor != null ) {
				prefsEditor.putInt("subwayid", currentId);
				prefsEditor.putInt("subwayidpos", position);
				prefsEditor.commit();
			}
			syncPending();
		}
		unbindService( mServiceConnection);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		if ( state != 3900 ) {
			if ( state == 3700 ) {
				if ( wordCount <= 0 ) return;
				// Page rows: in modes 43 and 44 they set the direction for loadMarkedWords and
				// currentId to the edge of the current page in that direction; a mode 43 page holds
				// its ids in descending order. In other modes they move currentId one page back or
				// forward.
				if ( position == 0 || position == wordCount+1 )  {
					syncPending();
					if ( mode == 43 || mode == 44 ) {
						// In mode 44, LAST PAGE gives true != false, so currentId = ids[0] and
						// mode 43 walks down from it; in mode 43, NEXT PAGE gives false != true,
						// so ids[0], the page's highest id, and mode 44 walks up.
						currentId = ( position == 0 ) != ( mode == 43 ) ? ids[0] : ids[wordCount-1];
						if ( position == 0 ) {
							mode = 43;
						} else {
							mode = 44;
						}
					}
					else {
						if ( position == 0 ) {
							// Example: with 30 rows from 43650001, 43650001 − 30 = 43649971 lies
							// below the range; adding 7983 gives 43657954, so the previous page
							// shows 43657954..43657983.
							currentId = ids[0] - wordCount;
						}
						else {
							currentId = ids[wordCount-1] + 1;
						}
						if ( currentId < db_word_min ) {
							currentId = currentId + word_index_max + 1;
						}
						if ( currentId > db_word_max ) {
							currentId = currentId - db_word_max + db_word_min-1;
						}
					}
					this.position = -1;
					startWorker();
					return;
				}
				// Status toggles between 0 and 4, any other value becoming 0; the pending flag
				// flips with it, so two taps leave nothing to send.
				if ( statuses[position-1] == 0 )
					statuses[position-1] = 4;
				else
					statuses[position-1] = 0;
				if ( pendingFlags [position-1] == 0 )
					pendingFlags [position-1] = 1;
				else
					pendingFlags [position-1] = 0;
				state = 3600;
				this.position = getListView().getFirstVisiblePosition();
				showList();
			}
			return;
		}
		// In the quiz, list positions index descriptions directly, with no page rows. The score is
		// an integer percent, e.g. 3 right, 1 wrong gives 300/4 = 75; a right answer loads the
		// next batch after the last loaded id.
		if ( this.position == position ) {
			rightCount ++;
			Resources res = getResources();
			Toast.makeText( this, res.getString( R.string.right) + "\n" + 
					String.format("%d / 100", rightCount*100/(rightCount+wrongCount))
					, Toast.LENGTH_SHORT).show();
			currentId = ids[wordCount-1];
			startWorker();
		}
		else {
			// A wrong tap shows the word that the tapped description belongs to, and the same
			// question stays.
			wrongCount ++;
			Resources res = getResources();
			Toast.makeText( this, res.getString( R.string.wrong) + "\n" + 
					titles[position]
					, Toast.LENGTH_SHORT).show();
		}
	}
	
	private final int db_word_min = 43650001;
	private final int db_word_max = 43657983;

}
