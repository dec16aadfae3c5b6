/*
 * Pairs a data key with the list of IotDateSummaryModel rows that belong to it, one series per
 * key.
 */
package com.cyletor.agr.model;

import java.util.List;

public class LineModel {
    private String dataKey;
    private List<IotDateSummaryModel> iotDateSummaries;

    public String getDataKey() { return dataKey; }
    public List<IotDateSummaryModel> getIotDateSummaries() { return iotDateSummaries; }
}
