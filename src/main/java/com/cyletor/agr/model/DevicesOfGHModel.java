/*
 * Carries a single device name string and nothing else.
 */
package com.cyletor.agr.model;

public class DevicesOfGHModel {
    private String devName;

    public String getDevName() { return devName; }
}
