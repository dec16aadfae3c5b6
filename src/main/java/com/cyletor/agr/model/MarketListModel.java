/*
 * Wraps a list of MarketModel rows in one data field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MarketListModel {
    private List<MarketModel> data;

    public List<MarketModel> getData() { return data; }
}
