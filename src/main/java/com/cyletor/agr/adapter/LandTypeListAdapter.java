package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DicItemsModel;

/**
 * @description: 地块类型列表，选中项高亮
 */
public class LandTypeListAdapter extends BaseQuickAdapter<DicItemsModel, BaseViewHolder> {
    private int selectIndex;

    public LandTypeListAdapter() {
        super(R.layout.item_select_text);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, DicItemsModel item) {
        helper.setText(R.id.tv_select_name, item.getTypename() + "");
        helper.setTextColor(R.id.tv_select_name, Color.parseColor(helper.getLayoutPosition() == selectIndex ? "#ff3d8bed" : "#ff757575"));
    }
}
