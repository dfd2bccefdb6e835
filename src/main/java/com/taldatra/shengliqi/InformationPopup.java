/*
 * Bottom-anchored popup holding a wheel with 取消 and 确定 buttons; outside touches neither dismiss it
 * nor pass through, so only those buttons close it.
 */
package com.taldatra.shengliqi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.databinding.InformationPopupBinding;

import razerdp.basepopup.BasePopupWindow;

public class InformationPopup extends BasePopupWindow {
    public InformationPopup(Context context) {

        super(context);
        setContentView(R.layout.information_popup);

        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
    }
    /**
     * Bound in onViewCreated; InformationActivity reaches wv, tvCancel and tvDefine through it.
     */
    InformationPopupBinding binding;
    @Override
    public void onViewCreated(View contentView) {
       binding = InformationPopupBinding.bind(contentView);

    }
}
