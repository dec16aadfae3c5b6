/*
 * Holds one reply entry as a log type and a description, Serializable with a fixed version id.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class ReplyInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String logType;
    private String desc;

    public String getLogType() { return logType; }
    public String getDesc() { return desc; }
}
