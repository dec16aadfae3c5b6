/*
 * Static helpers for strings and TextViews: checks for an absent value, an http prefix test and
 * HTML rendering.
 */
package com.cyletor.agr.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

public class MyTextUtils {
    @SuppressLint("NewApi")
    public static boolean isNotNull(String str) {
        // Null, empty and the literal text "null" count as absent; whitespace such as " " counts
        // as present.
        if (str == null || str.isEmpty() || "null".equals(str) || "".equals(str)) {
            return false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    public static boolean isNull(String str) {
        if (str == null || str.isEmpty() || "null".equals(str) || "".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * url must not be null; matches "https" too.
     */
    public static boolean startHttp(String url){
        //忽略大小写
        return url.toLowerCase().startsWith("http");
    }

    public static void setHtmlText(String description, TextView articleText, Context context) {
        // When description is absent the view shows empty text; otherwise images go through
        // URLImageParser.
        CharSequence htmlSpan = isNotNull(description) ? Html.fromHtml(description, new URLImageParser(context, articleText), null) : "";
        articleText.setText(htmlSpan);
    }
}
