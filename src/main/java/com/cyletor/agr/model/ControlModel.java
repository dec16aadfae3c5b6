package com.cyletor.agr.model;

// 控制策略
public class ControlModel {
    private String id;
    private String controlStrategyName;
    private String createCate;
    private String desc;
    private String state;

    public String getId() { return id; }
    public String getControlStrategyName() { return controlStrategyName; }
    public String getCreateCate() { return createCate; }
    public String getDesc() { return desc; }
    public String getState() { return state; }
}
