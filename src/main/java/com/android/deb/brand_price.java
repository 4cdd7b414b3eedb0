/*
 * Lets the user narrow a liquor choice through four dependent levels (category, kind, type, then
 * brand), each fetched as XML from an excise web service. Every fetch runs on XMLParser.REQUESTS,
 * and its parsed Document becomes a list on the UI thread through runOnUiThread. Each list starts
 * with a "--Select--" placeholder. Picking a real entry at one level starts the request for the
 * next level and passes the display texts chosen above it. Brands fill an AutoCompleteTextView
 * rather than a spinner, and the button sends the three spinner texts and the typed brand to
 * Get_BndPrice.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class brand_price extends Activity {
	/**
	 * Spinners for the first three levels; the brand level uses brandInput instead.
	 */
	Spinner categorySpinner,kindSpinner,typeSpinner,brandSpinner;
	List<String> categoryList;
	List<String> kindList;
	List<String> typeList;
	List<String> brandList;
	LinearLayout rootLayout;
	AutoCompleteTextView brandInput;
	
		/**
		 * Each service answers with repeated Table elements; the KEY_ID constant names the code
		 * child and the KEY_NAME constant names the description child whose text is shown in the
		 * lists.
		 */
		static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService13_Get_Liquor_Cat";
		static final String KEY_ITEM = "Table"; 
		static final String KEY_ID = "Liquor_cat_Code";
		static final String KEY_NAME = "Liquor_Cat_Desc"; 
		
		static final String URL2 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService14_Get_Liquor_kind";
		static final String KEY_ITEM2 = "Table"; 
		static final String KEY_ID2 = "Liquor_Kind_Code";
		static final String KEY_NAME2 = "Liquor_Kind_desc"; 
		
		static final String URL3 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService15_Get_Liquor_Type";
		static final String KEY_ITEM3 = "Table"; 
		static final String KEY_ID3 = "Liquor_Type_Code";
		static final String KEY_NAME3 = "Liquor_Type_Desc"; 
		
		static final String URL4 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService_Get_Brand_Desc";
		static final String KEY_ITEM4= "Table"; 
		static final String KEY_ID4 = "Liquor_Brand_Code";
		static final String KEY_NAME4 = "Liquor_Brand_Desc"; 
	public Button b1,b2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brandpriceapp);
		
		
		String permitno="ABC";
		categorySpinner = (Spinner) findViewById(R.id.spnr_lcat);
		kindSpinner = (Spinner) findViewById(R.id.spnr_lkind);
		typeSpinner = (Spinner) findViewById(R.id.spnr_ltype);

		// BYParsing does the fetch, the DOM parse and the per-element value lookup for the
		// category level.
		BYParsing parser = new BYParsing(); 
		// The requests run off the main thread, and what they bring is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(URL,permitno);
		// strip the UTF-8 byte order mark read as Latin-1
		xml = xml.replaceAll("\u00ef\u00bb\u00bf", "");
		Document doc = parser.getDomElement(xml); // getting DOM element
		runOnUiThread(new Runnable() { public void run() {

		// The list is rebuilt on every load, with the placeholder at index 0, so spinner position
		// i shows row nl.item(i - 1); with three Table rows the spinner holds four entries.
		categoryList = new ArrayList<String>();
	
		 categoryList.add("--Select--"); 
         NodeList nl = doc.getElementsByTagName(KEY_ITEM);
         for (int i = 0; i < nl.getLength(); i++) 
		 {
              HashMap<String, String> map = new HashMap<String, String>();
		      Element e = (Element) nl.item(i);
		      map.put(KEY_ID,parser.getValue(e, KEY_ID));
		      map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
		  // HashMap.put returns the value the key held before, which is the description stored on
		  // the line above, so the description is what goes into the list.
		  categoryList.add(map.put(KEY_NAME, parser.getValue(e, KEY_NAME)));
         }
          ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(brand_price.this, android.R.layout.simple_spinner_item, categoryList);
	      categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  categorySpinner.setAdapter(categoryAdapter);
	
		  categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		  {
          @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
			{
			int a=categorySpinner.getSelectedItemPosition();
			 // Position 0 is the placeholder, so choosing it starts no request and the kind
			 // spinner keeps whatever it showed.
			 if(a>0)
			 {
				// The description text of the pick is sent, not its code.
				String licat=String.valueOf(categorySpinner.getSelectedItem().toString());
		
			 // A new parser is made for each category pick.
			 XML_Liquor_kind parser1 = new XML_Liquor_kind(); 
		     // The next spinner is emptied while its list is fetched off the main thread,
		     // so nothing left from an earlier choice can be picked meanwhile.
		     kindSpinner.setAdapter(null);
		     XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		     String xml1 = parser1.getXmlFromUrl(URL2,licat);
             xml1 = xml1.replaceAll("\u00ef\u00bb\u00bf", "");
		     Document doc1 = parser1.getDomElement(xml1); // getting DOM element
		     runOnUiThread(new Runnable() { public void run() {

		      // Rebuilt from scratch, so kinds from an earlier category do not carry over.
		      kindList = new ArrayList<String>();
		
		    kindList.add("--Select--"); 
            NodeList nl1 = doc1.getElementsByTagName(KEY_ITEM2);
            for (int i = 0; i < nl1.getLength(); i++) 
		   {
              HashMap<String, String> map = new HashMap<String, String>();
		      Element e = (Element) nl1.item(i);
		      map.put(KEY_ID2,parser1.getValue(e, KEY_ID2));
		      map.put(KEY_NAME2, parser1.getValue(e, KEY_NAME2));
		      kindList.add(map.put(KEY_NAME2,parser1.getValue(e, KEY_NAME2)));
            }
              ArrayAdapter<String> kindAdapter = new ArrayAdapter<String>(brand_price.this, android.R.layout.simple_spinner_item, kindList);
	           kindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		      kindSpinner.setAdapter(kindAdapter);
			 
			  // The listener is set again each time a kind list arrives, replacing the previous
			  // one.
			  kindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		      {
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
			   {
               // Both levels are read again when the kind changes, so the request only goes out
               // while category and kind each hold a real pick.
               int a=categorySpinner.getSelectedItemPosition();
		       int b=kindSpinner.getSelectedItemPosition();
			   if(a>0 && b>0)
			  {
			     	String licat=String.valueOf(categorySpinner.getSelectedItem().toString());
			        String likind=String.valueOf(kindSpinner.getSelectedItem().toString());
		
			 XML_Liquor_Type parser2 = new XML_Liquor_Type(); 
		     // Emptied while the type list loads, as with the kind spinner.
		     typeSpinner.setAdapter(null);
		     XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		     String xml2 = parser2.getXmlFromUrl(URL3,licat,likind);
             xml2 = xml2.replaceAll("\u00ef\u00bb\u00bf", "");
		     Document doc2 = parser2.getDomElement(xml2); // getting DOM element
		     runOnUiThread(new Runnable() { public void run() {

		      typeList = new ArrayList<String>();
	        // Placeholder at index 0, so type position i shows row nl2.item(i - 1).
	        typeList.add("--Select--"); 
            NodeList nl2 = doc2.getElementsByTagName(KEY_ITEM3);
            for (int i = 0; i < nl2.getLength(); i++) 
		   {
              HashMap<String, String> map = new HashMap<String, String>();
		      Element e = (Element) nl2.item(i);
		      map.put(KEY_ID3,parser2.getValue(e, KEY_ID3));
		      map.put(KEY_NAME3, parser2.getValue(e, KEY_NAME3));
		   typeList.add(map.put(KEY_NAME3,parser2.getValue(e, KEY_NAME3)));
         }
          ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(brand_price.this, android.R.layout.simple_spinner_item, typeList);
	      typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  typeSpinner.setAdapter(typeAdapter);
		  typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		  {
          @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
			{
			int a=categorySpinner.getSelectedItemPosition();
		    int b=kindSpinner.getSelectedItemPosition();
		    int c=typeSpinner.getSelectedItemPosition();
			// All three levels must hold a real pick before the brand request is sent.
			if(a>0 && b>0 && c>0)
			{
			     String licat=String.valueOf(categorySpinner.getSelectedItem().toString());
			     String likind=String.valueOf(kindSpinner.getSelectedItem().toString());
		         String ltype=String.valueOf(typeSpinner.getSelectedItem().toString());
			 
			 XML_bnd parser3 = new XML_bnd(); 
		     XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		     // The brand service takes all three level texts.
		     String xml3 = parser3.getXmlFromUrl(URL4,licat,likind,ltype);
             xml3 = xml3.replaceAll("\u00ef\u00bb\u00bf", "");
		     Document doc3 = parser3.getDomElement(xml3); // getting DOM element
		     runOnUiThread(new Runnable() { public void run() {

		      brandList = new ArrayList<String>();
		
		    // The placeholder is added here too, so it is also one of the autocomplete candidates.
		    brandList.add("--Select--"); 
            NodeList nl3 = doc3.getElementsByTagName(KEY_ITEM4);
            for (int i = 0; i < nl3.getLength(); i++) 
		   {
              HashMap<String, String> map = new HashMap<String, String>();
		      Element e = (Element) nl3.item(i);
		      map.put(KEY_ID4,parser3.getValue(e, KEY_ID4));
		      map.put(KEY_NAME4, parser3.getValue(e, KEY_NAME4));
		      brandList.add(map.put(KEY_NAME4,parser3.getValue(e, KEY_NAME4)));
         }
             // Brand names feed an autocomplete field rather than a spinner, so the user may type
             // a brand as well as pick one.
             brandInput=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
             ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(brand_price.this, android.R.layout.simple_spinner_item, brandList);
		     // Suggestions start after two characters are typed.
		     brandInput.setThreshold(2);
			 brandInput.setAdapter(brandAdapter);
			 
			 // b1 gets its click listener only here, after a brand list has loaded, and each later
			 // load replaces it.
			 b1=(Button)findViewById(R.id.get_ld);
			 
			 b1.setOnClickListener(new View.OnClickListener() 
			 {
                @Override
                public void onClick(View v) 
				{
				// Sends only while category, kind and type hold a real pick, so a level changed
				// after the brand search sends nothing. The spinners are read at click time.
				if (categorySpinner.getSelectedItemPosition() > 0 && kindSpinner.getSelectedItemPosition() > 0
				        && typeSpinner.getSelectedItemPosition() > 0)
				{
				String	lcat=categorySpinner.getSelectedItem().toString();
				String	lkind=kindSpinner.getSelectedItem().toString();
				String ltype=typeSpinner.getSelectedItem().toString();
				// The brand goes out as typed, whether or not it matches an entry in brandList.
				String bndnm=brandInput.getText().toString();	
			
				// All four values travel as plain strings under the extra keys lcat, lkind, ltype
				// and bndnm.
				Intent in = new Intent(getApplicationContext(),
                  Get_BndPrice.class);
			      in.putExtra("lcat",lcat);
				   in.putExtra("lkind", lkind);
				   in.putExtra("ltype",ltype);
				   in.putExtra("bndnm",bndnm);
				  startActivity(in);	
				  }

                   }
			 });
		
		
			   
	 }}); }});
	 }
	 }
	 // Clearing the kind selection leaves the type list and its listener as they are.
	 @Override
	 public void onNothingSelected(AdapterView<?> parent) 
	 {
   }
	 });
	 }}); }});
	 }
	 }
	 @Override
	 public void onNothingSelected(AdapterView<?> parent) 
	 {
    }
	});
	}}); }});
	}
	}
	// Clearing the category selection leaves the lower levels as they are.
	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
    }
	});
	}}); }});
		  
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.knowps, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
}
