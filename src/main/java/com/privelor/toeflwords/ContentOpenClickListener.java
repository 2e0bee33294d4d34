/*
 * On click, starts UserManualW5 with the fixed number 56 as its data URI, in the same
 * decimal-string form the list-item listener uses for its position-based numbers.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privelor.subwaygo.UserManualW5;

final class ContentOpenClickListener implements View.OnClickListener {
    ContentOpenClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    public final void onClick( View v ) {
        Intent intent = new Intent( activity, UserManualW5.class );
        Uri uri = Uri.parse( String.format( "%d", 56 ) );
        intent.setData( uri );
        activity.startActivity( intent );
    }
    private final UserManualWa activity;
}
