/*
 * Shows toasts through the application context, so no Activity is needed. show returns quietly
 * when the context is not set yet or the text is null; only null text is skipped.
 */
package com.taldatra.shengliqi.util;

import android.content.Context;
import android.widget.Toast;

import com.taldatra.shengliqi.SuperApplication;

/**
 * Toast（用应用的 Context）；内容为空时不显示
 */
public class ToastUtil {

    public static void showShortToast(String content) {
        show(content, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String content) {
        show(content, Toast.LENGTH_LONG);
    }

    private static void show(String content, int duration) {
        Context context = SuperApplication.getContext();
        if (context == null || content == null) {
            return;
        }
        Toast.makeText(context, content, duration).show();
    }
}
