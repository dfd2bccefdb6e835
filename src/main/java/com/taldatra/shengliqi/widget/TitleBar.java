/*
 * A title bar view whose constructor inflates view_titlebar into itself once and keeps the
 * binding. Each setter then reaches one child through that binding. The back icon and the right
 * text are hidden with GONE, so they give up their space. Click listeners go on the flLeft and
 * flRight containers rather than on the icon or text views.
 */
package com.taldatra.shengliqi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taldatra.shengliqi.databinding.ViewTitlebarBinding;

/**
 * 标题栏：左边返回，中间标题，右边文字按钮。内容是 view_titlebar，经 ViewTitlebarBinding 取得。
 */
public class TitleBar extends FrameLayout {

    private final ViewTitlebarBinding binding;

    public TitleBar(Context context) {
        // Passing null attrs lets code create the bar directly, while inflation from XML uses the
        // two-argument constructor.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // view_titlebar is added as this view's only child.
        binding = ViewTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    //标题
    public void setTitleText(String title) {
        binding.tvBarTitle.setText(title);
    }

    //是否显示返回图标
    public void isShowBackImageView(boolean show) {
        binding.imgBarBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //左边点击
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // The listener is set on the flLeft container, not on imgBarBack itself.
        binding.flLeft.setOnClickListener(listener);
    }

    //是否显示右边文字
    public void isShowRightTextView(boolean show) {
        binding.tvBarRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //右边文字
    public void setRightText(String text) {
        binding.tvBarRight.setText(text);
    }

    //右边点击
    public void setOnRightClickListener(View.OnClickListener listener) {
        // As on the left, the listener goes on the flRight container rather than on tvBarRight.
        binding.flRight.setOnClickListener(listener);
    }
}
