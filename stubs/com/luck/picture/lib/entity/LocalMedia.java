/*
 * PictureSelector 2.x 的替代实现 (replacement of the PictureSelector library; the served one is built on
 * androidx, which clashes with the support library 28): 基于系统的图片选择器和相机.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 选中的一张图片：path 为本地文件路径（PictureSelector 的替代实现，见 PictureSelector） */
public class LocalMedia implements Parcelable {
    /**
     * Only path, compressPath, cutPath and the compressed flag are kept and parcelled here;
     * PictureSelector's LocalMedia also carries fields such as mimeType, duration, width and
     * height.
     */
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        compressed = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** compress(true) 选出的图片为真，compressPath 是压缩后的文件（小图即原文件） */
    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
