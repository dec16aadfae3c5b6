/*
 * Page of device records, each held in the nested RecordsBean with its id, parent device id, name,
 * serial and online state.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DeviceAllListModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean {
        private int id;
        private int firstTheDeviceId;
        private String name;
        private String snNumber;
        /**
         * An int state, so it reads 0 when the JSON omits it.
         */
        private int onlineState;

        public int getId() { return id; }
        public int getFirstTheDeviceId() { return firstTheDeviceId; }
        public String getName() { return name; }
        public String getSnNumber() { return snNumber; }
        public int getOnlineState() { return onlineState; }
    }
}
