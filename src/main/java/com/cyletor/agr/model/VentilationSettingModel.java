/*
 * Holds 22 integer settings read through getters only; since every field is a primitive int, a
 * value that was never filled reads as 0, so 0 cannot be told apart from missing.
 */
package com.cyletor.agr.model;

// 通风机设置
public class VentilationSettingModel {
    private int mtype;
    private int ollevel;
    private int ctype;
    private int dirct;
    private int overlap;
    private int optemp;
    private int clstemp;
    private int opntemp;
    private int clshum;
    private int opnhum;
    private int shour;
    /**
     * The four fields shour, smin, ehour and emin are plain ints and no range is checked here.
     */
    private int smin;
    private int ehour;
    private int emin;
    private int dehum;
    private int htalarm;
    private int htfresh;
    private int lmtemp;
    private int panid;
    private int txpower;
    private int devid;
    private int devcnt;

    public int getMtype() { return mtype; }
    public int getOllevel() { return ollevel; }
    public int getCtype() { return ctype; }
    public int getDirct() { return dirct; }
    public int getOverlap() { return overlap; }
    public int getOptemp() { return optemp; }
    public int getClstemp() { return clstemp; }
    public int getOpntemp() { return opntemp; }
    public int getClshum() { return clshum; }
    public int getOpnhum() { return opnhum; }
    public int getShour() { return shour; }
    public int getSmin() { return smin; }
    public int getEhour() { return ehour; }
    public int getEmin() { return emin; }
    public int getDehum() { return dehum; }
    public int getHtalarm() { return htalarm; }
    public int getHtfresh() { return htfresh; }
    public int getLmtemp() { return lmtemp; }
    public int getPanid() { return panid; }
    public int getTxpower() { return txpower; }
    public int getDevid() { return devid; }
    public int getDevcnt() { return devcnt; }
}
