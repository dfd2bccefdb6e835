/*
 * Converts between Date, millisecond times and strings with SimpleDateFormat in the default locale
 * and time zone, building a new formatter for each call. long2Date runs a time through format and
 * then parse, which drops the fields the pattern leaves out.
 */
package com.taldatra.shengliqi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串互转（按给定格式）。不抛受检异常：空值或解析失败时 date2String 返回 ""，string2Date 返回 null。
 */
public class TimeDateUtils {

    public static String date2String(Date date, String pattern) {
        if (date == null || pattern == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date string2Date(String str, String pattern) {
        if (str == null || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            LogUtil.e("date parse error: " + str);
            return null;
        }
    }

    public static String long2String(long time, String pattern) {
        return date2String(new Date(time), pattern);
    }

    /**
     * 按格式截取后的日期（例如 yyyy年MM月dd日 得到当天零点）
     */
    public static Date long2Date(long time, String pattern) {
        // For example, a 15:30 time with a day-only pattern formats without the hour and parses
        // back to 00:00 that day. A null pattern gives "" and then null, so the original time is
        // returned.
        Date date = string2Date(long2String(time, pattern), pattern);
        return date != null ? date : new Date(time);
    }

    public static String getCurrentDateStr(String pattern) {
        return date2String(new Date(), pattern);
    }
}
