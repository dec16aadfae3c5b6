/*
 * Fills the shared image-and-text row with an expert's name, title and photo.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExpertListModel;

/**
 * @description: 专家列表（头像、姓名、职称）
 */
public class ExpertListAdapter extends BaseQuickAdapter<ExpertListModel.DataBean, BaseViewHolder> {

    public ExpertListAdapter() {
        super(R.layout.item_image_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListModel.DataBean item) {
        helper.setText(R.id.tv_item_name, item.getExpertName());
        helper.setText(R.id.tv_item_desc, item.getTitle());
        // This adapter puts no text in the info line. setGone with false makes it GONE, so it
        // takes no space in the row.
        helper.setGone(R.id.tv_item_info, false);
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_item_img));
    }
}
