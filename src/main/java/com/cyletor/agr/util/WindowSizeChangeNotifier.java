/*
 * Watches an Activity's decor view through a global layout listener and calls the listener
 * whenever the view's width or height differs from the last values seen.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听 Activity 窗口内容区的尺寸变化（横竖屏切换等），变化时通知监听者。
 */
public class WindowSizeChangeNotifier {

    public interface OnWindowSizeChangedListener {
        void onWindowSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * Both start at 0, so the first layout with a real size reports oldw and oldh as 0.
     */
    private int width;
    private int height;

    public WindowSizeChangeNotifier(Context context, final OnWindowSizeChangedListener listener) {
        // The context must be an Activity, or this cast throws.
        final View content = ((Activity) context).getWindow().getDecorView();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = content.getWidth();
                int h = content.getHeight();
                // Global layout fires on every layout pass, and only passes that change the size
                // get through.
                if (w != width || h != height) {
                    int oldw = width;
                    int oldh = height;
                    width = w;
                    height = h;
                    listener.onWindowSizeChanged(w, h, oldw, oldh);
                }
            }
        });
    }
}
