package com.zenbeto.mtop.biz.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone, with a new formatter on every call
 * so that no formatter is shared.
 */
public class DateUtil {

    /**
     * 按"yyyy-MM-dd HH:mm:ss"解析时间
     */
    public static Date parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
    }
}
