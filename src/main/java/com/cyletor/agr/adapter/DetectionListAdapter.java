/*
 * Binds each DevicesParticularsFarmModel into one item_sensor row of a BaseQuickAdapter list.
 * convert fills the header (name, serial number, last active time, online badge) through
 * showBasicValue and showLineStatus, registers child taps, sets the type icon and passes the row
 * to showValues. Only Sgdiametersensor types get a reading panel, with one fruit-diameter slot;
 * every other type has the panel hidden.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.Constants;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;

public class DetectionListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, BaseViewHolder> {

    public DetectionListAdapter() {
        // Every row is inflated from item_sensor, which must contain all ids used in convert and
        // its helpers.
        super(R.layout.item_sensor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesParticularsFarmModel item) {

        //基本信息展示
        showBasicValue(helper, R.id.tv_sensor_device_name, R.id.tv_sensor_device_time, R.id.img_device_sensor_status, R.id.tv_sensor_device_status, R.id.tv_sensor_device_sn, item);

        // Taps on these views go to BaseQuickAdapter's item-child click listener, where the host
        // tells them apart by view id.
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.ll_sensor_device);
        helper.addOnClickListener(R.id.tv_sensor_device_alarm_details);
        //传感器图标展示
        helper.setImageResource(R.id.img_device_sensor, DeviceType.getTypeImg(item.getControlType()));
        //传感器参数信息展示
        showValues(helper, item, R.id.item_device_value, R.id.ll_device_values_bg1, R.id.img_device_values1,
                R.id.tv_device_values_title1, R.id.tv_device_values_value1, R.id.tv_device_values_units1,
                R.id.ll_device_values_bg2, R.id.img_device_values2,
                R.id.tv_device_values_title2, R.id.tv_device_values_value2, R.id.tv_device_values_units2,
                R.id.ll_device_values_bg3, R.id.img_device_values3,
                R.id.tv_device_values_title3, R.id.tv_device_values_value3, R.id.tv_device_values_units3);
    }


    private void showBasicValue(BaseViewHolder helper, int deviceNameId, int devicetimeId, int devicestatusImgID, int devicestatustvID, int serialNumberId, DevicesParticularsFarmModel item) {
        // Null name or serial show as empty text; missing device data shows a dashed time
        // placeholder, otherwise DateUtil formats lastActiveTime.
        helper.setText(deviceNameId, item.getName() == null ? "" : item.getName());
        helper.setText(serialNumberId, item.getSnNumber() == null ? "" : item.getSnNumber());
        String times = item.getDeviceData() == null ? "----/--/-- --:--" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime());
        helper.setText(devicetimeId, times);
        showLineStatus(helper, devicestatusImgID, devicestatustvID, item);
    }

    /**
     * 设备在线状态
     *
     * @param helper
     */
    private void showLineStatus(BaseViewHolder helper, int deviceStatusImgId, int deviceStatustvId, DevicesParticularsFarmModel item) {
        int onlineState = item.getOnlineState();
        // Only the offline and online states change the badge; other values leave the text, color
        // and icon as last bound.
        if (onlineState == Constants.STATUS_OFFLINE) {
            helper.setText(deviceStatustvId, mContext.getString(R.string.offline));
            helper.setTextColor(deviceStatustvId, Color.RED);
            helper.setImageResource(deviceStatusImgId, R.drawable.device_offline);
        } else if (onlineState == Constants.STATUS_ONLINE) {
            helper.setText(deviceStatustvId, mContext.getString(R.string.online));
            helper.setImageResource(deviceStatusImgId, R.drawable.device_online);
            helper.setTextColor(deviceStatustvId, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }


    /**
     * For Sgdiametersensor types shows the panel, styles all three slots for the online state and
     * fills only the first slot with the fruit diameter; other types hide the whole panel, which
     * also clears it on a recycled row.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int values,
                            int values_layout1, int values_img1, int values_title1, int values_value1, int values_units1,
                            int values_layout2, int values_img2, int values_title2, int values_value2, int values_units2,
                            int values_layout3, int values_img3, int values_title3, int values_value3, int values_units3) {
        //根据类型，显示values
        if (DeviceType.isSgdiametersensor(item.getControlType())) {
            helper.setGone(values, true);
            DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();

            //背景与颜色
            if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                helper.setBackgroundRes(values_layout1, R.drawable.bg_device);
                helper.setBackgroundRes(values_layout2, R.drawable.bg_device);
                helper.setBackgroundRes(values_layout3, R.drawable.bg_device);

                // -1 is 0xFFFFFFFF as an int, opaque white, used for all online text; offline text
                // uses head_text_color.
                helper.setTextColor(values_title1, -1);
                helper.setTextColor(values_units1, -1);
                helper.setTextColor(values_value1, -1);

                helper.setTextColor(values_title2, -1);
                helper.setTextColor(values_units2, -1);
                helper.setTextColor(values_value2, -1);

                helper.setTextColor(values_title3, -1);
                helper.setTextColor(values_units3, -1);
                helper.setTextColor(values_value3, -1);
            } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                helper.setBackgroundRes(values_layout1, R.drawable.bg_un_device);
                helper.setBackgroundRes(values_layout2, R.drawable.bg_un_device);
                helper.setBackgroundRes(values_layout3, R.drawable.bg_un_device);

                helper.setTextColor(values_title1, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_units1, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_value1, mContext.getResources().getColor(R.color.head_text_color));

                helper.setTextColor(values_title2, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_units2, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_value2, mContext.getResources().getColor(R.color.head_text_color));

                helper.setTextColor(values_title3, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_units3, mContext.getResources().getColor(R.color.head_text_color));
                helper.setTextColor(values_value3, mContext.getResources().getColor(R.color.head_text_color));
            }

            //Img
            if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                // Only the first slot gets an icon, since slots 2 and 3 are made invisible below.
                helper.setImageResource(values_img1, R.drawable.fruit);
            } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                helper.setImageResource(values_img1, R.drawable.un_fruit);
            }


            //数值返回
            if (DeviceType.isSgdiametersensor(item.getControlType())) {
                // The enclosing branch already tested the same condition, so this block always
                // runs here. BaseViewHolder.setVisible(false) makes a view INVISIBLE rather than
                // GONE, so slots 2 and 3 keep their space and slot 1 stays in place.
                helper.setVisible(values_layout1, true);
                helper.setVisible(values_layout2, false);
                helper.setVisible(values_layout3, false);
                helper.setText(values_title1, "果径");
                helper.setText(values_units1, " cm");

                // "--" shows when device data or its data block is missing, and the method returns
                // without writing any other value.
                String res1 = "--";
                if (deviceData == null) {
                    helper.setText(values_value1, res1);
                    return;
                }
                DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
                if (null == dataBean) {
                    helper.setText(values_value1, res1);
                    return;
                }
                //正常数据
                res1 = dataBean.getFd() + "";
                // The fd value was turned into text by concatenating with "", for example 3.5
                // gives "3.5", shown next to the " cm" unit.
                helper.setText(values_value1, res1);
            }
        } else {
            helper.setGone(values, false);
        }


    }
}
