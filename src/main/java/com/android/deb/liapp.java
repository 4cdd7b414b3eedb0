/*
 * Loads liquor categories from the excise web service into the first spinner, placing a
 * "--Select--" entry at position 0. The fetch runs on XMLParser.REQUESTS, and the list is built
 * and set on the UI thread through runOnUiThread. The kind spinner, the kind service constants and
 * the button are looked up or declared alongside.
 */
package com.android.deb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class liapp extends Activity {
	Spinner categorySpinner,kindSpinner;
	List<String> categoryList;
	List<String> kindList;
	LinearLayout rootLayout;
	Button consume;
	
	static final String URL1 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService13_Get_Liquor_Cat";
	static final String KEY_ITEM = "Table"; 
	static final String KEY_ID = "Liquor_cat_Code";
	/**
	 * This holds the same tag name as KEY_ID.
	 */
	static final String KEY_NAME = "Liquor_cat_Code"; 
	
	static final String URL2 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService14_Get_Liquor_kind";
	static final String KEY_ITEM2 = "Table"; 
	static final String KEY_ID2 = "Liquor_Kind_Code";
	static final String KEY_NAME2 = "Liquor_Kind_desc"; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liapp);
		String permitno="ABC";
		categorySpinner = (Spinner) findViewById(R.id.spnr_lcat);
		kindSpinner = (Spinner) findViewById(R.id.spnr_lkind);
		// Collects one map per Table row; it is filled on the UI thread after the request returns.
		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		BYParsing parser = new BYParsing(); 
		// The request runs off the main thread, and the spinner is filled back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(URL1,permitno);
		// strip the UTF-8 byte order mark read as Latin-1
		xml = xml.replaceAll("\u00ef\u00bb\u00bf", "");
		Document doc = parser.getDomElement(xml); // getting DOM element
		runOnUiThread(new Runnable() { public void run() {

		categoryList = new ArrayList<String>();
	
		 // Placeholder at index 0, so spinner position i shows row nl.item(i - 1).
		 categoryList.add("--Select--"); 
         NodeList nl = doc.getElementsByTagName(KEY_ITEM);
         for (int i = 0; i < nl.getLength(); i++) 
		 {
              HashMap<String, String> map = new HashMap<String, String>();
		      Element e = (Element) nl.item(i);
		      map.put(KEY_ID,parser.getValue(e, KEY_ID));
		      // HashMap.put returns the value stored under KEY_ID on the line above, so the code,
		      // not a description, is what the spinner lists.
		      categoryList.add(map.put(KEY_ID,parser.getValue(e, KEY_ID)));
		      menuItems.add(map); 
		}
		  ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(liapp.this, android.R.layout.simple_spinner_item, categoryList);
		  categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  categorySpinner.setAdapter(categoryAdapter);
		}}); }});
		  
		// The button is wired at once, while the category request may still be running.
		consume=(Button)findViewById(R.id.get_ld);
		consume.setOnClickListener(new View.OnClickListener() 
		{
		@Override
		public void onClick(View v) 
		{
	    }
	
	  });
	}
		
}
