package com.android.deb;

/** Asks for the types of a liquor kind. */
public class XML_Liquor_Type extends XMLParser {

	public String getXmlFromUrl(String url, String lcat, String lkind) {
		return post(url, "lcat", lcat, "lkind", lkind);
	}
}
