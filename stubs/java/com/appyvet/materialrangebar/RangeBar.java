/*
 * A stand-in for MaterialRangeBar's RangeBar (com.appyvet.materialrangebar), which no registry
 * here serves. It keeps a range of ticks from 0 to the tick end (step 1) and two pins on it,
 * draws the bar, the connecting line and the thumbs, and lets the user drag the nearest thumb,
 * reporting the pins' indices and values to its listener.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    /**
     * Tick start and interval are fixed at 0 and 1 in this stub, where MaterialRangeBar lets both
     * be set, so here every tick's value equals its index.
     */
    private static final float TICK_START = 0f;
    private static final float TICK_INTERVAL = 1f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float tickEnd = 5f;
    private int leftIndex;
    private int rightIndex;
    private float thumbRadius;
    private float pinRadius;
    private float tickHeight;
    private boolean drawTicks = true;
    private OnRangeBarChangeListener listener;
    /** -1 none, 0 left, 1 right: the thumb being dragged. */
    private int pressedThumb = -1;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        pinRadius = 12 * density;
        tickHeight = 1 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        connectingPaint.setColor(Color.DKGRAY);
        connectingPaint.setStrokeWidth(4 * density);
        connectingPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.DKGRAY);
        pinTextPaint.setColor(Color.WHITE);
        pinTextPaint.setTextAlign(Paint.Align.CENTER);
        pinTextPaint.setTextSize(10 * density);
        rightIndex = getTickCount() - 1;
    }

    private int getTickCount() {
        return (int) ((tickEnd - TICK_START) / TICK_INTERVAL) + 1;
    }

    /** Sets the last tick; the pins are reset to cover the whole new range. */
    public void setTickEnd(float tickEnd) {
        // An end below the start is clamped here, so tickEnd -3 becomes 0 and leaves a single
        // tick, whereas MaterialRangeBar throws IllegalArgumentException when the tick count would
        // fall below two.
        this.tickEnd = Math.max(TICK_START, tickEnd);
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        invalidate();
    }

    public void setPinRadius(float pinRadius) {
        this.pinRadius = pinRadius;
        invalidate();
    }

    public void setThumbSize(float thumbSize) {
        this.thumbRadius = thumbSize;
        requestLayout();
        invalidate();
    }

    public void setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
        invalidate();
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setConnectingLineColor(int color) {
        connectingPaint.setColor(color);
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Places the pins; indices outside the bar are clamped to it, and left never passes right. */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // MaterialRangeBar throws IllegalArgumentException for pin indices out of bounds, while
        // this stub clamps them; for example, (-2, 9) on the default six ticks becomes (0, 5).
        int last = getTickCount() - 1;
        rightIndex = Math.max(0, Math.min(last, rightPinIndex));
        leftIndex = Math.max(0, Math.min(rightIndex, leftPinIndex));
        invalidate();
        notifyRangeChanged();
    }

    private void notifyRangeChanged() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex), valueAt(rightIndex));
        }
    }

    private String valueAt(int index) {
        float value = TICK_START + index * TICK_INTERVAL;
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float barLeft() {
        return getPaddingLeft() + Math.max(thumbRadius, pinRadius);
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - Math.max(thumbRadius, pinRadius);
    }

    private float xOf(int index) {
        int last = getTickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int indexAt(float x) {
        int last = getTickCount() - 1;
        float width = barRight() - barLeft();
        if (width <= 0) return 0;
        int index = Math.round((x - barLeft()) / width * last);
        return Math.max(0, Math.min(last, index));
    }

    private float barY() {
        return getHeight() - getPaddingBottom() - Math.max(thumbRadius, 8 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (2 * Math.max(thumbRadius, 8 * density) + 2 * pinRadius + 8 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = barY();
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        int last = getTickCount() - 1;
        if (drawTicks && tickHeight > 0 && last <= 100) {
            for (int i = 0; i <= last; i++) {
                canvas.drawLine(xOf(i), y - tickHeight, xOf(i), y + tickHeight, barPaint);
            }
        }
        float leftX = xOf(leftIndex);
        float rightX = xOf(rightIndex);
        canvas.drawLine(leftX, y, rightX, y, connectingPaint);
        canvas.drawCircle(leftX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(rightX, y, thumbRadius, thumbPaint);
        if (pressedThumb >= 0 && pinRadius > 0) {
            int index = pressedThumb == 0 ? leftIndex : rightIndex;
            float pinX = xOf(index);
            float pinY = y - thumbRadius - pinRadius - 2 * density;
            canvas.drawCircle(pinX, pinY, pinRadius, thumbPaint);
            canvas.drawText(valueAt(index), pinX, pinY + pinTextPaint.getTextSize() / 3f, pinTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                float toLeft = Math.abs(event.getX() - xOf(leftIndex));
                float toRight = Math.abs(event.getX() - xOf(rightIndex));
                // When both thumbs sit together, a touch right of them takes the right one.
                pressedThumb = toLeft < toRight || (toLeft == toRight && event.getX() < xOf(leftIndex)) ? 0 : 1;
                if (listener != null) listener.onTouchStarted(this);
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb >= 0) moveThumb(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb >= 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) moveThumb(index);
                    pressedThumb = -1;
                    invalidate();
                    if (listener != null) listener.onTouchEnded(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(int index) {
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (pressedThumb == 0) newLeft = Math.min(index, rightIndex);
        else newRight = Math.max(index, leftIndex);
        if (newLeft == leftIndex && newRight == rightIndex) return;
        leftIndex = newLeft;
        rightIndex = newRight;
        invalidate();
        notifyRangeChanged();
    }
}
