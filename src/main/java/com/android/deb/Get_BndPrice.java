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
 * Lists brand prices from the web service for the category, kind, type and brand name passed in
 * the launching intent.
 */
public class Get_BndPrice extends ListActivity {

	// All static variables

	static final String URL3 = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService_Get_Brand_Price";

	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	static final String KEY_ID = "liquor_Product_Reg_No";
	/**
	 * Tag names must match the service's XML exactly; _x0020_ is how a space in a column name is
	 * written inside an XML element name.
	 */
	static final String KEY_BRND = "Brand_x0020_Name";
	static final String KEY_MSR = "Measure";
	static final String KEY_MRP = "MRP";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The launching intent must carry all four extras. Only lcat is trimmed before sending;
		// the other three go as received.
		Bundle extras = getIntent().getExtras();
		String lcat = extras.getString("lcat").trim();
		String lkind = extras.getString("lkind");
		String ltype = extras.getString("ltype");
		String bndnm = extras.getString("bndnm");


		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		XML_Get_Liquor parser = new XML_Get_Liquor();

		// The request runs off the main thread, and the list is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl_bnd_price(URL3,lcat,lkind,ltype,bndnm); // getting XML

		// strip the UTF-8 byte order mark as decoded in Latin-1
		String NoHTMLString = xml.replaceAll("ï»¿", "");

		Document doc = parser.getDomElement(NoHTMLString); // getting DOM element
		runOnUiThread(new Runnable() { public void run() {

		// Each Table element is one row, so an empty result gives an empty list.
		NodeList nl = doc.getElementsByTagName(KEY_ITEM);
		// looping through all item nodes <Table>
		for (int i = 0; i < nl.getLength(); i++) 
		{
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			// adding each child node to HashMap key => value

			map.put(KEY_ID, parser.getValue(e, KEY_ID));
			map.put(KEY_BRND, parser.getValue(e, KEY_BRND));
			map.put(KEY_MRP, parser.getValue(e, KEY_MRP));
			map.put(KEY_MSR, parser.getValue(e, KEY_MSR));

			menuItems.add(map);
		}

		// Keys and view ids pair by position: brand to bname, measure to msr, MRP to mrp.
		ListAdapter adapter = new SimpleAdapter(Get_BndPrice.this, menuItems, R.layout.brandprice_info,
				new String[] { KEY_BRND, KEY_MSR,KEY_MRP },
				new int[] { R.id.bname, R.id.msr, R.id.mrp });
		setListAdapter(adapter);
		}}); }});

	}

}
