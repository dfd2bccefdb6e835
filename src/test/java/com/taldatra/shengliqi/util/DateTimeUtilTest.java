/*
 * JUnit checks of DateTimeUtil's static helpers on dates written with 年/月/日 and on dash-and-colon
 * timestamps, with every case straddling the 2026–2027 year end.
 */
package com.taldatra.shengliqi.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 周期计算依赖的日期规则：先后比较、连续推算会移动传入的 Calendar、跨年的天数差、1 起的月份。
 */
public class DateTimeUtilTest {

    @Test
    public void compareIsOnOrBeforeAcrossTheYearEnd() {
        assertTrue(DateTimeUtil.compareTwoTime("2026年12月31日", "2027年01月01日"));
        assertTrue(DateTimeUtil.compareTwoTime("2026年12月31日", "2026年12月31日"));
        assertFalse(DateTimeUtil.compareTwoTime("2027年01月01日", "2026年12月31日"));
    }

    @Test
    public void chainedOffsetsMoveTheCalendarSoTheEndFollowsTheStart() {
        Calendar c = DateTimeUtil.get_s2c("2026年12月20日");
        // Worked numbers: 20 December 2026 plus 28 days is 17 January 2027. Because c keeps that
        // move, adding 6 more gives 23 January, the seventh day counted from the start.
        String start = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, 28);
        String end = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, 7 - 1);
        assertEquals("2027年01月17日", start);
        assertEquals("2027年01月23日", end);
        assertEquals(1, DateTimeUtil.getMonth(end));
        assertEquals(2027, DateTimeUtil.getYear(end));
    }

    @Test
    public void gapCountsWholeDaysAndHourReadsTheTime() {
        // 23:00 on 25 December to 01:00 on 6 January is 11 days 2 hours, yet the count is 12, so
        // the gap follows calendar dates, not whole 24-hour blocks. A reversed pair gives a
        // negative count.
        assertEquals(12, DateTimeUtil.getGapCount("2026-12-25 23:00:00", "2027-01-06 01:00:00"));
        assertEquals(-1, DateTimeUtil.getGapCount("2027-01-01 00:00:00", "2026-12-31 00:00:00"));
        assertEquals(21, DateTimeUtil.getHour("2026-12-17 21:05:00"));
        // A date with no time part reads as hour 0.
        assertEquals(0, DateTimeUtil.getHour("2026年12月17日"));
    }
}
