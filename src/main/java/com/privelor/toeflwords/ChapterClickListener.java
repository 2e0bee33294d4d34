/*
 * Opens UserManualW5 for a tapped list item, passing a number derived from the item's position as
 * the intent's data URI.
 */
package com.privelor.toeflwords;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.privelor.subwaygo.UserManualW5;

final class ChapterClickListener implements AdapterView.OnItemClickListener {
    ChapterClickListener( UserManualWa activity ) {
        this.activity = activity;
    }

    public final void onItemClick( AdapterView parent, View view, int position, long id ) {
        Intent intent = new Intent( activity, UserManualW5.class );
        // The data is the position plus 10 as a decimal string, so the first item (position 0)
        // sends "10" and position 3 sends "13".
        Uri uri = Uri.parse( String.format( "%d", position + 10 ) );
        intent.setData( uri );
        activity.startActivity( intent );
    }
    private final UserManualWa activity;
}
