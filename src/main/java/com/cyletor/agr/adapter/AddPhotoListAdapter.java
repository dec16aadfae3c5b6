/*
 * Grid of picked images: each cell loads the picture's compressed path with Glide, and the delete
 * button's visibility follows the edit flag.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * @description: 已选图片宫格，编辑状态下显示删除按钮（子控件delete）
 */
public class AddPhotoListAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private boolean edit;

    public AddPhotoListAdapter() {
        super(R.layout.item_add_photo);
    }

    /**
     * Read only when rows bind, so callers must refresh the adapter after changing it.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getCompressPath()).into(photo);
        helper.setGone(R.id.delete, edit);
        // Registered even while the button is hidden, so visible delete taps reach the caller's
        // child-click listener with the row position.
        helper.addOnClickListener(R.id.delete);
    }
}
