/*
 * Wraps one private SharedPreferences file named "main" in a process-wide singleton. init must run
 * before the first get or put, because preferences stays null until then. Only the preferences
 * object obtained from the application context is kept, not the Context that was passed in.
 */
package com.taldatra.shengliqi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置（SharedPreferences）。getString 对不存在的键返回 null。
 */
public class MainUtil {

    private static final String NAME = "main";

    private static final MainUtil instance = new MainUtil();

    private SharedPreferences preferences;

    private MainUtil() {
    }

    public static MainUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
