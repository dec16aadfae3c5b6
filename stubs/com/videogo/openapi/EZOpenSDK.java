/*
 * 萤石开放平台 SDK 的替身 (stand-in for the EZVIZ camera cloud SDK EZOpenSDK, which can't be had; there is no
 * camera cloud here).
 */
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 萤石开放平台 SDK 的替身：原 SDK 在这里拿不到，萤石云和摄像头也不存在，
 * 所以查询设备信息总是抛出 BaseException（应用按“摄像头信息获取失败”处理）。
 */
public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        if (accessToken == null) throw new BaseException("未设置 accessToken");
        throw new BaseException("无法连接萤石云，查不到设备 " + deviceSerial);
    }
}
