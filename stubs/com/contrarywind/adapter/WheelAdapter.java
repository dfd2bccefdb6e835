// Stand-in for the Android-PickerView library's WheelView (com.contrarywind:wheelview): wheel data source.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
