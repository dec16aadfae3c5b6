/*
 * Lists crop varieties by Chinese name, colouring the row at selectIndex blue and the others grey.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CrossesModel;

/**
 * @description: 作物品种列表，选中项高亮
 */
public class CrossesListAdapter extends BaseQuickAdapter<CrossesModel, BaseViewHolder> {
    /**
     * Row index compared with the layout position. It defaults to 0, so the first row is
     * highlighted until changed.
     */
    private int selectIndex;

    public CrossesListAdapter() {
        super(R.layout.item_select_text);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stores the index only; callers must notify the adapter so rows redraw with the new colours.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, CrossesModel item) {
        helper.setText(R.id.tv_select_name, item.getChineseName());
        helper.setTextColor(R.id.tv_select_name, Color.parseColor(helper.getLayoutPosition() == selectIndex ? "#ff3d8bed" : "#ff757575"));
    }
}
