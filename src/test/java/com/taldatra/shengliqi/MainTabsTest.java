/*
 * Covers MainActivity's three tabs and its back handling, plus the feedback, about, agreement and
 * policy screens. It also holds helpers that other tests import. main() opens the main screen with
 * the local state the guide would leave. touch() and drag() feed raw motion events. click()
 * presses a view and lets pending work run.
 */
package com.taldatra.shengliqi;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 主界面的三个标签、两次返回退出，以及“我的”里的意见反馈和关于我们。 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /** 像引导页那样先存一行本地设置，再打开主界面（首页随后从服务器取设备号） */
    static MainActivity main() {
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", 0).edit().putBoolean("isFirstIn", false).commit();
        DBManager.getInstance(RuntimeEnvironment.getApplication()).insertUser(new com.taldatra.shengliqi.Test(null, 0, 0, 0));
        return launch(MainActivity.class);
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event goes straight to the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** 滚轮往后滚 n 项（n 为负往前） */
    static void drag(View wv, int n) {
        float h = ((com.contrarywind.view.WheelView) wv).getItemHeight();
        // The finger moves up n item heights in two steps: with n = -3 and, say, h = 40 the y
        // values are 5000, 5060, 5120, a downward drag that rolls back three items.
        touch(wv, MotionEvent.ACTION_DOWN, 10, 5000);
        touch(wv, MotionEvent.ACTION_MOVE, 10, 5000 - n * h / 2);
        touch(wv, MotionEvent.ACTION_UP, 10, 5000 - n * h);
    }

    static void click(int id) {
        view(id).performClick();
        // settle() lets the work queued by the click run before the next assertion.
        settle();
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity m = main();
        // E adds the weekday name in the default locale.
        String today = new SimpleDateFormat("MM月dd日 E").format(new Date());
        String month = new SimpleDateFormat("yyyy年M月").format(new Date());
        assertTrue(screenTexts().contains(today));
        click(R.id.rb_two);
        List<String> texts = screenTexts();
        // Each tab shows only its own content: the month on tab two, 意见反馈 on tab three.
        assertTrue(texts.contains(month) && !texts.contains(today) && !texts.contains("意见反馈"));
        click(R.id.rb_three);
        texts = screenTexts();
        assertTrue(texts.contains("意见反馈") && !texts.contains(month));
        click(R.id.rb_one);
        // Returning to tab one brings back today's header and hides the 我的 content.
        assertTrue(screenTexts().contains(today) && !screenTexts().contains("意见反馈"));

        m.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // 超过 3 秒，重新计数
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        m.onBackPressed();
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTextAndAboutShowsNameAndVersion() {
        main();
        click(R.id.rb_three);
        click(R.id.ll_yjfk);
        FeedbackActivity f = follow(nextStarted());
        // An empty submit is refused with a toast, and the screen stays open.
        click(R.id.tv_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.et_content)).setText("日历希望能显示农历");
        click(R.id.tv_submit);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());

        click(R.id.ll_gywm);
        follow(nextStarted());
        // The about screen must show both the app name and the version string.
        assertTrue(screenTexts().containsAll(List.of("经期记录", "版本号：1.0")));
    }

    @Test
    public void agreementAndPolicyOpenFromLoginLinksAndConsentPopup() {
        launch(LogonActivity.class);
        click(R.id.tv_user);
        follow(nextStarted());
        String user = RuntimeEnvironment.getApplication().getString(R.string.user_agreement);
        assertTrue(screenTexts().containsAll(List.of("用户协议", user)));

        launch(SplashActivity.class);
        click(R.id.tv_privacy);
        follow(nextStarted());
        String policy = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy);
        assertTrue(screenTexts().contains(policy));
        // 不同意：关掉启动页，不进引导
        SplashActivity s = launch(SplashActivity.class);
        click(R.id.tv_disagree);
        assertTrue(s.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void feedbackFailuresAreToastedAndStayOpen() {
        // 还没有设备用户时，服务器的 msg；服务器不通时，网络失败提示
        FeedbackActivity f = launch(FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.et_content)).setText("闪退");
        click(R.id.tv_submit);
        assertEquals("uid为空", ShadowToast.getTextOfLatestToast());
        stubserver.StubServer.stop();
        click(R.id.tv_submit);
        assertEquals(f.getString(R.string.load_result_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
    }
}
