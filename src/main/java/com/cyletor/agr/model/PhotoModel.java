/*
 * Holds a photo URL, settable after creation, and a span size that starts at 1 and has no setter.
 */
package com.cyletor.agr.model;

public class PhotoModel {
    private String photoUrl;
    private int spanSize = 1;

    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public int getSpanSize() { return spanSize; }
}
