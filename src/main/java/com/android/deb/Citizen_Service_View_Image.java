/*
 * Sends a citizen report, made of a mobile number, text and image, to a web service and shows the
 * report that comes back. onCreate takes the three values from the starting intent and posts them
 * through ImageParser off the main thread. On the UI thread it then fills an image view and two
 * text views from each returned Table element.
 */
package com.android.deb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Citizen_Service_View_Image extends Activity {
	
	static final String URL = "https://service.example/webservice/xPERT_ESCMS.asmx/Andriod_webservice_Citizen_Service_Input";
	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	/**
	 * Column names in each returned row; the loop below uses the same names as literals.
	 */
	static final String Mobile_No_Value = "Mobile_No";
	static final String Report_Text_Value = "Report_Text";
	static final String Report_Image_Value = "Report_Image";
	static final String Report_Date_value = "Report_Date";
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
         setContentView(R.layout.citizen_service_view_image);
         
         // The intent must carry Mobile_No, Report_Text and Report_Image extras; all three go into
         // the request.
         String Mobile_No = getIntent().getExtras().getString("Mobile_No");               
         String Report_Text= getIntent().getExtras().getString("Report_Text");
         String Report_Image = getIntent().getExtras().getString("Report_Image");
       
 		 ImageParser parser = new ImageParser();
 		 // The report is sent off the main thread, and what comes back is shown on it.
 		 XMLParser.REQUESTS.execute(new Runnable() { public void run() {
 		 String xml = parser.getXmlFromUrl(URL, Mobile_No, Report_Text,Report_Image); // getting XML
 		 // strip the UTF-8 byte order mark as read in Latin-1
 		 xml = xml.replaceAll("ï»¿", "");
 		 Document doc = parser.getDomElement(xml); // getting DOM element		
 		 runOnUiThread(new Runnable() { public void run() {
 		
 		 NodeList nl = doc.getElementsByTagName(KEY_ITEM);
 		final ImageView imgView=(ImageView)findViewById(R.id.imgView);
 		final TextView estblshmnt_name=(TextView)findViewById(R.id.estblshmnt_name);
 		final TextView report_date=(TextView)findViewById(R.id.report_date);
 		// Each Table row overwrites the same views, so with three rows the last one is shown, and
 		// with none the views keep their layout contents.
 		for (int i = 0; i < nl.getLength(); i++) {	
 			Element e = (Element) nl.item(i);
 			// The image column is Base64 in the URL-safe alphabet, which uses - and _ in place of
 			// + and /; if the bytes are not an image, decodeByteArray returns null and no bitmap
 			// is shown.
 			byte[] temp = Base64.decode(parser.getValue(e, "Report_Image"), Base64.URL_SAFE);
            Bitmap decodebitmap=  BitmapFactory.decodeByteArray(temp, 0, temp.length);
            imgView.setImageBitmap(decodebitmap);
            estblshmnt_name.setText(parser.getValue(e, "Report_Text"));
            report_date.setText("Reported On "+parser.getValue(e, "Report_Date"));
       }
 		 }}); }});
  }

}
