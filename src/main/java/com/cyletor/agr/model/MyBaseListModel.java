/*
 * Generic wrapper that puts a list of any element type T in one data field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MyBaseListModel<T> {
    private List<T> data;

    public List<T> getData() { return data; }
}
