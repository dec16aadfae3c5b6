/*
 * Converts dp to pixels using the system-wide display density, rounding to the nearest pixel
 * through the added 0.5.
 */
package com.cyletor.agr.util;

import android.content.res.Resources;

/**
 * 不需要 Context 的单位换算（按系统屏幕密度）
 */
public class UiUtil {

    public static int dip2px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
