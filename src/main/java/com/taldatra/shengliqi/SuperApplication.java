/*
 * Application base that stores the app Context and tracks live activities in creation order
 * through lifecycle callbacks. An activity is added when created and removed when destroyed.
 * finishActivity and getTopActivity read this list, and onAppExit runs when the list empties
 * outside a configuration change.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：保存应用的 Context，并记录存活的 Activity（按创建顺序）
 */
public abstract class SuperApplication extends Application {

    private static Context context;

    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Drops entries left over if the static list outlives an earlier Application instance.
        activities.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing before the check lets the last screen's own destroy empty the list. On
                // rotation the old screen is destroyed before its replacement is created, and
                // isChangingConfigurations stops that brief empty list from counting as an exit.
                activities.remove(activity);
                // 最后一个界面关闭（不是旋转屏幕重建）时退出应用
                if (activities.isEmpty() && !activity.isChangingConfigurations()) {
                    onAppExit();
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 关闭 cls 的所有界面
     */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy, so changes to the list while screens finish cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 最上层仍在运行的界面，没有时为 null
     */
    static Activity getTopActivity() {
        // Walks back from the newest entry and skips activities already finishing; for example,
        // with A then B where B is finishing, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 最后一个界面关闭时调用
     */
    protected void onAppExit() {
    }
}
