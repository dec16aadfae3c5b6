/*
 * One dictionary entry held as three strings, typepid, typecode and typename, with no logic.
 */
package com.cyletor.agr.model;

// 字典项(地块类型)
public class DicItemsModel {
    private String typepid;
    private String typecode;
    private String typename;

    public String getTypepid() { return typepid; }
    public String getTypecode() { return typecode; }
    public String getTypename() { return typename; }
}
