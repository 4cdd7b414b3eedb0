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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Four linked spinners, each filled from a web service once the spinners before it have a real
 * choice. Buttons then open other screens with the chosen texts.
 */
public class retail extends Activity {
	public Button b1;
	public Button b2;
	TextView utype_lb,sutype_lb,uname_lb,suname_lb,ofcrnm_lb;
	TextView  UType, SUType, Uname, SUname , OFCRname ;
	LinearLayout rl;
    Spinner sp1,sp2,sp3,sp4;

    
    List<String> list;
    List<String> list2;
    List<String> list3;
    List<String> list4;
    
	
    static final String KEY_ITEM = "Table"; // parent node
    static final String KEY_ID = "District_Code";
    static final String KEY_NAME = "Excise_District";
    static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService9_Get_District";

    
    
    static final String KEY_ITEM2 = "Table"; // parent node
    static final String KEY_ID2 = "range_code";
    static final String KEY_NAME2 = "range_desc";
    static final String URL2 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService19_Excise_Range";
    
    static final String KEY_ITEM3 = "Table"; // parent node
    static final String KEY_ID3 = "Liquor_Type_Code";
    static final String KEY_NAME3 = "Liquor_Type_Desc";
    static final String URL3 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService15_Get_Liquor_Type";
    
    static final String KEY_ITEM4 = "Table"; // parent node
    static final String KEY_ID4 = "Liquor_Product_Reg_No";
    static final String KEY_NAME4 = "Liquor_Product_Reg_No1";
    static final String URL4 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService16_Get_Financial_Year";

    
    
