/*
 * Holds one plot's id, name, landSn, plant name and picture, planted area and three time points.
 */
package com.cyletor.agr.model;

// 地块
public class GHsFarmModel {
    private int id;
    private String name;
    private String landSn;
    private String plantName;
    private String cropPicture;
    private double plantArea;
    /**
     * The three times are long numbers with no unit given in this class; each reads 0 when absent,
     * as primitive longs default to 0.
     */
    private long fixedTime;
    private long endTime;
    private long pickTime;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getLandSn() { return landSn; }
    public String getPlantName() { return plantName; }
    public String getCropPicture() { return cropPicture; }
    public double getPlantArea() { return plantArea; }
    public long getFixedTime() { return fixedTime; }
    public long getEndTime() { return endTime; }
    public long getPickTime() { return pickTime; }
}
