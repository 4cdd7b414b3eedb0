package com.android.deb;

/** Asks for the kinds of a liquor category. */
public class XML_Liquor_kind extends XMLParser {

	public String getXmlFromUrl(String url, String lcat) {
		return post(url, "lcat", lcat);
	}
}
