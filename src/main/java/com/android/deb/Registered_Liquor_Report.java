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
 * Lists the registered liquor report for the category, kind, type and financial year in the
 * launching intent.
 */
public class Registered_Liquor_Report extends ListActivity {

	// All static variables

	static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService18_Get_Liq_Report";

	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	/**
	 * The same tag names that Get_LI reads.
	 */
	static final String KEY_ID = "liquor_Product_Reg_No";
	static final String KEY_DOC = "doc_url";
	static final String KEY_BRND = "Brand_x0020_Name";
	static final String KEY_MRP = "MRP";
	static final String KEY_RANGE = "v_range";
	static final String KEY_LEGEND = "Legend";
	static final String KEY_MSR = "Measure";
	static final String KEY_STR = "Strength";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// All four extras must be present in the intent. None is trimmed.
		Bundle extras = getIntent().getExtras();
		String lcat = extras.getString("lcat");
		String lkind = extras.getString("lkind");
		String ltype = extras.getString("ltype");
		String fy = extras.getString("fy");
		

		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		XML_Get_Liquor parser = new XML_Get_Liquor();

		// Parameter order follows Get_LI: category, kind, type, financial year. The request runs off
		// the main thread, and the list is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(URL,lcat,lkind,ltype,fy); // getting XML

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
			map.put(KEY_ID, parser.getValue(e, KEY_ID));
			map.put(KEY_DOC, parser.getValue(e, KEY_DOC));
			map.put(KEY_BRND, parser.getValue(e, KEY_BRND));
			map.put(KEY_MRP, parser.getValue(e, KEY_MRP));
			map.put(KEY_RANGE, parser.getValue(e, KEY_RANGE));
			map.put(KEY_LEGEND, parser.getValue(e, KEY_LEGEND));
			map.put(KEY_MSR, parser.getValue(e, KEY_MSR));
			map.put(KEY_STR, parser.getValue(e, KEY_STR));
			menuItems.add(map);
		}

		// The same rows as Get_LI shows: brand, measure, strength, legend and MRP.
		ListAdapter adapter = new SimpleAdapter(Registered_Liquor_Report.this, menuItems, R.layout.liq_info,
				new String[] { KEY_BRND, KEY_MSR,KEY_STR,KEY_LEGEND,KEY_MRP },
				new int[] { R.id.bname, R.id.msr,R.id.strength,R.id.legend,R.id.mrp});
		setListAdapter(adapter);
		}}); }});
	}


}
