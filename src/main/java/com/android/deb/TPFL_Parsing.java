package com.android.deb;

/** Lists the status of the TPFL permit whose number TPFL_Permit passes in. */
public class TPFL_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService4_Get_TPFL_Status";
	}
}
