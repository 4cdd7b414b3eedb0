/*
 * Walks the liquor screens against the stub. Each spinner's choice fills the next spinner, and the
 * buttons open the product lists only while every level holds a real choice. The brand price,
 * retail and liapp screens are checked on their own spinners. Where a list starts with --Select--,
 * index 0 is that placeholder, so choose(..., 1) picks the first real item.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;

/** The liquor screens: category, kind, type and year, then the products of that year or brand. */
public class LiquorTest extends WithStub {

	/** Chooses Foreign Liquor, Whisky, Premium and 2025-2026 on liquor's four spinners. */
	static liquor chooseOnLiquor() {
		// Each assertion must come before the next choose, because the following spinner's items
		// exist only once the level above it has a real choice.
		liquor screen = open(liquor.class, null);
		assertEquals(Arrays.asList("--Select--", "Foreign Liquor", "Country Spirit"), items(screen.sp1));
		choose(screen.sp1, 1);
		assertEquals(Arrays.asList("--Select--", "Whisky", "Rum"), items(screen.sp2));
		choose(screen.sp2, 1);
		assertEquals(Arrays.asList("--Select--", "Premium", "Regular"), items(screen.sp3));
		choose(screen.sp3, 1);
		assertEquals(Arrays.asList("--Select--", "2024-2025", "2025-2026"), items(screen.sp4));
		choose(screen.sp4, 2);
		return screen;
	}

	/**
	 * Both product screens are expected to show the same two rows for these choices, and only the
	 * first row is checked field by field.
	 */
	static void assertProducts(ListActivity list) {
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("Golden Oak", text(list, 0, R.id.bname));
		assertEquals("750 ml", text(list, 0, R.id.msr));
		assertEquals("42.8% v/v", text(list, 0, R.id.strength));
		assertEquals("Blended", text(list, 0, R.id.legend));
		assertEquals("695", text(list, 0, R.id.mrp));
		assertEquals("Royal Crest", text(list, 1, R.id.bname));
	}

	@Test
	public void loadDataListsTheProductsOfTheYear() {
		liquor screen = chooseOnLiquor();
		screen.findViewById(R.id.get_ld).performClick();
		assertProducts(next(screen, Get_LI.class));
	}

	@Test
	public void pdfListsTheRegisteredLiquorReport() {
		liquor screen = chooseOnLiquor();
		screen.findViewById(R.id.get_pdf).performClick();
		assertProducts(next(screen, Registered_Liquor_Report.class));
	}

	@Test
	public void theButtonsSendNothingWhileALevelIsNotChosen() {
		liquor screen = chooseOnLiquor();
		// Putting the year back on its placeholder must stop Load Data from starting anything.
		choose(screen.sp4, 0);
		screen.findViewById(R.id.get_ld).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		choose(screen.sp4, 2);
		// Even with the year restored, changing the category to Country Spirit still blocks PDF,
		// so a change higher up makes the lower choices count as not made.
		choose(screen.sp1, 2);
		screen.findViewById(R.id.get_pdf).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void choosingSelectAgainLoadsNothingFurther() {
		liquor screen = open(liquor.class, null);
		choose(screen.sp1, 2);
		assertEquals(Arrays.asList("--Select--", "Plain", "Spiced"), items(screen.sp2));
		assertNull(screen.sp3.getAdapter());
		// Going back to the placeholder neither reloads nor clears the level below: sp2 keeps
		// Plain and Spiced, and sp3 stays without an adapter.
		choose(screen.sp1, 0);
		assertEquals(Arrays.asList("--Select--", "Plain", "Spiced"), items(screen.sp2));
		assertNull(screen.sp3.getAdapter());
	}

	@Test
	public void brandPriceListsThePricesOfTheTypedBrand() {
		brand_price screen = open(brand_price.class, null);
		choose(screen.categorySpinner, 1);
		choose(screen.kindSpinner, 2);
		choose(screen.typeSpinner, 1);
		// brandList is compared directly as a list that includes the placeholder. The brand is
		// then typed rather than chosen.
		assertEquals(Arrays.asList("--Select--", "Black Harbour", "Old Anchor"), screen.brandList);
		((AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1)).setText("Black Harbour");
		screen.findViewById(R.id.get_ld).performClick();

		Get_BndPrice prices = next(screen, Get_BndPrice.class);
		assertEquals(2, prices.getListAdapter().getCount());
		assertEquals("Black Harbour", text(prices, 0, R.id.bname));
		assertEquals("750 ml", text(prices, 0, R.id.msr));
		assertEquals("730", text(prices, 0, R.id.mrp));
		// The same brand appears in two rows, here priced 730 and 775.
		assertEquals("775", text(prices, 1, R.id.mrp));

		// a category chosen again, and its kind and type not yet
		choose(screen.categorySpinner, 2);
		screen.findViewById(R.id.get_ld).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void retailFillsItsDistrictAndRangeLevels() {
		retail screen = open(retail.class, null);
		assertEquals(Arrays.asList("--Select--", "Kolkata", "Howrah", "Darjeeling"), items(screen.sp1));
		choose(screen.sp1, 2);
		// This range level begins with --All-- instead of --Select--.
		assertEquals(Arrays.asList("--All--", "Howrah Sadar", "Uluberia"), items(screen.sp2));
	}

	@Test
	public void liappLoadsTheCategoriesAndLiquorInfoShowsItsLayout() {
		liapp screen = open(liapp.class, null);
		assertEquals(Arrays.asList("--Select--", "FL", "CS"), items(screen.categorySpinner));
		Activity info = open(liquor_info.class, null);
		// Only the layout is checked here: all four of its spinner ids must be present as Spinner
		// views.
		assertEquals(4, Arrays.asList(R.id.spnr_lcat, R.id.spnr_lkind, R.id.spnr_ltype, R.id.spnr_fy).stream()
				.filter(id -> info.findViewById(id) instanceof Spinner).count());
	}
}
