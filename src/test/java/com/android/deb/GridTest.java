/*
 * Checks the three tile grids: the tile count, each label in order, and which activity a tap on
 * each tile starts. The shared tiles helper does the work, and each test supplies the grid
 * activity, its label view id and the expected labels and screens.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dashboard, the Permit Pass grid and the GRIPS grid: their tiles, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

	/** Checks each tile's label, taps it and checks the screen it starts (none where null). */
	static void tiles(Activity grid, int labelId, String[] labels, Class<?>[] screens) {
		GridView gv = (GridView) grid.findViewById(R.id.gridView1);
		assertEquals(labels.length, gv.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			// The tile is built straight from the adapter, so performClick reaches only a listener
			// set on the tile itself, not the GridView's item listener.
			View tile = gv.getAdapter().getView(i, null, gv);
			assertEquals(labels[i], ((TextView) tile.findViewById(labelId)).getText().toString());
			tile.performClick();
			// Taking the next started intent also consumes it, so each tile's check sees only what
			// its own tap started, and null means nothing was started.
			android.content.Intent started = shadowOf(grid).getNextStartedActivity();
			assertEquals(labels[i], screens[i] == null ? null : screens[i].getName(),
					started == null ? null : started.getComponent().getClassName());
		}
	}

	@Test
	public void dashboardTilesOpenTheirScreens() {
		tiles(Robolectric.setupActivity(grid_activity.class), R.id.textView1,
				new String[] {"Permit Pass", "Total Revenue", "GRIPS Revenue", "Liquor info", "Retail Shop", "File Status",
						"Know Price of Brand", "Citizen Service"},
				new Class<?>[] {grid_pp.class, Tot_Revenue.class, GRIPS_grid_revenue.class, liquor.class,
						Retail_Location_Selection.class, entry_fileno.class, brand_price.class, Upload_Photo.class});
	}

	@Test
	public void permitPassTilesOpenTheirNumberScreens() {
		tiles(Robolectric.setupActivity(grid_pp.class), R.id.textView2,
				new String[] {"IPBS", "IPFL", "TPBS", "TPFL", "TPCS", "Lable Registration", "Export Pass"},
				new Class<?>[] {entry_permit.class, IPFL_Permit.class, TPBS_Permit.class, TPFL_Permit.class,
						TPCS_Permit.class, LR_Permit.class, Export_Permit.class});
	}

	@Test
	public void gripsGridShowsItsTwoTiles() {
		// GRIPS_grid_Adapter sets no listener on its tiles, so both taps are expected to start
		// nothing.
		tiles(Robolectric.setupActivity(GRIPS_grid_revenue.class), R.id.textView2,
				new String[] {"Total Revenue For Last 3 Days", "Total Revenue For Current Financial Year"},
				new Class<?>[] {null, null});
	}
}
