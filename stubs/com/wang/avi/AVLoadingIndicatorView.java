/*
 * AVLoadingIndicatorView 的替代实现 (replacement of the AVLoadingIndicatorView library, which the Maven
 * registry doesn't serve): 基于 ProgressBar.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * AVLoadingIndicatorView 的替代实现：一个转圈的 ProgressBar，smoothToShow 淡入显示，smoothToHide 隐藏。
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void smoothToShow() {
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
        }
        animate().alpha(1f).setDuration(200).start();
    }

    public void smoothToHide() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(GONE);
    }
}
