/*
 * Drives the citizen-service flow from start to finish. Upload_Photo is filled in, a picture is
 * fed back through the gallery-pick result, and Citizen_Service_View_Image must then show the
 * report text, today's date and a picture of the same size.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CitizenServiceTest extends WithStub {

	@Test
	public void aReportWithAPictureIsSentAndShownBack() {
		Upload_Photo screen = open(Upload_Photo.class, null);
		((EditText) screen.findViewById(R.id.edtname)).setText("9830012345");
		((EditText) screen.findViewById(R.id.report_text_view)).setText("Liquor sold after hours");

		// A 40 by 30 red bitmap is stored as PNG bytes and registered under a media URI, so the
		// screen's content resolver can open it like a gallery image.
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		screen.findViewById(R.id.buttonLoadPicture).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// The pick's own intent is handed back, so the result arrives with RESULT_LOAD_IMAGE as
		// its request code, RESULT_OK, and the URI as data, which are the three things
		// onActivityResult checks.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		screen.findViewById(R.id.gettBinary).performClick();

		Citizen_Service_View_Image view = next(screen, Citizen_Service_View_Image.class);
		assertEquals("Liquor sold after hours", ((TextView) view.findViewById(R.id.estblshmnt_name)).getText().toString());
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// Only the start is compared, with the date in dd-MM-yyyy after the prefix, so anything
		// the view writes after the date does not matter.
		assertTrue(((TextView) view.findViewById(R.id.report_date)).getText().toString().startsWith("Reported On " + today));
		Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imgView)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}
}
