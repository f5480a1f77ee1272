/*
 * Date helpers: month bounds as formatted strings or as Date objects, and formatting of Date or
 * epoch values in GMT+08 with "无" standing in for absent values.
 */
package com.telnoren.talentcloud.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /***
     * 获得指定月份的第一天
     */
    public static String getFirstDayOfGivenMonth(Date date, String pattern) {
        // An invalid pattern throws here, outside the try, so only failures such as a null date
        // end in the null return.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        String firstDay;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Only the day field changes, so the input's time of day is kept, read in the default
            // time zone.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            firstDay = format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return firstDay;
    }

    public static Date getFirstDayOfGivenMonthDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /***
     * 获得指定月份的最后一天
     */
    public static String getLastDayOfMonth(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        String lastDay;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // getActualMaximum follows the month and year, e.g. 31 for January and 29 for February
            // of a leap year.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            lastDay = format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return lastDay;
    }

    public static Date getLastDayOfMonthDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    public static String getDateString(Date date, SimpleDateFormat sdf) {
        String dateString;
        // Resets the process-wide default zone on every call, which affects Calendar and formatter
        // objects created afterwards elsewhere.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
        if (date == null) {
            dateString = "无";
        } else {
            Long time = date.getTime();
            dateString = getTimeString(time, sdf);
        }
        return dateString;
    }
    public static String getTimeString(Long time, SimpleDateFormat sdf) {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08"));
        if (time == null) {
            return "无";
        } else if (time.longValue() < 0) {
            return "无";
        } else {
            // The caller's formatter is switched to GMT+08 in place. Example: 86400 is below 1e9,
            // so it becomes 86,400,000 ms, one day after the epoch; 1,000,000,000 stays
            // milliseconds.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // values below 1e9 are treated as seconds
            return sdf.format(time.longValue() < 1000000000 ? time.longValue() * 1000 : time);
        }
    }
}
