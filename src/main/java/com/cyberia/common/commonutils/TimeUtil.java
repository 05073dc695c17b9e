/*
 * Formats, parses and compares times held as epoch milliseconds, in the default locale and time
 * zone. The pattern constants are shared with callers, and formatData is the single formatting
 * path. The minute, hour and day constants drive both the differences and the relative "ago" text.
 */
package com.cyberia.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatMDHMD = "MM月dd日 HH:mm";
    public static final String dateFormatMDHMS = "MM-dd HH:mm:ss";
    public static final String dateFormatM_Ds = "MM-dd";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD3 = "yyyyMMdd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";

    /**
     * The constants build on each other: a day is 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    public static String formatData(String dataFormat, long timeStamp) {
        // A new SimpleDateFormat is made per call, since one instance must not be shared between
        // threads.
        return new SimpleDateFormat(dataFormat, Locale.getDefault()).format(new Date(timeStamp));
    }

    /**
     * Current time in seconds.
     */
    public static long istime() {
        // Integer division truncates: 12,999 ms gives 12 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDay3() {
        return formatData(dateFormatYMD, System.currentTimeMillis());
    }

    /**
     * Current month as MM.
     */
    public static String getCurrentDay4() {
        return formatData("MM", System.currentTimeMillis());
    }

    /**
     * The day days away from today as yyyy-MM-dd (negative for past days).
     */
    public static String getNextDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over month and year ends, so adding 1 on the last day of a month lands
        // on the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatData(dateFormatYMD, calendar.getTimeInMillis());
    }

    /**
     * Number of days in the current month.
     */
    public static int getCurrentMonthLastDay() {
        // Counts for the current year, so February gives 29 in a leap year.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds of a yyyy-MM-dd date, or 0 when it cannot be parsed.
     */
    public static long dateToTimestamp(String date) {
        try {
            // Gives midnight of that date in the default time zone. parse reads from the start and
            // ignores anything after the date, so a string with a time appended still gives that
            // day's midnight.
            return new SimpleDateFormat(dateFormatYMD, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole days from time2 to time1 (milliseconds).
     */
    public static int getOffectDay(long time1, long time2) {
        // Division truncates toward zero: 36 hours give 1 and minus 36 hours give −1. The
        // subtraction runs in the opposite order to getOffectMinutesS.
        return (int) ((time1 - time2) / ONE_DAY);
    }

    /**
     * Whole minutes from time1 to time2 (milliseconds).
     */
    public static long getOffectMinutesS(long time1, long time2) {
        // Also truncates: 119 seconds give 1.
        return (time2 - time1) / ONE_MINUTE;
    }

    /**
     * How long ago time (milliseconds) was: just now, minutes, hours or days ago; the date after 30 days.
     */
    public static String getDateCompareNow(long time) {
        // A time in the future makes diff negative, which lands in the first branch.
        long diff = System.currentTimeMillis() - time;
        if (diff < ONE_MINUTE) {
            return "刚刚";
        } else if (diff < ONE_HOUR) {
            // 150 seconds give 2 minutes.
            return diff / ONE_MINUTE + "分钟前";
        } else if (diff < ONE_DAY) {
            return diff / ONE_HOUR + "小时前";
        } else if (diff < 30 * ONE_DAY) {
            // Covers 1 to 29 days; from 30 days on, the plain date is returned.
            return diff / ONE_DAY + "天前";
        }
        return formatData(dateFormatYMD, time);
    }
}
