package com.android.deb;

/** Lists the status of the export pass whose number Export_Permit passes in. */
public class Export_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService7_Get_Export_Status";
	}
}
