/*
 * Shows the first3_popup layout centred on the screen. The popup closes when the user touches
 * outside it. First3Activity starts MainActivity whenever this popup is dismissed.
 */
package com.taldatra.shengliqi.first;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.First3PopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class First3Popup extends BasePopupWindow {
    First3PopupBinding binding;
    public First3Popup(Context context) {
        super(context);
        setContentView(R.layout.first3_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        setOutSideTouchable(true);
    }


    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Binds the content view once the popup library supplies it, so binding points at the
        // first3_popup views for the popup's lifetime.
        binding=First3PopupBinding.bind(contentView);
        super.onViewCreated(contentView);
    }

}
