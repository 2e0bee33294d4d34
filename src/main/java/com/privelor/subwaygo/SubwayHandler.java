/*
 * Receives message 100 from the worker on the main thread; only in state 3500, after a loader
 * finished, it sets 3600 and builds the quiz in mode 68, otherwise the list.
 */
package com.privelor.subwaygo;

import android.os.Handler;
import android.os.Message;

final class SubwayHandler extends Handler {
	final UserManualW5 manual;
	
	SubwayHandler( final UserManualW5 manual){
		this.manual = manual;
	}

	@Override
	public final void handleMessage( Message m) {
		if ( manual.state != 3500 ) {
			return;
		}
		switch ( m.what )
		{
		case 100:
			manual.state = 3600;
			if ( manual.mode == 68)
			{
				manual.showQuiz();
			}
			else
			{
				manual.showList();
			}
			break;
		}
		super.handleMessage(m);
	}
}
