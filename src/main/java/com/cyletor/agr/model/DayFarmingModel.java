/*
 * One farming task or record, used both as a row in a multi-type list and as a Parcelable. Its ids
 * and time are numeric and the rest are strings, all read-only from outside. The Parcel
 * constructor reads the nine fields in exactly the order writeToParcel writes them: four ints,
 * three strings, a long, then one string.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 一条农事任务/农事记录
public class DayFarmingModel implements MultiItemEntity, Parcelable {
    private int id;
    private int landId;
    private int farmingContentId;
    private int farmPropertyId;
    private String crupName;
    private String description;
    private String dosage;
    private long executeTime;
    private String farmPropertyBatch;

    public int getId() { return id; }
    public int getLandId() { return landId; }
    public int getFarmingContentId() { return farmingContentId; }
    public int getFarmPropertyId() { return farmPropertyId; }
    public String getCrupName() { return crupName; }
    public String getDescription() { return description; }
    public String getDosage() { return dosage; }
    public long getExecuteTime() { return executeTime; }
    public String getFarmPropertyBatch() { return farmPropertyBatch; }

    @Override
    public int getItemType() { return 1; }

    public DayFarmingModel() {
    }

    /**
     * Each read must match the type and position of the write below; reading executeTime with
     * readInt instead of readLong would misalign every later field.
     */
    protected DayFarmingModel(Parcel in) {
        id = in.readInt();
        landId = in.readInt();
        farmingContentId = in.readInt();
        farmPropertyId = in.readInt();
        crupName = in.readString();
        description = in.readString();
        dosage = in.readString();
        executeTime = in.readLong();
        farmPropertyBatch = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(landId);
        dest.writeInt(farmingContentId);
        dest.writeInt(farmPropertyId);
        dest.writeString(crupName);
        dest.writeString(description);
        dest.writeString(dosage);
        dest.writeLong(executeTime);
        dest.writeString(farmPropertyBatch);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android's Parcel API finds this field by name to rebuild instances, so it must stay public
     * static and be named CREATOR.
     */
    public static final Creator<DayFarmingModel> CREATOR = new Creator<DayFarmingModel>() {
        @Override
        public DayFarmingModel createFromParcel(Parcel in) { return new DayFarmingModel(in); }

        @Override
        public DayFarmingModel[] newArray(int size) { return new DayFarmingModel[size]; }
    };
}
