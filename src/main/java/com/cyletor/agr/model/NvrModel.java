/*
 * Holds a channel's name, its device name and channel, all as strings.
 */
package com.cyletor.agr.model;

// 监控通道
public class NvrModel {
    private String name;
    private String deviceName;
    private String channel;

    public String getName() { return name; }
    public String getDeviceName() { return deviceName; }
    public String getChannel() { return channel; }
}
