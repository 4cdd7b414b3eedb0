/*
 * Takes a permit number typed by the user and, when the consume button is pressed, opens
 * IPBSParsing with that number as the "PermitNo" extra.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class entry_permit extends Activity {
	
	EditText permitno;
	Button consume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_permit);
		permitno = (EditText)findViewById(R.id.epn);
		consume = (Button)findViewById(R.id.consume);
		consume.setOnClickListener(
				new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				// Nothing is checked here, so an empty field still opens the next screen, with an
				// empty string.
				String pn=permitno.getText().toString();
					Intent in = new Intent(getApplicationContext(),IPBSParsing.class);
					in.putExtra("PermitNo",pn);
					startActivity(in);
					
				}
			});
		
	}

	
        		
		}
