/*
 * Stand-in for cn.qqtheme.framework.util.DateUtils (AndroidPicker/WheelPicker 1.5.6, not served by
 * any registry here): a small stand-in with only the members this app calls.
 */
package cn.qqtheme.framework.util;

public class DateUtils {

    /**
     * Two-digit form of a number below 10: 5 gives "05", 12 gives "12".
     */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
