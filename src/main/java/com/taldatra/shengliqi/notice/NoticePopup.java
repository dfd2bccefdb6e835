/*
 * Popup anchored below its anchor view that holds the day wheel and cancel/confirm buttons for
 * NoticeActivity. Its binding is exposed so the activity can wire the listeners. Outside touches
 * pass through and do not dismiss it.
 */
package com.taldatra.shengliqi.notice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.NoticePopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class NoticePopup extends BasePopupWindow {
    NoticePopupBinding binding;

    public NoticePopup(Context context) {
        super(context);
        setContentView(R.layout.notice_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = NoticePopupBinding.bind(contentView);

    }
}
