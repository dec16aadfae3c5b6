/*
 * Holds a video entry as two strings and can be passed between Android components through a
 * Parcel; MonitorDataProvider looks entries up by list index and plays releaseInformation.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

// 视频: releaseInformation 为视频地址
public class RecommendVideosModel implements Parcelable {
    private String releaseInformation;
    private String videoImage;

    public String getReleaseInformation() { return releaseInformation; }
    public void setReleaseInformation(String releaseInformation) { this.releaseInformation = releaseInformation; }
    public String getVideoImage() { return videoImage; }
    public void setVideoImage(String videoImage) { this.videoImage = videoImage; }

    /**
     * The empty constructor lets an entry be built and then filled through the setters.
     */
    public RecommendVideosModel() {
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; changing the order on one
     * side only would swap address and image.
     */
    protected RecommendVideosModel(Parcel in) {
        releaseInformation = in.readString();
        videoImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(releaseInformation);
        dest.writeString(videoImage);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcelable requires this static CREATOR; the platform calls it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<RecommendVideosModel> CREATOR = new Creator<RecommendVideosModel>() {
        @Override
        public RecommendVideosModel createFromParcel(Parcel in) { return new RecommendVideosModel(in); }

        @Override
        public RecommendVideosModel[] newArray(int size) { return new RecommendVideosModel[size]; }
    };
}
