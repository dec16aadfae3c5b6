/*
 * Crop variety that can be passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the three strings in the same order. yearsType has no setter, so it is only
 * filled from a Parcel or by reflection.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

// 作物品种
public class CrossesModel implements Parcelable {
    private String id;
    private String chineseName;
    private String yearsType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChineseName() { return chineseName; }
    public void setChineseName(String chineseName) { this.chineseName = chineseName; }
    public String getYearsType() { return yearsType; }

    public CrossesModel() {
    }

    /**
     * Reads in the order writeToParcel writes; changing one order without the other shifts every
     * value into the wrong field.
     */
    protected CrossesModel(Parcel in) {
        id = in.readString();
        chineseName = in.readString();
        yearsType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(chineseName);
        dest.writeString(yearsType);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * The CREATOR field is what Android's Parcel API looks up to rebuild instances and arrays of
     * this class.
     */
    public static final Creator<CrossesModel> CREATOR = new Creator<CrossesModel>() {
        @Override
        public CrossesModel createFromParcel(Parcel in) { return new CrossesModel(in); }

        @Override
        public CrossesModel[] newArray(int size) { return new CrossesModel[size]; }
    };
}
