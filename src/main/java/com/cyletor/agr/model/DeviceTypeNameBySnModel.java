/*
 * Holds two levels of device type for one device: a first level with a numeric id and name, and a
 * second level with a control type and name.
 */
package com.cyletor.agr.model;

// 按设备 SN 查到的一级/二级设备类型
public class DeviceTypeNameBySnModel {
    private FirstTheDeviceBean firstTheDevice;
    private SecondTheDeviceBean secondTheDevice;

    public FirstTheDeviceBean getFirstTheDevice() { return firstTheDevice; }
    public SecondTheDeviceBean getSecondTheDevice() { return secondTheDevice; }

    public static class FirstTheDeviceBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }

    /**
     * The second level carries an int controlType in place of an id, the same pair of fields
     * DevicesAllListFarmClassifyModel holds.
     */
    public static class SecondTheDeviceBean {
        private int controlType;
        private String name;

        public int getControlType() { return controlType; }
        public String getName() { return name; }
    }
}
