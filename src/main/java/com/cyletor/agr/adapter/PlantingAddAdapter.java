/*
 * Lists lands by name and colours the row at selectIndex blue, the rest grey.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GHsFarmModel;

/**
 * @description: 地块选择列表，选中的地块高亮
 */
public class PlantingAddAdapter extends BaseQuickAdapter<GHsFarmModel, BaseViewHolder> {
    /**
     * Row index compared with the layout position; the default 0 highlights the first land.
     */
    private int selectIndex;

    public PlantingAddAdapter() {
        super(R.layout.item_planting_add);
    }

    /**
     * There is no getter, so the selection can be set here but not read back from this adapter.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, GHsFarmModel item) {
        boolean selected = helper.getLayoutPosition() == selectIndex;
        helper.setText(R.id.tv_planting_land_name, item.getName());
        helper.setTextColor(R.id.tv_planting_land_name, Color.parseColor(selected ? "#ff3d8bed" : "#ff757575"));
    }
}
