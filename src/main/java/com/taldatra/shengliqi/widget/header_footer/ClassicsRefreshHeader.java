/*
 * A SmartRefreshLayout classic header with a code-only constructor and a chainable title-size
 * setter.
 */
package com.taldatra.shengliqi.widget.header_footer;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 下拉刷新头（经典样式）
 */
public class ClassicsRefreshHeader extends ClassicsHeader {

    public ClassicsRefreshHeader(Context context) {
        super(context);
    }

    /**
     * 标题文字大小（sp）
     */
    public ClassicsRefreshHeader setTitleTextSize(float size) {
        // Returning this lets setup chain, as in new
        // ClassicsRefreshHeader(ctx).setTitleTextSize(14).
        setTextSizeTitle(size);
        return this;
    }
}
