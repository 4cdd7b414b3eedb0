/*
 * Lets the user pick a budget year and a district, both lists fetched from the excise web service,
 * and opens Get_RC for the pair. One background task on XMLParser.REQUESTS fetches years and then
 * districts, one after the other. Only after both are parsed does the UI thread fill the two
 * spinners and attach the consume button's listener.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Tot_Revenue extends Activity {
	static final String URL1 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService10_Get_Budget_Year";
	static final String URL2 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService9_Get_District";
	static final String URL3 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService11_Get_Revenue";
	
	
    // XML node keys
    static final String KEY_ITEM = "Table"; // parent node
    
    /**
     * Budget year rows supply BdgtYr as the spinner text; Budget_Year is read into the map
     * alongside it.
     */
    static final String KEY_ID1 = "Budget_Year";
    static final String KEY_NAME1 = "BdgtYr";
    
    static final String KEY_ID2 = "District_Code";
    static final String KEY_NAME2 = "Excise_District";
    
    static final String KEY_ID3 = "Month";
    static final String KEY_NAME3 = "Current_x0020_Year_x0020_Revenue_x0020_Collection";
    static final String KEY_NAME4 = "Previous_x0020_Year_x0020_Revenue_x0020_Collection";
    
    Spinner budgetYearSpinner,districtSpinner;
   List<String> list1,list2;
   Button consume;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revenue);
		// Passed as the second argument of both getXmlFromUrl calls.
		String permitno="ABC";
		budgetYearSpinner= (Spinner)findViewById(R.id.spnr_ry);
		districtSpinner= (Spinner)findViewById(R.id.spnr_dst);
		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
       
		BYParsing parser1 = new BYParsing();
		BYParsing parser2 = new BYParsing();
		
        // The requests run off the main thread; the spinners and the button are set back on it.
        XMLParser.REQUESTS.execute(new Runnable() { public void run() {
        // The two requests run one after another in the same task, so neither spinner is filled
        // until both have returned.
        String xml1 = parser1.getXmlFromUrl(URL1,permitno);  
        String xml2 = parser2.getXmlFromUrl(URL2,permitno);  
        
        
       
        String noHTMLString1 = xml1.replaceAll("ï»¿","");	
        Document doc1 = parser1.getDomElement(noHTMLString1);
        String noHTMLString2 = xml2.replaceAll("ï»¿","");	
        Document doc2 = parser2.getDomElement(noHTMLString2);
        runOnUiThread(new Runnable() { public void run() {
        list1 = new ArrayList<String>();
        list2 = new ArrayList<String>();
        NodeList nl1 = doc1.getElementsByTagName(KEY_ITEM);
        NodeList nl2 = doc2.getElementsByTagName(KEY_ITEM);
        
        
        // The year list has no placeholder, so its first row is the spinner's default selection.
        for (int i = 0; i < nl1.getLength(); i++) {
       	        HashMap<String, String> map = new HashMap<String, String>();
                Element e1 = (Element) nl1.item(i);        
                map.put(KEY_ID1, parser1.getValue(e1, KEY_ID1));
                map.put(KEY_NAME1, parser1.getValue(e1, KEY_NAME1));
                
                // map.put returns the BdgtYr value stored one line above, and that value becomes
                // the spinner item.
                list1.add(map.put(KEY_NAME1, parser1.getValue(e1, KEY_NAME1)));
                menuItems.add(map);
                
            }
       // "--ALL--" sits at position 0 ahead of the districts, so district rows start at position
       // 1.
       list2.add("--ALL--");
       for (int j = 0; j < nl2.getLength(); j++) {
            HashMap<String, String> map2 = new HashMap<String, String>();
            Element e2 = (Element) nl2.item(j);        
            map2.put(KEY_ID2, parser2.getValue(e2, KEY_ID2));
            map2.put(KEY_NAME2, parser1.getValue(e2, KEY_NAME2));
            list2.add(map2.put(KEY_NAME2, parser1.getValue(e2, KEY_NAME2)));
          menuItems.add(map2);
           
            
        }
        

		
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(Tot_Revenue.this,
				android.R.layout.simple_spinner_item, list1);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		budgetYearSpinner.setAdapter(adp1);
        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(Tot_Revenue.this,
				android.R.layout.simple_spinner_item, list2);
        adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(adp2);   
        // The button gets its listener only here, after both spinners have their adapters.
        consume=(Button) findViewById(R.id.consume);

		consume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getSelectedItem needs a non-empty list: the district spinner always has
				// "--ALL--", while the year spinner needs at least one year in the reply.
				String bdgtyr =budgetYearSpinner.getSelectedItem().toString();
				// dstcode carries the shown text, which is a district name or "--ALL--", not a
				// District_Code.
				String dstcode =districtSpinner.getSelectedItem().toString();
				Intent in = new Intent(getApplicationContext(),Get_RC.class);
				in.putExtra("bdgtyr", bdgtyr);
				in.putExtra("dstcode", dstcode);
				startActivity(in);
			}
		});
        }}); }});

        
		
      }
}
