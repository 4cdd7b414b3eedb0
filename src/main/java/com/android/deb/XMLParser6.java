package com.android.deb;

/** Asks for the officer of a sub-unit. */
public class XMLParser6 extends XMLParser {

	public String getXmlFromUrl(String url, String uType, String uName, String suTyp, String suNam) {
		return post(url, "uType", uType, "uName", uName, "suTyp", suTyp, "suNam", suNam);
	}
}
