// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): settings the builders pass to the pickers.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Outside tap dismisses the picker. */
    public boolean cancelable = true;
    public int textSizeContent;
    public float lineSpacingMultiplier;
    // Options picker
    public int option1, option2, option3;
    public boolean cyclic1, cyclic2, cyclic3;
    // Time picker: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
}
