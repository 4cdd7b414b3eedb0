/*
 * Takes a permit number typed by the user and opens TPBS_Parsing with it under the "PermitNo"
 * extra.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class TPBS_Permit extends Activity {
	EditText permitno;
	Button consume;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_permit);
		permitno = (EditText) findViewById(R.id.epn);
		consume=(Button) findViewById(R.id.consume);

		consume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The text is read at click time, so the latest text is sent, and an empty field
				// is sent as an empty string.
				String pn = permitno.getText().toString();
				Intent in = new Intent(getApplicationContext(),TPBS_Parsing.class);
				in.putExtra("PermitNo", pn);
				startActivity(in);
			}
		});

	}

}
