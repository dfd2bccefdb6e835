/*
 * A JUnit test run under Robolectric that starts the stub server on port 18080 and launches
 * SplashActivity. It then follows, up to ten times, whichever Activity the app itself asked to
 * start, building each one from the recorded Intent. After every step, settle advances the main
 * looper in small slices while network callbacks arrive from other threads. At the end it prints
 * the last Activity's class and the text of every visible TextView across all window roots.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动入口：在 Robolectric 中像用户那样启动应用（清单里的启动页 SplashActivity，应用 MyApp），
 * 后台用 stubs/ 里的替身服务器，跟随应用自己打开的界面，最后打印所到的界面和界面上的文字。
 * 运行：mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any Activity, so requests made during setup have a server to reach.
        StubServer.ensureStarted(18080);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten hops bound the walk, so an app that keeps starting screens cannot loop forever.
        for (int i = 0; i < 10; i++) {
            settle();
            // getNextStartedActivity consumes the recorded Intent, so each one is followed once;
            // null means the app opened nothing new.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The Intent's component names the target class, which is loaded by name and built
            // with that same Intent so its extras reach the new Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        settle();
        System.out.println("到达界面: " + current.getClass().getName());
        List<String> texts = new ArrayList<>();
        // Reading every window root picks up dialogs and popups as well as the Activity's own
        // content.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, texts);
        }
        System.out.println("界面文字: " + texts);
    }

    /** 让主线程处理完消息，并等后台网络请求的回调回到主线程 */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms of looper time plus a 50 ms real sleep give about 1.5 s of wall
        // time for responses from background threads to post back to the main looper, which runs
        // only when idled.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void collect(View v, List<String> texts) {
        // A hidden view is skipped together with its whole subtree, even children that are
        // themselves visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so views without text add nothing to the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
