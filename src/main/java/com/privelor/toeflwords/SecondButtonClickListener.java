package com.privelor.toeflwords;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
    SecondButtonClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    /**
     * Delegates to showMainPanel on the activity; this listener keeps no other state.
     */
    public final void onClick( View v ) {
        activity.showMainPanel();
    }

    private final UserManualWa activity;
}
