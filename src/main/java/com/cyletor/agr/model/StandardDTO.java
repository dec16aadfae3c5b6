/*
 * Pairs a type string with a description, read through getters only.
 */
package com.cyletor.agr.model;

public class StandardDTO {
    private String type;
    private String desc;

    public String getType() { return type; }
    public String getDesc() { return desc; }
}
