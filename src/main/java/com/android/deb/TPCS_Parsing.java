package com.android.deb;

/** Lists the status of the TPCS permit whose number TPCS_Permit passes in. */
public class TPCS_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService5_Get_TPCS_Status";
	}
}
