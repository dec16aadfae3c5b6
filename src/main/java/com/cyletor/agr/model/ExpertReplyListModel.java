/*
 * Bundles one log entry's identifiers and check date with its expert reply, the user's log
 * entries, summary readings and control history.
 */
package com.cyletor.agr.model;

import java.util.List;

public class ExpertReplyListModel {
    private String id;
    private String langId;
    private String soId;
    private String checkDate;
    /**
     * The reply reuses LogReplys, which is Parcelable, so it can be handed between Android
     * components on its own.
     */
    private LogReplys siLogReply;
    private List<UserLogInfos> userLogInfosDto;
    private List<IotDateSummaryModel> averageDatas;
    private List<ControlHistoryModel> controlLogs;

    public String getId() { return id; }
    public String getLangId() { return langId; }
    public String getSoId() { return soId; }
    public String getCheckDate() { return checkDate; }
    public LogReplys getSiLogReply() { return siLogReply; }
    public List<UserLogInfos> getUserLogInfosDto() { return userLogInfosDto; }
    public List<IotDateSummaryModel> getAverageDatas() { return averageDatas; }
    public List<ControlHistoryModel> getControlLogs() { return controlLogs; }
}
