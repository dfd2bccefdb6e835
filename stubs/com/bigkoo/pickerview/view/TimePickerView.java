// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): date/time wheels (R.id.year..second inside
// R.id.timepicker of the custom layout), 1900-2100, starting at now; wheels hidden by setType keep now's values.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final WheelView wvYear, wvMonth, wvDay, wvHour, wvMin, wvSecond;

    public TimePickerView(PickerOptions options) {
        super(options);
        View picker = contentContainer.findViewById(R.id.timepicker);
        wvYear = picker.findViewById(R.id.year);
        wvMonth = picker.findViewById(R.id.month);
        wvDay = picker.findViewById(R.id.day);
        wvHour = picker.findViewById(R.id.hour);
        wvMin = picker.findViewById(R.id.min);
        wvSecond = picker.findViewById(R.id.second);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHour, wvMin, wvSecond};
        int[] from = {START_YEAR, 1, 1, 0, 0, 0};
        int[] to = {END_YEAR, 12, 31, 23, 59, 59};
        Calendar now = Calendar.getInstance();
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i].setCyclic(false);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(range(from[i], to[i])));
            wheels[i].setCurrentItem(values[i] - from[i]);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        updateDays();
        // 年、月变化时更新当月天数
        wvYear.setOnItemSelectedListener(index -> updateDays());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wvDay.getCurrentItem(), days - 1);
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wvDay.setCurrentItem(day);
    }

    /** Reports the Date made of the six wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1,
                    wvHour.getCurrentItem(), wvMin.getCurrentItem(), wvSecond.getCurrentItem());
            // As in the options picker, this stub always passes null for the view, while the
            // library passes its last clicked view.
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
