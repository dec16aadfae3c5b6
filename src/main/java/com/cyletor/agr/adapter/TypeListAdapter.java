/*
 * Lists device types by name, colouring the row at selectIndex blue and the others grey.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyTypeModel;

/**
 * @description: 设备分类列表，选中项高亮
 */
public class TypeListAdapter extends BaseQuickAdapter<MyTypeModel, BaseViewHolder> {
    /**
     * Row index compared with the layout position; the default 0 highlights the first type.
     */
    private int selectIndex;

    public TypeListAdapter() {
        super(R.layout.item_select_text);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index; the caller must notify the adapter for the colours to change.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTypeModel item) {
        helper.setText(R.id.tv_select_name, item.getName());
        helper.setTextColor(R.id.tv_select_name, Color.parseColor(helper.getLayoutPosition() == selectIndex ? "#ff3d8bed" : "#ff757575"));
    }
}
