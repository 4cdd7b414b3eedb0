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
 * Lists the number, date and status of the IPBS permit that entry_permit passes in as "PermitNo".
 * The other permit and file status screens extend it with their own method and extra.
 */
public class IPBSParsing extends ListActivity {

	// XML node keys
	static final String KEY_ITEM = "Table"; // parent node
	static final String KEY_NO = "No";
	static final String KEY_DATE = "Date";
	static final String KEY_STATUS = "Status";

	String url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService1_Get_IPBS_Status";
	String extra = "PermitNo";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		String permitno = getIntent().getExtras().getString(extra);
		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		BYParsing parser = new BYParsing();
		// The request runs off the main thread, and the list is set back on it.
		XMLParser.REQUESTS.execute(new Runnable() { public void run() {
		String xml = parser.getXmlFromUrl(url, permitno); // getting XML
		// strip the UTF-8 byte order mark as decoded in Latin-1
		Document doc = parser.getDomElement(xml.replaceAll("ï»¿", ""));
		runOnUiThread(new Runnable() { public void run() {
		NodeList nl = doc.getElementsByTagName(KEY_ITEM);
		for (int i = 0; i < nl.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			map.put(KEY_NO, parser.getValue(e, KEY_NO));
			map.put(KEY_DATE, parser.getValue(e, KEY_DATE));
			map.put(KEY_STATUS, parser.getValue(e, KEY_STATUS));
			menuItems.add(map);
		}
		ListAdapter adapter = new SimpleAdapter(IPBSParsing.this, menuItems, R.layout.permit_status,
				new String[] { KEY_NO, KEY_DATE, KEY_STATUS },
				new int[] { R.id.name, R.id.tv1, R.id.desciption });
		setListAdapter(adapter);
		}}); }});
	}
}
