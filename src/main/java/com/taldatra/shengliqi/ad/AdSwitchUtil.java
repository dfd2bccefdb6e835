package com.taldatra.shengliqi.ad;

import android.content.Context;

/**
 * Stand-in for the ad network's switch query (查询去广告状态). The ad SDK is not part of this
 * build: the constructor answers at once through the callback, with ads on (isAd = true), so the
 * 去广告 entry shows.
 */
public class AdSwitchUtil {

    public interface Callback {
        void onResult(String result, boolean isAd);
    }

    public AdSwitchUtil(Context context, String id, boolean show, Callback callback) {
        if (callback != null) {
            callback.onResult(id, true);
        }
    }
}
