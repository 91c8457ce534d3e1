package me.codeline.library.core.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that slides sideways to reveal the views behind it. The last child is the sliding
 * surface; the first child holds the actions behind it, and its width is how far the surface
 * slides. A swipe that passes half of that distance (or a fling) leaves the row open.
 */
public class CLSwipeLayout extends FrameLayout {

    /**
     * The surface slides to the left, revealing actions on the right edge.
     */
    public static final int SWIPE_LEFT = 1;

    /**
     * The surface slides to the right, revealing actions on the left edge.
     */
    public static final int SWIPE_RIGHT = 2;

    private final ViewDragHelper dragHelper;
    /**
     * Any value other than SWIPE_RIGHT behaves as SWIPE_LEFT in openOffset and the clamp.
     */
    private int swipeDirection = SWIPE_LEFT;
    /**
     * Holds the target state. It is set when a slide starts, not when the slide ends.
     */
    private boolean open;

    public CLSwipeLayout(Context context) {
        this(context, null);
    }

    public CLSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CLSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * SWIPE_LEFT (1) or SWIPE_RIGHT (2); changing it closes the row.
     */
    public void setSwipeDirection(int swipeDirection) {
        if (this.swipeDirection != swipeDirection) {
            this.swipeDirection = swipeDirection;
            // Snaps the surface back so it is not left offset in the old direction.
            close(false);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void open(boolean animate) {
        slideTo(openOffset(), animate);
        open = true;
    }

    public void close(boolean animate) {
        slideTo(0, animate);
        open = false;
    }

    private View getSurfaceView() {
        // Needs at least two children. With one, nothing slides and touches go to FrameLayout.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getRevealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private int openOffset() {
        // Example: a 240 px action view gives -240 for SWIPE_LEFT and +240 for SWIPE_RIGHT.
        return swipeDirection == SWIPE_RIGHT ? getRevealWidth() : -getRevealWidth();
    }

    private void slideTo(int left, boolean animate) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // Without animation, or when smoothSlideViewTo has nothing to move, the surface jumps
        // straight to the target.
        if (animate && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts the surface back at 0; keep an open row open.
        if (open) {
            View surface = getSurfaceView();
            if (surface != null) {
                surface.offsetLeftAndRight(openOffset());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getSurfaceView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getSurfaceView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            // While dragging, the parent (such as a scrolling list) may not steal the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface is captured. Action views behind it keep their own clicks.
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getRevealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int reveal = getRevealWidth();
            if (swipeDirection == SWIPE_RIGHT) {
                return Math.max(0, Math.min(left, reveal));
            }
            return Math.min(0, Math.max(left, -reveal));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The row slides only sideways, so its top never changes.
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int reveal = getRevealWidth();
            int offset = Math.abs(releasedChild.getLeft());
            // A fling towards the open side opens, a fling back closes; otherwise half decides.
            float towardsOpen = swipeDirection == SWIPE_RIGHT ? xvel : -xvel;
            // Example: reveal 240, released at -130 with little velocity: 130 > 120 opens, and at
            // -100 it closes. reveal / 2 is integer division, so 241 also needs more than 120.
            boolean shouldOpen = towardsOpen > dragHelper.getMinVelocity()
                    || (towardsOpen >= -dragHelper.getMinVelocity() && offset > reveal / 2);
            open = shouldOpen;
            if (dragHelper.settleCapturedViewAt(shouldOpen ? openOffset() : 0, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(CLSwipeLayout.this);
            }
        }
    }
}
