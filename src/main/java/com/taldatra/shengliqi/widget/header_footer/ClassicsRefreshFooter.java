/*
 * A SmartRefreshLayout classic footer with only a code constructor, so it cannot be inflated from
 * XML.
 */
package com.taldatra.shengliqi.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 上拉加载底部（经典样式）
 */
public class ClassicsRefreshFooter extends ClassicsFooter {

    public ClassicsRefreshFooter(Context context) {
        super(context);
    }
}
