/*
 * Binds EZ camera info to item_camera rows: the label joins camera name and number with no
 * separator, and every row gets the same NVR background image.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.videogo.openapi.bean.EZCameraInfo;
import com.cyletor.agr.R;

/**
 * @description: 萤石云摄像头列表
 */
public class EzCameraListAdapter extends BaseQuickAdapter<EZCameraInfo, BaseViewHolder> {
    public EzCameraListAdapter() {
        super(R.layout.item_camera);
    }

    @Override
    protected void convert(BaseViewHolder helper, EZCameraInfo item) {
        // A name of "Cam" and number 2 show as "Cam2".
        helper.setText(R.id.tv, item.getCameraName() + item.getCameraNo() + "");

        ImageView iv = helper.getView(R.id.iv);
        iv.setBackgroundResource(R.drawable.device_4_nvr_bg);
    }
}
