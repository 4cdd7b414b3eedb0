/*
 * Lets the user pick a district and then a police station, each list fetched from the excise web
 * service, and opens Retail_Shop_View for the chosen pair. onCreate loads the districts on the
 * shared XMLParser.REQUESTS executor and fills the district spinner back on the UI thread.
 * Choosing a district starts a second fetch that refills the station spinner. Both spinners keep a
 * "--Select--" placeholder at position 0, and every check below treats position 0 as no choice;
 * only once both hold a real pick is a click listener attached to the get_ld button.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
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

public class Retail_Location_Selection extends Activity {
	/**
	 * b1 is looked up and given its listener only inside the station listener, once both spinners
	 * hold a real pick.
	 */
	public Button b1, b2;
	Spinner spnr_dstrct,spnr_eps;
	static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/Andriod_getSiteDistrict";
    // XML node keys
    static final String KEY_ITEM = "Table"; // parent node
    /**
     * Each district row is read for both code and name, but only the name reaches the spinner, and
     * the name is what later requests and extras carry.
     */
    static final String KEY_ID = "district_code";
    static final String KEY_NAME = "district_name";
    static final String URL2 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/Andriod_getSitePS";
    // XML node keys
    static final String KEY_ITEM2 = "Table"; // parent node
    static final String KEY_ID2 = "ps_code";
    static final String KEY_NAME2 = "ps_name";
	Spinner unusedSpinner;
	Spinner unusedSpinner2;
	LinearLayout rootLayout;
	List<String> list;
	List<String> list2;
	List<String> list3;
	List<String> list4;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retail_location_selection);
		spnr_dstrct = (Spinner)findViewById(R.id.spnr_dstrct);
		spnr_eps = (Spinner)findViewById(R.id.spnr_eps);
		BYParsing parser1 = new BYParsing();
		// The requests run off the main thread, and what they bring is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml1 = parser1.getSiteDistrictXML(URL);
		// Every occurrence of this fixed string is removed from the reply before it is handed to
		// the DOM parser.
		String noHTMLString = xml1.replaceAll("ï»¿", "");
		Document doc1 = parser1.getDomElement(noHTMLString);
		runOnUiThread(new Runnable() { public void run() {
		list = new ArrayList<String>();
		// The placeholder takes index 0, so district n in the reply sits at spinner position n+1;
		// for example, the first Table row shows at position 1.
		list.add("--Select--");
		NodeList nl1 = doc1.getElementsByTagName(KEY_ITEM);
		for (int i = 0; i < nl1.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl1.item(i);
			map.put(KEY_ID, parser1.getValue(e, KEY_ID));
			map.put(KEY_NAME, parser1.getValue(e, KEY_NAME));
			// map.put returns the value the line above stored under the same key, so the name read
			// for this row is what is added; the map itself is then dropped.
			list.add(map.put(KEY_NAME, parser1.getValue(e, KEY_NAME)));
		}
		ArrayAdapter<String> adp1 = new ArrayAdapter<String>(Retail_Location_Selection.this,
				android.R.layout.simple_spinner_item, list);
		adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_dstrct.setAdapter(adp1);
		
		spnr_dstrct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Runs on every selection, including a move back to the placeholder, which here
				// empties the station spinner.
				int index = spnr_dstrct.getSelectedItemPosition();
				if(index==0){
					spnr_eps.setAdapter(null);
				}
				
				if(index>0){
					String district_name = String
							.valueOf(spnr_dstrct.getSelectedItem().toString());
					BYParsing parser1 = new BYParsing();
					// The earlier district's stations go while this one's are fetched.
					spnr_eps.setAdapter(null);
					XMLParser.REQUESTS.execute(new Runnable() { public void run() {
					// The district is sent by its displayed name, not by its code.
					String xml_ei = parser1.getSitePSXML(URL2,district_name);
					String noHTMLString = xml_ei.replaceAll("ï»¿", "");
					Document doc_ei = parser1.getDomElement(noHTMLString);
					runOnUiThread(new Runnable() { public void run() {
                      list2 = new ArrayList<String>();
                    // The same placeholder rule as the district list applies, so station rows
                    // start at position 1.
                    list2.add("--Select--");
					NodeList nl_ei = doc_ei.getElementsByTagName(KEY_ITEM2);
					for (int i = 0; i < nl_ei.getLength(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl_ei.item(i);
						map.put(KEY_ID2, parser1.getValue(e, KEY_ID2));
						map.put(KEY_NAME2, parser1.getValue(e, KEY_NAME2));
						// As with districts, map.put hands back the name stored one line earlier.
						list2.add(map.put(KEY_NAME2, parser1.getValue(e, KEY_NAME2)));
						
					}
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(
							Retail_Location_Selection.this,
							android.R.layout.simple_spinner_item, list2);
					adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnr_eps.setAdapter(adp2);
					// It reads both spinner positions when a station is chosen rather than relying
					// on the position argument.
					spnr_eps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							int s = spnr_dstrct.getSelectedItemPosition();
							int s1 = spnr_eps.getSelectedItemPosition();
						
							
							// Attaches the listener only for a real pair; a later pick replaces
							// the earlier listener on the same button rather than adding another.
							if(s>0 && s1>0){
								b1 = (Button) findViewById(R.id.get_ld);
                                b1.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        // Only while both spinners still hold a real pick: after the
                                        // district changes or either goes back to its placeholder,
                                        // the click sends nothing.
                                        if (spnr_dstrct.getSelectedItemPosition() > 0 && spnr_eps.getSelectedItemPosition() > 0) {
                                        String district_name = spnr_dstrct.getSelectedItem().toString();
                                        String ps_name = spnr_eps.getSelectedItem().toString();
                                        // Retail_Shop_View reads these two extras by the same
                                        // keys, so renaming either key must happen in both places.
                                        Intent in = new Intent(getApplicationContext(), Retail_Shop_View.class);
                                        in.putExtra("district_name", district_name);
                                        in.putExtra("ps_name", ps_name); 
                                        startActivity(in);
                                        }
                                    }
                                });
								
							
							}	
							
							
						}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							
						}
					});
					}}); }});
					
				}
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
		
				
			}
			
			
		});
		}}); }});
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.knowps, menu);
		return true;
	}

}
