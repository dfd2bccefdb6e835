// Stand-in for the Android-PickerView library's WheelView (com.contrarywind:wheelview): a vertical wheel of items.
// A vertical drag moves the current item (one item per getItemHeight() pixels) and, when the drag ends,
// reports it through OnItemSelectedListener; setCurrentItem does not report.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private String label;

    // Drag state
    private float downY;
    private int dragStartItem;
    private boolean dragging;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Moves to the item without notifying the listener. May be called before setAdapter. */
    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    /** Text size in dp, as in the original. */
    public final void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(getResources().getDisplayMetrics().density * size);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Any non-zero value is stored as given here, while the library clamps it to between 1.0 and
     * 4.0.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /** Text drawn after the centre item (the time picker's 年/月/日 units). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Height of one row; a drag of this many pixels moves the wheel by one item. */
    public float getItemHeight() {
        return Math.max(1f, textPaint.getTextSize() * lineSpacingMultiplier);
    }

    private int normalize(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            int n = (Integer) item;
            return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (getItemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int w = (int) textPaint.measureText("0000") + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseShift = -(fm.ascent + fm.descent) / 2;
        int cur = getCurrentItem();
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        for (int k = -half; k <= half; k++) {
            int index = cur + k;
            if (cyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= count) {
                continue;
            }
            boolean center = k == 0;
            textPaint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            String text = textAt(index);
            if (center && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, centerY + k * itemHeight + dragOffset + baseShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragStartItem = getCurrentItem();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling here: the wheel stops on the item under the finger at release.
                // The library keeps scrolling after a fast swipe.
                dragTo(event.getY());
                if (dragging) {
                    // 滚动结束：停在整项上，再通知选中项
                    dragging = false;
                    dragOffset = 0;
                    invalidate();
                    // The listener runs at once, inside this touch event, while the library
                    // reports the item later, through a posted callback after the wheel settles.
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void dragTo(float y) {
        float dy = y - downY;
        if (!dragging && Math.abs(dy) > touchSlop) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (dragging && adapter != null) {
            float itemHeight = getItemHeight();
            int steps = Math.round(-dy / itemHeight);
            currentItem = normalize(dragStartItem + steps);
            dragOffset = dy + steps * itemHeight;
            invalidate();
        }
    }
}
