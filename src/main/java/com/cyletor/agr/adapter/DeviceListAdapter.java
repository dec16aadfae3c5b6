/*
 * Binds each device record to an item_device_list row. The row shows the name and serial number as
 * text and an update button that is always clickable. A delete button is shown and made clickable
 * only when the stored userType is 1. An online or offline label and icon are chosen from the
 * record's state.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DeviceAllListModel;
import com.cyletor.agr.ui.config.Constants;
import com.cyletor.agr.util.SPUtils;

/**
 * @description: 设备列表适配器
 */
public class DeviceListAdapter extends BaseQuickAdapter<DeviceAllListModel.RecordsBean, BaseViewHolder> {

    public DeviceListAdapter() {
        super(R.layout.item_device_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAllListModel.RecordsBean item) {
        // A null record leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        // Appending "" turns a null name or serial into the text "null" instead of passing null.
        helper.setText(R.id.tv_device_name, item.getName() + "");
        helper.setText(R.id.tv_device_number, item.getSnNumber() + "");
        helper.addOnClickListener(R.id.tv_device_update);//修改按钮设置点击事件
        // userType is read from shared preferences with -1 as the default, so a missing value
        // hides the delete button.
        int userType = (int) SPUtils.get(mContext, "userType", -1);
        if (userType == 1) {
            helper.setVisible(R.id.tv_device_delete, true);//管理员显示修改和删除按钮
            helper.addOnClickListener(R.id.tv_device_delete);//删除按钮设置点击事件
        } else {
            helper.setVisible(R.id.tv_device_delete, false);//非管理员不显示删除按钮
        }
        showLineStatus(helper, R.id.img_device_status, R.id.tv_device_status, item);
    }

    /**
     * 显示在线状态
     *
     * @param helper        viewholder
     * @param drawableResId 图标ID
     * @param textViewId    textview控件ID
     */
    private void showLineStatus(BaseViewHolder helper, int drawableResId, int textViewId, DeviceAllListModel.RecordsBean item) {
        // States other than offline and online change nothing, so the row keeps whatever text,
        // color and icon an earlier binding set.
        int onlineState = item.getOnlineState();
        if (onlineState == Constants.STATUS_OFFLINE) {
            helper.setText(textViewId, mContext.getString(R.string.offline));
            helper.setTextColor(textViewId, Color.RED);
            helper.setImageResource(drawableResId, R.drawable.device_offline);
        } else if (onlineState == Constants.STATUS_ONLINE) {
            helper.setText(textViewId, mContext.getString(R.string.online));
            helper.setImageResource(drawableResId, R.drawable.device_online);
            helper.setTextColor(textViewId, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }
}
