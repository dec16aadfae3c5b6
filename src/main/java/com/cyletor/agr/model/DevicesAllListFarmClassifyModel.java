/*
 * Holds one second-level device category as an int control type and its display name.
 */
package com.cyletor.agr.model;

// 设备二级分类
public class DevicesAllListFarmClassifyModel {
    private int controlType;
    private String name;

    public int getControlType() { return controlType; }
    public String getName() { return name; }
}
