/*
 * Shared helpers for Robolectric tests: reset the stub server, pump the main looper while
 * background request callbacks arrive, build activities and follow the Intents the app starts, and
 * find views or gather visible text across every window, dialogs included. Both launch overloads
 * call settle, so a returned activity has already handled replies to requests it sent during
 * setup. nextStarted and follow work as a pair: the first pops the Intent the app queued, the
 * second builds that activity the way the system would.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：每个测试开始时换一个空的替身服务器，等网络回调回到主线程，跟随应用打开的界面，读界面文字。
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** 清空并重启替身服务器（端口即 res/values/config.xml 的 base_url） */
    public static void freshServer() {
        StubServer.stop();
        StubServer.ensureStarted(18080);
    }

    /** 处理主线程消息，并等后台请求的回调回到主线程 */
    public static void settle() {
        // Twenty rounds of a 100 ms looper idle plus a 30 ms real sleep advance fake time by 2 s
        // and give background threads about 600 ms of real time to post their callbacks; a reply
        // slower than that is missed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views sit in a window that view() can search.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** 应用最近一次 startActivity 的 Intent（取出后清掉） */
    public static Intent nextStarted() {
        // Returns null when nothing is queued; VipTest.buy relies on that to drain the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** 像应用那样打开它刚要求打开的界面 */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            // The class is loaded from the Intent's component name, so an Intent without a
            // component fails here with NullPointerException.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 在所有窗口（界面和弹窗）里按 id 找控件，后打开的窗口优先 */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(int id) {
        // Roots come in the order windows were added, so walking backwards finds a dialog's
        // control before one with the same id in the activity beneath it.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), id);
            if (v != null) {
                return (V) v;
            }
        }
        throw new AssertionError("no view " + id);
    }

    // 弹窗的装饰层是独立的 id 命名空间，findViewById 不进去，所以逐层找
    private static View find(View v, int id) {
        // Depth-first preorder: the view is tested before its children, and the first match in
        // child order is returned.
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 所有窗口（界面和弹窗）里看得见的文字 */
    public static List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so positions in the list count only non-empty TextViews;
        // NoteBookTest's fixed offsets depend on this.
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
