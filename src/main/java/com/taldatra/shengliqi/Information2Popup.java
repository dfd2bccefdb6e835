package com.taldatra.shengliqi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.databinding.Information2PopupBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom-anchored popup with the cycle wheel and Cancel and Define buttons; the twin of
 * InformationPopup over information2_popup.
 */
public class Information2Popup extends BasePopupWindow {
    public Information2Popup(Context context) {

        super(context);
        setContentView(R.layout.information2_popup);

        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM);
        // Touches outside neither dismiss it nor pass through, so only its buttons close it.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
    }
    Information2PopupBinding binding;
    @Override
    public void onViewCreated(View contentView) {
       // MyFragment and InformationActivity read binding.wv and the buttons right after
       // construction.
       binding = Information2PopupBinding.bind(contentView);

    }
}
