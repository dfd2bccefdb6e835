/*
 * Robolectric tests that walk the three first-run guide screens by touch and wheel drags, follow
 * the Intents into the main screen, and then query the stub server directly. The queries use the
 * uid the app saved locally as "token_no" to confirm what the home screen uploaded. Calendar taps
 * become coordinates on the month view's 7×6 grid. Skipping an answer goes through tv_no and then
 * a tap outside the popup window.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.taldatra.shengliqi.first.FirstActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import static com.taldatra.shengliqi.MainTabsTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 首次引导：上次经期开始日、经期长度、周期存进本地，进主界面后由首页传到服务器。 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {

    @Before
    public void setUp() {
        // A fresh server keeps earlier tests' settings and records out of the checks.
        freshServer();
    }

    /** 点日历第 row 行第 col 列（第 0 行第 0 列是 1 号当天或之前的星期日） */
    static void tapDay(int row, int col) {
        ViewGroup cal = view(R.id.view_calendar);
        // The month grid is taken to be the calendar's last child.
        View mv = cal.getChildAt(cal.getChildCount() - 1);
        // These are cell centres on a 7-column, 6-row grid: for a 700×600 view, col 6 and row 5
        // give x = 600 + 50 = 650 and y = 5.5 × 100 = 550.
        float x = col * mv.getWidth() / 7f + mv.getWidth() / 14f, y = (row + 0.5f) * mv.getHeight() / 6f;
        // DOWN and UP at the same point make the view see a tap rather than a drag.
        touch(mv, MotionEvent.ACTION_DOWN, x, y);
        touch(mv, MotionEvent.ACTION_UP, x, y);
    }

    static String server(boolean setting) throws Exception {
        String uid = MainUtil.getInstance().getString("token_no");
        // true reads the cycle settings through act "info" and false reads the period list; the
        // raw body is returned so assertions can match JSON fragments and print it on failure.
        return (setting ? RetrofitUtil.getRequest().getDate("info", uid) : RetrofitUtil.getRequest().getMenstrual(uid))
                .execute().body().string();
    }

    @Test
    public void guideValuesAreStoredAndReachTheServer() throws Exception {
        launch(FirstActivity.class);
        // 最后一格总在今天之后，被拦下；第一格不晚于今天
        tapDay(5, 6);
        tapDay(0, 0);
        click(R.id.tv_next);
        follow(nextStarted());
        // In both tests a drag of -2 here ends as length 5 on the server; in this test the +2 on
        // the next wheel gives cycle 30.
        drag(view(R.id.wv), -2);
        click(R.id.tv_next);
        follow(nextStarted());
        drag(view(R.id.wv), 2);
        click(R.id.tv_next);
        // Taking the Intent before following it lets its flags be checked first.
        Intent main = nextStarted();
        // 引导走完只留主界面，在它上面按两次返回就退出
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        follow(main);

        assertTrue(server(true), server(true).contains("\"changdu\":\"5\",\"tianshu\":\"30\""));
        // Row 0, column 0 is the Sunday on or before the 1st, which is the start date the period
        // list must contain.
        LocalDate first = LocalDate.now().withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        assertTrue(server(false), server(false).contains("\"time\":\"" + first + "\",\"zt\":\"0\""));
    }

    /** 点弹窗外面 */
    static void tapOutside() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window root is the popup because it was added last; the touch at (1,1) near
        // its corner is what this helper relies on to count as outside.
        View pop = roots.get(roots.size() - 1);
        touch(pop, MotionEvent.ACTION_DOWN, 1, 1);
        touch(pop, MotionEvent.ACTION_UP, 1, 1);
        settle();
    }

    @Test
    public void skippedAnswersSaveNothingSoHomeUploadsDefaultsAndNoStart() throws Exception {
        launch(FirstActivity.class);
        // The start day is skipped by tv_no and then a tap outside the popup, after which the next
        // screen's Intent is followed.
        click(R.id.tv_no);
        tapOutside();
        follow(nextStarted());
        drag(view(R.id.wv), -2);
        click(R.id.tv_next);
        follow(nextStarted());
        drag(view(R.id.wv), 2);
        click(R.id.tv_no);
        tapOutside();
        follow(nextStarted());

        // The length drag still yields 5, but the skipped cycle leaves 28. No period row is
        // uploaded, so the home screen shows the empty-record prompt.
        assertTrue(server(true), server(true).contains("\"changdu\":\"5\",\"tianshu\":\"28\""));
        assertTrue(server(false), server(false).contains("\"results\":[]"));
        assertTrue(screenTexts().contains("还没有经期记录，请先记录经期"));
    }
}
