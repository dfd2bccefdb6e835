/*
 * Drives NoticeActivity's days-ahead and time pickers and its switch, then reads the scheduled
 * alarm, the fired notification and the stored settings. setUp() gives the fixed device user n1 a
 * start 18 days ago and predicted starts 2 and 30 days ahead. Which start the reminder targets
 * therefore depends on how many days ahead it is set.
 */
package com.taldatra.shengliqi;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Switch;
import android.widget.TextView;

import com.taldatra.shengliqi.notice.NoticeActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static com.taldatra.shengliqi.MainTabsTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 经期提醒：在下次经期开始前 N 天的推送时间排闹钟，关掉就取消。 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        // 设备用户：上次经期 18 天前开始，推算的下几次在 2 天后和 30 天后开始
        MainUtil.getInstance().putString("token_no", "n1");
        String json = "[{\"time\":\"" + LocalDate.now().minusDays(18) + "\",\"zt\":0},{\"time\":\""
                + LocalDate.now().plusDays(2) + "\",\"zt\":0},{\"time\":\""
                + LocalDate.now().plusDays(30) + "\",\"zt\":0}]";
        RetrofitUtil.getRequest().upMenstrual("n1", json).execute();
    }

    static ShadowAlarmManager alarms() {
        // The shadow of the app's AlarmManager, used to read and fire scheduled alarms.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** 提醒时间：从现在的钟点先滚到 0 再往后滚 */
    static void pickTime(int hour, int minute) {
        click(R.id.tv_tssj);
        // These back-rolls exceed 23 hours and 59 minutes, so each wheel ends at 0 wherever it
        // started; the forward drags then pick the exact value.
        drag(view(R.id.hour), -30);
        drag(view(R.id.hour), hour);
        drag(view(R.id.min), -70);
        drag(view(R.id.min), minute);
        click(R.id.tv_define);
    }

    @Test
    public void reminderIsScheduledBeforeNextStartAndCancelled() {
        main();
        click(R.id.rb_three);
        click(R.id.ll_notice);
        follow(nextStarted());
        click(R.id.tv_txsj);
        // One step up from the preset 3 gives 提前4天.
        drag(view(R.id.wv), 1);
        click(R.id.tv_define);
        pickTime(21, 5);
        assertTrue(screenTexts().containsAll(List.of("提前4天", "21:05")));
        click(R.id.sc_open);
        // 2 天后那次的提前 4 天已经过去，排在 30 天后那次之前
        long at = LocalDate.now().plusDays(30 - 4).atTime(21, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(at, alarms().peekNextScheduledAlarm().triggerAtTime);
        assertEquals("已开启经期提醒", ShadowToast.getTextOfLatestToast());
        // 到点：通知栏出提醒
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        settle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification text names the same 4 days chosen above.
        assertEquals("姨妈预计4天后到访，请做好准备哦～", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        click(R.id.sc_open);
        // Turning the switch off must cancel the alarm, leaving none scheduled.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void reminderNeedsATimeAndAFutureStartAndKeepsThePresetDays() throws Exception {
        NoticeActivity a = launch(NoticeActivity.class);
        Switch open = a.findViewById(R.id.sc_open);
        // 没选推送时间：不能打开
        click(R.id.sc_open);
        assertEquals("请先选择推送时间", ShadowToast.getTextOfLatestToast());
        // The refusal also leaves the switch unchecked.
        assertFalse(open.isChecked());
        // 不滚动直接确定：用滚轮上显示的 3 天
        click(R.id.tv_txsj);
        click(R.id.tv_define);
        assertTrue(screenTexts().contains("提前3天"));
        // 服务器上没有未来的开始日：不排提醒
        RetrofitUtil.getRequest().upMenstrual("n1", "[{\"time\":\"" + LocalDate.now() + "\",\"zt\":0}]").execute();
        pickTime(8, 0);
        click(R.id.sc_open);
        assertEquals("请先记录经期", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // 再打开：显示存下的设置
        NoticeActivity b = launch(NoticeActivity.class);
        assertEquals("提前3天", ((TextView) b.findViewById(R.id.tv_txsj)).getText().toString());
        assertEquals("08:00", ((TextView) b.findViewById(R.id.tv_tssj)).getText().toString());
    }
}
