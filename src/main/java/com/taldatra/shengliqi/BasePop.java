/*
 * Base for popups that need an Activity: the constructor hands BasePopupWindow the given Context
 * if it is an Activity, otherwise the newest unfinished Activity that SuperApplication recorded.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹窗基类。弹窗要挂在界面上：传入的不是 Activity（例如应用 Context）时，改用最上层的界面。
 */
public abstract class BasePop extends BasePopupWindow {

    public BasePop(Context context) {
        super(activityOf(context));
    }

    private static Context activityOf(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        Activity top = SuperApplication.getTopActivity();
        // Falls back to the given Context when no unfinished Activity is recorded.
        return top != null ? top : context;
    }
}
