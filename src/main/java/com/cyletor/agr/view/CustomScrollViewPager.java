/*
 * Sizes the pager to the height of one registered page rather than the tallest. Pages register
 * their root view by position, and resetHeight chooses which position to use and requests a new
 * layout. onMeasure then measures that view with unbounded height and forces the pager to exactly
 * that height.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在滚动容器里的 ViewPager：高度随当前页内容变化。各页用 setObjectForPosition 登记自己的根布局，
 * 内容变了或切页后调 resetHeight(position)。
 */
public class CustomScrollViewPager extends ViewPager {

    /**
     * Registering a second view at the same position replaces the first.
     */
    private final Map<Integer, View> pages = new HashMap<>();
    private int current;

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(current);
        // If no view is registered for the current position, the parent's height spec is used
        // unchanged. Note that current starts at 0.
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
