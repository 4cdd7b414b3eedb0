package com.android.deb;

/** Asks for the sub-unit types of a unit. */
public class XMLParser4 extends XMLParser {

	public String getXmlFromUrl(String url, String uType, String uName) {
		return post(url, "uType", uType, "uName", uName);
	}
}
