/*
 * Runs on the worker thread: sets the state the chosen loader checks, with page sizes 10 for modes
 * 43/44 and 8 for the mode 68 quiz, then posts message 100 so the handler shows the result.
 */
package com.privelor.subwaygo;

import android.os.Message;

final class SubwayRunnable implements Runnable {
	final UserManualW5 manual;
	
	SubwayRunnable( final UserManualW5 manual) {
		this.manual = manual;
	}
	
	@Override
	public final void run() {
		switch( manual.mode)
		{
		case 43:
		case 44:
			manual.wordCount = 10;
			manual.state = 3100;
			manual.loadMarkedWords();
			break;
		
		case 68: 
			manual.wordCount = 8;
			manual.state = 3100;
			manual.loadMarkedWords();
			break;
			
		case 88: 
			manual.state = 3200;
			manual.searchWords();
			break;
		
		default:
			manual.state = 3300;
			manual.loadWords();
			break;
			
		}
		Message m = new Message();
		m.what = 100;
		manual.handler.sendMessage( m);
	}

}
