/*
 * Shows toasts from a string or a string resource id, for a short or long duration. Each call
 * creates and shows a new Toast at once, so it must run on a thread with a Looper, normally the
 * main thread.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
