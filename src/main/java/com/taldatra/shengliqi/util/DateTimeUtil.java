/*
 * Converts between date strings and Calendar or Date values. Every reader goes through parse,
 * which tries the caller's preferred pattern first and then each known pattern strictly.
 * toCalendar then turns a failed parse into today's midnight instead of null. Comparisons and day
 * gaps cut both sides to midnight with startOfDay, so the time of day never changes their result.
 * A new SimpleDateFormat is built on each call, so no formatter state is shared between threads.
 */
package com.taldatra.shengliqi.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算。界面和比较用 "yyyy年MM月dd日"，上传用 "yyyy-MM-dd"，服务器时间用 "yyyy-MM-dd HH:mm:ss"。
 * 解析时这几种格式（以及 "yyyyMMdd"）都接受；不抛受检异常。
 */
public class DateTimeUtil {

    private static final String YMD_CN = "yyyy年MM月dd日";
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD_NUM = "yyyyMMdd";

    /**
     * a 不晚于 b（按日期）时为 true；任一无法解析时为 false
     */
    public static boolean compareTwoTime(String a, String b) {
        Date da = parse(a, YMD_CN);
        Date db = parse(b, YMD_CN);
        if (da == null || db == null) {
            return false;
        }
        // Cutting both sides to midnight means a later hour on the same day still counts as not
        // later: 23:00 compared with that day's 00:00 gives true.
        return !startOfDay(da).after(startOfDay(db));
    }

    /**
     * 今天，yyyy年MM月dd日
     */
    public static String getCurrentTime_ymd() {
        return new SimpleDateFormat(YMD_CN).format(new Date());
    }

    /**
     * 现在，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(YMDHMS).format(new Date());
    }

    /**
     * yyyy年MM月dd日 → Calendar；空或无法解析时为今天零点
     */
    public static Calendar get_s2c(String time) {
        return toCalendar(parse(time, YMD_CN));
    }

    /**
     * yyyy-MM-dd → Calendar；空或无法解析时为今天零点
     */
    public static Calendar get_symd(String time) {
        return toCalendar(parse(time, YMD));
    }

    /**
     * yyyy-MM-dd HH:mm:ss → Calendar；空或无法解析时为今天零点
     */
    public static Calendar get_ymdhms(String time) {
        return toCalendar(parse(time, YMDHMS));
    }

    /**
     * 把 c 按 field 加 amount（会改动传入的 c），返回 yyyy年MM月dd日
     */
    public static String getDayByDate(Calendar c, int field, int amount) {
        if (c == null) {
            // A null c is replaced by today's midnight, so the shift is counted from today.
            c = toCalendar(null);
        }
        // Calendar.add rolls over into the next month or year; for example, adding 1 DAY_OF_MONTH
        // to the 31st of a 31-day month gives the 1st of the next month.
        c.add(field, amount);
        return new SimpleDateFormat(YMD_CN).format(c.getTime());
    }

    /**
     * from 到 to 相差的天数（只看日期）；任一无法解析时为 0
     */
    public static int getGapCount(String from, String to) {
        // YMDHMS is only tried first; the fallback in parse also accepts yyyy-MM-dd and the
        // Chinese form here.
        Date df = parse(from, YMDHMS);
        Date dt = parse(to, YMDHMS);
        if (df == null || dt == null) {
            return 0;
        }
        // Both sides are at midnight, so 23:59 on one day to 00:01 on the next gives 1, not 0.
        long millis = startOfDay(dt).getTimeInMillis() - startOfDay(df).getTimeInMillis();
        // 四舍五入，跨夏令时的一天不是 24 小时
        return (int) Math.round(millis / (24d * 60 * 60 * 1000));
    }

    /**
     * 时（0-23）；没有时间部分或无法解析时为 0
     */
    public static int getHour(String time) {
        // A date without a time part still parses through the fallback patterns, and its hour is
        // then 0.
        Date date = parse(time, YMDHMS);
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Like getMonth and getDay, this falls back to today when the input is empty or unparseable,
     * because get_s2c never returns null.
     */
    public static int getYear(String time) {
        return get_s2c(time).get(Calendar.YEAR);
    }

    /**
     * 月，1-12
     */
    public static int getMonth(String time) {
        // Calendar.MONTH counts from 0, where January is 0.
        return get_s2c(time).get(Calendar.MONTH) + 1;
    }

    public static int getDay(String time) {
        return get_s2c(time).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 先按 preferred 解析，再试其余格式；整串都要匹配。空或无法解析时为 null
     */
    private static Date parse(String time, String preferred) {
        if (time == null) {
            return null;
        }
        // Surrounding spaces are trimmed, so padded input still matches a full pattern.
        String text = time.trim();
        if (text.isEmpty()) {
            return null;
        }
        // A fresh formatter is made per call because SimpleDateFormat holds mutable state and is
        // not thread-safe.
        Date date = parseExactly(text, new SimpleDateFormat(preferred));
        if (date != null) {
            return date;
        }
        // The preferred pattern is tried again in this list; input fails only when none of the
        // four patterns matches the whole string.
        SimpleDateFormat[] formats = {
                new SimpleDateFormat(YMD_CN),
                new SimpleDateFormat(YMDHMS),
                new SimpleDateFormat(YMD),
                new SimpleDateFormat(YMD_NUM)
        };
        for (SimpleDateFormat format : formats) {
            date = parseExactly(text, format);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static Date parseExactly(String text, SimpleDateFormat format) {
        // Strict mode rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        // parse with a ParsePosition stops at the first unmatched character without throwing.
        // Comparing the index with the length rejects leftovers: a full date-time string tried
        // against YMD stops after the date and is refused here.
        if (date == null || position.getIndex() != text.length()) {
            return null;
        }
        return date;
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) {
            // Missing or unparseable input becomes midnight today, so callers of the Calendar
            // getters always get a value.
            return startOfDay(new Date());
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so midnight is local midnight.
     */
    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
