/*
 * Shows the app_name3 string resource as a short toast whenever the attached view is clicked,
 * looking the string up through the activity's resources on each click.
 */
package com.privelor.toeflwords;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class AppNameToastClickListener implements View.OnClickListener {
    AppNameToastClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    public final void onClick( View view ) {
        Resources res = activity.getResources();
        String info = res.getString( R.string.app_name3 );
        Toast.makeText( activity, info, Toast.LENGTH_SHORT ).show();
    }

    private final UserManualWa activity;
}
