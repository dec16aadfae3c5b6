/*
 * ViewPager whose swipe paging is switched by one flag. When the flag is off, it neither
 * intercepts nor consumes touches, and setCurrentItem jumps without animation.
 */
package com.cyletor.agr.view.spinner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setScroll(false) 后不能手指滑动翻页，只能用 setCurrentItem 切换。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the child pages instead of starting a drag.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // 不可滑动时直接切换，没有翻页动画
        super.setCurrentItem(item, scroll);
    }
}
