/*
 * Wraps a list of GHsFarmModel records in one data field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class GhsListModel {
    private List<GHsFarmModel> data;

    public List<GHsFarmModel> getData() { return data; }
}
