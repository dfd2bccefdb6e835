/*
 * Reads the saved id through MainUtil and, on first use, fills it from Settings.Secure.ANDROID_ID
 * or from a random UUID with its hyphens removed (32 hex characters). It therefore needs
 * MainUtil.init to have run and SuperApplication's context to be set.
 */
package com.taldatra.shengliqi.util;

import android.content.Context;
import android.provider.Settings;

import com.taldatra.shengliqi.SuperApplication;

import java.util.UUID;

/**
 * 设备号：第一次取 ANDROID_ID（取不到时用随机 UUID），存为 "device_id"，之后一直用存下的值
 */
public class MobileInfoUtil {

    private static final String KEY = "device_id";

    public static String getDeviceId() {
        String deviceId = MainUtil.getInstance().getString(KEY);
        if (!StringUtil.isEmpty(deviceId)) {
            return deviceId;
        }
        Context context = SuperApplication.getContext();
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        // Saving the id means the random fallback is made only once, not on every call.
        MainUtil.getInstance().putString(KEY, deviceId);
        return deviceId;
    }
}
