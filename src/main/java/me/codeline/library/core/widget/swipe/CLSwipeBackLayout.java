/*
 * Lets a screen be dismissed by dragging its content off one edge, with the work shared between
 * this layout and a ViewDragHelper. setDragEdge tells the helper which edge to watch, and both
 * touch methods pass events to it. An edge drag captures the first child and moves it along one
 * axis, held between its resting place and a full screen away. On release, onViewReleased sets
 * finishing and starts a settle toward the target. computeScroll runs that animation frame by
 * frame and finishes the hosting activity once it stops, while finishing blocks any new drag.
 */
package me.codeline.library.core.widget.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content and lets the user drag it away from one screen edge; released past
 * the finish anchor (a third of the screen) or flung, the content slides out and the activity
 * finishes. With DragEdge.NONE nothing can be dragged.
 */
public class CLSwipeBackLayout extends ViewGroup {

    public enum DragEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        NONE
    }

    /**
     * For a layout 1080 px wide on a LEFT or RIGHT edge, the finish anchor is 360 px.
     */
    private static final float FINISH_ANCHOR_FRACTION = 1f / 3f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.NONE;
    private OnSwipeBackListener swipeBackListener;
    private boolean finishing;

    public CLSwipeBackLayout(Context context) {
        this(context, null);
    }

    public CLSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        // A null edge is treated as NONE; there, tracking flag 0 means onEdgeDragStarted is never
        // called, so nothing can be captured.
        this.dragEdge = dragEdge == null ? DragEdge.NONE : dragEdge;
        switch (this.dragEdge) {
            case LEFT:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
                break;
            case RIGHT:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
                break;
            case TOP:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
                break;
            case BOTTOM:
                dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
                break;
            default:
                dragHelper.setEdgeTrackingEnabled(0);
                break;
        }
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    /**
     * Only the first child is dragged; any other children stay in place.
     */
    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isHorizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    /**
     * The drag range is the full width or height, and it sets both the listener's fractions and
     * how far the content slides when finishing.
     */
    private int getDragRange() {
        return isHorizontal() ? getWidth() : getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets exactly the layout's own size, so the drag ranges match the
            // content's size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // All children rest at 0,0, so a drag offset equals the child's left or top.
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once finishing is set, the helper gets no more events, so the slide-out can't be grabbed
        // and stopped.
        if (dragEdge == DragEdge.NONE || finishing) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragEdge == DragEdge.NONE || finishing) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the view one step; true means it is still moving. After the
        // slide-out ends, the isFinishing check stops repeated calls from finishing the activity
        // twice. The exit animation is turned off because the content has already slid away.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (finishing) {
            Activity activity = findActivity(getContext());
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Follows base contexts through the wrappers until it finds an Activity; returns null if
        // none is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Touches never capture the content directly; only an edge drag does, in
            // onEdgeDragStarted.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            View content = getContentView();
            if (content != null) {
                dragHelper.captureChildView(content, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // The range is zero on the axis that is not dragged.
            return isHorizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isHorizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) {
                // LEFT keeps left between 0 and the width, so with a width of 1080, -50 becomes 0
                // and 1200 becomes 1080; RIGHT mirrors this between -width and 0.
                return Math.max(0, Math.min(left, getWidth()));
            } else if (dragEdge == DragEdge.RIGHT) {
                return Math.min(0, Math.max(left, -getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragEdge == DragEdge.TOP) {
                return Math.max(0, Math.min(top, getHeight()));
            } else if (dragEdge == DragEdge.BOTTOM) {
                return Math.min(0, Math.max(top, -getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Width 900 and left 150 give fractionScreen 150/900 ≈ 0.17 and fractionAnchor 150/300
            // = 0.5; the range > 0 check avoids dividing by zero before layout.
            int offset = Math.abs(isHorizontal() ? left : top);
            int range = getDragRange();
            if (swipeBackListener != null && range > 0) {
                float fractionScreen = Math.min(1f, (float) offset / range);
                float fractionAnchor = Math.min(1f, offset / (range * FINISH_ANCHOR_FRACTION));
                swipeBackListener.onSwipeProgress(fractionAnchor, fractionScreen);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = getDragRange();
            int offset = isHorizontal() ? releasedChild.getLeft() : releasedChild.getTop();
            float velocity = isHorizontal() ? xvel : yvel;
            // Positive offsets and velocities point away from LEFT/TOP, negative away from RIGHT/BOTTOM.
            int sign = (dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP) ? 1 : -1;
            // On the RIGHT edge with width 900, left -400 gives sign·offset 400, which passes the
            // 300 anchor; a release velocity of -2000 counts as a fling when 2000 exceeds the
            // helper's minimum.
            boolean pastAnchor = sign * offset > range * FINISH_ANCHOR_FRACTION;
            boolean flung = sign * velocity > dragHelper.getMinVelocity();
            finishing = pastAnchor || flung;
            // Finishing slides the content a full range off screen (-900 for RIGHT); otherwise it
            // returns to 0.
            int target = finishing ? sign * range : 0;
            boolean settling = isHorizontal()
                    ? dragHelper.settleCapturedViewAt(target, 0)
                    : dragHelper.settleCapturedViewAt(0, target);
            if (settling) {
                ViewCompat.postInvalidateOnAnimation(CLSwipeBackLayout.this);
            } else if (finishing) {
                computeScroll();
            }
        }
    }

    /**
     * Reports the drag: fractionAnchor reaches 1 at the finish anchor, fractionScreen at the full
     * screen.
     */
    public interface OnSwipeBackListener {
        /**
         * Called on every position change, in drags and in settles, including the slide back to 0.
         */
        void onSwipeProgress(float fractionAnchor, float fractionScreen);
    }
}
