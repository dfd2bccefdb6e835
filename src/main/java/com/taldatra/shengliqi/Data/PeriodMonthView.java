/*
 * Draws each day cell of a haibin CalendarView month grid, choosing shapes and text colours from
 * the string that the day's Calendar returns from getScheme(). The constructor sets up the paints.
 * onPreviewHook then sizes the disc and ring from the cell size, so it must run before any
 * drawing, because both radii start at 0. For each cell the library calls onDrawSelected or
 * onDrawScheme for the background shapes, then onDrawText for the day number. Comparisons are
 * exact string matches, so at most one scheme branch runs, and a null or unknown scheme draws no
 * shape.
 */
package com.taldatra.shengliqi.Data;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.taldatra.shengliqi.R;

public class PeriodMonthView extends MonthView {

    private int mH;

    /**
     * 自定义画笔，画圆点标记
     */
    private Paint mPointPaint = new Paint();


    //日期背景的半径
    private int mRadius;
    //选中日期的圆环的画笔
    private Paint mRingPaint = new Paint();


    /**
     * Radius of the blurred outline ring, set in onPreviewHook and always a little larger than
     * mRadius.
     */
    private int mRingRadius;


    private float mPointRadius;   //圆点半径


    private Paint mBitPaint = new Paint();

    private int mW;        // 排卵标识的位置偏移单位
    /**
     * 自定义画笔，画笔矩形背景
     */
    private Paint mSchemePaint = new Paint();
    private Paint mSelectPaint = new Paint();

    //绘制红色虚线边框
    private Paint mLinePaint = new Paint();
    /**
     * Vertical inset in pixels above and below every scheme band; mPadding / 2 also widens fills
     * past the right edge. Field initializers run after super(context), so getContext() is already
     * set here.
     */
    private int mPadding = dipToPx(getContext(), 4);

    private Paint mDisablePaint = new Paint();

