package com.android.deb;

/** Asks for the liquor products of a type and year, or of a brand. */
public class XML_Get_Liquor extends XMLParser {

	public String getXmlFromUrl(String url, String lcat, String lkind, String ltype, String fy) {
		return post(url, "lcat", lcat, "lkind", lkind, "ltype", ltype, "fy", fy);
	}

	public String getXmlFromUrl_bnd_price(String url, String lcat, String lkind, String ltype, String bndnm) {
		return post(url, "lcat", lcat, "lkind", lkind, "ltype", ltype, "bndnm", bndnm);
	}
}
