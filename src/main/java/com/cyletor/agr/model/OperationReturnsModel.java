/*
 * Holds a single ack string and nothing else.
 */
package com.cyletor.agr.model;

// 控制指令的回执
public class OperationReturnsModel {
    private String ack;

    public String getAck() { return ack; }
}
