/*
 * Binds warning records into item_warning rows that show topic, SN, update time and remarks. Each
 * row also has a selection radio button for edit mode. The single editShow flag shows or removes
 * that button on every row, and each record's isSelect sets whether it is checked.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.WarnFarmModel;

public class WarnListFarmAdapter extends BaseQuickAdapter<WarnFarmModel.RecordsBean, BaseViewHolder> {
    /**
     * Holds one flag for all rows, read on every bind.
     */
    private boolean editShow;

    public WarnListFarmAdapter() {
        super(R.layout.item_warning);
    }

    public boolean isEditShow() {
        return editShow;
    }

    public void setEditShow(boolean editShow) {
        // Only stores the flag. Rows already on screen change only when they are bound again, for
        // example after notifyDataSetChanged.
        this.editShow = editShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnFarmModel.RecordsBean item) {
        helper.setText(R.id.tv_warning_name, item.getTopic());
        helper.setText(R.id.tv_warning_number, item.getSnNumber());
        helper.setText(R.id.tv_warning_time, item.getUpdateTime());
        helper.setText(R.id.tv_warning_status, item.getRemarks());

        // setGone shows the button when editShow is true and makes it GONE when false.
        helper.setGone(R.id.rb_warning_selected, editShow);
        // Taps on the button go to the adapter's child-click listener with the row position.
        helper.addOnClickListener(R.id.rb_warning_selected);
        // The checked state is reset from the record on each bind, so a tap that is not stored in
        // the record is lost when the row is rebound.
        helper.setChecked(R.id.rb_warning_selected, item.isSelect());
    }
}
