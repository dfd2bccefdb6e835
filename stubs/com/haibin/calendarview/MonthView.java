// Stand-in for the CalendarView library (com.haibin.calendarview): the month grid that the app's
// subclasses paint one day at a time.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Six weeks of seven days (Sunday first). The owning CalendarView fills the cells; a touch that
 * goes down and up on one cell is a tap on that day, a longer drag is a swipe to another month.
 */
public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();

    private final int mMaxItemHeight;
    private final int mTouchSlop;
    private float mDownX = Float.NaN;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Row height is fixed at 56dp here, whereas the library reads it from the calendar_height
        // attribute.
        mMaxItemHeight = mItemHeight = (int) (56 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The text paints get fixed colours and a 15dp size here, whereas the library sets them
        // from CalendarView's text colour and size attributes.
        initText(mCurMonthTextPaint, 0xFF111111, density);
        initText(mOtherMonthTextPaint, 0xFFE1E1E1, density);
        initText(mSchemeTextPaint, 0xFF111111, density);
        initText(mCurDayTextPaint, 0xFFFF0000, density);
        initText(mSelectTextPaint, 0xFFFFFFFF, density);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
    }

    private static void initText(Paint p, int color, float density) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(15 * density);
        p.setColor(color);
    }

    protected void onPreviewHook() {
    }

    /** Returns true when onDrawScheme should still run for a selected day that has a scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Rows are 56dp high, or lower when the layout leaves less room for the six weeks. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(mItems.size() / 7, 1);
        int height = mMaxItemHeight * rows;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        mItemHeight = Math.max(height / rows, 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        Calendar selected = mCalendarView.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean isSelected = c.equals(selected);
            boolean hasScheme = c.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, c, x, y, true)) {
                    onDrawScheme(canvas, c, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, c, x, y, false);
            }
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An up without a down counts as a tap where it lands.
                float dx = Float.isNaN(mDownX) ? 0 : event.getX() - mDownX;
                float dy = Float.isNaN(mDownX) ? 0 : event.getY() - mDownY;
                mDownX = Float.NaN;
                if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                    int width = getWidth() / 7;
                    int col = width == 0 ? 0 : Math.min((int) (event.getX() / width), 6);
                    int index = (int) (event.getY() / mItemHeight) * 7 + col;
                    if (width > 0 && event.getX() >= 0 && event.getY() >= 0 && index < mItems.size()) {
                        mCalendarView.onDayClick(mItems.get(index));
                    }
                } else {
                    mCalendarView.onSwipe(dx, dy);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownX = Float.NaN;
                break;
        }
        return true;
    }
}
