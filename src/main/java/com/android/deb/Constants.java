/*
 * Four column key strings kept as public static constants so other classes can share them.
 */
package com.android.deb;

public class Constants {
	public static final String FIRST_COLUMN = "First";
    public static final String SECOND_COLUMN = "Second";
    public static final String THIRD_COLUMN = "Third";
    public static final String FOURTH_COLUMN = "Fourth";
    
}
