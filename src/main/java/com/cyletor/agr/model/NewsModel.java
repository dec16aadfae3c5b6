/*
 * Wraps a list of ECMSColumnModel entries in a field named funcdata.
 */
package com.cyletor.agr.model;

import java.util.List;

// 新闻栏目列表
public class NewsModel {
    private List<ECMSColumnModel> funcdata;

    public List<ECMSColumnModel> getFuncdata() { return funcdata; }
}
