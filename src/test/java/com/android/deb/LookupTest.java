/*
 * Checks two lookups against the stub. Retail shops are chosen by district and then police
 * station. An officer is chosen through four levels: unit type, unit, sub-unit type and sub-unit.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

/** Retail shops of a police station, and an office's officer. */
public class LookupTest extends WithStub {

	@Test
	public void retailShopsOfTheChosenPoliceStationAreListed() {
		Retail_Location_Selection screen = open(Retail_Location_Selection.class, null);
		assertEquals(Arrays.asList("--Select--", "Kolkata", "Howrah"), items(screen.spnr_dstrct));
		choose(screen.spnr_dstrct, 1);
		assertEquals(Arrays.asList("--Select--", "Park Street", "Shyampukur"), items(screen.spnr_eps));
		// Index 2 picks Shyampukur, the police station whose shops the list must show.
		choose(screen.spnr_eps, 2);
		screen.findViewById(R.id.get_ld).performClick();

		Retail_Shop_View shops = next(screen, Retail_Shop_View.class);
		assertEquals(3, shops.getListAdapter().getCount());
		// Row 0 carries the heading text, so the count of 3 includes it and the shop rows start at
		// 1.
		assertEquals("Name And Address of Retail Shops", text(shops, 0, R.id.estblshmnt_name));
		assertEquals("Shyam Foreign Liquor Off", text(shops, 1, R.id.estblshmnt_name));
		assertEquals("5 Shyampukur Street", text(shops, 1, R.id.site_adress));
	}

	@Test
	public void theButtonSendsNothingOnceTheDistrictChangesOrGoesBackToItsPlaceholder() {
		Retail_Location_Selection screen = open(Retail_Location_Selection.class, null);
		choose(screen.spnr_dstrct, 1);
		choose(screen.spnr_eps, 2);
		// Changing the district after a police station was chosen must leave the button with
		// nothing to send, and so must returning the district to --Select--.
		choose(screen.spnr_dstrct, 2);
		screen.findViewById(R.id.get_ld).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		choose(screen.spnr_dstrct, 0);
		screen.findViewById(R.id.get_ld).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void theOfficerOfTheChosenSubUnitIsShown() {
		// USER and PASS go in as intent extras, the same pair of field names that XMLParser's base
		// getXmlFromUrl posts.
		Intent in = new Intent().putExtra("USER", "officer").putExtra("PASS", "secret");
		AndroidXMLParsingActivity7 screen = open(AndroidXMLParsingActivity7.class, in);
		assertEquals(Arrays.asList("--Select--", "Headquarters", "District"), items(screen.sp1));
		choose(screen.sp1, 2);
		assertEquals(Arrays.asList("--Select--", "Kolkata Collectorate", "Howrah Collectorate"), items(screen.sp2));
		choose(screen.sp2, 2);
		assertEquals(Arrays.asList("--Select--", "Division", "Range"), items(screen.sp3));
		choose(screen.sp3, 2);
		assertEquals(Arrays.asList("--Select--", "Howrah Range 1", "Howrah Range 2"), items(screen.sp4));
		// The officer label stays hidden until the fourth level has a choice.
		assertEquals(View.GONE, screen.ofcrnm_lb.getVisibility());
		choose(screen.sp4, 1);

		assertEquals(View.VISIBLE, screen.ofcrnm_lb.getVisibility());
		assertEquals("District", screen.UType.getText().toString());
		assertEquals("Howrah Collectorate", screen.Uname.getText().toString());
		assertEquals("Range", screen.SUType.getText().toString());
		// SUname is expected to show a fuller name than the chosen spinner item, Howrah Range 1.
		assertEquals("Office of the Superintendent, Howrah Range 1", screen.SUname.getText().toString());
		assertEquals("O. Jana,WBES,Superintendent", ((TextView) screen.findViewById(R.id.txtOfcrName)).getText().toString());
	}
}
