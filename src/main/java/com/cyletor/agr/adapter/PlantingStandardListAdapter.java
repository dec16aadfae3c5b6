/*
 * Uses LocalMedia items as plain text rows: the image and info line are hidden, and only two of
 * the item's strings are shown.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * @description: 种植标准按天列表：path 是日期（今天/明天…），cutPath 是生长期说明
 */
public class PlantingStandardListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public PlantingStandardListAdapter() {
        super(R.layout.item_image_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Set GONE because these rows carry no image, so the shared layout keeps no space for it.
        helper.setGone(R.id.iv_item_img, false);
        helper.setText(R.id.tv_item_name, item.getPath());
        helper.setText(R.id.tv_item_desc, item.getCutPath());
        helper.setGone(R.id.tv_item_info, false);
    }
}
