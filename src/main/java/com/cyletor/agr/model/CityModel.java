/*
 * City entry; id can be set but has no getter, so only name is read back.
 */
package com.cyletor.agr.model;

public class CityModel {
    private String id;
    private String name;

    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
