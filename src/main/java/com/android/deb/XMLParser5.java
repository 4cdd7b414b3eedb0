package com.android.deb;

/** Asks for the sub-units of a sub-unit type. */
public class XMLParser5 extends XMLParser {

	public String getXmlFromUrl(String url, String uType, String uName, String suTyp) {
		return post(url, "uType", uType, "uName", uName, "suTyp", suTyp);
	}
}
