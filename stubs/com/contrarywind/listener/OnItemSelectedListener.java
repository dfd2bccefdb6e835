// Stand-in for the Android-PickerView library's WheelView (com.contrarywind:wheelview): fired when a scroll ends.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
