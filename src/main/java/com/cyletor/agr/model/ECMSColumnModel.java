/*
 * Holds a column's id and name, both as strings.
 */
package com.cyletor.agr.model;

// 新闻栏目
public class ECMSColumnModel {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
}
