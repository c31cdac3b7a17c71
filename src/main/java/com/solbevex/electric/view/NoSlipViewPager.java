/*
 * Swiping is off by default because scanScroll starts false. While it is false, both touch hooks
 * return false without calling ViewPager, so the pager ignores drags and pages move only through
 * setCurrentItem.
 */
package com.solbevex.electric.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes until setScanScroll(true); pages change through setCurrentItem.
 */
public class NoSlipViewPager extends ViewPager {
    private boolean scanScroll;

    public NoSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
