/*
 * 友盟分享的替身 (stand-in for the Umeng share SDK and service, which can't be had).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享的替身：原 SDK 在这里拿不到，也没有微信客户端可以打开，
 * share() 先回调 onStart，再以“此处不能分享”的异常回调 onError。
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // Without a callback nothing happens, and the stored media is never used; the SDK still
        // shares without one.
        if (listener == null) return;
        listener.onStart(platform);
        listener.onError(platform, new UnsupportedOperationException("此处不能分享到 " + platform + "：没有友盟分享服务和微信客户端"));
    }
}
