/*
 * Click listener set on the user manual's text view; it holds a reference to that window.
 */
package com.privelor.ideago;

import android.view.View;

final class UserManualClickListener implements View.OnClickListener {
	final UserManualWnd wnd;
	UserManualClickListener( final UserManualWnd wnd_) {
		wnd = wnd_;
	}

	@Override
	public final void onClick(View v) {
	}
}
