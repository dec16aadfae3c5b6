/*
 * Wraps a list of control history records, each with user id, creation time and operation
 * description as strings.
 */
package com.cyletor.agr.model;

import java.util.List;

public class HistoryControlModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {
        private String userId;
        /**
         * createTime is text, so ordering by time needs parsing first.
         */
        private String createTime;
        private String operateDesc;

        public String getUserId() { return userId; }
        public String getCreateTime() { return createTime; }
        public String getOperateDesc() { return operateDesc; }
    }
}
