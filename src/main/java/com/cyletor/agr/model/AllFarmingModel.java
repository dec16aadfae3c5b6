/*
 * Wraps the farming record list for a multi-type list view.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

// 农事记录列表
public class AllFarmingModel {
    private List<DayFarmingModel> farmingList;

    /**
     * Returns a fresh ArrayList typed as MultiItemEntity, which DayFarmingModel implements; edits
     * to it leave the field untouched, and a null field gives null.
     */
    public List<MultiItemEntity> getFarmingList() {
        return farmingList == null ? null : new ArrayList<MultiItemEntity>(farmingList);
    }
}
