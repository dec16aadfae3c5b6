package com.videogo.exception;

/** 萤石 SDK 异常（萤石 SDK 的替代实现，见 EZOpenSDK） */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
