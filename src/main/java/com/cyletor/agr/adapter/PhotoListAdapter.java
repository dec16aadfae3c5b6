/*
 * Photo grid that loads each PhotoModel's URL centre-cropped, with a fallback image on error, and
 * keeps a separate URL array for the caller's full-size viewer.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PhotoModel;

/**
 * @description: 图片宫格，点击图片由调用方用getUrls1()打开大图，长按交给调用方（如删除）
 */
public class PhotoListAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {
    /**
     * Kept apart from the adapter's item list, so callers must update it with setUrls1 whenever
     * the photos change, or the viewer's array and the grid will differ.
     */
    private String[] urls1;

    public PhotoListAdapter(Context context, String[] urls) {
        super(R.layout.item_photo);
        mContext = context;
        urls1 = urls;
    }

    public String[] getUrls1() {
        return urls1;
    }

    public void setUrls1(String[] urls1) {
        this.urls1 = urls1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModel item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getPhotoUrl())
                .apply(new RequestOptions().centerCrop().error(R.drawable.bg_err_land)).into(photo);
        // Click and long click are both registered on the image, so the caller's child-click and
        // child-long-click listeners receive them with the row position.
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnLongClickListener(R.id.iv_photo);
    }
}
