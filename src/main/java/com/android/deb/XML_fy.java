package com.android.deb;

/** Asks for the financial years of a liquor type. */
public class XML_fy extends XMLParser {

	public String getXmlFromUrl(String url, String lcat, String lkind, String ltype) {
		return post(url, "lcat", lcat, "lkind", lkind, "ltype", ltype);
	}
}
