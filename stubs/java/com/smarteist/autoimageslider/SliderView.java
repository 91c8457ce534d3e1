/*
 * A stand-in for Auto Image Slider's SliderView (com.smarteist.autoimageslider), which no registry
 * here serves. It pages its adapter's views in a ViewPager and, with auto cycle on, moves to the
 * next page (wrapping to the first) every few seconds while it is attached.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {

    private static final long SCROLL_INTERVAL_MS = 2000L;

    private final ViewPager pager;
    private boolean autoCycle;
    private boolean cycling;

    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (!cycling || adapter == null) return;
            int count = adapter.getCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(final SliderViewAdapter<?> sliderAdapter) {
        pager.setAdapter(new PagerAdapterWrapper<>(sliderAdapter));
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) stopCycling();
    }

    /** Starts cycling now if auto cycle is on; it pauses while detached. */
    public void startAutoCycle() {
        if (!autoCycle) return;
        stopCycling();
        cycling = true;
        postDelayed(cycleRunnable, SCROLL_INTERVAL_MS);
    }

    private void stopCycling() {
        cycling = false;
        removeCallbacks(cycleRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            removeCallbacks(cycleRunnable);
            postDelayed(cycleRunnable, SCROLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    /** Lets the ViewPager build each page from the slider adapter's holders. */
    private static final class PagerAdapterWrapper<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {
        private final SliderViewAdapter<VH> adapter;

        PagerAdapterWrapper(SliderViewAdapter<VH> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = adapter.onCreateViewHolder(container);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((SliderViewAdapter.ViewHolder) object).itemView == view;
        }
    }
}
