package com.privelor.toeflwords;

import android.view.View;

final class ThirdButtonClickListener implements View.OnClickListener {
    ThirdButtonClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    /**
     * Delegates to showUpgradeInfo on the activity; this listener keeps no other state.
     */
    public final void onClick( View v ) {
        activity.showUpgradeInfo();
    }

    private final UserManualWa activity;
}
