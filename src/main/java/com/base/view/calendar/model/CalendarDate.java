/*
 * Stores a plain date. modifyMonth works by counting months, and modifyDay and monthDays go
 * through java.util.Calendar; both modify methods return new objects and leave this one unchanged.
 * equals, hashCode and toString all use the three fields.
 */
package com.base.view.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A calendar day: year, month (1-12) and day of month. The no-argument constructor gives today.
 * toString() is "yyyy-M-d" without zero padding (for example "2020-5-1"), the key of the marked
 * days.
 */
public class CalendarDate implements Serializable {

    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;

    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to keep months 1-12.
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The date offset months away, its day kept but limited to that month's length.
     */
    public CalendarDate modifyMonth(int offset) {
        // Counts months from year 0. Example: 2021-1-31 with offset 1 gives total 24253, year
        // 2021, month 2, and day min(31, 28) = 28.
        int total = year * 12 + (month - 1) + offset;
        // floorDiv and floorMod keep negative offsets right: 2021-1 with offset -1 gives total
        // 24251, so year 2020 and month 12.
        int newYear = Math.floorDiv(total, 12);
        int newMonth = Math.floorMod(total, 12) + 1;
        int max = monthDays(newYear, newMonth);
        return new CalendarDate(newYear, newMonth, Math.min(day, max));
    }

    /**
     * The date offset days away.
     */
    public CalendarDate modifyDay(int offset) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so only the date is carried over.
        c.clear();
        c.set(year, month - 1, day);
        // Rolls over month and year ends, so 2020-12-31 plus 1 gives 2021-1-1.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    public static int monthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Follows leap years, so 2020 and 2 gives 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && other.year == year && other.month == month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal dates give equal hashes, since equals compares the same three fields.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
