package com.android.deb;

/** Asks for the units of a unit type. */
public class XMLParser3 extends XMLParser {

	public String getXmlFromUrl(String url, String uType) {
		return post(url, "uType", uType);
	}
}
