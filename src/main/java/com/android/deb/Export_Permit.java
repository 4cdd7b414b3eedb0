/*
 * Reads a permit number typed by the user and, when the button is pressed, starts Export_Parsing
 * with that number as the PermitNo extra.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Export_Permit extends Activity {
	EditText permitno;
	Button consume;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.entry_permit);
		
		permitno=(EditText)findViewById(R.id.epn);
		consume=(Button)findViewById(R.id.consume);
		consume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The text is read at click time, so an empty field sends an empty string.
				String pn=permitno.getText().toString();
				
				Intent in = new Intent(getApplicationContext(),Export_Parsing.class);
		        in.putExtra("PermitNo", pn);                
		        startActivity(in);
				
			}});
	}

}
