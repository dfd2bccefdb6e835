package com.taldatra.shengliqi.first;

import android.content.Context;
import android.view.Gravity;

import com.taldatra.shengliqi.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered popup that closes on an outside tap. First2Activity advances when it is dismissed.
 */
public class First2Popup extends BasePopupWindow {
    public First2Popup(Context context){
        super(context);
        setContentView(R.layout.first2_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        setOutSideTouchable(true);
    }
}
