/*
 * Sets OkGo's shared OkHttp client once at start-up and exposes the camera SDK's instance
 * statically. The interceptor reads the stored token on every request, so a token saved after
 * login applies to later calls without rebuilding the client.
 */
package com.cyletor.agr;

import android.app.Application;

import com.cyletor.agr.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.videogo.openapi.EZOpenSDK;

import okhttp3.OkHttpClient;

/**
 * 应用入口（清单里的 application）。萤石摄像头 SDK 经 getOpenSDK() 取用。
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 每个请求的请求头带上登录时存下的 token，后台由它认出操作用户
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().header("token", (String) SPUtils.get(this, "token", "")).build())).build());
    }

    /**
     * Only forwards to EZOpenSDK.getInstance(); nothing here sets the SDK up.
     */
    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }
}
