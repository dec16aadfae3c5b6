/*
 * Groups operation records under one date: the outer object holds the date string and a list, and
 * each nested record carries a user id, name, snNumber, creation time and operation text.
 */
package com.cyletor.agr.model;

import java.util.List;

// 控制回溯
public class RetrospectControlModel {
    private String localDate;
    /**
     * Null if never filled, so check before iterating.
     */
    private List<YyOperateRecordListBean> yyOperateRecordList;

    public String getLocalDate() { return localDate; }
    public List<YyOperateRecordListBean> getYyOperateRecordList() { return yyOperateRecordList; }

    public static class YyOperateRecordListBean {
        private String userId;
        private String name;
        private String snNumber;
        /**
         * Kept as a String, so any sorting or formatting by time must parse it first.
         */
        private String createTime;
        private String operateDesc;

        public String getUserId() { return userId; }
        public String getName() { return name; }
        public String getSnNumber() { return snNumber; }
        public String getCreateTime() { return createTime; }
        public String getOperateDesc() { return operateDesc; }
    }
}
