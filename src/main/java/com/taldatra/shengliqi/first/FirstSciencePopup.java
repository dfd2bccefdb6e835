/*
 * Centred popup that shows the first_science_popup layout. Both onboarding wheel screens open it
 * from ivTishi. A touch outside does not dismiss it, so tvKnow's click handler is the way this
 * popup closes itself.
 */
package com.taldatra.shengliqi.first;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.FirstSciencePopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class FirstSciencePopup extends BasePopupWindow {
   FirstSciencePopupBinding binding;
    public FirstSciencePopup(Context context){
        super(context);
        setContentView(R.layout.first_science_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.CENTER);
        // Outside dismissal is turned off here, unlike the other onboarding popups, so the user
        // has to press tvKnow.
        setOutSideDismiss(false);
        setOutSideTouchable(true);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // The binding must exist before the click listener below is attached, because the listener
        // is set through binding.tvKnow.
        binding=FirstSciencePopupBinding.bind(contentView);
        super.onViewCreated(contentView);
        binding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstSciencePopup.this.dismiss();
            }
        });
    }
}
