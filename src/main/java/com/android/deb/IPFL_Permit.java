/*
 * Shows the permit entry screen and, when the consume button is tapped, passes the typed permit
 * number to IPFLParsing under the "PermitNo" extra.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class IPFL_Permit extends Activity{
	EditText permitno;
	Button consume;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_permit);
		
		permitno = (EditText)findViewById(R.id.epn);
		consume = (Button)findViewById(R.id.consume);
		consume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The text is sent exactly as typed, without trimming, and an empty field still
				// starts IPFLParsing with an empty string.
				String pn=permitno.getText().toString();
				Intent in = new Intent(getApplicationContext(), IPFLParsing.class);
				in.putExtra("PermitNo", pn);
				startActivity(in);
			}
		});
		
}
}
