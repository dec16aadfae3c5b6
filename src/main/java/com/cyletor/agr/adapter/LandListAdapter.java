/*
 * Binds farmland plots to item_my_farmland rows with name, crop name, crop picture and area. Six
 * action buttons go through the child-click callback, and the host acts on them by view id.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.GHsFarmModel;

/**
 * @description: 地块列表适配器
 */
public class LandListAdapter extends BaseQuickAdapter<GHsFarmModel, BaseViewHolder> {
    public LandListAdapter() {
        super(R.layout.item_my_farmland);
    }

    @Override
    protected void convert(BaseViewHolder helper, GHsFarmModel item) {
        helper.setText(R.id.tv_my_farmland_name, item.getName());

        //种植作物名
        helper.setText(R.id.tv_my_farmland_crop_type, item.getPlantName());

        //种植作物图片
        ImageView cropUrl = helper.getView(R.id.cropUrl);
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);

        // A null picture is sent as an empty string, so Glide receives a non-null model; the
        // placeholder shows while loading and the error image if the load fails.
        Glide.with(mContext)
                .load(item.getCropPicture() == null ? "" : item.getCropPicture())
                .apply(options).into(cropUrl);

        // Area gets a mu unit suffix, e.g. an area of 2.5 becomes "2.5 亩".
        String temp = item.getPlantArea() + " 亩";
        helper.setText(R.id.tv_my_farmland_area, temp);
        helper.addOnClickListener(R.id.tv_my_farmland_modify);//修改按钮
        helper.addOnClickListener(R.id.tv_my_farmland_delete);//删除按钮
        helper.addOnClickListener(R.id.tv_my_farmland_check);//查看按钮
        helper.addOnClickListener(R.id.tv_my_farmland_device);//智能设备按钮
        helper.addOnClickListener(R.id.tv_my_farmland_device_sensor);//传感按钮
        helper.addOnClickListener(R.id.tv_my_farmland_device_control);//控制按钮
    }
}
