// Stand-in for the CalendarView library (com.haibin.calendarview): the vertical calendar of the
// first-run screen.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same calendar with the shown month as a title (yyyy年M月) and vertical swipes: up shows the
 * next month, down the previous one. Taps, selection and interception are CalendarView's.
 */
public class VerticalCalendarView extends CalendarView {

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
