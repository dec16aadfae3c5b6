/*
 * Binds record rows by casting each MultiItemEntity to DayFarmingModel and showing crop, execution
 * time, dosage and description, with null fields shown as empty text.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.util.DateUtil;

import java.util.List;

/**
 * @description: 农事记录列表适配器，每条记录为一次已执行的农事（DayFarmingModel）
 */
public class FarmingRecordAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public FarmingRecordAdapter(List<MultiItemEntity> data, FragmentActivity activity) {
        super(R.layout.item_farming_record, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        // Every entity in the list must be a DayFarmingModel; any other type throws
        // ClassCastException at this cast.
        DayFarmingModel item = (DayFarmingModel) entity;
        helper.setText(R.id.tv_record_crop, text(item.getCrupName()));
        helper.setText(R.id.tv_record_time, DateUtil.getLongToStringTime(item.getExecuteTime()));
        // text() runs before the prefix is added, so a null dosage shows only the prefix and not
        // the word null.
        helper.setText(R.id.tv_record_dosage, "用量：" + text(item.getDosage()));
        helper.setText(R.id.tv_record_desc, text(item.getDescription()));
    }

    /**
     * 空值显示为空串
     */
    static String text(Object value) {
        // Package-visible so TodaysTaskAdapter can reuse it. Non-null values go through
        // String.valueOf, so the number 5 becomes "5".
        return value == null ? "" : String.valueOf(value);
    }
}
