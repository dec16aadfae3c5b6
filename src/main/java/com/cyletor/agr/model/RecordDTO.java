/*
 * Wraps a single type string, read through a getter with no setter.
 */
package com.cyletor.agr.model;

public class RecordDTO {
    private String type;

    public String getType() { return type; }
}
