/*
 * Groups a list of LogInfoModel entries under one log type string.
 */
package com.cyletor.agr.model;

import java.util.List;

public class UserLogInfos {
    private String logType;
    private List<LogInfoModel> logInfo;

    public String getLogType() { return logType; }
    public List<LogInfoModel> getLogInfo() { return logInfo; }
}
