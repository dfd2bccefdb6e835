/*
 * Writes messages to Logcat at error level under one shared tag, printing a null message as the
 * text "null".
 */
package com.taldatra.shengliqi;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "shengliqi";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
