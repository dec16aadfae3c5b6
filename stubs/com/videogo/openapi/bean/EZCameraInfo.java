/*
 * 萤石开放平台 SDK 的替身 (stand-in for the EZVIZ camera cloud SDK EZOpenSDK, which can't be had; there is no
 * camera cloud here).
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 萤石设备下的一个通道（萤石 SDK 的替身，见 EZOpenSDK） */
public class EZCameraInfo implements Parcelable {
    /**
     * Only the name and channel number are kept and parcelled; the SDK's camera info also carries
     * fields such as the device serial.
     */
    private String cameraName;
    private int cameraNo;

    public EZCameraInfo(int cameraNo, String cameraName) {
        this.cameraNo = cameraNo;
        this.cameraName = cameraName;
    }

    protected EZCameraInfo(Parcel in) {
        cameraName = in.readString();
        cameraNo = in.readInt();
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cameraName);
        dest.writeInt(cameraNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel in) {
            return new EZCameraInfo(in);
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
