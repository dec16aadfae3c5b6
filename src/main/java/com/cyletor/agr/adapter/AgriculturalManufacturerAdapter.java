/*
 * Binds each agricultural-inputs entry to the shared image-and-text row: name, a main-business
 * line, an introduction and an image loaded by Glide.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AgriculturalInputsListModel;

/**
 * @description: 农资厂家列表（图片、名称、主营、简介）
 */
public class AgriculturalManufacturerAdapter extends BaseQuickAdapter<AgriculturalInputsListModel, BaseViewHolder> {

    public AgriculturalManufacturerAdapter() {
        super(R.layout.item_image_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgriculturalInputsListModel item) {
        helper.setText(R.id.tv_item_name, item.getName());
        // Plain string concatenation, so a null main business shows as the word null after the
        // prefix.
        helper.setText(R.id.tv_item_desc, "主营：" + item.getTheMain());
        helper.setText(R.id.tv_item_info, item.getIntroduce());
        // The cast is needed because the view is passed straight to Glide's into(), which takes an
        // ImageView.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_item_img));
    }
}
