/*
 * Makes a reply record Parcelable: writeToParcel writes eight strings then the reply list, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 专家对日志的回复
public class LogReplys implements Parcelable {
    private String id;
    private String checkDate;
    private String checkUserDate;
    private String createUser;
    private String growthTrend;
    private String ext1;
    private String ext1Name;
    private String siProcess;
    private List<ReplyInfoListModel> logReplyInfos;

    public String getId() { return id; }
    public String getCheckDate() { return checkDate; }
    public String getCheckUserDate() { return checkUserDate; }
    public String getCreateUser() { return createUser; }
    public String getGrowthTrend() { return growthTrend; }
    public String getExt1() { return ext1; }
    public String getExt1Name() { return ext1Name; }
    public String getSiProcess() { return siProcess; }
    public List<ReplyInfoListModel> getLogReplyInfos() { return logReplyInfos; }

    public LogReplys() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; a new field must go at the same position in
     * both methods, or every later value shifts into the wrong field.
     */
    protected LogReplys(Parcel in) {
        id = in.readString();
        checkDate = in.readString();
        checkUserDate = in.readString();
        createUser = in.readString();
        growthTrend = in.readString();
        ext1 = in.readString();
        ext1Name = in.readString();
        siProcess = in.readString();
        // readArrayList needs a class loader that can find the element type, here
        // ReplyInfoListModel's.
        logReplyInfos = in.readArrayList(ReplyInfoListModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(checkDate);
        dest.writeString(checkUserDate);
        dest.writeString(createUser);
        dest.writeString(growthTrend);
        dest.writeString(ext1);
        dest.writeString(ext1Name);
        dest.writeString(siProcess);
        // writeList writes each element through Parcel.writeValue, so each element must be a type
        // Parcel can write, or writing throws.
        dest.writeList(logReplyInfos);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when reading the parcel.
     */
    public static final Creator<LogReplys> CREATOR = new Creator<LogReplys>() {
        @Override
        public LogReplys createFromParcel(Parcel in) { return new LogReplys(in); }

        @Override
        public LogReplys[] newArray(int size) { return new LogReplys[size]; }
    };
}
