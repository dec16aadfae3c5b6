/*
 * Read-only bean for one control strategy. It has no setters or constructor arguments, so its
 * fields are only filled by reflection, as Gson does.
 */
package com.cyletor.agr.model;

import java.util.List;

// 控制策略
public class ControlModel {
    private String id;
    private String controlStrategyName;
    private String createCate;
    private String desc;
    private String state;
    private String deviceType;
    /**
     * The list fields stay null when the JSON lacks their key, so check them before iterating.
     */
    private List<String> actions;
    private List<String> times;
    /**
     * Interval hours, minutes and duration are strings, so arithmetic needs parsing.
     */
    private String intervalHour;
    private String intervalMinute;
    private String duration;
    private List<String> devices;
    private List<String> triggers;

    public String getId() { return id; }
    public String getControlStrategyName() { return controlStrategyName; }
    public String getCreateCate() { return createCate; }
    public String getDesc() { return desc; }
    public String getState() { return state; }
    public String getDeviceType() { return deviceType; }
    public List<String> getActions() { return actions; }
    public List<String> getTimes() { return times; }
    public String getIntervalHour() { return intervalHour; }
    public String getIntervalMinute() { return intervalMinute; }
    public String getDuration() { return duration; }
    public List<String> getDevices() { return devices; }
    public List<String> getTriggers() { return triggers; }
}
