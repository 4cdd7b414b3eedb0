/*
 * Runs one parameterised case per permit or file status screen. The number is typed into the entry
 * screen's field, Submit opens the status list, and the list must hold the expected number of
 * rows. The columns of each case follow the constructor's parameters: entry screen, status screen,
 * field id, number and rows.
 */
package com.android.deb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Permit and file status: a number typed, Submit, and the status screen lists the stub's rows for it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PermitStatusTest extends WithStub {
	/**
	 * Names each case by its status class and its number, which are the second and fourth
	 * parameters.
	 */
	@Parameters(name = "{1} {3}")
	public static Collection<Object[]> cases() {
		return Arrays.asList(new Object[][] {
				{entry_permit.class, IPBSParsing.class, R.id.epn, "IPBS/2025/001", 2},
				{IPFL_Permit.class, IPFLParsing.class, R.id.epn, "IPFL/2025/001", 2},
				{TPBS_Permit.class, TPBS_Parsing.class, R.id.epn, "TPBS/2025/001", 2},
				{TPFL_Permit.class, TPFL_Parsing.class, R.id.epn, "TPFL/2025/001", 2},
				{TPCS_Permit.class, TPCS_Parsing.class, R.id.epn, "TPCS/2025/001", 2},
				{LR_Permit.class, LR_Parsing.class, R.id.epn, "LR/2025/001", 2},
				{Export_Permit.class, Export_Parsing.class, R.id.epn, "Export/2025/001", 2},
				{entry_fileno.class, FileStatus_Parsing.class, R.id.efn, "File/2025/001", 2},
				// another kind's number, and an empty field, find nothing
				{entry_permit.class, IPBSParsing.class, R.id.epn, "IPFL/2025/001", 0},
				{entry_permit.class, IPBSParsing.class, R.id.epn, "", 0},
		});
	}

	final Class<? extends Activity> entry;
	final Class<? extends ListActivity> status;
	final int field;
	final String number;
	final int rows;

	public PermitStatusTest(Class<? extends Activity> entry, Class<? extends ListActivity> status, int field, String number, int rows) {
		this.entry = entry;
		this.status = status;
		this.field = field;
		this.number = number;
		this.rows = rows;
	}

	@Test
	public void submitListsTheStatusOfTheNumber() {
		Activity screen = open(entry, null);
		((EditText) screen.findViewById(field)).setText(number);
		screen.findViewById(R.id.consume).performClick();
		ListActivity list = next(screen, status);
		// IPBSParsing's SimpleAdapter puts No in R.id.name, Date in tv1 and Status in desciption,
		// so every row is expected to repeat the number that was typed.
		assertEquals(rows, list.getListAdapter().getCount());
		for (int i = 0; i < rows; i++) {
			assertEquals(number, text(list, i, R.id.name));
		}
		// Cases with zero rows skip the field checks, and cases with two rows expect Applied first
		// and Approved second.
		if (rows > 0) {
			assertEquals("02-06-2025", text(list, 0, R.id.tv1));
			assertEquals("Applied", text(list, 0, R.id.desciption));
			assertEquals("Approved", text(list, 1, R.id.desciption));
		}
	}
}
