/*
 * Splits DayFarmingModel tasks into two lists by completion, so each list's size gives that count
 * directly.
 */
package com.cyletor.agr.model;

import java.util.List;

// ywc 已完成, wwc 未完成
public class FarmListModel {
    private List<DayFarmingModel> ywcList;
    private List<DayFarmingModel> wwcList;

    public List<DayFarmingModel> getYwcList() { return ywcList; }
    public List<DayFarmingModel> getWwcList() { return wwcList; }
}
