/*
 * Bean for one alarm strategy and its items. Every scalar, including the delay and the repeat
 * count and interval, is stored as a String, and each field name is also the JSON key it maps to.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;
import java.util.List;

// 告警策略
public class AlarmRuleModel {
    private String id;
    private String greenId;
    private String strategyName;
    private String description;
    private String state;
    /**
     * Delay and repeat values are text: numeric use needs parsing, and a missing key leaves null
     * rather than 0.
     */
    private String delayAlarm;
    private String repeatRemindsNumber;
    private String repeatRemindsInterval;
    /**
     * The lowercase "alarmitems" is the exact key bound here; renaming the field changes the key.
     */
    private List<AlarmItemModel> alarmitems;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGreenId() { return greenId; }
    public void setGreenId(String greenId) { this.greenId = greenId; }
    public String getStrategyName() { return strategyName; }
    public void setStrategyName(String strategyName) { this.strategyName = strategyName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getDelayAlarm() { return delayAlarm; }
    public void setDelayAlarm(String delayAlarm) { this.delayAlarm = delayAlarm; }
    public String getRepeatRemindsNumber() { return repeatRemindsNumber; }
    public void setRepeatRemindsNumber(String repeatRemindsNumber) { this.repeatRemindsNumber = repeatRemindsNumber; }
    public String getRepeatRemindsInterval() { return repeatRemindsInterval; }
    public void setRepeatRemindsInterval(String repeatRemindsInterval) { this.repeatRemindsInterval = repeatRemindsInterval; }
    public List<AlarmItemModel> getAlarmitems() { return alarmitems; }
    /**
     * Takes an ArrayList although the getter returns a List, so a List read back must be wrapped
     * in an ArrayList before it is set again.
     */
    public void setAlarmitems(ArrayList<AlarmItemModel> alarmitems) { this.alarmitems = alarmitems; }
}
