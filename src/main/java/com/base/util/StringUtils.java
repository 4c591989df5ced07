/*
 * Null-tolerant emptiness checks, plus a locale-independent formatter that shows doubles with up
 * to two decimals.
 */
package com.base.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * String checks and number text.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * At most two decimals, without trailing zeros, rounded half up: 87.5 -> "87.5",
     * 85.29999999999998 -> "85.3", 100.0 -> "100".
     */
    public static String doubleToString(double value) {
        // Locale.US symbols keep the decimal separator a dot on devices whose locale uses a comma.
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP turns 0.125 into "0.13", where the default HALF_EVEN would give "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
