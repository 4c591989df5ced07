/*
 * Static date helpers built on SimpleDateFormat with Locale.CHINA and the default time zone. The
 * private parse returns null on failure, and each public method turns that into "", 0, now or the
 * input, as it documents. parseTime tries three formats from longest to shortest, so a text with
 * or without seconds or time is accepted. The remind helpers map between choice labels and lead
 * minutes through the parallel REMIND_TEXTS and REMIND_MINUTES arrays, and getReminDateRemind
 * reverses getReminBeforeDate.
 */
package com.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date text and time stamps. "php" time stamps are seconds since the epoch, passed around as
 * text or long; parsing is lenient, so "2024-3-5" reads with "yyyy-MM-dd".
 */
public class DateUtils {

    /** 2019年01月01日 */
    public static final String DATE_FORMAT_CHINADAY = "yyyy年MM月dd日";
    /** 2019年1月1日 */
    public static final String DATE_FORMAT_CHINADAY3 = "yyyy年M月d日";
    /** 2019-01-01 */
    public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";
    /** 2019-01-01 09:30 */
    public static final String DATE_FORMAT_TIME2 = "yyyy-MM-dd HH:mm";
    /** 2019年1月, the form the month picker of the theory-receivable ranking writes */
    public static final String DATE_FORMAT_TEAR_MONTH = "yyyy年M月";
    /** 2019-01 */
    public static final String DATE_FORMAT_TEAR_MONTH2 = "yyyy-MM";