    static final String KEY_ITEM5 = "Table"; // parent node
    static final String KEY_UNAME = "Unit_Name";
    static final String KEY_NAME5 = "Name";
    static final String KEY_OFC = "Office_Name";
    static final String KEY_UTYPE = "Unit_Type_Desc";
    static final String KEY_SUTYPE = "SubUnit_Type_Desc";
    static final String KEY_DESIG = "Desig";
    static final String KEY_RANK = "Rank";
    static final String URL5 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService0_Get_SubUnit_Details";

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retail_shop);
		
		String permitno="ABC";
	
		 sp1 = (Spinner) findViewById(R.id.spnr_dstrct);
		 sp2 = (Spinner) findViewById(R.id.spnr_erange);
		 sp3 = (Spinner) findViewById(R.id.spnr_lcat);
		 sp4 = (Spinner) findViewById(R.id.spnr_lid);
		 
		 ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		 BYParsing parser = new BYParsing();
		 // The requests run off the main thread, and what they bring is set back on it.
		 XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		 String xml = parser.getXmlFromUrl(URL,permitno); // method to get xml data from the webservice as a string and replacing the hidden characters.
	     // replaceAll treats the pattern as a regex, but it has no special characters, so this
	     // removes every occurrence of that sequence, not only a leading one.
	     xml = xml.replaceAll("ï»¿", "");
		 Document doc = parser.getDomElement(xml); // getting DOM element
		 runOnUiThread(new Runnable() { public void run() {
			
			list = new ArrayList<String>();
			// Index 0 is always this placeholder, which is why every listener below acts only when
			// the position is above 0.
			list.add("--Select--");
			//putting xml data to a list from string

			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// looping through all item nodes <item>
				
			for (int i = 0; i < nl.getLength(); i++) {
				// creating new HashMap to put data to keep track
				HashMap<String, String> map = new HashMap<String, String>();
				// getElementsByTagName returns only elements, so this cast holds.
				Element e = (Element) nl.item(i);
				// adding each child node to HashMap key 
				map.put(KEY_ID, parser.getValue(e, KEY_ID));
				map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
				// HashMap.put returns the value it replaces, which is the name stored on the line
				// above, so the list gets the display name rather than the code.
				list.add(map.put(KEY_NAME, parser.getValue(e, KEY_NAME)));
				}
		
			
			
			//putting the spinner for district choice and fetching webservices for second spinner
			ArrayAdapter<String> adp1 = new ArrayAdapter<String>(retail.this,android.R.layout.simple_spinner_item, list);
			adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp1.setAdapter(adp1);
			// Android fires this once when the adapter is first set, at position 0. The index
			// check stops that call from starting a fetch.
			sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
						int index = sp1.getSelectedItemPosition();
						if (index > 0) {
					// The district's display text is sent to the range service, not its
					// District_Code.
					String erange = String.valueOf(sp1.getSelectedItem().toString());
					
					
					 
					XML_Excise_range parser = new XML_Excise_range();
					// The next spinner is emptied while its list is fetched off the main thread,
					// so nothing left from an earlier choice can be picked meanwhile.
					sp2.setAdapter(null);
					XMLParser.REQUESTS.execute(new Runnable() { public void run() {
					String xml = parser.getXmlFromUrl(URL2,erange); // method to get xml data from the webservice as a string and replacing the hidden characters.
					xml = xml.replaceAll("ï»¿", "");
					Document doc = parser.getDomElement(xml); // getting DOM element
					runOnUiThread(new Runnable() { public void run() {
					
					// The list, adapter and listener for sp2 are rebuilt on every district choice
					// and replace the earlier ones. Ranges from a previous district are dropped.
					list2 = new ArrayList<String>();
					// Although labelled "--All--", this placeholder sits at index 0 and fails the
					// index2 > 0 check below. Choosing it never loads liquor types.
					list2.add("--All--");
					//putting xml data to a list from string

					NodeList nl = doc.getElementsByTagName(KEY_ITEM2);
					// looping through all item nodes <item>
						
					for (int i = 0; i < nl.getLength(); i++) {
						// creating new HashMap to put data to keep track
						HashMap<String, String> map = new HashMap<String, String>();
						Element e = (Element) nl.item(i);
						// adding each child node to HashMap key 
						map.put(KEY_ID2, parser.getValue(e, KEY_ID2));
						map.put(KEY_NAME2, parser.getValue(e, KEY_NAME2));
						list2.add(map.put(KEY_NAME2, parser.getValue(e, KEY_NAME2)));
						}

					
					//putting the spinner for excise range choice and fetching webservices for liquor type
					ArrayAdapter<String> adp2 = new ArrayAdapter<String>(retail.this,android.R.layout.simple_spinner_item, list2);
					adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					sp2.setAdapter(adp2);
					sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// sp1 is read again here because the district may have changed since
							// this listener was attached.
							int index1 = sp1.getSelectedItemPosition();
							int index2 = sp2.getSelectedItemPosition();
							if (index1 > 0 && index2>0) {
								String lcat = String.valueOf(sp1.getSelectedItem().toString());
								String lkind = String.valueOf(sp2.getSelectedItem().toString());
									
								
							
							
							// This local parser and the xml, doc and nl below shadow the outer
							// ones with the same names.
							XML_Liquor_Type parser = new XML_Liquor_Type();
							sp3.setAdapter(null);
							XMLParser.REQUESTS.execute(new Runnable() { public void run() {
							String xml = parser.getXmlFromUrl(URL3,lcat,lkind); // method to get xml data from the webservice as a string and replacing the hidden characters.
							xml = xml.replaceAll("ï»¿", "");
							Document doc = parser.getDomElement(xml); // getting DOM element
							runOnUiThread(new Runnable() { public void run() {
							
							list3 = new ArrayList<String>();
							list3.add("--Select--");
							//putting xml data to a list from string
			
							NodeList nl = doc.getElementsByTagName(KEY_ITEM3);
							// looping through all item nodes <item>
								
							for (int i = 0; i < nl.getLength(); i++) {
								// creating new HashMap to put data to keep track
								HashMap<String, String> map = new HashMap<String, String>();
								Element e = (Element) nl.item(i);
								// adding each child node to HashMap key 
								map.put(KEY_ID3, parser.getValue(e, KEY_ID3));
								map.put(KEY_NAME3, parser.getValue(e, KEY_NAME3));
								list3.add(map.put(KEY_NAME3, parser.getValue(e, KEY_NAME3)));
								}
							
								
							
							//putting the spinner for liquor type choice and fetching webservices for financial year
							ArrayAdapter<String> adp3 = new ArrayAdapter<String>(retail.this,android.R.layout.simple_spinner_item, list3);
							adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							sp3.setAdapter(adp3);
							// A new listener is attached whenever sp3 is refilled. Each call
							// checks all three spinners again, so an earlier placeholder choice
							// still blocks the fetch.
							sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
									int index1 = sp1.getSelectedItemPosition();
									int index2 = sp2.getSelectedItemPosition();
									int index3 = sp3.getSelectedItemPosition();
									if (index1 > 0 && index2>0 && index3>0 ) {
										String lcat = String.valueOf(sp1.getSelectedItem().toString());
										String lkind = String.valueOf(sp2.getSelectedItem().toString());
										String ltype = String.valueOf(sp3.getSelectedItem().toString());
										
										
									
									
									XML_fy parser = new XML_fy();
									sp4.setAdapter(null);
									XMLParser.REQUESTS.execute(new Runnable() { public void run() {
									String xml = parser.getXmlFromUrl(URL4,lcat,lkind,ltype); // method to get xml data from the webservice as a string and replacing the hidden characters.
									xml = xml.replaceAll("ï»¿", "");
									Document doc = parser.getDomElement(xml); // getting DOM element
									runOnUiThread(new Runnable() { public void run() {
									
									list4 = new ArrayList<String>();
									list4.add("--Select--");
									//putting xml data to a list from string
					
									NodeList nl = doc.getElementsByTagName(KEY_ITEM4);
									// looping through all item nodes <item>
										
									for (int i = 0; i < nl.getLength(); i++) {
										// creating new HashMap to put data to keep track
										HashMap<String, String> map = new HashMap<String, String>();
										Element e = (Element) nl.item(i);
										// adding each child node to HashMap key 
										map.put(KEY_ID4, parser.getValue(e, KEY_ID4));
										map.put(KEY_NAME4, parser.getValue(e, KEY_NAME4));
										list4.add(map.put(KEY_NAME4, parser.getValue(e, KEY_NAME4)));
										}
									
										
								

									
									//putting the spinner for financial year choice
									ArrayAdapter<String> adp4 = new ArrayAdapter<String>(retail.this,android.R.layout.simple_spinner_item, list4);
									adp4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									// sp4 has no selection listener. Its value is read only when a
									// button is clicked.
									sp4.setAdapter(adp4);
									
									// The buttons get listeners only after all three earlier
									// spinners have a real choice. Until then clicks do nothing,
									// and each new sp3 choice replaces the listeners.
									b1 = (Button) findViewById(R.id.get_ld);
									b2 = (Button) findViewById(R.id.get_pdf);
									
									
									
									b1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Sends only while all four spinners hold a real pick, so neither a placeholder
											// ("--Select--" or "--All--") nor a level left from an earlier choice goes on.
											if (sp1.getSelectedItemPosition() > 0 && sp2.getSelectedItemPosition() > 0
											        && sp3.getSelectedItemPosition() > 0 && sp4.getSelectedItemPosition() > 0) {
											String lcat = sp1.getSelectedItem().toString();
											String lkind = sp2.getSelectedItem().toString();
											String ltype = sp3.getSelectedItem().toString();
											String fy = sp4.getSelectedItem().toString();

									        Intent in = new Intent(getApplicationContext(), Get_LI.class);
									        // Both buttons send the same four extras under the
									        // same keys. Only the target activity differs.
									        in.putExtra("lcat", lcat);
									        in.putExtra("lkind", lkind);
									        in.putExtra("ltype", ltype);
									        in.putExtra("fy", fy);
									        startActivity(in);
									        }
										}
									});
									
									
									
									b2.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Sends only while all four spinners hold a real pick, so neither a placeholder
											// ("--Select--" or "--All--") nor a level left from an earlier choice goes on.
											if (sp1.getSelectedItemPosition() > 0 && sp2.getSelectedItemPosition() > 0
											        && sp3.getSelectedItemPosition() > 0 && sp4.getSelectedItemPosition() > 0) {
											String lcat = sp1.getSelectedItem().toString();
											String lkind = sp2.getSelectedItem().toString();
											String ltype = sp3.getSelectedItem().toString();
											String fy = sp4.getSelectedItem().toString();

									        Intent in = new Intent(getApplicationContext(), Registered_Liquor_Report.class);
									        in.putExtra("lcat", lcat);
									        in.putExtra("lkind", lkind);
									        in.putExtra("ltype", ltype);
									        in.putExtra("fy", fy);
									        startActivity(in);
									        }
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
		// Returning true makes the inflated menu show.
		return true;
	}

}
