/*
 * Holds one plan's id, land and plant names and three long time points.
 */
package com.cyletor.agr.model;

// 种植计划
public class PlantingPlanModel {
    private int id;
    private String landName;
    private String plantName;
    /**
     * Times are long values, each 0 when absent, as primitive longs default to 0.
     */
    private long fixedTime;
    private long pickTime;
    private long endTime;

    public int getId() { return id; }
    public String getLandName() { return landName; }
    public String getPlantName() { return plantName; }
    public long getFixedTime() { return fixedTime; }
    public long getPickTime() { return pickTime; }
    public long getEndTime() { return endTime; }
}
