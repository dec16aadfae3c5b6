/*
 * Bean for one alarm item: a checked flag, a code, a name and its parameter list.
 */
package com.cyletor.agr.model;

import java.util.ArrayList;
import java.util.List;

// 告警策略中的一个告警项及其参数
public class AlarmItemModel {
    /**
     * A plain boolean, so it reads false when the JSON omits it.
     */
    private boolean checked;
    private String itemCode;
    private String itemName;
    private List<WarnParamModel> filedList;

    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public String getItemCode() { return itemCode; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public List<WarnParamModel> getFiledList() { return filedList; }
    /**
     * The setter accepts only an ArrayList while the getter returns a List, so a List read back
     * cannot be passed in again without wrapping it in an ArrayList.
     */
    public void setFiledList(ArrayList<WarnParamModel> filedList) { this.filedList = filedList; }
}
