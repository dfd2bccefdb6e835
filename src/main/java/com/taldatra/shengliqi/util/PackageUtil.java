/*
 * Reads facts about the running app through PackageManager and the Context. The two Umeng getters
 * share getMetaData, which turns whatever type the manifest entry holds into a string. It returns
 * "" when the entry is missing or the package lookup fails. getVersionCode likewise logs and
 * returns 0 on failure.
 */
package com.taldatra.shengliqi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.taldatra.shengliqi.LogUtil;

/**
 * 包信息：包名、版本号、应用名，以及清单 meta-data 中的友盟 key（UMENG_APPKEY）和渠道（UMENG_CHANNEL）
 */
public class PackageUtil {

    public static String getUmengKey(Context context) {
        return getMetaData(context, "UMENG_APPKEY");
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Reads the int versionCode field.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("package not found: " + context.getPackageName());
            return 0;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Uses the label declared for this context's application info.
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * 清单中 application 的 meta-data，没有时返回 ""
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // get is used instead of getString because Android stores a numeric-looking manifest
            // value as a number; a channel of 123 comes back as an Integer, and getString would
            // return null for it.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("package not found: " + context.getPackageName());
        }
        return "";
    }
}
