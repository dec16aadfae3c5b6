/*
 * Lists recommended greenhouses on the home page with the multi-item adapter, though only view
 * type 1 is registered, mapped to item_farm. Each row shows the full greenhouse name and its
 * attachment image.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.RecommendGHsModel;

/**
 * @description: 首页推荐大棚 列表适配器
 */

public class HomeFarmAdapter extends BaseMultiItemQuickAdapter<RecommendGHsModel, BaseViewHolder> {

    public HomeFarmAdapter(Context context) {
        // Starts with a null list; data is supplied later through the base adapter.
        super(null);
        addItemType(1, R.layout.item_farm);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGHsModel item) {

        helper.setText(R.id.tv, item.getGhouseFullname());
        ImageView iv = helper.getView(R.id.iv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(mContext).load(item.getAttachment1()).apply(options).into(iv);

        // Card, layout and image all fire the same child-click callback, which the host tells
        // apart by view id.
        helper.addOnClickListener(R.id.card_view)
                .addOnClickListener(R.id.item_layout)
                .addOnClickListener(R.id.iv);


    }
}
