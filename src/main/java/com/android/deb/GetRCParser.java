package com.android.deb;

/** Asks for the monthly revenue of a budget year and district. */
public class GetRCParser extends XMLParser {

	public String getXmlFromUrl(String url, String bdgtyr, String dstcode) {
		return post(url, "bdgtyr", bdgtyr, "dstcode", dstcode);
	}
}
