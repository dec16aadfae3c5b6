/*
 * 萤石 EZUIKit 的替身 (stand-in for the EZVIZ camera cloud's EZUIKit player SDK, which can't be had; there is no
 * camera cloud here).
 */
package com.ezvizuikit.open;

/** 播放错误（萤石 UIKit 的替身，见 EZUIPlayer） */
public class EZUIError {
    /** 萤石云不可用，播放无法开始 */
    public static final String UE_NO_CLOUD = "UE_NO_CLOUD";

    private final String errorString;

    public EZUIError(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorString() {
        return errorString;
    }
}
