/*
 * 友盟分享的替身 (stand-in for the Umeng share SDK and service, which can't be had).
 */
package com.umeng.socialize.bean;

/** 分享平台（友盟分享的替身，见 ShareAction） */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
