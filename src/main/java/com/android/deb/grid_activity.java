/*
 * Shows the main menu as a grid built by CustomAdapter, which pairs each label in prgmNameList
 * with the image at the same index in prgmImages.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

public class grid_activity extends Activity {
	Context context;
	ArrayList prgmName;
	/**
	 * The labels and images are matched by index and each array holds eight entries, so a new menu
	 * item must go into both arrays at the same position.
	 */
	public static String[] prgmNameList = {"Permit Pass","Total Revenue","GRIPS Revenue","Liquor info","Retail Shop","File Status","Know Price of Brand","Citizen Service"};
	public static int[] prgmImages={R.drawable.permit_pass,R.drawable.total_revenue,R.drawable.revcollection,
		R.drawable.liquorinfo,R.drawable.retailshop,R.drawable.dp,R.drawable.brnd_price, R.drawable.citizen_services};
	GridView gv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_main);
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));
	}

}
