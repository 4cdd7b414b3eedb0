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

/**
 * Shows month-by-month revenue collection, previous year beside current year, for the budget year
 * and district code in the launching intent.
 */
public class Get_RC extends ListActivity {

	// All static variables

	static final String URL3 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService11_Get_Revenue";

	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	static final String KEY_ID = "Month";
	/**
	 * _x0020_ encodes a space, so these names must match the returned tags exactly.
	 */
	static final String KEY_NAME = "Previous_x0020_Year_x0020_Revenue_x0020_Collection";
	static final String KEY_NAME2 = "Current_x0020_Year_x0020_Revenue_x0020_Collection";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Bundle extras = getIntent().getExtras();
		String bdgtyr = extras.getString("bdgtyr");
		String dstcode = extras.getString("dstcode");

		

		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		GetRCParser parser = new GetRCParser();

		// GetRCParser takes only the budget year and district code as filters. The request runs off
		// the main thread, and the list is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(URL3,bdgtyr,dstcode); // getting XML

		// strip the UTF-8 byte order mark as decoded in Latin-1
		String NoHTMLString = xml.replaceAll("ï»¿", "");

		Document doc = parser.getDomElement(NoHTMLString); // getting DOM element
		runOnUiThread(new Runnable() { public void run() {

		NodeList nl = doc.getElementsByTagName(KEY_ITEM);
		// looping through all item nodes <Table>
		for (int i = 0; i < nl.getLength(); i++) 
		{
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			// adding each child node to HashMap key => value

			map.put(KEY_ID, parser.getValue(e, KEY_ID));
			map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
			map.put(KEY_NAME2, parser.getValue(e, KEY_NAME2));


			menuItems.add(map);
		}

		// Positional pairing: Month to mname, previous year to prev_rc, current year to
		// current_rc.
		ListAdapter adapter = new SimpleAdapter(Get_RC.this, menuItems, R.layout.revenue_col,
				new String[] { KEY_ID, KEY_NAME, KEY_NAME2 },
				new int[] { R.id.mname, R.id.prev_rc, R.id.current_rc });
		setListAdapter(adapter);
		}}); }});

	}
}
