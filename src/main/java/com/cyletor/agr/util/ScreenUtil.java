/*
 * Converts dp to pixels and reads screen and view sizes from the context's display metrics.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.view.View;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtil {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 按内容测量 View 的高度（还没布局时也能用） */
    public static int getViewHeight(View view) {
        // UNSPECIFIED in both directions lets the view take its natural size, so the height is
        // what its content needs, not what a parent would allow.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
