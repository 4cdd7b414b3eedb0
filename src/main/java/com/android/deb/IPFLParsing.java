package com.android.deb;

/** Lists the status of the IPFL permit whose number IPFL_Permit passes in. */
public class IPFLParsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService2_Get_IPFL_Status";
	}
}
