/*
 * Holds one summary row for a data type: scope, max, min and average values, and creation time.
 */
package com.cyletor.agr.model;

public class IotDateSummaryModel {
    private String dataType;
    private String scope;
    /**
     * The three values are Strings, so parse them before plotting or comparing.
     */
    private String maxValue;
    private String minValue;
    private String avgValue;
    private String createdAt;

    public String getDataType() { return dataType; }
    public String getScope() { return scope; }
    public String getMaxValue() { return maxValue; }
    public String getMinValue() { return minValue; }
    public String getAvgValue() { return avgValue; }
    public String getCreatedAt() { return createdAt; }
}
