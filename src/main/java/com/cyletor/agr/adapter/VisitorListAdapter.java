/*
 * Lists visitors by name in the shared single-text row, with no selection highlight and no click
 * wiring of its own.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.VisitorModel;

/**
 * @description: 访客列表
 */
public class VisitorListAdapter extends BaseQuickAdapter<VisitorModel, BaseViewHolder> {

    public VisitorListAdapter() {
        super(R.layout.item_select_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorModel item) {
        helper.setText(R.id.tv_select_name, item.getVisitorName());
    }
}
