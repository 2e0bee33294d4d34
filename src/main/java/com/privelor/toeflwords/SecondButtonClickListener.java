package com.privelor.toeflwords;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
    SecondButtonClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    /**
     * Delegates to showSecondPanel on the activity; this listener keeps no other state.
     */
    public final void onClick( View v ) {
        activity.showSecondPanel();
    }

    private final UserManualWa activity;
}
