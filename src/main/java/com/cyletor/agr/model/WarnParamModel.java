package com.cyletor.agr.model;

public class WarnParamModel {
    private String fieldKey;
    private String fieldVal;

    public String getFieldKey() { return fieldKey; }
    public void setFieldKey(String fieldKey) { this.fieldKey = fieldKey; }
    public String getFieldVal() { return fieldVal; }
    public void setFieldVal(String fieldVal) { this.fieldVal = fieldVal; }
}
