/*
 * Holds one topic with id, title, content, openurl and two attachments, and moves between Android
 * components as a Parcelable.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicModel implements Parcelable {
    private String id;
    private String topicTitle;
    private String topicContent;
    private String openurl;
    private String attachment1;
    private String attachment2;

    public String getId() { return id; }
    public String getTopicTitle() { return topicTitle; }
    public String getTopicContent() { return topicContent; }
    public String getOpenurl() { return openurl; }
    public String getAttachment1() { return attachment1; }
    /**
     * The only setter, so attachment1 is the one field a caller can replace, and the new value is
     * carried through writeToParcel.
     */
    public void setAttachment1(String attachment1) { this.attachment1 = attachment1; }
    public String getAttachment2() { return attachment2; }

    /**
     * The empty constructor leaves every field null until filled.
     */
    public TopicModel() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; a new field must be
     * added at the same position on both sides or later fields shift.
     */
    protected TopicModel(Parcel in) {
        id = in.readString();
        topicTitle = in.readString();
        topicContent = in.readString();
        openurl = in.readString();
        attachment1 = in.readString();
        attachment2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topicTitle);
        dest.writeString(topicContent);
        dest.writeString(openurl);
        dest.writeString(attachment1);
        dest.writeString(attachment2);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcelable requires this static CREATOR; the platform uses it to rebuild TopicModel objects
     * and arrays.
     */
    public static final Creator<TopicModel> CREATOR = new Creator<TopicModel>() {
        @Override
        public TopicModel createFromParcel(Parcel in) { return new TopicModel(in); }

        @Override
        public TopicModel[] newArray(int size) { return new TopicModel[size]; }
    };
}
