/*
 * Read-only pair of a control date and its log text, both kept as strings.
 */
package com.cyletor.agr.model;

public class ControlHistoryModel {
    private String controlDate;
    private String logDesc;

    public String getControlDate() { return controlDate; }
    public String getLogDesc() { return logDesc; }
}
