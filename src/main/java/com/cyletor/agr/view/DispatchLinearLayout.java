/*
 * Layout that consumes every touch while it is shown. It intercepts each event before any child
 * sees it and then handles the event itself, so neither its children nor the views behind it
 * receive touches.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 加载遮罩层：显示时拦截全部触摸事件，加载期间下面的界面收不到点击。
 */
public class DispatchLinearLayout extends LinearLayout {

    public DispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
