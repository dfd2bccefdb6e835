// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): does nothing, analytics is not rebuilt.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
