/*
 * Collects a mobile number, report text and one gallery picture, then hands all three as extras to
 * Citizen_Service_View_Image. The Load Picture button starts the gallery pick, and
 * onActivityResult turns the returned image into reportImage. Send reads both fields and
 * reportImage at the moment of the tap. Sending before any picture has loaded passes the empty
 * string.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

/**
 * Citizen service: a mobile number, a report and a picture from the gallery, sent on to
 * Citizen_Service_View_Image.
 */
public class Upload_Photo extends Activity {
	/**
	 * Request code that lets onActivityResult tell the gallery's reply apart from any other
	 * result.
	 */
	static final int RESULT_LOAD_IMAGE = 1;
	EditText mobileNo, reportText;
	TextView lblclick;
	Button loadPicture, send;
	/** The picture as JPEG bytes in Base64 (URL_SAFE), as Citizen_Service_View_Image decodes it. */
	String reportImage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_photo);
		mobileNo = (EditText) findViewById(R.id.edtname);
		reportText = (EditText) findViewById(R.id.report_text_view);
		lblclick = (TextView) findViewById(R.id.lblclick);
		loadPicture = (Button) findViewById(R.id.buttonLoadPicture);
		send = (Button) findViewById(R.id.gettBinary);

		loadPicture.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pick, RESULT_LOAD_IMAGE);
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), Citizen_Service_View_Image.class);
				in.putExtra("Mobile_No", mobileNo.getText().toString());
				in.putExtra("Report_Text", reportText.getText().toString());
				in.putExtra("Report_Image", reportImage);
				startActivity(in);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request or a reply without data leaves reportImage and the
		// label as they were, so an earlier picture still goes out.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				Bitmap picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
				// Whatever format was picked is re-encoded as JPEG at quality 80. A 40 by 30 PNG
				// comes out as a 40 by 30 JPEG, so the size survives while the exact pixels may
				// not.
				picture.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
				reportImage = Base64.encodeToString(jpeg.toByteArray(), Base64.URL_SAFE);
				lblclick.setText("Picture loaded");
			} catch (java.io.FileNotFoundException e) {
				lblclick.setText("Picture not found");
			}
		}
	}
}
