// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): three independent option wheels
// (R.id.options1..3 inside R.id.optionspicker of the custom layout).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wv1, wv2, wv3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View picker = contentContainer.findViewById(R.id.optionspicker);
        wv1 = picker.findViewById(R.id.options1);
        wv2 = picker.findViewById(R.id.options2);
        wv3 = picker.findViewById(R.id.options3);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        WheelView[] wheels = {wv1, wv2, wv3};
        for (int i = 0; i < 3; i++) {
            wheels[i].setCyclic(cyclic[i]);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wv1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        wv3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        wv1.setCurrentItem(mPickerOptions.option1);
        wv2.setCurrentItem(mPickerOptions.option2);
        wv3.setCurrentItem(mPickerOptions.option3);
    }

    /** Reports the wheels' current indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub always passes null for the view, while the library passes its last clicked
            // view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem(), null);
        }
    }
}
