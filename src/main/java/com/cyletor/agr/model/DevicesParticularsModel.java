/*
 * Describes one device: its sn, names and types, state strings, last update time, a raw message
 * and a list of typed readings in dataJsonModel entries.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesParticularsModel {
    private String sn;
    private String devName;
    private String devType;
    private String devExtendType;
    private String status;
    /**
     * State and time fields are all Strings, so any numeric comparison or date handling needs
     * parsing by the caller.
     */
    private String switchs;
    private String onlineState;
    private String updateDt;
    private String msgcontent;
    private List<dataJsonModel> listvalue;

    public String getSn() { return sn; }
    public String getDevName() { return devName; }
    public String getDevType() { return devType; }
    public String getDevExtendType() { return devExtendType; }
    public String getStatus() { return status; }
    public String getSwitchs() { return switchs; }
    public String getOnlineState() { return onlineState; }
    public String getUpdateDt() { return updateDt; }
    public String getMsgcontent() { return msgcontent; }
    public List<dataJsonModel> getListvalue() { return listvalue; }

    /**
     * Each reading pairs a dataType with its dataValue and a dataDesc, all kept as text.
     */
    public static class dataJsonModel {
        private String dataType;
        private String dataValue;
        private String dataDesc;

        public String getDataType() { return dataType; }
        public String getDataValue() { return dataValue; }
        public String getDataDesc() { return dataDesc; }
    }
}
