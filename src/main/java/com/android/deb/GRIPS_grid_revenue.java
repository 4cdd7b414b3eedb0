/*
 * Shows a grid of two revenue reports, built from a label array and an image array through
 * GRIPS_grid_Adapter.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

public class GRIPS_grid_revenue extends Activity {

	ArrayList prgmName;
    /**
     * Both arrays go to the grid adapter; each has two entries, one label and one drawable for
     * each report.
     */
    public static String [] prmtNameList={"Total Revenue For Last 3 Days","Total Revenue For Current Financial Year"};
    public static int [] prmtImages={R.drawable.revcollection_threedays,R.drawable.totrevcollectionfinyr};
    Context context;
    GridView gv;
    
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grips_grid_revenue);
		
		gv = (GridView) findViewById(R.id.gridView1);
        gv.setAdapter(new GRIPS_grid_Adapter(this, prmtNameList, prmtImages));

	}

}
