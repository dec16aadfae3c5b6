/*
 * Holds a single id string and nothing else.
 */
package com.cyletor.agr.model;

public class IdModel {
    private String id;

    public String getId() { return id; }
}
