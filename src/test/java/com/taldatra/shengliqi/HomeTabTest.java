/*
 * Checks what the home tab shows for the current day against period data put on the server through
 * the app's own Retrofit calls. user() takes the anonymous user for this device, stores its uid as
 * token_no and uploads the given starts. Tests then launch MainActivity and read its views with
 * text(), or read the server's records back with rows(). Dates come from day(), relative to today,
 * so each case holds on any run date.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldatra.shengliqi.home.HomeMenstrualActivity;
import com.taldatra.shengliqi.home.HomeMenstrualEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 首页：按服务器上的记录和设置显示今天处在周期的哪一段；最近一次开始在十二月时预测也要越过今天。 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /** 像首页那样按设备号取匿名用户存为 token_no，再像应用那样上传这些日子（yyyy-MM-dd）为经期开始 */
    static String user(String... starts) throws IOException {
        Context c = RuntimeEnvironment.getApplication();
        // commit() writes isFirstIn=false synchronously, so an activity launched right after this
        // already sees it.
        c.getSharedPreferences("isFirst", 0).edit().putBoolean("isFirstIn", false).commit();
        String uid = json(RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info",
                PackageUtil.getPackageName(c), MobileInfoUtil.getDeviceId())).get("uid").getAsString();
        MainUtil.getInstance().putString("token_no", uid);
        List<HomeMenstrualEntity> list = new ArrayList<>();
        for (String s : starts) {
            list.add(new HomeMenstrualEntity(s, 0));
        }
        json(RetrofitUtil.getRequest().upMenstrual(uid, new Gson().toJson(list)));
        return uid;
    }

    static JsonObject json(Call<ResponseBody> call) throws IOException {
        // Runs the call on the test thread and parses the body as one JSON object; a null body or
        // a reply that is not an object throws.
        return JsonParser.parseString(call.execute().body().string()).getAsJsonObject();
    }

    /** 服务器列表里每条的 a、b 两项，如 "2026-12-14 0" */
    static List<String> rows(Call<ResponseBody> call, String a, String b) throws IOException {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : json(call).getAsJsonArray("results")) {
            rows.add(e.getAsJsonObject().get(a).getAsString() + " " + e.getAsJsonObject().get(b).getAsString());
        }
        return rows;
    }

    static String day(int offset) {
        // LocalDate.toString() gives yyyy-MM-dd, the form the server rows use, so day() results
        // compare directly with rows() entries.
        return LocalDate.now().plusDays(offset).toString();
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Hidden views read as "", so asserting "" passes whether the view is hidden or shown
        // empty.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /** 滚轮往后滚 n 项 */
    static void drag(View wv, int n) {
        float h = ((com.contrarywind.view.WheelView) wv).getItemHeight();
        // DOWN, MOVE and UP go to y = 5000 - i*n*h/2: with n = 2 and, say, h = 40 that is 5000,
        // 4960, 4920, an upward drag of n item heights.
        for (int i = 0; i < 3; i++) {
            wv.dispatchTouchEvent(MotionEvent.obtain(0, 0, new int[]{MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}[i], 10, 5000 - i * n * h / 2, 0));
        }
    }

    @Test
    public void showsTodaysCycleState() throws IOException {
        user(day(-3));
        MainActivity m = launch(MainActivity.class);
        // A start three days ago makes today the fourth day of the period.
        assertEquals("姨妈期", text(m, R.id.tv_state));
        assertEquals("姨妈已到访", text(m, R.id.tv_bt));
        assertEquals("4 天", text(m, R.id.tv_near));
        assertEquals("距离姨妈离开还有： 3天", text(m, R.id.tv_estimated));

        // 明天起本该是推算的经期，今天就记下姨妈来了：旧的推算作废，从今天重新推算
        String uid = user(day(-27));
        launch(MainActivity.class).findViewById(R.id.tv_record).performClick();
        HomeMenstrualActivity h = follow(nextStarted());
        // On the record screen, sc_open sets today as a start and tv_complete saves it; settle()
        // lets that finish before MainActivity is relaunched.
        h.findViewById(R.id.sc_open).performClick();
        h.findViewById(R.id.tv_complete).performClick();
        settle();
        m = launch(MainActivity.class);
        // Counting from today, six days are left, the next start is predicted at today + 28, and
        // the stale prediction for tomorrow must be gone.
        assertEquals("距离姨妈离开还有： 6天", text(m, R.id.tv_estimated));
        List<String> rows = rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt");
        assertTrue(rows.toString(), rows.contains(day(28) + " 0") && !rows.contains(day(1) + " 0"));
    }

    @Test
    public void laterDaysShowFertileThenSafePeriodAndNoRecordsAskForOne() throws IOException {
        user(day(-10));
        MainActivity m = launch(MainActivity.class);
        assertEquals("易孕期", text(m, R.id.tv_state));
        assertEquals("排卵日提醒", text(m, R.id.tv_near));

        user(day(-60), day(-20));
        m = launch(MainActivity.class);
        assertEquals("安全期", text(m, R.id.tv_state));
        assertEquals("下次姨妈到访还有", text(m, R.id.tv_bt));
        // The latest start, 20 days ago, plus a 28-day cycle gives the next start at day(8), shown
        // in the estimate as MM月dd日.
        assertEquals("8 天", text(m, R.id.tv_near));
        assertEquals("预计时间:  " + LocalDate.now().plusDays(8).format(DateTimeFormatter.ofPattern("MM月dd日")),
                text(m, R.id.tv_estimated));

        // 经期 5 天、周期 40 天：14 天前开始的，今天是排卵日；13 天前开始的，还差 1 天
        String uid = user(day(-14));
        // json() only executes the settings update here, but its reply must still parse as a JSON
        // object.
        json(RetrofitUtil.getRequest().update("update", uid, 5, 40));
        m = launch(MainActivity.class);
        assertEquals("排卵日", text(m, R.id.tv_state));
        assertEquals("今天是排卵日哦！", text(m, R.id.tv_near));
        user(day(-13));
        m = launch(MainActivity.class);
        assertEquals("距离排卵日还有：1天", text(m, R.id.tv_estimated));

        // 只有以后的开始（今天及之前没有）也一样请先记录
        for (String[] starts : new String[][]{{}, {day(3)}}) {
            user(starts);
            m = launch(MainActivity.class);
            assertEquals(View.VISIBLE, m.findViewById(R.id.ll_noRecord).getVisibility());
            // In either case the no-record panel is shown and the state text reads as empty.
            assertEquals("", text(m, R.id.tv_state));
        }
    }

    /** 最近一次开始在今天或之前的最近一个十二月：首页要预测出今天之后的开始，上传和重载随后停下 */
    @Test
    public void decemberStartIsPredictedPastTodayAndUploadsStop() throws IOException {
        LocalDate today = LocalDate.now();
        // dec is 31 December of this year when today is in December, otherwise of last year; if
        // dec is still ahead, today is used instead. On any March day the start is 31 December of
        // the previous year; on 10 December it is that day.
        LocalDate dec = LocalDate.of(today.getMonthValue() == 12 ? today.getYear() : today.getYear() - 1, 12, 31);
        String uid = user((dec.isAfter(today) ? today : dec).toString());
        launch(MainActivity.class);
        boolean future = false;
        for (String r : rows(RetrofitUtil.getRequest().getMenstrual(uid), "time", "zt")) {
            // yyyy-MM-dd strings sort like dates, so compareTo > 0 means strictly after today;
            // only rows ending in zt 0 count.
            future |= r.endsWith(" 0") && r.substring(0, 10).compareTo(day(0)) > 0;
        }
        assertTrue(future);
        // The counts of 上传成功 lines logged under shengliqi, taken before and after settle(), must
        // match, so no upload succeeds while pending work runs.
        long uploads = ShadowLog.getLogsForTag("shengliqi").stream().filter(l -> l.msg.equals("上传成功")).count();
        settle();
        assertEquals(uploads, ShadowLog.getLogsForTag("shengliqi").stream().filter(l -> l.msg.equals("上传成功")).count());
    }
}
