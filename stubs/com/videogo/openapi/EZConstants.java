/*
 * 萤石开放平台 SDK 的替身 (stand-in for the EZVIZ camera cloud SDK EZOpenSDK, which can't be had; there is no
 * camera cloud here).
 */
package com.videogo.openapi;

/** 萤石 SDK 的常量（萤石 SDK 的替身，见 EZOpenSDK） */
public class EZConstants {
    public static final int PTZ_SPEED_DEFAULT = 1;

    /** 云台方向，序号即萤石云接口的 direction：0 上、1 下、2 左、3 右 */
    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }
}
