/*
 * 萤石开放平台 SDK 的替身 (stand-in for the EZVIZ camera cloud SDK EZOpenSDK, which can't be had; there is no
 * camera cloud here).
 */
package com.videogo.exception;

/** 萤石 SDK 异常（萤石 SDK 的替身，见 EZOpenSDK） */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
