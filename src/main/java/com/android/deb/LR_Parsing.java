package com.android.deb;

/** Lists the status of the label registration whose number LR_Permit passes in. */
public class LR_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService6_Get_LR_Status";
	}
}
