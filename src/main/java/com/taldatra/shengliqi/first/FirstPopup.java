/*
 * Shows the first_popup layout centred on the screen, closed by touching outside it. FirstActivity
 * opens First2Activity when this popup is dismissed.
 */
package com.taldatra.shengliqi.first;

import android.content.Context;
import android.view.Gravity;

import com.taldatra.shengliqi.R;

import razerdp.basepopup.BasePopupWindow;

public class FirstPopup extends BasePopupWindow {
    public FirstPopup(Context context){
        super(context);
        setContentView(R.layout.first_popup);
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        setOutSideTouchable(true);
    }
}
