/*
 * Takes a file number typed by the user and, when the consume button is pressed, opens
 * FileStatus_Parsing with that number as the "FileNo" extra.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class entry_fileno extends Activity {
	
	EditText fileno;
	Button consume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_fileno);
		fileno = (EditText)findViewById(R.id.efn);
		consume = (Button)findViewById(R.id.consume);
		consume.setOnClickListener(
				new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				// The text is passed as typed, so an empty field still opens the next screen, with
				// an empty string.
				String fn=fileno.getText().toString();
					Intent in = new Intent(getApplicationContext(),FileStatus_Parsing.class);
					in.putExtra("FileNo",fn);
					startActivity(in);
					
				}
			});
		
	}

	
		
		}
