/*
 * Notice popup centred on its anchor that outside taps do not close, so it is dismissed through
 * its tvKnow button.
 */
package com.taldatra.shengliqi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.databinding.RemindPopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class RemindPopup extends BasePopupWindow {

    RemindPopupBinding binding;

    public RemindPopup(Context context) {
        super(context);
        setContentView(R.layout.remind_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.CENTER);
        // With outside dismissal off, tapping around the popup leaves it on screen and the tvKnow
        // button is the way to close it.
        setOutSideDismiss(false);
        setOutSideTouchable(true);
    }

    @Override
    public void onViewCreated(View contentView) {
        // The binding is attached to the inflated content here, because the constructor only
        // supplies the layout id.
        binding = RemindPopupBinding.bind(contentView);
        binding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
