package com.taldatra.shengliqi;

import android.content.Context;

/**
 * Stand-in for the ad network's initialisation. The ad SDK is not part of this build, so init does
 * nothing but log what it was given.
 */
public class ADUtil {

    public static void init(Context context, String channel, int versionCode, String packageName, String appName) {
        LogUtil.e("ADUtil.init " + channel + " " + versionCode + " " + packageName + " " + appName);
    }
}
