/*
 * Holds a single image URL string, read through one getter.
 */
package com.cyletor.agr.model;

public class UploadFileModel {
    private String imgurl;

    public String getImgurl() { return imgurl; }
}
