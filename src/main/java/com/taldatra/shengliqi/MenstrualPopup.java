/*
 * Popup on BasePopupWindow that shows the menstrual_popup layout below an anchor view and is not
 * dismissed by outside touches. Callers reach its views through the public binding.
 */
package com.taldatra.shengliqi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.databinding.MenstrualPopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class MenstrualPopup extends BasePopupWindow {
    public MenstrualPopupBinding binding;

    public MenstrualPopup(Context context) {
        super(context);
        setContentView(R.layout.menstrual_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(true);

    }

    @Override
    public void onViewCreated(View contentView) {
        // Bound once the content view exists; the binding is null before that.
        binding = MenstrualPopupBinding.bind(contentView);

    }
}
