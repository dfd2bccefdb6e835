/*
 * Robolectric tests of the calendar tab: paging months, colouring recorded and predicted period
 * days, what the record panel shows for a tapped day, and recording starts and ends, including
 * refusal for future days and which stored records are dropped or kept. Each test seeds the stub
 * server through Cal.put and Request calls, opens the tab with Cal.open, drives it with Cal.tap
 * and click, and checks the result on screen with Cal.marks and text or on the server with Cal.has
 * and Cal.starts.
 */
package com.taldatra.shengliqi.monthly;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.TestSupport;
import com.taldatra.shengliqi.home.HomeMenstrualActivity;
import com.taldatra.shengliqi.request.Request;
import com.taldatra.shengliqi.request.RetrofitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import static com.taldatra.shengliqi.monthly.Cal.T;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MonthlyCalendarTest {
    /**
     * Toast shown when a start, end or record is attempted for a day after today.
     */
    static final String TOO_EARLY = "时间还没有到，先不要着急记录哦～";

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void monthsMoveDaysAreMarkedAndASelectedDayShowsItsRecord() throws IOException {
        LocalDate a = T.minusDays(20), p = a.plusDays(28);
        // a is a period 20 days ago ending at a+4; p=a+28 falls 8 days after today and also has an
        // end.
        Cal.put("u7", a, 0, a.plusDays(4), 1, p, 0, p.plusDays(6), 1);
        Request r = RetrofitUtil.getRequest();
        r.upTraffic("u7", a.plusDays(1).toString(), "流量多").execute();
        r.upPain("u7", a.plusDays(1).toString(), 2).execute();
        r.upSymptoms("u7", a.plusDays(1).toString(), "头痛").execute();
        View root = Cal.open("u7");

        LocalDate next = T.plusMonths(1);
        assertEquals(T.getYear() + "年" + T.getMonthValue() + "月", Cal.label(root));
        root.findViewById(R.id.iv_right).performClick();
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", Cal.label(root));
        root.findViewById(R.id.iv_left).performClick();
        assertEquals(T.getYear() + "年" + T.getMonthValue() + "月", Cal.label(root));

        // yj2 colours recorded days and yj predicted ones, as the asserts below show.
        int recorded = root.getContext().getColor(R.color.yj2), predicted = root.getContext().getColor(R.color.yj);
        assertTrue(Cal.marks(root, a.plusDays(1)).contains(recorded));
        assertTrue(Cal.marks(root, p.plusDays(1)).contains(predicted));
        // Although p is stored as a start, it lies in the future, so its days carry only the
        // predicted colour.
        assertFalse(Cal.marks(root, p.plusDays(1)).contains(recorded));

        Cal.tap(root, a.plusDays(1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_record).getVisibility());
        assertEquals("流量多", text(root, R.id.tv_jq));
        // The pain level 2 sent above is shown as this text.
        assertEquals("超级痛", text(root, R.id.tv_tt));
        assertEquals("头痛", text(root, R.id.tv_st));
    }

    /**
     * Settling after the click lets any request it sends be answered before the next assertion.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.settle();
    }

    @Test
    public void aPeriodStartAndEndAreRecordedButAFutureDayIsRefused() throws IOException {
        View root = Cal.open("u8");
        click(root, R.id.tv_add);
        // With no records at all, adding is refused until a period exists.
        assertEquals("请先记录经期", ShadowToast.getTextOfLatestToast());
        Cal.tap(root, T.plusDays(1));
        click(root, R.id.tv_start);
        assertEquals(TOO_EARLY, ShadowToast.getTextOfLatestToast());
        // The refused start sent nothing to the server.
        assertTrue(Cal.starts("u8").isEmpty());

        Cal.tap(root, T.minusDays(3));
        click(root, R.id.tv_start);
        assertTrue(Cal.has("u8", T.minusDays(3), 0));
        Cal.tap(root, T.minusDays(1));
        // A day after a recorded start shows the end panel.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_jqjs).getVisibility());
        click(root, R.id.tv_start2);
        assertTrue(Cal.has("u8", T.minusDays(1), 1));

        // Clearing the toast history means the next TOO_EARLY check can only pass because of the
        // refused end below.
        ShadowToast.reset();
        Cal.tap(root, T.plusDays(1));
        click(root, R.id.tv_start2);
        assertEquals(TOO_EARLY, ShadowToast.getTextOfLatestToast());
        assertFalse(Cal.has("u8", T.plusDays(1), 1));
    }

    /** 选中最近一个（不晚于今天的）十二月里最后的开始日：预测要越过今天，然后不再上传 */
    @Test
    public void selectingTheLatestStartInDecemberPredictsPastToday() throws IOException {
        // The latest December not after today: this year's if today is in December, otherwise last
        // year's.
        LocalDate dec = LocalDate.of(T.getMonthValue() == 12 ? T.getYear() : T.getYear() - 1, 12, 1);
        View root = Cal.open("u9");
        Cal.put("u9", dec, 0);
        // The record was put after the tab opened; switching away and back brings it onto the
        // calendar for the tap below.
        click(Cal.main.getWindow().getDecorView(), R.id.rb_three);
        click(Cal.main.getWindow().getDecorView(), R.id.rb_two);
        Cal.tap(root, dec);
        LocalDate next = dec;
        // Steps 28 days from dec until past today; if today is dec+60, next is dec+84.
        while (!next.isAfter(T)) {
            next = next.plusDays(28);
        }
        List<LocalDate> starts = Cal.starts("u9");
        assertTrue(starts.contains(dec));
        assertTrue(starts + "", starts.contains(next));
    }

    /** 相隔 11 天内的两个结束日留 did 大的；共用开始日或结束日的两段留近的那段；夹在中间的开始日不丢 */
    @Test
    public void closeEndsAndPairsSharingADayAreThinnedWithoutLosingAStart() throws IOException {
        LocalDate a = T.minusDays(110), d = T.minusDays(70), c = T.minusDays(30);
        View root = Cal.open("u13");
        // Three groups: a has ends at a+5 and a+16 around a start at a+10; d has ends at d+2 and
        // d+14, 12 days apart, around a start at d+8; c has two ends, c+6 then c+4, both after
        // start c.
        Cal.put("u13", a, 0, a.plusDays(5), 1, a.plusDays(10), 0, a.plusDays(16), 1,
                d, 0, d.plusDays(2), 1, d.plusDays(8), 0, d.plusDays(14), 1,
                c, 0, c.plusDays(6), 1, c.plusDays(4), 1);
        click(Cal.main.getWindow().getDecorView(), R.id.rb_three);
        click(Cal.main.getWindow().getDecorView(), R.id.rb_two);
        int recorded = root.getContext().getColor(R.color.yj2);
        // a+12 stays marked because the start at a+10 between the close ends survives.
        assertTrue(Cal.marks(root, a.plusDays(12)).contains(recorded));
        assertTrue(Cal.marks(root, d.plusDays(1)).contains(recorded));
        // d+5 falls between d's first end and second start, so it is unmarked while both periods
        // stay.
        assertFalse(Cal.marks(root, d.plusDays(5)).contains(recorded));
        assertTrue(Cal.marks(root, d.plusDays(9)).contains(recorded));
        assertTrue(Cal.marks(root, c.plusDays(3)).contains(recorded));
        // c+5 unmarked shows the nearer end, c+4, was kept for c.
        assertFalse(Cal.marks(root, c.plusDays(5)).contains(recorded));
    }

    /** 今天记开始：往年的记录留着；添加记录对未来的日子拒绝，对经期外的日子打开记录页 */
    @Test
    public void recordingTodayKeepsEarlierYearsAndAddRecordFollowsTheDay() throws IOException {
        LocalDate old = T.minusMonths(11);
        // old is 11 months back with its end; T+10 is a future start.
        Cal.put("u10", old, 0, old.plusDays(4), 1, T.plusDays(10), 0);
        View root = Cal.open("u10");
        Cal.tap(root, T.plusDays(1));
        click(root, R.id.tv_add);
        assertEquals(TOO_EARLY, ShadowToast.getTextOfLatestToast());
        Cal.tap(root, T.minusDays(1));
        click(root, R.id.tv_add);
        Intent day = TestSupport.nextStarted();
        // A past day outside any period opens HomeMenstrualActivity with that day as "time".
        assertEquals(HomeMenstrualActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(Cal.cn(T.minusDays(1)), day.getStringExtra("time"));

        Cal.tap(root, T);
        click(root, R.id.tv_start);
        assertTrue(Cal.has("u10", T, 0));
        // Recording today's start also stores a start 28 days later.
        assertTrue(Cal.has("u10", T.plusDays(28), 0));
        assertTrue(Cal.has("u10", old, 0));
        assertTrue(Cal.has("u10", old.plusDays(4), 1));
    }
}
