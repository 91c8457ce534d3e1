/*
 * Draws one dot per adapter page and a filled dot on top, tracking a ViewPager through its page
 * change callbacks. setViewPager moves the listener from the old pager to the new one and resets
 * the positions. onPageScrolled updates currentPage and pageOffset, onPageSelected updates
 * snapPage, and onDraw uses snapPage or the fractional position depending on snap. Measured size
 * comes from the page count, which is zero without a pager or an adapter.
 */
package me.codeline.library.pager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the attached pager, with the current page's dot filled. With
 * snap on, the filled dot jumps when a page is selected; otherwise it follows the scroll.
 */
public class CLPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4dp and gap of 8dp, converted to pixels once at construction.
     */
    private final float radius;
    private final float spacing;

    private ViewPager viewPager;
    private boolean snap;
    private int currentPage;
    private int snapPage;
    private float pageOffset;

    public CLPagerIndicator(Context context) {
        this(context, null);
    }

    public CLPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.argb(0x66, 0x88, 0x88, 0x88));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Both positions start at the pager's current item, so the first draw is right before
            // any scroll callback arrives.
            currentPage = snapPage = viewPager.getCurrentItem();
        }
        pageOffset = 0;
        // The page count, and with it the measured width, can change with the pager, so layout is
        // redone.
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // For example, 3 pages at density 2 (radius 8, spacing 16) with no padding gives 48 + 32 +
        // 1 = 81px. The +1 makes up for truncation by the int cast.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        // Centres the row of dots within the padded width, then moves to the first dot's centre.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pagePaint);
        }
        // Without snap, the fill sits between dots: page 1 scrolled 0.25 toward page 2 is drawn at
        // 1.25 steps from the first dot.
        float position = snap ? snapPage : currentPage + pageOffset;
        canvas.drawCircle(left + position * step, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        snapPage = position;
        // In snap mode the scroll position is reset too, so turning snap off later starts from the
        // selected page.
        if (snap) {
            currentPage = position;
            pageOffset = 0;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
