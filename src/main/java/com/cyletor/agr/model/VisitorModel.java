/*
 * Holds a visitor's id and name as strings, read-only.
 */
package com.cyletor.agr.model;

public class VisitorModel {
    private String id;
    private String visitorName;

    public String getId() { return id; }
    public String getVisitorName() { return visitorName; }
}
