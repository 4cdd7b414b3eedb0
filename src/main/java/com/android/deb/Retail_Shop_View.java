/*
 * Lists the retail shops for a district and police station passed in by Retail_Location_Selection.
 * onCreate fetches the shop rows on XMLParser.REQUESTS with both names. Then, on the UI thread, it
 * builds one map per row and binds them through a SimpleAdapter to the ListActivity's list.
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

public class Retail_Shop_View extends ListActivity{
	static final String URL = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/Andriod_getSRetailShopDetails";
    // XML node keys
    static final String KEY_ITEM = "Table"; // parent node
    static final String KEY_LCID = "Licensee_id_no";
    static final String KEY_LCNM = "licensee_name";
    static final String KEY_LCAD = "Site_Add";
	@Override
    public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	    // Both extras are expected on the starting Intent; they come from the get_ld button on the
	    // selection screen.
	    String district_name = getIntent().getExtras().getString("district_name");
	    String ps_name = getIntent().getExtras().getString("ps_name");
	    ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		BYParsing parser = new BYParsing();
		// The request runs off the main thread, and the list is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getRetailShopView(URL, district_name, ps_name);
		String noHTMLString = xml.replaceAll("ï»¿", "");
		Document doc = parser.getDomElement(noHTMLString);
		runOnUiThread(new Runnable() { public void run() {
		NodeList nl = doc.getElementsByTagName(KEY_ITEM);
		HashMap<String, String> map = new HashMap<String, String>();
        // The first row holds only a heading in the name column, with an empty id and address, so
        // shop rows start at list position 1.
        map.put(KEY_LCID, "");
        map.put(KEY_LCNM, "Name And Address of Retail Shops");
        map.put(KEY_LCAD, "");
        menuItems.add(map);    
		for (int i = 0; i < nl.getLength(); i++) {
			HashMap<String, String> map1 = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			map1.put(KEY_LCID, parser.getValue(e, KEY_LCID));
			map1.put(KEY_LCNM, parser.getValue(e, KEY_LCNM));
			map1.put(KEY_LCAD, parser.getValue(e, KEY_LCAD));
			menuItems.add(map1);  
			
			
           }
		// Only name and address are shown; the licensee id is kept in each map but bound to no
		// view.
		ListAdapter adapter = new SimpleAdapter(Retail_Shop_View.this, menuItems,
				R.layout.retail_shop_view, 
				new String[] {KEY_LCNM,KEY_LCAD}, 
				new int[] { R.id.estblshmnt_name,R.id.site_adress });
		setListAdapter(adapter);
		}}); }});
        
             
        
	}

}
