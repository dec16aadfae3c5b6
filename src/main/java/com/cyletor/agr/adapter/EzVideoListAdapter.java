/*
 * Binds NvrModel entries to item_ez_nvr rows showing the name and a prefixed serial taken from
 * getDeviceName, and registers the whole device item with the adapter's child-click callback so
 * the host handles the tap.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.NvrModel;

/**
 * @description: 视频设备列表适配器
 */
public class EzVideoListAdapter extends BaseQuickAdapter<NvrModel, BaseViewHolder> {
    public EzVideoListAdapter() {
        super(R.layout.item_ez_nvr);
    }

    @Override
    protected void convert(BaseViewHolder helper, NvrModel item) {
        helper.setText(R.id.nvr_name, item.getName());// 硬盘名称
        helper.setText(R.id.nvr_id, "设备序列号：" + item.getDeviceName());// 设备序列号
        helper.addOnClickListener(R.id.item_device);// 列表项目-设备点击事件
    }

}
