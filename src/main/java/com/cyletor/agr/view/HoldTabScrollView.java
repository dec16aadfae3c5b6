/*
 * ScrollView that forwards every scroll change to one listener and can animate its vertical scroll
 * over a chosen duration. Animated scrolls go through the scrollY property, so onScrollChanged and
 * the listener also fire on each animation frame.
 */
package com.cyletor.agr.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动、可按指定时长慢速滚动的 ScrollView（页面里导航条吸顶用）。
 */
public class HoldTabScrollView extends ScrollView {

    public interface OnHoldTabScrollViewScrollChanged {
        void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnHoldTabScrollViewScrollChanged listener;
    private ObjectAnimator animator;
    private int targetY;

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewScrollChanged(OnHoldTabScrollViewScrollChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onObservableScrollViewScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 用 duration 毫秒滚到纵坐标 y；ScrollView 只能纵向滚动，x 不起作用。
     */
    public void smoothScrollToSlow(int x, int y, int duration) {
        // A running animation towards the same y is left alone, so repeated requests from scroll
        // callbacks do not restart it. A different target cancels it and starts again from the
        // current position.
        if (animator != null && animator.isRunning()) {
            // 滚动中回调还会再要求滚向同一位置，不重新开始
            if (targetY == y) {
                return;
            }
            animator.cancel();
        }
        targetY = y;
        // Animates the scrollY property from the current offset to y. The x argument is never
        // used.
        animator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), y).setDuration(duration);
        animator.start();
    }
}
