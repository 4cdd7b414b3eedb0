package com.android.deb;

/**
 * Asks the methods that take one number (permit, file) or a place name: budget years, districts,
 * liquor categories, permit and file status, retail sites.
 */
public class BYParsing extends XMLParser {

	public String getXmlFromUrl(String url, String permitno) {
		return post(url, "permitno", permitno);
	}

	public String getSiteDistrictXML(String url) {
		return post(url);
	}

	public String getSitePSXML(String url, String district_name) {
		return post(url, "district_name", district_name);
	}

	public String getRetailShopView(String url, String district_name, String ps_name) {
		return post(url, "district_name", district_name, "ps_name", ps_name);
	}
}
