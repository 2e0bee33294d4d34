/*
 * Shows the user manual as scrollable plain text: the raw resource is chosen from the default
 * locale's language and read line by line into one string, which is then put into the TextView.
 */
package com.privelor.ideago;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.privelor.ieltswords.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class  UserManualWnd extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.usermanualwnd); 
	    TextView tv = (TextView) this.findViewById( R.id.tvum); 
	    tv.setMovementMethod(ScrollingMovementMethod.getInstance());
	    String lang = Locale.getDefault().getLanguage();
	    StringBuilder text = new StringBuilder();
	    int idx = R.raw.leeego_usermanual_cn;
	    // Only a language of exactly "en" gets the English text; any other, for example "fr",
	    // keeps the resource chosen just above.
	    if ( lang.compareTo("en") == 0 ){
		  idx = R.raw.leeego_usermanual_en;
	    }
        try {
            BufferedReader br = new BufferedReader( new InputStreamReader( getResources().openRawResource( idx )));
            String line;
            while ( (line = br.readLine()) != null) {
                text.append(line);
                // readLine strips each line end, so it is put back here to keep the manual's line
                // breaks.
                text.append('\n');
            }
            br.close();
        }
        catch (IOException e) {
        }
		tv.setText(text);
		tv.setOnClickListener( new UserManualClickListener( this));
	}	
}
