/*
 * Bundles one day's data: a date string, a siProcess string, a list of IotDateSummaryModel entries
 * and a list of ControlHistoryModel entries, all read through getters only.
 */
package com.cyletor.agr.model;

import java.util.List;

public class RetrospectDTOModel {
    private String dataDate;
    private String siProcess;
    private List<IotDateSummaryModel> iotDateSummaries;
    /**
     * Object fields default to null, so either list may be null rather than empty.
     */
    private List<ControlHistoryModel> controlLogsDTOS;

    public String getDataDate() { return dataDate; }
    public String getSiProcess() { return siProcess; }
    public List<IotDateSummaryModel> getIotDateSummaries() { return iotDateSummaries; }
    public List<ControlHistoryModel> getControlLogsDTOS() { return controlLogsDTOS; }
}
