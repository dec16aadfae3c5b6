package com.umeng.socialize.bean;

/** 分享平台（友盟分享的替代实现，见 ShareAction） */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
