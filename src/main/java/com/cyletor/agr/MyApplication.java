package com.cyletor.agr;

import android.app.Application;

import com.videogo.openapi.EZOpenSDK;

/**
 * 应用入口（清单里的 application）。萤石摄像头 SDK 经 getOpenSDK() 取用。
 */
public class MyApplication extends Application {

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }
}
