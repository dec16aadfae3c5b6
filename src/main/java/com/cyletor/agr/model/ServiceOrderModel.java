/*
 * Holds one service order: server and ghouse ids, name, attachment, type, plant date, period name,
 * day and age strings and a state, all read through getters only.
 */
package com.cyletor.agr.model;

// 服务订单
public class ServiceOrderModel {
    private String serverId;
    private String ghouseId;
    private String ghouseFullname;
    private String attachment1;
    private String type;
    private String fixPlantDate;
    private String periodName;
    /**
     * dayToFix and plantAge are Strings, so any arithmetic on them needs parsing first.
     */
    private String dayToFix;
    private String plantAge;
    /**
     * A raw String; its allowed values are not defined here.
     */
    private String state;

    public String getServerId() { return serverId; }
    public String getGhouseId() { return ghouseId; }
    public String getGhouseFullname() { return ghouseFullname; }
    public String getAttachment1() { return attachment1; }
    public String getType() { return type; }
    public String getFixPlantDate() { return fixPlantDate; }
    public String getPeriodName() { return periodName; }
    public String getDayToFix() { return dayToFix; }
    public String getPlantAge() { return plantAge; }
    public String getState() { return state; }
}
