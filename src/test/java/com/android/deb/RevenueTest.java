/*
 * Checks the revenue screens. Tot_Revenue's year and district spinners lead to a list by month,
 * and RevenueParsing lists the excise districts.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;

public class RevenueTest extends WithStub {

	@Test
	public void totalRevenueShowsTheMonthsOfTheChosenYearAndDistrict() {
		Tot_Revenue screen = open(Tot_Revenue.class, null);
		Spinner year = (Spinner) screen.findViewById(R.id.spnr_ry);
		Spinner district = (Spinner) screen.findViewById(R.id.spnr_dst);
		// The year list has no placeholder, so index 1 is 2025-2026. The district list opens with
		// --ALL--, so index 2 is Howrah.
		assertEquals(Arrays.asList("2024-2025", "2025-2026"), items(year));
		assertEquals(Arrays.asList("--ALL--", "Kolkata", "Howrah", "Darjeeling"), items(district));
		choose(year, 1);
		choose(district, 2);
		screen.findViewById(R.id.consume).performClick();

		Get_RC months = next(screen, Get_RC.class);
		// Twelve rows are expected, April first and March last, each with a previous and a current
		// revenue column.
		assertEquals(12, months.getListAdapter().getCount());
		assertEquals("April", text(months, 0, R.id.mname));
		assertEquals("2100", text(months, 0, R.id.prev_rc));
		assertEquals("2400", text(months, 0, R.id.current_rc));
		assertEquals("March", text(months, 11, R.id.mname));
	}

	@Test
	public void exciseDistrictsAreListed() {
		Intent in = new Intent().putExtra("USER", "officer").putExtra("PASS", "secret");
		RevenueParsing screen = open(RevenueParsing.class, in);
		assertEquals(3, screen.getListAdapter().getCount());
		// The district code goes in R.id.name and its name in R.id.gender.
		assertEquals("01", text(screen, 0, R.id.name));
		assertEquals("Kolkata", text(screen, 0, R.id.gender));
		assertEquals("Darjeeling", text(screen, 2, R.id.gender));
	}
}
