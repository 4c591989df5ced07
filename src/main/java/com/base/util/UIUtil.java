/*
 * Converts dp and sp sizes to whole pixels using the system display metrics, rounding to the
 * nearest pixel.
 */
package com.base.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class UIUtil {

	/**
	 * Convert Dp to Pixel
	 */
	public static int dp2px(float value)
	{
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
		// 2.0, 10.3dp gives 20.6, plus 0.5 is 21.1, which casts to 21.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,Resources.getSystem().getDisplayMetrics()) + 0.5f);
	}

	/**
	 * sp转像素
	 */
	public static int sp2px(int sp)
	{
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,Resources.getSystem().getDisplayMetrics()) + 0.5f);
	}
}
