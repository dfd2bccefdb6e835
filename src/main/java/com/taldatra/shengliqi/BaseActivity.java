/*
 * Base for the app's screens. onCreate sets the view returned by getLayoutRes and then calls the
 * setup hooks in a fixed order, so subclasses create their binding in getLayoutRes and can use it
 * in every later hook. It also offers a class-only startActivity and two ways to draw content
 * under a transparent status bar.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * 界面基类。onCreate 里依次调用 getLayoutRes、initHeaderView、loadData、onViewClicked；
 * initView 和 setData 由子类在数据到达后自己调用。
 */
public abstract class BaseActivity extends SuperActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the other hooks because they use the binding field that getLayoutRes
        // assigns.
        setContentView(getLayoutRes());
        initHeaderView(savedInstanceState);
        loadData();
        onViewClicked();
    }

    /**
     * 布局（子类 inflate 自己的 binding 并返回根 View）
     */
    protected abstract View getLayoutRes();

    protected abstract void initHeaderView(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void onViewClicked();

    protected abstract void initView();

    protected abstract void setData();

    /**
     * Starts cls with a plain Intent from this activity, carrying no extras.
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 沉浸式状态栏：内容延伸到状态栏下，状态栏全透明
     */
    protected void setTransparentStatusBar() {
        Window window = getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏显示页面背景（内容延伸到状态栏下，深色图标）；标题栏需要自己加上状态栏高度的上边距
     */
    protected void setBackgroundStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Same as setTransparentStatusBar plus LIGHT_STATUS_BAR, which makes the status bar icons
        // dark so they show on a light page background.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
