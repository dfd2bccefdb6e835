/*
 * Robolectric tests of the screens that add or modify one day's record, reached from the calendar
 * or launched directly as MonthlyInformationActivity and MonthlyxgActivity, plus the symptom
 * picker and the wheels that choose a love record's day and hour. Screens built by
 * TestSupport.follow or launch are not stacked by the system, so results are handed back by hand:
 * complete presses the given buttons and the complete button, then pauses Cal.main, passes it the
 * screen's result code and Intent, and resumes it. Server state is checked with direct Retrofit
 * calls such as loves, which return raw text searched with contains.
 */
package com.taldatra.shengliqi.monthly;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.TestSupport;
import com.contrarywind.view.WheelView;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.LocalDate;

import static com.taldatra.shengliqi.monthly.Cal.T;
import static com.taldatra.shengliqi.monthly.MonthlyCalendarTest.click;
import static com.taldatra.shengliqi.monthly.MonthlyCalendarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayRecordsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** 在 screen 上点完 ids，点完成；主界面像被它盖住过那样暂停、收到结果、再回到前台 */
    static void complete(Intent request, Activity screen, int... ids) {
        for (int id : ids) {
            // Clicks happen in the order given, which matters where a later choice replaces an
            // earlier one.
            screen.findViewById(id).performClick();
        }
        screen.findViewById(R.id.tv_complete).performClick();
        TestSupport.settle();
        // Pause, result, resume mirrors the system returning to Cal.main after a screen on top
        // finishes, so whatever the calendar does on a result and on resume runs before the test
        // reads it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(Cal.main);
        shadowOf(Cal.main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(Cal.main);
        TestSupport.settle();
    }

    static String loves(String uid) throws IOException {
        // Passes null for the last two arguments and returns the raw response body.
        return RetrofitUtil.getRequest().getLoveRecord(uid, null, null).execute().body().string();
    }

    @Test
    public void aDayRecordIsAddedThenModifiedAndShownOnTheCalendar() throws IOException {
        // a is a start 20 days ago with its end at a+4, so d=a+1 lies inside that period; a+28 is
        // the next start.
        LocalDate a = T.minusDays(20), d = a.plusDays(1);
        Cal.put("u11", a, 0, a.plusDays(4), 1, a.plusDays(28), 0);
        // A traffic record on a+2 lets the test check below that editing d leaves another day's
        // record alone.
        RetrofitUtil.getRequest().upTraffic("u11", a.plusDays(2).toString(), "流量少").execute();
        View root = Cal.open("u11");
        Cal.tap(root, d);
        click(root, R.id.tv_add);
        Intent add = TestSupport.nextStarted();
        Activity info = TestSupport.follow(add);
        // The add screen shows the tapped day in the same format Cal.cn produces.
        assertEquals(Cal.cn(d), ((TextView) info.findViewById(R.id.tv_time)).getText().toString());

        info.findViewById(R.id.tv_add).performClick();
        Intent pick = TestSupport.nextStarted();
        Activity symptoms = TestSupport.follow(pick);
        symptoms.findViewById(R.id.tv_no1).performClick();
        symptoms.findViewById(R.id.tv_no3).performClick();
        symptoms.findViewById(R.id.tv_add).performClick();
        // The picker was built by hand, so its result must be delivered to the add screen
        // explicitly, or the symptoms never reach it.
        shadowOf(info).receiveResult(pick, shadowOf(symptoms).getResultCode(), shadowOf(symptoms).getResultIntent());
        // The asserts below show what these produce: cb_no2 a normal flow, rb_3 the strongest
        // pain, sc_open2 a love record with zt 1 at midnight of d.
        complete(add, info, R.id.cb_no2, R.id.rb_3, R.id.sc_open2);
        Cal.tap(root, a.plusDays(2));
        assertEquals("流量少", text(root, R.id.tv_jq));
        Cal.tap(root, d);
        assertEquals("流量正常", text(root, R.id.tv_jq));
        assertEquals("超级痛", text(root, R.id.tv_tt));
        assertEquals("头痛, 腹痛", text(root, R.id.tv_st));
        assertTrue(loves("u11").contains("\"datetime\":\"" + d + " 00:00:00\",\"zt\":\"1\""));

        click(root, R.id.tv_add2);
        Intent edit = TestSupport.nextStarted();
        Activity xg = TestSupport.follow(edit);
        // The modify screen starts with the choices saved before already checked.
        assertTrue(((CompoundButton) xg.findViewById(R.id.cb_no2)).isChecked());
        assertTrue(((CompoundButton) xg.findViewById(R.id.rb_3)).isChecked());
        // Only the flow box changes to cb_no3; pain and symptoms stay as saved, as the next
        // asserts show.
        complete(edit, xg, R.id.cb_no3);
        Cal.tap(root, d);
        assertEquals("流量多", text(root, R.id.tv_jq));
        assertEquals("超级痛", text(root, R.id.tv_tt));
        assertEquals("头痛, 腹痛", text(root, R.id.tv_st));
    }

    static Activity screen(Class<? extends Activity> cls, String... extras) {
        // Every screen receives today in display form as "time"; extras come as key/value pairs,
        // so an odd count throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("time", Cal.cn(T));
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return TestSupport.launch(cls, intent);
    }

    /** 把选择器的 wheel 轮子往后拨 steps 项（负数往前拨） */
    static void turn(Activity screen, int wheel, int steps) {
        View w = screen.findViewById(wheel);
        // The finger starts on the centre line and ends steps item heights higher, with a MOVE
        // halfway so the wheel sees a drag; for steps -1 it ends one item height lower.
        float y = w.getHeight() / 2f, h = ((WheelView) w).getItemHeight();
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 10, y - steps * h / 2, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y - steps * h, 0));
    }

    /** 痛经按最后点的那项记（包括改回“不痛”）；爱爱选前一天的某时后按所选的日、时和默认措施记一次，当天的记录仍记在当天 */
    @Test
    public void painIsTheLastChoiceAndThePickedLoveDayAndHourAreRecordedOnce() throws IOException {
        // Direct launches still need a logged-in uid, since records are sent for it.
        MainUtil.getInstance().putString("token", "u12");
        Activity info = screen(MonthlyInformationActivity.class, "text", "排卵日");
        // screenTexts also searches dialog windows, where this warning can appear.
        assertTrue(TestSupport.screenTexts().contains("今天是危险期哦！"));
        info.findViewById(R.id.sc_open2).performClick();
        info.findViewById(R.id.tv_add2).performClick();
        TestSupport.settle();
        turn(info, R.id.options1, -1);
        // One item back on the first wheel and two forward on the second; the assert below shows
        // this picks yesterday at 02:00.
        turn(info, R.id.options2, 2);
        info.findViewById(R.id.tv_define).performClick();
        info.findViewById(R.id.rb_4).performClick();
        // rb_4 then rb_1: the result reflects only the last click, rb_1.
        info.findViewById(R.id.rb_1).performClick();
        info.findViewById(R.id.tv_complete).performClick();
        TestSupport.settle();
        // The add screen returns pain as a string, while the modify screen below returns it as an
        // int.
        assertEquals("不痛", shadowOf(info).getResultIntent().getStringExtra("tt"));
        String loves = loves("u12");
        assertTrue(loves, loves.contains("\"datetime\":\"" + T.minusDays(1) + " 02:00:00\",\"zt\":\"1\""));
        // Each record contains "lid" once, so this counts exactly one saved love record.
        assertEquals(1, loves.split("lid").length - 1);

        // Starts from the strongest pain so that changing back to none is what gets recorded.
        Activity xg = screen(MonthlyxgActivity.class, "tt", "超级痛");
        xg.findViewById(R.id.sc_open2).performClick();
        xg.findViewById(R.id.tv_add2).performClick();
        TestSupport.settle();
        turn(xg, R.id.options1, -1);
        xg.findViewById(R.id.tv_define).performClick();
        xg.findViewById(R.id.rb_1).performClick();
        xg.findViewById(R.id.tv_complete).performClick();
        TestSupport.settle();
        assertEquals(0, shadowOf(xg).getResultIntent().getIntExtra("tt", -1));
        String pain = RetrofitUtil.getRequest().getPain("u12", null, null).execute().body().string();
        // The pain is stored on today at midnight with zt 0, even though the love day was moved a
        // day back.
        assertTrue(pain, pain.contains("\"datetime\":\"" + T + " 00:00:00\",\"zt\":\"0\""));
        assertEquals(pain, 1, pain.split("lid").length - 1);
    }
}