    private static final String DATE_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Sunday is 1 there, so Sunday comes first.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Indexed by a digit's value, so "〇" sits at 0.
     */
    private static final String[] CHINA_DIGITS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** The remind choices of a schedule with their lead time in minutes. */
    private static final String[] REMIND_TEXTS = {"事件发生时", "提前10分钟", "提前20分钟", "提前30分钟", "提前1小时", "提前2小时", "提前1天"};
    /**
     * Parallel to REMIND_TEXTS by index; both arrays must keep the same length and order.
     */
    private static final int[] REMIND_MINUTES = {0, 10, 20, 30, 60, 120, 24 * 60};
    private static final String REMIND_NONE_TEXT = "不提醒";
    private static final String REMIND_NONE = "无";

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and can't be
        // shared.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Parses date, or returns null. */
    private static Date parse(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            // parse reads from the start and ignores text after a match, so "2024-03-05 10:00"
            // read with "yyyy-MM-dd" gives that day at midnight.
            return format(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", else "yyyy-MM-dd HH:mm", else "yyyy-MM-dd"; null if none fits. */
    private static Date parseTime(String date) {
        // The longest format goes first, since a shorter one would also accept a longer text and
        // lose its time.
        Date d = parse(date, DATE_FORMAT_SECOND);
        if (d == null) {
            d = parse(date, DATE_FORMAT_TIME2);
        }
        if (d == null) {
            d = parse(date, DATE_FORMAT_DAY);
        }
        return d;
    }

    /**
     * Now, in seconds.
     */
    public static long getCurrentDate() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds (as text) to a date text in format; text that is not a number gives "".
     */
    public static String phpToString(String seconds, String format) {
        if (seconds == null) {
            return "";
        }
        try {
            long value = Long.parseLong(seconds.trim());
            // The seconds are scaled to milliseconds for Date, for example "10" becomes 10000 ms
            // after the epoch.
            return format(format).format(new Date(value * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A date text in format to seconds; 0 if it does not parse.
     */
    public static long phpToStemp(String date, String format) {
        Date d = parse(date, format);
        // 0 stands for failure here, and it is also the epoch itself.
        return d == null ? 0 : d.getTime() / 1000;
    }

    /**
     * Same as phpToStemp: a date text in format to seconds, 0 if it does not parse.
     */
    public static long getLongDateString(String date, String format) {
        return phpToStemp(date, format);
    }

    /**
     * A date text in format to a Date; a text that does not parse gives now.
     */
    public static Date getDateString(String date, String format) {
        Date d = parse(date, format);
        return d == null ? new Date() : d;
    }

    /**
     * A Date as text in format.
     */
    public static String getStringDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        return format(format).format(date);
    }

    /**
     * Re-formats a date text from one format to another; a text that does not parse is returned
     * as it is.
     */
    public static String dateStrConverDateStr(String date, String fromFormat, String toFormat) {
        Date d = parse(date, fromFormat);
        // For example, "2024-03-05" from "yyyy-MM-dd" to DATE_FORMAT_CHINADAY3 gives "2024年3月5日".
        return d == null ? date : format(toFormat).format(d);
    }

    /**
     * The weekday ("周一" ... "周日") of a date text that starts with yyyy-MM-dd; "" if it does
     * not parse.
     */
    public static String getWeekDay(String date) {
        Date d = parse(date, DATE_FORMAT_DAY);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Sunday (1) maps to index 0, "周日", and Saturday (7) maps to index 6, "周六".
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * True while the given time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") is still ahead of
     * now; a past or unreadable time gives false.
     */
    public static boolean TimeCompare(String time) {
        Date d = parseTime(time);
        // Only a time strictly after now counts; the present moment gives false.
        return d != null && d.getTime() > System.currentTimeMillis();
    }

    /**
     * The last count months up to this one, oldest first, as "yyyy-MM": in March 2024 with 3
     * this is 2024-01, 2024-02, 2024-03.
     */
    public static List<String> getBetweenTime(int count) {
        List<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Pinning day 1 makes the month steps below independent of month lengths.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back count-1 months, so a count of 1 gives only this month and a count of 0 or
        // less gives an empty list.
        calendar.add(Calendar.MONTH, -(count - 1));
        SimpleDateFormat format = format(DATE_FORMAT_TEAR_MONTH2);
        for (int i = 0; i < count; i++) {
            months.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * A list date: today "今天 HH:mm", yesterday "昨天 HH:mm", this year "MM-dd", else
     * "yyyy-MM-dd". A text that does not parse is returned as it is.
     */
    public static String getSwitchDate(String date) {
        Date d = parseTime(date);
        if (d == null) {
            // A null text gives "" rather than null.
            return date == null ? "" : date;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(d);
        Calendar today = Calendar.getInstance();
        if (isSameDay(target, today)) {
            return "今天 " + format("HH:mm").format(d);
        }
        Calendar yesterday = Calendar.getInstance();
        // add moves across month and year ends (1 January goes back to 31 December), and isSameDay
        // checks the year too.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(target, yesterday)) {
            return "昨天 " + format("HH:mm").format(d);
        }
        // Any other date in the current year gives "MM-dd", later dates of this year included.
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format("MM-dd").format(d);
        }
        return format(DATE_FORMAT_DAY).format(d);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Writes the numbers of a date text in Chinese: the year digit by digit, month and day as
     * numbers: "2024年03月15日" -> "二〇二四年三月十五日". Other characters stay.
     */
    public static String NumberFormatUtil(String date) {
        if (date == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < date.length()) {
            char c = date.charAt(i);
            if (!Character.isDigit(c)) {
                out.append(c);
                i++;
                continue;
            }
            int start = i;
            while (i < date.length() && Character.isDigit(date.charAt(i))) {
                i++;
            }
            String digits = date.substring(start, i);
            // Runs of more than two digits are read as a year: "2024" gives "二〇二四".
            if (digits.length() > 2) {
                // a year: digit by digit
                for (int k = 0; k < digits.length(); k++) {
                    out.append(CHINA_DIGITS[digits.charAt(k) - '0']);
                }
            } else {
                // Runs of one or two digits are read as a number, with any leading zero dropped:
                // "03" gives "三" and "15" gives "十五".
                out.append(chinaNumber(Integer.parseInt(digits)));
            }
        }
        return out.toString();
    }

    /** 0..99 in Chinese: 5 -> 五, 10 -> 十, 15 -> 十五, 20 -> 二十, 31 -> 三十一. */
    private static String chinaNumber(int value) {
        if (value < 10) {
            return CHINA_DIGITS[value];
        }
        int tens = value / 10;
        int ones = value % 10;
        // For example, 31 has tens 3 and ones 1, giving "三十一"; 10 has tens 1 and ones 0, giving
        // just "十".
        return (tens == 1 ? "" : CHINA_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINA_DIGITS[ones]);
    }

    /**
     * The remind value sent for a schedule: "无" for "不提醒" (or an unknown choice), else the
     * remind time "yyyy-MM-dd HH:mm:ss" that lies the chosen lead time before beginDate
     * ("yyyy-MM-dd HH:mm[:ss]"); "事件发生时" gives beginDate itself.
     */
    public static String getReminBeforeDate(String remindText, String beginDate) {
        // -1 marks no match; "不提醒" is not in REMIND_TEXTS, so it also ends as "无".
        int minutes = -1;
        for (int i = 0; i < REMIND_TEXTS.length; i++) {
            if (REMIND_TEXTS[i].equals(remindText)) {
                minutes = REMIND_MINUTES[i];
                break;
            }
        }
        Date begin = parseTime(beginDate);
        if (minutes < 0 || begin == null) {
            return REMIND_NONE;
        }
        // For example, "提前1小时" with beginDate "2024-03-05 10:00" gives "2024-03-05 09:00:00"; the
        // 1000L keeps the product in long arithmetic.
        return format(DATE_FORMAT_SECOND).format(new Date(begin.getTime() - minutes * 60 * 1000L));
    }

    /**
     * The remind choice shown for a stored remind time and begin time, the reverse of
     * getReminBeforeDate: a lead of 10 minutes gives "提前10分钟". "无", an empty or unreadable
     * value gives "不提醒"; a lead that is not one of the choices is written in minutes, hours or
     * days as it divides.
     */
    public static String getReminDateRemind(String remind, String beginDate) {
        Date remindTime = parseTime(remind);
        Date begin = parseTime(beginDate);
        if (REMIND_NONE.equals(remind) || remindTime == null || begin == null) {
            return REMIND_NONE_TEXT;
        }
        // Integer division drops leftover seconds and rounds toward zero.
        long minutes = (begin.getTime() - remindTime.getTime()) / (60 * 1000L);
        for (int i = 0; i < REMIND_MINUTES.length; i++) {
            if (REMIND_MINUTES[i] == minutes) {
                return REMIND_TEXTS[i];
            }
        }
        // A remind time at or after the begin time shows as "事件发生时".
        if (minutes <= 0) {
            return REMIND_TEXTS[0];
        }
        // Leads not in the table are written in the largest unit that divides them: 2880 gives
        // "提前2天", 180 gives "提前3小时" and 45 gives "提前45分钟".
        if (minutes % (24 * 60) == 0) {
            return "提前" + minutes / (24 * 60) + "天";
        }
        if (minutes % 60 == 0) {
            return "提前" + minutes / 60 + "小时";
        }
        return "提前" + minutes + "分钟";
    }
}
