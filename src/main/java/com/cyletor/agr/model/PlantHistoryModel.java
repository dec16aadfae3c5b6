/*
 * Holds one check date, its siProcess text and the user log entries for it, a subset of
 * ExpertReplyListModel's fields.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantHistoryModel {
    private String checkDate;
    private String siProcess;
    private List<UserLogInfos> userLogInfosDto;

    public String getCheckDate() { return checkDate; }
    public String getSiProcess() { return siProcess; }
    public List<UserLogInfos> getUserLogInfosDto() { return userLogInfosDto; }
}
