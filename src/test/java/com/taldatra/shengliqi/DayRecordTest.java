/*
 * Robolectric tests that drive the home "record today" screen with real clicks and wheel drags
 * against a fresh stub server. Afterwards they read what reached the server by calling the period
 * service directly and comparing rows. Helpers such as user, day, launch, follow, view, drag,
 * settle and rows come from the static imports of TestSupport and HomeTabTest. user returns the
 * uid the rows are read with, and day gives the date prefix of the expected rows.
 */
package com.taldatra.shengliqi;

import com.taldatra.shengliqi.home.HomeMenstrualActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import static com.taldatra.shengliqi.HomeTabTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 首页“记录今天”：今天的提示、姨妈来了和痛经、同房记录、温馨提示。 */
@RunWith(RobolectricTestRunner.class)
public class DayRecordTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh server so the exact-list assertions see only this test's
        // rows.
        freshServer();
    }

    @Test
    public void recordsPeriodStartPainAndLoveFromHomeTab() throws IOException {
        String uid = user(day(-3));
        launch(MainActivity.class).findViewById(R.id.tv_record).performClick();
        HomeMenstrualActivity h = follow(nextStarted());
        // The user created with day(-3) is expected to get this hint, while the day(-40) user in
        // the second test gets an empty one.
        assertEquals("今天是姨妈期哦！", text(h, R.id.tv_tishi));

        // The assertions below tie these choices to stored values: with rb_3 clicked the pain row
        // has zt 2, against 0 when the first choice is kept; sc_open2 leads to the 温馨提示 tip.
        h.findViewById(R.id.sc_open).performClick();
        h.findViewById(R.id.rb_3).performClick();
        h.findViewById(R.id.sc_open2).performClick();
        assertTrue(screenTexts().contains("温馨提示"));
        view(R.id.tv_know).performClick();
        settle();
        // settle lets the tip close before the screen text is read again.
        assertFalse(screenTexts().contains("温馨提示"));

        h.findViewById(R.id.tv_add).performClick();
        // The assertions expect these drags to give hour 09:00:00 and zt 2 in the love row,
        // compared with 00:00:00 and zt 1 when the picker is not used.
        drag(h.findViewById(R.id.options2), 9);
        drag(h.findViewById(R.id.options3), 1);
        h.findViewById(R.id.tv_define).performClick();
        settle();
        h.findViewById(R.id.tv_complete).performClick();
        settle();

        // Completing finishes the screen; the period list must then hold both the earlier start
        // and today, and pain and love each hold exactly one row.
        assertTrue(h.isFinishing());
        assertTrue(rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt")
                .containsAll(Arrays.asList(day(-3) + " 0", day(0) + " 0")));
        assertEquals(Arrays.asList(day(0) + " 00:00:00 2"), rows(RetrofitUtil.getRequest().getPain(uid, null, null), "datetime", "zt"));
        assertEquals(Arrays.asList(day(0) + " 09:00:00 2"), rows(RetrofitUtil.getRequest().getLoveRecord(uid, null, null), "datetime", "zt"));
    }

    /** 保持第一项“不痛”、不用选择器：完成时痛经记为 0，同房按当天记一次（避孕药） */
    @Test
    public void keptFirstPainChoiceAndQuickLoveRecord() throws IOException {
        String uid = user(day(-40));
        HomeMenstrualActivity h = launch(HomeMenstrualActivity.class);
        assertEquals("", text(h, R.id.tv_tishi));
        h.findViewById(R.id.sc_open).performClick();
        h.findViewById(R.id.sc_open2).performClick();
        view(R.id.tv_know).performClick();
        h.findViewById(R.id.tv_complete).performClick();
        settle();

        // Unlike the first test, these are exact lists, so the order and the absence of extra rows
        // are checked too.
        assertEquals(Arrays.asList(day(-40) + " 0", day(0) + " 0"), rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt"));
        assertEquals(Arrays.asList(day(0) + " 00:00:00 0"), rows(RetrofitUtil.getRequest().getPain(uid, null, null), "datetime", "zt"));
        assertEquals(Arrays.asList(day(0) + " 00:00:00 1"), rows(RetrofitUtil.getRequest().getLoveRecord(uid, null, null), "datetime", "zt"));
    }
}
