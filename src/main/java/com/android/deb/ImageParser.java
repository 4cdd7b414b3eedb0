package com.android.deb;

/** Sends a citizen's report with its picture and asks for that number's reports. */
public class ImageParser extends XMLParser {

	public String getXmlFromUrl(String url, String Mobile_No, String Report_Text, String Report_Image) {
		return post(url, "Mobile_No", Mobile_No, "Report_Text", Report_Text, "Report_Image", Report_Image);
	}
}
