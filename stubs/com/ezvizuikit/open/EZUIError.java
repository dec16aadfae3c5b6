package com.ezvizuikit.open;

/** 播放错误（萤石 UIKit 的替代实现，见 EZUIPlayer） */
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