    /**
     * Only configures paints; radii that depend on cell size are set later in onPreviewHook.
     */
    public PeriodMonthView(Context context) {
        super(context);

        mRingPaint.setAntiAlias(true);//圆环
        mRingPaint.setColor(0XFF9A88E4);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        // The layer type covers the whole view, so every shape this view draws is rendered in
        // software, not only the ring.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);//BlurMaskFilter 需要软件绘制层
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));


        // 8 dp in pixels; the ovulation icon in a selected cell is placed 7 of these units (56 dp)
        // above the cell bottom.
        mW = dipToPx(getContext(), 8);

        mPointPaint.setAntiAlias(true);//圆点
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0XFFFFFFFF);
        // The white point paint is drawn as a circle of mRadius + 6 under the selected disc, which
        // leaves a 6-pixel white border around it.
        mPointRadius = dipToPx(context, 2);

        //选中日期的背景色 紫色
        mSelectedPaint.setColor(0XFF9A88E4);
        //提前或推迟时的背景色
        mSelectPaint.setColor(getResources().getColor(R.color.yj2));
        //标志的颜色
        mSchemePaint.setColor(getResources().getColor(R.color.yj));


        // Bitmap filtering and dither smooth the ovulation icon when it is drawn.
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);


        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.RED);
        mLinePaint.setAntiAlias(true);
        // Dashes and gaps are both 14 px, and drawing starts 7 px into the pattern, which offsets
        // where the first dash falls on each outline.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{14, 14}, 7));
        mLinePaint.setStrokeWidth(dipToPx(context, 4));
    }

    /**
     * Returning false stops the library from also calling onDrawScheme for the selected cell. For
     * that reason each scheme's shapes are drawn again here, together with the selection disc and
     * ring.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // This disc and ring are drawn for every selected cell. A matching scheme branch below
        // paints its fill over them and then draws them again on top.
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
        //月经期正常情况
        if ("period".equals(calendar.getScheme())) {
            // The dashed outline goes down first and the wider fill over it, so only the part of
            // the dash stroke outside the fill stays visible.
            canvas.drawRect(x + 7, y + mPadding, mItemWidth + x, y + mItemHeight - mPadding, mLinePaint);
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            // The white circle is followed by the smaller selected disc, so a white rim of 6 px
            // shows between the scheme fill and the disc.
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        // Variants with the cg prefix use mSelectPaint and draw no dashed outline; otherwise they
        // match the shape of the scheme they mirror.
        if ("cgperiod".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        //怀孕期正常情况
        if ("yimaks".equals(calendar.getScheme())) {
            // A circle at the cell centre plus a rectangle from cx to the right edge gives a band
            // rounded on the left. The dashed outline starts 6 px right of centre, so the circle
            // covers its left end.
            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mLinePaint);
            canvas.drawRect(cx + 6, y + mPadding, mItemWidth + x, y + mItemHeight - mPadding, mLinePaint);

            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mSchemePaint);
            canvas.drawRect(cx, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        if ("cgyimaks".equals(calendar.getScheme())) {
            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mSelectPaint);
            canvas.drawRect(cx, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        if ("yimajs".equals(calendar.getScheme())) {
            // The mirror of yimaks: the rectangle runs from the left edge to cx and the circle is
            // shifted 6 px right, so the band is rounded on its right end.
            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mLinePaint);
            canvas.drawRect(x + 8, y + mPadding, cx, y + mItemHeight - mPadding, mLinePaint);

            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mSchemePaint);
            canvas.drawRect(x, y + mPadding, cx, y + mItemHeight - mPadding, mSchemePaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        if ("cgyimajs".equals(calendar.getScheme())) {
            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mSelectPaint);
            canvas.drawRect(x, y + mPadding, cx, y + mItemHeight - mPadding, mSelectPaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }


        if ("ovulation".equals(calendar.getScheme())) {
            // The icon is decoded from resources on each draw. Its left edge sits mPadding left of
            // the cell centre. For example, with mItemHeight 150 and mW 16, its top is y + 150 -
            // 112 = y + 38.
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R
                            .mipmap.ic_monthly_prq),
                    mItemWidth / 2 + x - mPadding,
                    y + mItemHeight - (mW * 7), mBitPaint);
            // Unlike the other branches, this one adds no white rim; only the disc and ring go
            // over the icon.
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);
        }
        // Same fill as period but without the dashed outline; cgtysj below swaps in mSelectPaint.
        if ("tysj".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        if ("cgtysj".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);
            canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);  //圆环
            canvas.drawCircle(cx, cy, mRadius + 6, mPointPaint);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        // Returning false keeps onDrawScheme from painting over the shapes drawn above.
        return false;
    }

    /**
     * Called for scheme cells that are not selected. It draws only the scheme band or icon with
     * the same geometry as onDrawSelected, leaving the disc and ring out.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        //月经期正常情况
        if ("period".equals(calendar.getScheme())) {
            // The outline is drawn before the fill so the fill covers its inner half.
            canvas.drawRect(x + 7, y + mPadding, mItemWidth + x, y + mItemHeight - mPadding, mLinePaint);
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
        }

        //月经期提前与推迟
        if ("cgperiod".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);
        }

        //怀孕期正常情况
        if ("yimaks".equals(calendar.getScheme())) {
            // The circle and rectangle use the same paint, so they merge into one band that is
            // rounded on the left, as in onDrawSelected.
            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mLinePaint);
            canvas.drawRect(cx + 6, y + mPadding, mItemWidth + x, y + mItemHeight - mPadding, mLinePaint);

            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mSchemePaint);
            canvas.drawRect(cx, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
        }
        //怀孕期提前或推迟情况
        if ("cgyimaks".equals(calendar.getScheme())) {
            canvas.drawCircle(cx, cy, mRingRadius + mPadding + 3, mSelectPaint);
            canvas.drawRect(cx, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);

        }
        //计算机计算的怀孕 正常情况
        if ("yimajs".equals(calendar.getScheme())) {
            // The circle is shifted right of centre, rounding the band on its right side.
            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mLinePaint);
            canvas.drawRect(x + 8, y + mPadding, cx, y + mItemHeight - mPadding, mLinePaint);

            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mSchemePaint);
            canvas.drawRect(x, y + mPadding, cx, y + mItemHeight - mPadding, mSchemePaint);
        }
        //计算机计算的怀孕 提前或推迟
        if ("cgyimajs".equals(calendar.getScheme())) {
            canvas.drawCircle(cx + 6, cy, mRingRadius + mPadding + 3, mSelectPaint);
            canvas.drawRect(x, y + mPadding, cx, y + mItemHeight - mPadding, mSelectPaint);
        }


        if ("ovulation".equals(calendar.getScheme())) {
            // cy - mItemHeight / 2 equals y, so here the icon sits at the top of the cell, while
            // in the selected cell it is placed relative to the bottom.
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R
                            .mipmap.ic_monthly_prq),
                    mItemWidth / 2 + x - mPadding,
                    cy - mItemHeight / 2, mBitPaint);
        }
        //经期应同房日 正常情况
        if ("tysj".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSchemePaint);
        }
        //经期应同房日 提前或推迟
        if ("cgtysj".equals(calendar.getScheme())) {
            canvas.drawRect(x - 7, y + mPadding, mItemWidth + x + mPadding / 2, y + mItemHeight - mPadding, mSelectPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before doubling. With a smaller cell side of 100, mRadius =
        // 100 / 6 * 2 = 32 and mRingRadius = 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;  //日期背景的半径
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;    //圆环半径
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 14));
    }


    /**
     * The three shared text paints are recoloured for every cell before the day number is drawn.
     * Every branch sets all three, so no cell inherits a colour from the one drawn before it.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = mItemHeight / 6;

        float ty = mTextBaseLine + y;
        // yiyun changes only the text colour; neither shape method draws anything for it.
        if ("yiyun".equals(calendar.getScheme())) {
            mCurMonthTextPaint.setColor(0XFF9A88E4);
            mSchemeTextPaint.setColor(0XFF9A88E4);
            mOtherMonthTextPaint.setColor(0XFF9A88E4);
        } else if ("yimaks".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFD2F55);
            mCurMonthTextPaint.setColor(0XFFFD2F55);
            mOtherMonthTextPaint.setColor(0XFFFD2F55);
        } else if ("cgyimaks".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFFFFFF);
            mCurMonthTextPaint.setColor(0XFFFFFFFF);
            mOtherMonthTextPaint.setColor(0XFFFFFFFF);

        } else if ("yimajs".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFD2F55);
            mCurMonthTextPaint.setColor(0XFFFD2F55);
            mOtherMonthTextPaint.setColor(0XFFFD2F55);
        } else if ("cgyimajs".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFFFFFF);
            mCurMonthTextPaint.setColor(0XFFFFFFFF);
            mOtherMonthTextPaint.setColor(0XFFFFFFFF);
        } else if ("period".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFD2F55);
            mCurMonthTextPaint.setColor(0XFFFD2F55);
            mOtherMonthTextPaint.setColor(0XFFFD2F55);
        } else if ("cgperiod".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFFFFFF);
            mCurMonthTextPaint.setColor(0XFFFFFFFF);
            mOtherMonthTextPaint.setColor(0XFFFFFFFF);
        } else if ("tysj".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFD2F55);
            mCurMonthTextPaint.setColor(0XFFFD2F55);
            mOtherMonthTextPaint.setColor(0XFFFD2F55);
        } else if ("cgtysj".equals(calendar.getScheme())) {
            mSchemeTextPaint.setColor(0XFFFFFFFF);
            mCurMonthTextPaint.setColor(0XFFFFFFFF);
            mOtherMonthTextPaint.setColor(0XFFFFFFFF);
        } else if ("ovulation".equals(calendar.getScheme())) {
            mCurMonthTextPaint.setColor(0XFF9A88E4);
            mSchemeTextPaint.setColor(0XFF9A88E4);
            mOtherMonthTextPaint.setColor(0XFF9A88E4);
        } else {
            // Any other scheme, including null, falls back to the default grey.
            mCurMonthTextPaint.setColor(0XFF867785);
            mSchemeTextPaint.setColor(0XFF867785);
            mOtherMonthTextPaint.setColor(0XFF867785);
        }
        // Selection wins over scheme. Scheme cells pick their paint only by current month and
        // never use mCurDayTextPaint, which is the only text paint this method does not recolour.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, ty,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    /**
     * Rounds dp times screen density to the nearest pixel. For example, 4 dp at density 2.0 gives
     * (int) 8.5 = 8, and 1 dp at density 1.5 gives (int) 2.0 = 2.
     */
    private static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
