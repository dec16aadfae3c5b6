/*
 * Holds a device's name and category as two strings.
 */
package com.cyletor.agr.model;

public class IotDeviceDTO {
    private String devName;
    private String devCategory;

    public String getDevName() { return devName; }
    public String getDevCategory() { return devCategory; }
}
