/*
 * Supplies images to Html.fromHtml. getDrawable returns an empty LevelListDrawable at once and
 * lets Glide load the source in the background. When the image arrives, it is scaled down to the
 * TextView's content width and added as level 1 of the placeholder. The TextView's text is then
 * set again so the image span is measured with its new bounds.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 里的 &lt;img&gt;：先放空占位，用 Glide 加载好后按 TextView 宽度缩放并刷新文字。
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with zero bounds, so it takes no space until the image loads.
        final LevelListDrawable placeholder = new LevelListDrawable();
        Glide.with(context).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Shrinks while keeping the aspect ratio: a 1200×800 image in 600 px of width
                // becomes 600×400. Before layout, maxWidth is 0 or less, and the image keeps its
                // own size.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                placeholder.addLevel(1, 1, resource);
                placeholder.setBounds(0, 0, width, height);
                placeholder.setLevel(1);
                // Setting the same text again makes the layout pick up the placeholder's new
                // bounds.
                textView.setText(textView.getText());
            }
        });
        return placeholder;
    }
}
