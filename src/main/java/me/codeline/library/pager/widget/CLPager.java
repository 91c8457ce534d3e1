package me.codeline.library.pager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The library's view pager: a ViewPager that can be declared in layouts as this class.
 */
public class CLPager extends ViewPager {

    public CLPager(Context context) {
        super(context);
    }

    /**
     * Layouts that declare this class are inflated through this two-argument constructor.
     */
    public CLPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
