/*
 * Horizontal tab strip bound to a ViewPager. It creates one equal-width TextView per adapter page,
 * tab clicks forward to setCurrentItem, and page changes come back through select. The selected
 * index is shared between select, which recolours the tabs and scrolls to centre the chosen one,
 * and dispatchDraw, which paints the underline beneath it.
 */
package com.cyletor.agr.view.mytablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页签条：标题取 ViewPager 适配器的 getPageTitle，点页签翻页，翻页时选中页签变色并画下划线。
 */
public class TabLayout extends HorizontalScrollView {

    private static final int NORMAL = Color.parseColor("#ff757575");
    private static final int SELECTED = Color.parseColor("#ff3d8bed");
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the strip to at least the visible width, so a few weighted tabs
        // still span the whole bar.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(SELECTED);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12dp of horizontal padding converted to pixels; at density 2.0 this is 24px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A null adapter yields no tabs, but the page listener and the initial selection are still
        // set.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip.
            strip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the pager's current page at once, since onPageSelected only fires on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the viewport. With a 400px viewport, a tab at left 600px and
            // 100px wide gives a scroll of 600 - 150 = 450, which puts the tab at 150 to 250 on
            // screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Forces dispatchDraw to repaint the underline under the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the underline sits on top of the tabs.
        super.dispatchDraw(canvas);
        // getChildAt returns null for an out-of-range index, so no underline appears before any
        // tabs exist.
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            // The line is 2dp tall and drawn flush with the bottom edge, spanning the tab's left
            // to right bounds.
            float line = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - line, tab.getRight(), getHeight(), indicator);
        }
    }
}
