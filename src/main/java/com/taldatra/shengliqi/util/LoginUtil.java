/*
 * Checks for a stored "token" in MainUtil and, as a side effect when it is missing or empty, opens
 * LogonActivity. A caller can therefore simply stop when it gets false.
 */
package com.taldatra.shengliqi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taldatra.shengliqi.LogonActivity;

/**
 * 登录判断：有 "token" 即已登录；未登录时打开登录页
 */
public class LoginUtil {

    public static boolean isLogin(Context context) {
        if (!StringUtil.isEmpty(MainUtil.getInstance().getString("token"))) {
            return true;
        }
        Intent intent = new Intent(context, LogonActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
