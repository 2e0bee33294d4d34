/*
 * Forwards a click to the activity's showSearchPanel, holding only the activity reference given at
 * construction.
 */
package com.privelor.toeflwords;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    FirstButtonClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    public final void onClick( View v ) {
        activity.showSearchPanel();
    }

    private final UserManualWa activity;
}
