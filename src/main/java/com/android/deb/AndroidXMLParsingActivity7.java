/*
 * Walks the user through four dependent spinners, each filled from an XML web service, and then
 * shows the details of the chosen entry. onCreate fetches the first list with the credentials from
 * the starting intent. Choosing a real entry in one spinner empties the next, requests its list
 * with every choice made so far, and installs a new adapter and listener on it. Each reply is
 * fetched and parsed off the main thread and then applied inside runOnUiThread. The lists and
 * spinners are shared fields, and position 0 of each list is a placeholder that stops the chain.
 */
package com.android.deb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AndroidXMLParsingActivity7 extends Activity{
	// All static variables
	
	static final String URL = "https://203.0.113.118/service/webservice/xPERT_ESCMS.asmx/WebService0_WBP_Unit_Type";
	/**
	 * URL2 to URL5 serve the later steps in order: units for a unit type, sub-unit types, sub-unit
	 * names, then the details of one sub-unit.
	 */
	static final String URL2 = "https://203.0.113.118/service/webservice/xPERT_ESCMS.asmx/WebService0_Get_Unit";
	static final String URL3 = "https://203.0.113.118/service/webservice/xPERT_ESCMS.asmx/WebService0_Get_SubUnit";
	static final String URL4 = "https://203.0.113.118/service/webservice/xPERT_ESCMS.asmx/WebService0_Get_SubUnit_Name";
	static final String URL5 = "https://203.0.113.118/service/webservice/xPERT_ESCMS.asmx/WebService0_Get_SubUnit_Details";
	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	static final String KEY_ID = "Unit_Type_Code";
	static final String KEY_NAME = "Unit_Type_Desc";
	/**
	 * Every level's rows arrive as elements named Table; the ID keys are read for each row, but
	 * only the name keys reach the spinners.
	 */
	static final String KEY_ITEM2 = "Table"; // parent node
	static final String KEY_ID2 = "Unit_Id";
	static final String KEY_NAME2 = "Unit_Name";
	static final String KEY_ITEM3 = "Table"; // parent node
	static final String KEY_ID3 = "SubUnit_Type_Code";
	static final String KEY_NAME3 = "SubUnit_Type_Desc";
	static final String KEY_ITEM4 = "Table"; // parent node
	/**
	 * At the sub-unit level the ID key reads the Office_Name column, while the spinner shows the
	 * nm column.
	 */
	static final String KEY_ID4 = "Office_Name";
	static final String KEY_NAME4 = "nm";
	static final String KEY_ITEM5 = "Table"; // parent node
	/**
	 * Keys read from the single detail row fetched from URL5 to fill the text views.
	 */
	static final String KEY_UTYPE = "Unit_Type_Desc";
	static final String KEY_UNAME = "Unit_Name";
	static final String KEY_OFC = "Office_Name";
	static final String KEY_NAME5 = "Name";
	static final String KEY_SUTYPE = "SubUnit_Type_Desc";
	static final String KEY_RANK = "Rank";
	static final String KEY_DESIG = "Desig";
	
	/**
	 * Spinner entries for each level; index 0 always holds the placeholder, so a spinner position
	 * equals the list index and any position above 0 is a real choice.
	 */
	List<String> list, list2, list3, list4;
	LinearLayout rl;
	/**
	 * sp1 to sp4 form the chain; each spinner gets its listener only once its list has arrived.
	 */
	Spinner sp1, sp2, sp3, sp4;
	
	TextView UType, Uname, SUType, SUname, OFCRname;
	/**
	 * Label views that are made visible together with their values when the details arrive.
	 */
	TextView utype_lb, uname_lb, sutype_lb, suname_lb, ofcrnm_lb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.knowps);
		
		utype_lb = (TextView)findViewById(R.id.textView1);
		UType = (TextView)findViewById(R.id.txtUType);
		uname_lb = (TextView)findViewById(R.id.textView2);
		Uname = (TextView)findViewById(R.id.txtUName);
		sutype_lb = (TextView)findViewById(R.id.textView3);
		SUType = (TextView)findViewById(R.id.txtSUType);
		suname_lb = (TextView)findViewById(R.id.textView4);
		SUname = (TextView)findViewById(R.id.txtSUName);
		ofcrnm_lb = (TextView)findViewById(R.id.textView5);
		OFCRname = (TextView)findViewById(R.id.txtOfcrName);
		
		// The starting intent must carry USER and PASS extras; they are sent only with the first
		// request.
		String uName = getIntent().getExtras().getString("USER");
		String pass = getIntent().getExtras().getString("PASS");	

		rl = (LinearLayout)findViewById(R.id.kp);
		sp1 = (Spinner)findViewById(R.id.Spinner1);
		sp2 = (Spinner)findViewById(R.id.Spinner2);
		sp3 = (Spinner)findViewById(R.id.Spinner3);
		sp4 = (Spinner)findViewById(R.id.spinner4);
		
		// This parser serves only the first level; each later level creates its own parser type.
		XMLParser parser = new XMLParser();
		// The requests run off the main thread, and what they bring is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(URL, uName, pass); // getting XML
		// strip the UTF-8 byte order mark as read in Latin-1
		xml = xml.replaceAll("ï»¿", "");
		Document doc = parser.getDomElement(xml); // getting DOM element
		runOnUiThread(new Runnable() { public void run() {
		list = new ArrayList<String>(); 
		// The placeholder goes first so that position 0 is never a real entry.
		list.add("--Select--");		

		NodeList nl = doc.getElementsByTagName(KEY_ITEM);
		
		for (int i = 0; i < nl.getLength(); i++) {

			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl.item(i);

			map.put(KEY_ID, parser.getValue(e, KEY_ID));
			map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
			
			// map.put returns the value stored under the same key on the line before, so the list
			// gets the row's Unit_Type_Desc text; with two Table rows the list ends with three
			// entries.
			list.add(map.put(KEY_NAME, parser.getValue(e, KEY_NAME)));

		}		
	    // Creating adapter for spinner  
		
		ArrayAdapter<String> adp1 = new ArrayAdapter<String>(
				AndroidXMLParsingActivity7.this, android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// If the spinner reports its initial position 0, the guard below ignores it, so no request
		// fires until the user picks an entry.
		sp1.setAdapter(adp1);
		
		//spinner 1 selection area
		
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				int pos = sp1.getSelectedItemPosition();

				// Picking the placeholder again does nothing, and sp2 keeps its current list.
				if (pos>0)
				{
					String uType = String.valueOf(sp1.getSelectedItem().toString());
					XMLParser3 parser = new XMLParser3();
					// The next spinner is emptied while its list is fetched off the main thread,
					// so nothing left from an earlier choice can be picked meanwhile.
					sp2.setAdapter(null);
					XMLParser.REQUESTS.execute(new Runnable() { public void run() {
					// The chosen unit type is the only argument; the credentials from onCreate are
					// not sent at this level.
					String xml = parser.getXmlFromUrl(URL2, uType); // getting XML
					xml = xml.replaceAll("ï»¿", "");
					Document doc = parser.getDomElement(xml); // getting DOM element
					runOnUiThread(new Runnable() { public void run() {
					// A new list is built each time, so the adapter sp2 had before keeps its own
					// entries.
					list2 = new ArrayList<String>(); 
					list2.add("--Select--");		

					NodeList nl = doc.getElementsByTagName(KEY_ITEM2);

					for (int i = 0; i < nl.getLength(); i++) {

						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl.item(i);

						map.put(KEY_ID2, parser.getValue(e, KEY_ID2));
						map.put(KEY_NAME2, parser.getValue(e, KEY_NAME2));
						
						list2.add(map.put(KEY_NAME2, parser.getValue(e, KEY_NAME2)));

					}
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(
							AndroidXMLParsingActivity7.this, android.R.layout.simple_spinner_item, list2);

					// Drop down layout style - list view with radio button
					adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					sp2.setAdapter(adp2);	
					// A fresh listener replaces the one set for the previous sp1 choice.
					sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

							// sp1 is checked again because it may have gone back to the
							// placeholder while sp2 kept the list from an earlier choice; in that
							// case nothing is requested.
							int pos1 = sp1.getSelectedItemPosition();
							int pos2 = sp2.getSelectedItemPosition();

							if (pos1>0 && pos2>0)
							{
								String uType = String.valueOf(sp1.getSelectedItem().toString());
								String uName = String.valueOf(sp2.getSelectedItem().toString());
								XMLParser4 parser = new XMLParser4();
								sp3.setAdapter(null);
								XMLParser.REQUESTS.execute(new Runnable() { public void run() {
								// Sends both choices so far, for example type T and unit U, and
								// gets back the sub-unit types under them.
								String xml = parser.getXmlFromUrl(URL3, uType, uName); // getting XML
								xml = xml.replaceAll("ï»¿", "");
								Document doc = parser.getDomElement(xml); // getting DOM element
								runOnUiThread(new Runnable() { public void run() {
								list3 = new ArrayList<String>(); 
								list3.add("--Select--");		

								NodeList nl = doc.getElementsByTagName(KEY_ITEM3);

								for (int i = 0; i < nl.getLength(); i++) {

									HashMap<String, String> map = new HashMap<String, String>();
									Element e = (Element) nl.item(i);

									map.put(KEY_ID3, parser.getValue(e, KEY_ID3));
									map.put(KEY_NAME3, parser.getValue(e, KEY_NAME3));

									// Same pattern as the first level: the value put on the line
									// before comes back from put and is listed.
									list3.add(map.put(KEY_NAME3, parser.getValue(e, KEY_NAME3)));

								}
								ArrayAdapter<String> adp3 = new ArrayAdapter<String>(
										AndroidXMLParsingActivity7.this, android.R.layout.simple_spinner_item, list3);

								// Drop down layout style - list view with radio button
								adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								sp3.setAdapter(adp3);	
								sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



									@Override
									public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

										// All three earlier positions must be real choices; any
										// one at 0 stops the request.
										int pos1 = sp1.getSelectedItemPosition();
										int pos2 = sp2.getSelectedItemPosition();
										int pos3 = sp3.getSelectedItemPosition();

										if (pos1>0 && pos2>0 && pos3>0)
										{
											String uType = String.valueOf(sp1.getSelectedItem().toString());
											String uName = String.valueOf(sp2.getSelectedItem().toString());
											String suTyp=String.valueOf(sp3.getSelectedItem().toString());
											XMLParser5 parser = new XMLParser5();
											sp4.setAdapter(null);
											XMLParser.REQUESTS.execute(new Runnable() { public void run() {
											// The three choices are sent in spinner order: type,
											// unit, sub-unit type.
											String xml = parser.getXmlFromUrl(URL4, uType, uName, suTyp); // getting XML
											xml = xml.replaceAll("ï»¿", "");
											Document doc = parser.getDomElement(xml); // getting DOM element
											runOnUiThread(new Runnable() { public void run() {
											list4 = new ArrayList<String>(); 
											list4.add("--Select--");		

											NodeList nl = doc.getElementsByTagName(KEY_ITEM4);

											for (int i = 0; i < nl.getLength(); i++) {

												HashMap<String, String> map = new HashMap<String, String>();
												Element e = (Element) nl.item(i);

												map.put(KEY_ID4, parser.getValue(e, KEY_ID4));
												map.put(KEY_NAME4, parser.getValue(e, KEY_NAME4));

												// Only the nm column is listed; the Office_Name
												// value put into the map is dropped with it.
												list4.add(map.put(KEY_NAME4, parser.getValue(e, KEY_NAME4)));

											}
											ArrayAdapter<String> adp4 = new ArrayAdapter<String>(
													AndroidXMLParsingActivity7.this, android.R.layout.simple_spinner_item, list4);

											// Drop down layout style - list view with radio button
											adp4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

											sp4.setAdapter(adp4);	
											sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {



												@Override
												public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

													int pos1 = sp1.getSelectedItemPosition();
													int pos2 = sp2.getSelectedItemPosition();
													int pos3 = sp3.getSelectedItemPosition();
													int pos4 = sp4.getSelectedItemPosition();

													// Details are requested only when all four spinners
													// hold real choices.
													if (pos1>0 && pos2>0 && pos3>0 && pos4>0)
													{
														String uType = String.valueOf(sp1.getSelectedItem().toString());
														String uName = String.valueOf(sp2.getSelectedItem().toString());
														String suTyp=String.valueOf(sp3.getSelectedItem().toString());
														String suNam=String.valueOf(sp4.getSelectedItem().toString());
														XMLParser6 parser = new XMLParser6();
														// No view is cleared at this step, so the previous
														// details stay on screen until the new reply
														// replaces them.
														XMLParser.REQUESTS.execute(new Runnable() { public void run() {
														String xml = parser.getXmlFromUrl(URL5, uType, uName, suTyp,suNam); // getting XML
														xml = xml.replaceAll("ï»¿", "");
														Document doc = parser.getDomElement(xml); // getting DOM element
														runOnUiThread(new Runnable() { public void run() {
														// Only the first Table element of the reply is
														// shown; any further rows are ignored.
														Element e=(Element)doc.getElementsByTagName(KEY_ITEM5).item(0);   

														
														// Each label becomes visible here, together with its
														// value.
														utype_lb.setVisibility(View.VISIBLE);
														UType.setText(parser.getValue(e, KEY_UTYPE));
														uname_lb.setVisibility(View.VISIBLE);
														Uname.setText(parser.getValue(e, KEY_UNAME));
														sutype_lb.setVisibility(View.VISIBLE);
														SUType.setText(parser.getValue(e, KEY_SUTYPE));
														suname_lb.setVisibility(View.VISIBLE);
														// The sub-unit name view shows the Office_Name
														// column of the detail row.
														SUname.setText(parser.getValue(e, KEY_OFC));
														// Name, rank and designation are joined with commas,
														// so the values N, R and D display as N,R,D.
														String ofcr=parser.getValue(e, KEY_NAME5)+","+parser.getValue(e, KEY_RANK)+","+parser.getValue(e, KEY_DESIG);
														
														ofcrnm_lb.setVisibility(View.VISIBLE);
														OFCRname.setText(ofcr);
														}}); }});
													}
												}

												// Losing the selection changes nothing; the next
												// spinner and the details stay as they were.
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
		// Returning true shows the inflated menu.
		return true;
	}

}
