/*
 * Opens InformationActivity, either from the home tab's tv_setup or directly, and changes the
 * length, cycle and last start with wheels. It then checks what tv_complete writes to the server:
 * changdu and tianshu through getDate, and start rows through getMenstrual. It reuses
 * HomeTabTest's user(), day(), text(), json(), rows() and drag().
 */
package com.taldatra.shengliqi;

import com.google.gson.JsonObject;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import static com.taldatra.shengliqi.HomeTabTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 首页“经期设置”：经期长度、周期长度和最近一次开始日期存到服务器。 */
@RunWith(RobolectricTestRunner.class)
public class PeriodSettingsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    static String md(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("MM月dd日"));
    }

    static void wheel(int n) {
        // Uses HomeTabTest's drag, then confirms and settles so the chosen value shows before the
        // next step.
        drag(view(R.id.wv), n);
        view(R.id.tv_define).performClick();
        settle();
    }

    @Test
    public void savesLengthCycleAndLastStart() throws IOException {
        String uid = user(day(-20));
        launch(MainActivity.class).findViewById(R.id.tv_setup).performClick();
        InformationActivity a = follow(nextStarted());
        assertEquals(Arrays.asList("7天", "28天", md(-20)),
                Arrays.asList(text(a, R.id.tv_length), text(a, R.id.tv_cycle), text(a, R.id.tv_time)));

        a.findViewById(R.id.tv_length).performClick();
        wheel(2);
        a.findViewById(R.id.tv_cycle).performClick();
        wheel(2);
        a.findViewById(R.id.tv_time).performClick();
        // The date wheel is confirmed without rolling, which makes today the last start.
        a.findViewById(R.id.tv_define).performClick();
        settle();
        assertEquals(Arrays.asList("9天", "30天", md(0)),
                Arrays.asList(text(a, R.id.tv_length), text(a, R.id.tv_cycle), text(a, R.id.tv_time)));
        a.findViewById(R.id.tv_complete).performClick();
        settle();

        JsonObject s = json(RetrofitUtil.getRequest().getDate("info", uid));
        assertEquals("9/30", s.get("changdu").getAsString() + "/" + s.get("tianshu").getAsString());
        List<String> rows = rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt");
        // The old start at -20 is kept, today is the new start, and the next start is predicted at
        // 0 + 30 = day 30.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(day(-20) + " 0", day(0) + " 0", day(30) + " 0")));
    }

    /** 完成时重传的记录要留住往年的（与月份无关）；没有设备号时提示且不保存 */
    @Test
    public void completeKeepsEarlierYearsAndNeedsDeviceId() throws IOException {
        // The first of the month eleven months back: an earlier month, and an earlier year unless
        // today is in December.
        String old = LocalDate.now().minusMonths(11).withDayOfMonth(1).toString();
        String uid = user(old, day(-20));
        InformationActivity a = launch(InformationActivity.class);
        a.findViewById(R.id.tv_cycle).performClick();
        wheel(-3);
        // 滚了长度又取消：长度不变
        a.findViewById(R.id.tv_length).performClick();
        drag(view(R.id.wv), 2);
        view(R.id.tv_cancel).performClick();
        a.findViewById(R.id.tv_complete).performClick();
        settle();
        List<String> rows = rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt");
        // Only the cycle changed, to 28 - 3 = 25, so the next start is -20 + 25 = day 5, and the
        // old start must survive the re-upload.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(old + " 0", day(-20) + " 0", day(5) + " 0")));
        JsonObject s = json(RetrofitUtil.getRequest().getDate("info", uid));
        assertEquals("7/25", s.get("changdu").getAsString() + "/" + s.get("tianshu").getAsString());

        MainUtil.getInstance().putString("device_id", null);
        a = launch(InformationActivity.class);
        a.findViewById(R.id.tv_length).performClick();
        wheel(1);
        a.findViewById(R.id.tv_complete).performClick();
        settle();
        assertEquals("获取设备号失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        // The refused save leaves changdu at 7, not the rolled 8.
        assertEquals("7", json(RetrofitUtil.getRequest().getDate("info", uid)).get("changdu").getAsString());
    }

    /** 打开时没取到设置（服务器不通），只改了周期就按完成：提示，不关 */
    @Test
    public void completeWithoutLoadedSettingsStaysOpen() {
        stubserver.StubServer.stop();
        InformationActivity a = launch(InformationActivity.class);
        a.findViewById(R.id.tv_cycle).performClick();
        wheel(2);
        // Clearing earlier toasts makes sure the one asserted is shown by tv_complete and not by
        // anything during launch.
        ShadowToast.reset();
        a.findViewById(R.id.tv_complete).performClick();
        assertEquals(a.getString(R.string.load_result_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
