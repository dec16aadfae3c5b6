/*
 * KLog 的替代实现 (replacement of the KLog logging library, which the Maven registry doesn't serve): 转给
 * android.util.Log.
 */
package com.socks.library;

import android.util.Log;

/** KLog 的替代实现（原库在这里拿不到）：转给 android.util.Log，默认 tag 为调用处的类名 */
public class KLog {
    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) sb.append(msg).append(' ');
        Log.e(tag, sb.toString().trim());
    }

    public static void w(Object msg) {
        Log.w(callerTag(), String.valueOf(msg));
    }

    public static void v(Object msg) {
        Log.v(callerTag(), String.valueOf(msg));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 2 ? stack[2].getClassName() : "KLog";
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
