/*
 * On click, shows the upgraInfo string as a short toast and then opens a fixed web address with
 * ACTION_VIEW, so whatever handler the device has for that address takes over from the activity.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.privelor.ieltswords.R;

final class UpgradeClickListener implements View.OnClickListener {
    UpgradeClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    public final void onClick( View v ) {
        Resources res = activity.getResources();
        Toast.makeText( activity, res.getString( R.string.upgraInfo ), Toast.LENGTH_SHORT ).show();
        Uri uri = Uri.parse( "http://www.wordvendor.example" );
        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
        activity.startActivity( intent );
    }

    private final UserManualWa activity;
}
