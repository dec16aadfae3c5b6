/*
 * Four device counts as ints; any count missing from the JSON reads as 0.
 */
package com.cyletor.agr.model;

// 各类设备数量
public class DeviceNumberModel {
    private int firstTheDevice;
    private int secondTheDevice;
    private int thirdTheDevice;
    private int fourTheDevice;

    public int getFirstTheDevice() { return firstTheDevice; }
    public int getSecondTheDevice() { return secondTheDevice; }
    public int getThirdTheDevice() { return thirdTheDevice; }
    public int getFourTheDevice() { return fourTheDevice; }
}
