package com.android.deb;

/** Asks for the excise ranges of a district. */
public class XML_Excise_range extends XMLParser {

	public String getXmlFromUrl(String url, String erange) {
		return post(url, "erange", erange);
	}
}
