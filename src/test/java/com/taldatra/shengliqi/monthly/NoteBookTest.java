/*
 * Robolectric tests of the notebook screen that lists past cycles. Each test seeds one user's
 * records with Cal.put, reaches NoteBookActivity from the calendar's record button or launches it
 * with the token set, and reads TestSupport.screenTexts. A row is found by its date-range text,
 * and its period length and cycle length are read two and four entries after it, so the layout's
 * order of non-empty texts matters.
 */
package com.taldatra.shengliqi.monthly;

import android.content.Intent;
import android.view.View;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.TestSupport;
import com.taldatra.shengliqi.monthly.notebook.NoteBookActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.taldatra.shengliqi.monthly.Cal.T;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteBookTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    static String row(LocalDate start, LocalDate nextStart) {
        // The range ends the day before the next start, so starts 28 days apart give start to
        // start+27.
        return Cal.cn(start) + "-" + Cal.cn(nextStart.minusDays(1));
    }

    @Test
    public void theNotebookListsPastCyclesNewestFirstWithAverages() throws IOException {
        // Cycles are 31, 28 and 28 days; s1 ends at +2, s2 at +5, s3 at +6, and p lies in the
        // future.
        LocalDate s1 = T.minusDays(70), s2 = s1.plusDays(31), s3 = s2.plusDays(28), p = s3.plusDays(28);
        Cal.put("u13", s1, 0, s1.plusDays(2), 1, s2, 0, s2.plusDays(5), 1, s3, 0, s3.plusDays(6), 1, p, 0, p.plusDays(6), 1);
        View root = Cal.open("u13");
        root.findViewById(R.id.iv_record).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(NoteBookActivity.class.getName(), next.getComponent().getClassName());
        TestSupport.follow(next);
        List<String> texts = TestSupport.screenTexts();
        // Newest first: s3's row comes before s2's, and r3 above 0 shows something precedes the
        // rows.
        int r3 = texts.indexOf(row(s3, p)), r2 = texts.indexOf(row(s2, s3));
        assertTrue(texts.toString(), 0 < r3 && r3 < r2);
        // s3 lasts 7 days counting both ends and s2 lasts 6; the averages are (31+28+28)/3 = 29
        // and (3+6+7)/3 = 5.33, shown as 5.
        assertEquals(Arrays.asList("7", "28", "6", "28"), Arrays.asList(texts.get(r3 + 2), texts.get(r3 + 4), texts.get(r2 + 2), texts.get(r2 + 4)));
        // 平均值算上第三行（3 天，周期 31 天）
        assertTrue(texts.containsAll(Arrays.asList("29天", "5天", "(平均29天)")));
    }

    /** 11 天内的几条结束记录只留最后录入的（did 最大）那条，排在最后的一条被删也不出错 */
    @Test
    public void ofEndsWithin11DaysTheLastEnteredIsKept() throws IOException {
        LocalDate s1 = T.minusDays(70), s2 = s1.plusDays(30), s3 = s2.plusDays(30);
        // 上传顺序即 did 顺序：s2 的结束先记在 +2、+6，最后改成 +4；s3 的 +6 比 +4 先录入
        Cal.put("u15", s3.plusDays(6), 1, s1, 0, s1.plusDays(4), 1, s2, 0, s2.plusDays(2), 1, s2.plusDays(6), 1,
                s2.plusDays(4), 1, s3, 0, s3.plusDays(4), 1);
        MainUtil.getInstance().putString("token", "u15");
        TestSupport.launch(NoteBookActivity.class);
        List<String> texts = TestSupport.screenTexts();
        int r2 = texts.indexOf(row(s2, s3));
        assertTrue(texts.toString(), r2 > 0 && texts.contains(row(s1, s2)));
        // s2's period runs s2 to s2+4, 5 days, so the last-entered end replaced both +2 and +6.
        assertEquals(Arrays.asList("5", "30"), Arrays.asList(texts.get(r2 + 2), texts.get(r2 + 4)));
    }

    /** 同一天的开始和结束只去掉结束；同一开始的两条结束留近的那条；没有结束记录的开始不打乱后面的行 */
    @Test
    public void sameDayRecordsAndSharedStartsKeepEveryCycle() throws IOException {
        LocalDate s1 = T.minusDays(75), s2 = s1.plusDays(30), s3 = s2.plusDays(29), p = s3.plusDays(28);
        // s2's start and end share a day, so only the end goes and s2 has none; s3 has ends at +2
        // and +14, and +2 is nearer; p has only a start.
        Cal.put("u16", s1, 0, s1.plusDays(4), 1, s2, 0, s2, 1, s3, 0, s3.plusDays(2), 1, s3.plusDays(14), 1, p, 0);
        MainUtil.getInstance().putString("token", "u16");
        TestSupport.launch(NoteBookActivity.class);
        List<String> texts = TestSupport.screenTexts();
        int r3 = texts.indexOf(row(s3, p)), r2 = texts.indexOf(row(s2, s3));
        // s2's row still appears and keeps its place despite having no end record.
        assertTrue(texts.toString(), 0 < r3 && r3 < r2);
        // s2 没有结束记录，经期长度取设置里的 7 天
        assertEquals(Arrays.asList("3", "28", "7", "29"), Arrays.asList(texts.get(r3 + 2), texts.get(r3 + 4), texts.get(r2 + 2), texts.get(r2 + 4)));
        // Cycles (30+29+28)/3 = 29; periods (5+7+3)/3 = 5, using the 7-day setting for s2.
        assertTrue(texts.containsAll(Arrays.asList("29天", "5天")));
    }

    /** 没有可列的周期时显示设置里的周期和经期长度 */
    @Test
    public void withoutCyclesTheSettingsAreShown() throws IOException {
        MainUtil.getInstance().putString("token", "u14");
        // Sets u14's settings to a 5-day period and a 31-day cycle, the values the assert below
        // expects.
        RetrofitUtil.getRequest().update("update", "u14", 5, 31).execute();
        // A single start has no next start, so no cycle row can be formed.
        Cal.put("u14", T.minusDays(3), 0);
        TestSupport.launch(NoteBookActivity.class);
        assertTrue(TestSupport.screenTexts().containsAll(Arrays.asList("31天", "5天", "(平均31天)")));
    }
}
