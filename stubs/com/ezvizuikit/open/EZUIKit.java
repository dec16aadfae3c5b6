/*
 * 萤石 EZUIKit 的替身 (stand-in for the EZVIZ camera cloud's EZUIKit player SDK, which can't be had; there is no
 * camera cloud here).
 */
package com.ezvizuikit.open;

import android.app.Application;

/** 萤石 UIKit 的替身（原库拿不到、萤石云不存在）：只记下 appKey 和播放凭证 */
public class EZUIKit {
    static boolean debug;
    static String appKey;
    static String accessToken;

    public static void setDebug(boolean debug) {
        EZUIKit.debug = debug;
    }

    public static void initWithAppKey(Application application, String appKey) {
        EZUIKit.appKey = appKey;
    }

    public static void setAccessToken(String accessToken) {
        EZUIKit.accessToken = accessToken;
    }
}
