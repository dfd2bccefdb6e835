/*
 * Draws a plain month grid for a haibin CalendarView. A selected day gets a filled disc and a
 * blurred outline ring, and other days show only their day number. Scheme data changes only which
 * text paint is used, because onDrawScheme draws nothing. onPreviewHook sizes both circles from
 * the cell size before any cell is drawn.
 */
package com.taldatra.shengliqi.Data;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class TestMonthView extends MonthView {

    //日期背景的半径
    private int mRadius;
    //选中日期的圆环的画笔
    private Paint mRingPaint = new Paint();

    private int mRingRadius;

    private int mH;

    private Paint mDisablePaint = new Paint();


    public TestMonthView(Context context) {
        super(context);

        mRingPaint.setAntiAlias(true);//圆环
        mRingPaint.setColor(0XFF9A88E4);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);//BlurMaskFilter 需要软件绘制层
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        //选中日期的背景色 紫色
        mSelectedPaint.setColor(0XFF9A88E4);
    }


    /**
     * Returning false keeps the library from following up with onDrawScheme; since that method is
     * empty, scheme cells look the same either way.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);  //日期的背景
        canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环


        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onPreviewHook() {
        // Both radii are truncated by integer division; a smaller cell side of 90 gives 30 and 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;  //日期背景的半径
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;    //圆环半径
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 14));
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


        float ty = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // Selected text wins, then scheme, then plain. Today's date uses mCurDayTextPaint in both
        // unselected branches, so a scheme never hides it.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Same rounding as in PeriodMonthView: 14 dp at density 3.0 gives (int) 42.5 = 42 pixels.
     */
    private static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
