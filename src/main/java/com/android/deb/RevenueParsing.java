/*
 * Shows the excise districts as a list of code and name rows, fetched with the user name and
 * password passed in as extras. The request and parse run on XMLParser.REQUESTS, and the finished
 * rows are bound on the UI thread once per onCreate.
 */
package com.android.deb;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RevenueParsing extends ListActivity{
	static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService0_Excise_District";

    // XML node keys
    static final String KEY_ITEM = "Table"; // parent node
    static final String KEY_ID = "District_Code";
    static final String KEY_NAME = "Excise_District";
	@Override
    public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
     setContentView(R.layout.revenue);
	 // "USER" and "PASS" must both be present on the starting Intent; they are passed straight to
	 // getXmlFromUrl together with the URL.
	 String uName = getIntent().getExtras().getString("USER");
	 String pass = getIntent().getExtras().getString("PASS");	
	 ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
	 XMLParser parser = new XMLParser();
	 // The request runs off the main thread, and the list is set back on it.
	 XMLParser.REQUESTS.execute(new Runnable() { public void run() {
	 String xml = parser.getXmlFromUrl(URL,uName,pass);
	 String noHTMLString = xml.replaceAll("ï»¿", "");
	 Document doc = parser.getDomElement(noHTMLString); 
	 runOnUiThread(new Runnable() { public void run() {
     // With no Table elements the list stays empty and no row is shown.
     NodeList nl = doc.getElementsByTagName(KEY_ITEM);
     for (int i = 0; i < nl.getLength(); i++) {
         HashMap<String, String> map = new HashMap<String, String>();
         Element e = (Element) nl.item(i);          
         map.put(KEY_ID, parser.getValue(e, KEY_ID));
         map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
         menuItems.add(map);
     }     
     // Each row puts District_Code into R.id.name and Excise_District into R.id.gender, in the
     // order of the two arrays.
     ListAdapter adapter = new SimpleAdapter(RevenueParsing.this, menuItems,
             R.layout.tableview, 
             new String[] {KEY_ID, KEY_NAME }, 
             new int[] { R.id.name, R.id.gender });
  setListAdapter(adapter);
	 }}); }});
        
}
}
