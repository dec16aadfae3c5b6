/*
 * Holds an id, name and description set once through the constructor; with no setters the values
 * stay fixed afterwards.
 */
package com.cyletor.agr.model;

public class MyTypeModel {
    private String id;
    private String name;
    private String desc;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }

    public MyTypeModel(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }
}
