/*
 * Holds one time and value pair as two strings, both settable so callers can build points
 * themselves.
 */
package com.cyletor.agr.model;

// 曲线上的一个点
public class SurfaceDataModel {
    private String time;
    private String value;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
