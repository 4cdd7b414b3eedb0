package com.android.deb;

/** Lists the status of the TPBS permit whose number TPBS_Permit passes in. */
public class TPBS_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService3_Get_TPBS_Status";
	}
}
