package com.cyletor.agr.model;

// 接口返回的外层: 各服务把数据放在 result、data 或 content 之一
public class BaseModel<T> {
    public boolean success;
    public String message;
    public String errMsg;
    public T result;
    public T data;
    public T content;
}
