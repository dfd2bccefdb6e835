// Stand-in for the CalendarView library (com.haibin.calendarview): the month calendar widget.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Shows one month: a week bar (日..六) above a MonthView whose class is named by app:month_view.
 * A horizontal swipe or scrollToPre/Next moves the shown month; a tap selects a day.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range and never calls this method, whereas the library calls it
         * when a tapped day lies outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** true = 该日期被拦截，不可选择 */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final MonthView mMonthView;
    private final TextView mTitle;
    private final boolean mVertical;
    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    /** vertical: month title on top and vertical swipes (VerticalCalendarView). */
    CalendarView(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mVertical = vertical;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthView = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            mMonthView = (MonthView) Class.forName(monthView).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("app:month_view must name a MonthView class: " + monthView, e);
        }
        mMonthView.mCalendarView = this;
        if (vertical) {
            mTitle = new TextView(context);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTitle.setTextColor(0xFF333333);
            mTitle.setPadding(0, dp(8), 0, dp(8));
            addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            mTitle = null;
        }
        LinearLayout weekBar = new LinearLayout(context);
        // The week always starts on Sunday here, with fixed labels, whereas the library takes the
        // first day from its week_start_with attribute.
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF999999);
            weekBar.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = today();
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(now.get(java.util.Calendar.YEAR));
        c.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        c.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    /** Rebuilds the 42 cells of year/month (month may be 0 or 13) with flags and schemes. */
    private void showMonth(int year, int month) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        mYear = day.get(java.util.Calendar.YEAR);
        mMonth = day.get(java.util.Calendar.MONTH) + 1;
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        Calendar today = today();
        mMonthView.mItems.clear();
        // Every month gets six full weeks here, whereas the library can also show fewer rows
        // through its month_view_show_mode attribute.
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(day.get(java.util.Calendar.YEAR));
            c.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            c.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == mYear && c.getMonth() == mMonth);
            c.setCurrentDay(c.equals(today));
            Calendar scheme = mSchemes == null ? null : mSchemes.get(c.toString());
            c.setScheme(scheme == null ? null : scheme.getScheme());
            if (c.equals(mSelected)) {
                mSelected = c;
            }
            mMonthView.mItems.add(c);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (mTitle != null) {
            mTitle.setText(mYear + "年" + mMonth + "月");
        }
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    /** Shows year/month, selects its 1st (today in today's month) and reports both, not as a click. */
    private void moveTo(int year, int month) {
        showMonth(year, month);
        Calendar today = today();
        int day = today.getYear() == mYear && today.getMonth() == mMonth ? today.getDay() : 1;
        for (Calendar c : mMonthView.mItems) {
            if (c.isCurrentMonth() && c.getDay() == day) {
                mSelected = c;
            }
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    /** A tap on a cell of the month view. */
    void onDayClick(Calendar c) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(c)) {
            mInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        mSelected = c;
        if (!c.isCurrentMonth()) {
            showMonth(c.getYear(), c.getMonth());
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(mYear, mMonth);
            }
        }
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, true);
        }
    }

    /** A drag on the month view: left/up shows the next month, right/down the previous one. */
    void onSwipe(float dx, float dy) {
        float along = mVertical ? dy : dx;
        float across = mVertical ? dx : dy;
        // A month change here is one jump with no animation, made once the drag along the axis
        // passes a row height and outweighs the cross movement, whereas the library pages its
        // months in a ViewPager.
        if (Math.abs(along) > mMonthView.mItemHeight && Math.abs(along) > Math.abs(across)) {
            moveTo(mYear, mMonth + (along < 0 ? 1 : -1));
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public final void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    /** Today's year, whatever month is shown. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month (1-12), whatever month is shown. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToPre() {
        moveTo(mYear, mMonth - 1);
    }

    public void scrollToNext() {
        moveTo(mYear, mMonth + 1);
    }

    public void scrollToCurrent() {
        moveTo(getCurYear(), getCurMonth());
    }

    /** Marks days by their toString() key; the map is kept and read again on every month shown. */
    public final void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        showMonth(mYear, mMonth);
    }

    public final void clearSchemeDate() {
        mSchemes = null;
        showMonth(mYear, mMonth);
    }
}
