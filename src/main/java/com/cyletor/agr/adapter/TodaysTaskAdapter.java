/*
 * Binds each task's crop, execution time and description, reusing FarmingRecordAdapter.text so
 * null fields show as empty text.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.util.DateUtil;

/**
 * @description: 农事任务列表适配器，整行作为子控件点击（TodaysTaskFragment打开任务详情）
 */
public class TodaysTaskAdapter extends BaseQuickAdapter<DayFarmingModel, BaseViewHolder> {
    public TodaysTaskAdapter() {
        super(R.layout.item_todays_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayFarmingModel item) {
        helper.setText(R.id.tv_task_crop, FarmingRecordAdapter.text(item.getCrupName()));
        helper.setText(R.id.tv_task_time, DateUtil.getLongToStringTime(item.getExecuteTime()));
        helper.setText(R.id.tv_task_desc, FarmingRecordAdapter.text(item.getDescription()));
        // The row layout is registered as a child view, so taps reach the child-click listener
        // with the row position, not the item-click listener.
        helper.addOnClickListener(R.id.layout_task);
    }
}
