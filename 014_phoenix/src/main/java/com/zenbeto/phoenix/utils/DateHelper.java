/*
 * Formats, parses and shifts dates in the default time zone; day boundaries are found by parsing
 * or shifting a date and then resetting its time fields in dayTime.
 */
package com.zenbeto.phoenix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateHelper {

    /**
     * 按格式输出日期
     */
    public static String formatDate(Date date, String pattern) {
        // Building a new SimpleDateFormat on each call keeps threads from sharing one, since that
        // class is not thread-safe.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按格式解析日期, 无法解析时抛出 IllegalArgumentException (也在 Runnable 中调用, 故不抛受检异常)
     */
    public static Date parseDate(String date, String pattern) {
        try {
            // The formatter is lenient and reads from the start of the text, so an out-of-range
            // day rolls into the next month and trailing text is ignored.
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 今天加 dayOffset 天的 00:00:00
     */
    public static Date getDayBegin(int dayOffset) {
        return dayTime(getDateByAddDayInterval(dayOffset), 0, 0, 0);
    }

    /**
     * 按格式解析的那一天的 00:00:00
     */
    public static Date getDateBegin(String date, String pattern) {
        return dayTime(parseDate(date, pattern), 0, 0, 0);
    }

    /**
     * 按格式解析的那一天的 23:59:59
     */
    public static Date getDateEnd(String date, String pattern) {
        return dayTime(parseDate(date, pattern), 23, 59, 59);
    }

    /**
     * 当前时刻加 days 天 (负数向前)
     */
    public static Date getDateByAddDayInterval(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    private static Date dayTime(Date day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        // Milliseconds are cleared as well, so getDateEnd gives 23:59:59.000 and a later instant
        // in that second lies after it; getDayBegin(-1) gives yesterday at 00:00:00.000.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
