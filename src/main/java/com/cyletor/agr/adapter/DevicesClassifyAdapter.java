/*
 * Shows each classify model as one text line in Android's built-in simple list row.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.model.DevicesAllListFarmClassifyModel;

/**
 * @description: 设备分类列表（ControllerFragment只声明了字段，未使用）
 */
public class DevicesClassifyAdapter extends BaseQuickAdapter<DevicesAllListFarmClassifyModel, BaseViewHolder> {
    public DevicesClassifyAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesAllListFarmClassifyModel item) {
        // String.valueOf calls the model's toString() and gives null for a null item, so the row
        // text depends on how the model formats itself.
        helper.setText(android.R.id.text1, String.valueOf(item));
    }
}
