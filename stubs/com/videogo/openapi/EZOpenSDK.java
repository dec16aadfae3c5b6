/*
 * 萤石开放平台 SDK 的替身 (stand-in for the EZVIZ camera cloud SDK EZOpenSDK, which can't be had; there is no
 * camera cloud here: the back-end stand-in plays the cloud's open API at CLOUD).
 */
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 萤石开放平台 SDK 的替身：设备信息和云台控制都问萤石云开放接口的替身（后台服务替身，用 accessToken 鉴权，
 * 按它的监控通道表回答）。这些调用会阻塞，和原 SDK 一样须在子线程调用；失败时抛出 BaseException。
 */
public class EZOpenSDK {
    /** 萤石云开放接口的替身 */
    public static final String CLOUD = "http://open.ezviz.example:8081/";
    public static final String CAMERA_LIST = "api/lapp/device/camera/list";
    public static final String PTZ_START = "api/lapp/device/ptz/start";
    public static final String PTZ_STOP = "api/lapp/device/ptz/stop";
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private final OkHttpClient client = new OkHttpClient();
    private String accessToken;

    /**
     * The instance is ready once the class loads, with no app key; the SDK is set up through
     * initLib before getInstance is used.
     */
    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** 设备及其通道，通道按通道号排列 */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        JSONArray channels = call(CAMERA_LIST, new FormBody.Builder().add("deviceSerial", deviceSerial)).optJSONArray("data");
        EZDeviceInfo info = new EZDeviceInfo();
        for (int i = 0; channels != null && i < channels.length(); i++) {
            JSONObject c = channels.optJSONObject(i);
            info.getCameraInfoList().add(new EZCameraInfo(c.optInt("channelNo"), c.optString("channelName")));
        }
        return info;
    }

    /** 云台：START 按方向转动，STOP 停止 */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        call(action == EZConstants.EZPTZAction.EZPTZActionSTART ? PTZ_START : PTZ_STOP, new FormBody.Builder()
                .add("deviceSerial", deviceSerial).add("channelNo", String.valueOf(cameraNo))
                .add("direction", String.valueOf(command.ordinal())).add("speed", String.valueOf(speed)));
        return true;
    }

    private JSONObject call(String path, FormBody.Builder form) throws BaseException {
        form.add("accessToken", accessToken == null ? "" : accessToken);
        Request request = new Request.Builder().url(CLOUD + path).post(form.build()).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            JSONObject r = new JSONObject(response.body().string());
            if (!"200".equals(r.optString("code"))) {
                // The error carries only the reply's msg text, not a numeric code, while the SDK's
                // BaseException also reports an error code.
                throw new BaseException(r.optString("msg"));
            }
            return r;
        } catch (IOException | JSONException e) {
            throw new BaseException("无法连接萤石云: " + e.getMessage());
        }
    }
}
