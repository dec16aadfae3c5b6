/*
 * Wraps a list of LogInfoModel entries in one field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class LogNowDTO {
    private List<LogInfoModel> logInfo;

    public List<LogInfoModel> getLogInfo() { return logInfo; }
}
