/*
 * Shows the permit menu as a grid built by PermitAdapter from prmtNameList and prmtImages, matched
 * by index.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

public class grid_pp extends Activity {
	Context context;
	ArrayList prgmName;
	/**
	 * Both arrays hold seven entries, and the label at each index goes with the image at that
	 * index.
	 */
	public static String[] prmtNameList = {"IPBS","IPFL","TPBS","TPFL","TPCS","Lable Registration","Export Pass"};
	public static int[] prmtImages={R.drawable.permit_pass,R.drawable.total_revenue,R.drawable.issuepermit,
		R.drawable.generatepass,R.drawable.liquorinfo,R.drawable.registeredlabel,R.drawable.retailshop};
	GridView gv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_pp);
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new PermitAdapter(this, prmtNameList, prmtImages));
	}

}
