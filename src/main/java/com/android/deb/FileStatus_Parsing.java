package com.android.deb;

/** Lists the status of the file whose number entry_fileno passes in as "FileNo". */
public class FileStatus_Parsing extends IPBSParsing {
	{
		url = "https://excise.wb.gov.in/webservice/xPERT_ESCMS.asmx/WebService8_Get_File_Status";
		extra = "FileNo";
	}
}
