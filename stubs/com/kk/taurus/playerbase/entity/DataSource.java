/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * 一个播放源：id 供数据提供者（BaseDataProvider）查找，data 是要播放的地址。
 */
public class DataSource implements Serializable {

    private long id;
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
