/*
 * 友盟分享的替身 (stand-in for the Umeng share SDK and service, which can't be had).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** 要分享的图片（友盟分享的替身，见 ShareAction） */
public class UMImage {
    private Bitmap bitmap;
    private int resId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
