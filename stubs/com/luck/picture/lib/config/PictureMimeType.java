/*
 * PictureSelector 2.x 的替代实现 (replacement of the PictureSelector library; the served one is built on
 * androidx, which clashes with the support library 28): 基于系统的图片选择器和相机.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
