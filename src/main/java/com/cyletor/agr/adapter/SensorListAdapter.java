/*
 * Binds each farm device into one row of a sensor list. convert first fills the shared fields
 * (name, SN, last active time and online status) through showBasicValue and showLineStatus. It
 * then registers the child click views and sets the type icon from the control type. Last,
 * showValues picks from the control type how many of the three reading slots to show, and fills
 * each slot's title, unit, value and an online or offline icon. The online state drives both the
 * status line and the slot colors, and the strings and colors are read through the base adapter's
 * mContext.
 */
package com.cyletor.agr.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.Constants;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

public class SensorListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {

    Context context;

    public SensorListAdapter(Context context) {
        super(R.layout.item_sensor);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        // The basic fields are bound before the type-specific slots, and the same fields are
        // filled for every control type.
        showBasicValue(helper, R.id.tv_sensor_device_name, R.id.tv_sensor_device_time, R.id.img_device_sensor_status, R.id.tv_sensor_device_status,
                R.id.tv_sensor_device_sn, item);
        // addOnClickListener makes taps on these child views reach the adapter's child-click
        // listener with this row's position, rather than the whole-row click.
        helper.addOnClickListener(R.id.tv_sensor_device_name);
        helper.addOnClickListener(R.id.img_sensor_details);
        helper.addOnClickListener(R.id.tv_sensor_device_alarm_details);
        // The device icon comes from DeviceType.getTypeImg for the control type, so a type with
        // its own image needs no change here.
        helper.setImageResource(R.id.img_device_sensor, DeviceType.getTypeImg(item.getControlType()));
        // After the value container and the details icon, the slot ids come in groups of five:
        // background, icon, title, value and unit, for slots 1, 2 and 3 in that order.
        showValues(helper, item, R.id.item_device_value, R.id.img_sensor_details, R.id.ll_device_values_bg1, R.id.img_device_values1, R.id.tv_device_values_title1, R.id.tv_device_values_value1,
                R.id.tv_device_values_units1, R.id.ll_device_values_bg2, R.id.img_device_values2, R.id.tv_device_values_title2, R.id.tv_device_values_value2, R.id.tv_device_values_units2, R.id.ll_device_values_bg3, R.id.img_device_values3,
                R.id.tv_device_values_title3, R.id.tv_device_values_value3, R.id.tv_device_values_units3);

    }

    /**
     * Sets the slot area for one device in three steps: it shows or hides the area by weather
     * type, styles all three slots by online state, then fills the slots in the single branch that
     * matches the control type. The argument order must match the call in convert, because every
     * parameter is an int and a swapped id would still compile.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int itemDeviceValue, int imgSensorDetails, int values1Bg, int figuresImg1, int valuesTitle1,
                            int valuesValue1, int valuesUnit1, int values2Bg, int figuresImg2, int valuesTitle2, int valuesValue2, int valuesUnit2,
                            int values3Bg, int figuresImg3, int valuesTitle3, int valuesValue3, int valuesUnit1Bg3) {


        // setGone(id, true) makes a view VISIBLE and false makes it GONE, so weather rows drop the
        // value container and show the details icon, and all other types do the reverse.
        if (DeviceType.isWeather(item.getControlType())) {
            helper.setGone(itemDeviceValue, false);
            helper.setGone(imgSensorDetails, true);
        } else {
            helper.setGone(itemDeviceValue, true);
            helper.setGone(imgSensorDetails, false);
        }

        DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();
        // These defaults match the online look; only the offline branch gives them other values.
        int bgResources = R.drawable.bg_device;
        int textColor = 0xFFFFFFFF;

        // Only the two known states restyle the slots. Any other state value leaves the
        // backgrounds and text colors as the reused row view last had them.
        if (item.getOnlineState() == Constants.STATUS_ONLINE) {
            bgResources = R.drawable.bg_device;
            textColor = 0xFFFFFFFF;
            // The same background and color go to all three slots, including hidden ones, so a
            // slot shown later for another type already matches the state.
            helper.setBackgroundRes(values1Bg, bgResources);
            helper.setBackgroundRes(values2Bg, bgResources);
            helper.setBackgroundRes(values3Bg, bgResources);
            helper.setTextColor(valuesTitle1, textColor);
            helper.setTextColor(valuesUnit1, textColor);
            helper.setTextColor(valuesValue1, textColor);
            helper.setTextColor(valuesTitle2, textColor);
            helper.setTextColor(valuesUnit2, textColor);
            helper.setTextColor(valuesValue2, textColor);
            helper.setTextColor(valuesTitle3, textColor);
            helper.setTextColor(valuesUnit1Bg3, textColor);
            helper.setTextColor(valuesValue3, textColor);
        } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
            // Offline slots get the muted background and the head_text_color resource in place of
            // the opaque white (0xFFFFFFFF) used online.
            bgResources = R.drawable.bg_un_device;
            textColor = mContext.getResources().getColor(R.color.head_text_color);
            helper.setBackgroundRes(values1Bg, bgResources);
            helper.setBackgroundRes(values2Bg, bgResources);
            helper.setBackgroundRes(values3Bg, bgResources);
            helper.setTextColor(valuesTitle1, textColor);
            helper.setTextColor(valuesUnit1, textColor);
            helper.setTextColor(valuesValue1, textColor);
            helper.setTextColor(valuesTitle2, textColor);
            helper.setTextColor(valuesUnit2, textColor);
            helper.setTextColor(valuesValue2, textColor);
            helper.setTextColor(valuesTitle3, textColor);
            helper.setTextColor(valuesUnit1Bg3, textColor);
            helper.setTextColor(valuesValue3, textColor);
        }
        // Air temperature and humidity
        if (DeviceType.isHumidityTemperature(item.getControlType())) {
            helper.setVisible(values1Bg, true);
            helper.setVisible(values2Bg, true);
            helper.setVisible(values3Bg, false);
            helper.setText(valuesTitle1, "\u7a7a\u6c14\u6e29\u5ea6");
            helper.setText(valuesUnit1, " \u2103");
            helper.setText(valuesTitle2, "\u7a7a\u6c14\u6e7f\u5ea6");
            helper.setText(valuesUnit2, " %RH");
            // The placeholder "--" is shown when the device data or its data bean is missing. "-
            // -" with a space is shown when the bean exists but MyTextUtils.isNotNull rejects the
            // field. For example, a bean with no air temperature gives "- -" in slot 1.
            String tem = "--";
            String hum = "--";
            // This branch has no else, so a null deviceData keeps the initial "--", which matches
            // what the soil branch sets explicitly.
            if (deviceData != null) {
                DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                if (data != null) {
                    tem = MyTextUtils.isNotNull(data.getAt()) ? data.getAt() : "- -";
                    hum = MyTextUtils.isNotNull(data.getAh()) ? data.getAh() : "- -";
                } else {
                    tem = "--";
                    hum = "--";
                }
            }
            helper.setText(valuesValue1, tem);
            helper.setText(valuesValue2, hum);

            // The icon pair follows the online state, and any other state keeps the images already
            // in the row.
            if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                helper.setImageResource(figuresImg1, R.drawable.tem);
                helper.setImageResource(figuresImg2, R.drawable.hum);
            } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                helper.setImageResource(figuresImg1, R.drawable.un_tem);
                helper.setImageResource(figuresImg2, R.drawable.un_hum);
            }
        } else
            // Soil temperature and humidity
            if (DeviceType.isSoilTh(item.getControlType())) {
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, true);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u571f\u58e4\u6e29\u5ea6");
                helper.setText(valuesUnit1, " \u2103");
                helper.setText(valuesTitle2, "\u571f\u58e4\u6e7f\u5ea6");
                helper.setText(valuesUnit2, " %RH");
                String tem = "--";
                String hum = "--";
                if (deviceData != null) {
                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                    if (data != null) {
                        tem = MyTextUtils.isNotNull(data.getSt()) ? data.getSt() : "- -";
                        hum = MyTextUtils.isNotNull(data.getSh()) ? data.getSh() : "- -";
                    } else {
                        tem = "--";
                        hum = "--";
                    }
                } else {
                    tem = "--";
                    hum = "--";
                }
                helper.setText(valuesValue1, tem);
                helper.setText(valuesValue2, hum);

                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.tem);
                    helper.setImageResource(figuresImg2, R.drawable.hum);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_tem);
                    helper.setImageResource(figuresImg2, R.drawable.un_hum);
                }
            } else if (DeviceType.isLux(item.getControlType())) {// Light intensity
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u5149\u7167\u5f3a\u5ea6");
                helper.setText(valuesUnit1, " LUX");
                String val = "--";
                if (deviceData == null) {
                    val = "--";
                } else {
                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                    if (data == null) {
                        val = "--";
                    } else {
                        val = MyTextUtils.isNotNull(data.getLx()) ? data.getLx() : "- -";
                    }
                }
                helper.setText(valuesValue1, val);

                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.lux);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_lux);
                }
            } else if (DeviceType.isCo(item.getControlType())) {// Carbon monoxide
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u4e00\u6c27\u5316\u78b3");
                helper.setText(valuesUnit1, " PPM");
                String val = "--";
                if (deviceData == null) {
                    val = "--";
                } else {
                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                    if (data == null) {
                        val = "--";
                    } else {
                        val = MyTextUtils.isNotNull(data.getCo()) ? data.getCo() : "- -";
                    }
                }
                helper.setText(valuesValue1, val);

                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.co);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_co);
                }
            } else if (DeviceType.isCo2(item.getControlType())) {// Carbon dioxide
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u4e8c\u6c27\u5316\u78b3");
                helper.setText(valuesUnit1, " PPM");
                // The extra braces only scope the lookup. The value is still "--" for missing data
                // and "- -" for a rejected field.
                String val = "--";
                {
                    if (deviceData == null) {
                        val = "--";
                    } else {
                        DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                        if (data == null) {
                            val = "--";
                        } else {
                            val = MyTextUtils.isNotNull(data.getCo2()) ? data.getCo2() : "- -";
                        }
                    }
                    helper.setText(valuesValue1, val);
                }
                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.co2);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_co2);
                }
            } else if (DeviceType.isPh(item.getControlType())) {//PH
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "PH\u503c");
                // PH has no unit, so the unit view gets a single space instead of staying as the
                // previous type's unit.
                helper.setText(valuesUnit1, " ");
                String val = "--";
                {
                    if (deviceData == null) {
                        val = "--";
                    } else {
                        DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                        if (data == null) {
                            val = "--";
                        } else {
                            val = MyTextUtils.isNotNull(data.getPh()) ? data.getPh() : "- -";
                        }
                    }
                    helper.setText(valuesValue1, val);
                }
                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.ph);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_ph);
                }

            } else if (DeviceType.isSmoke(item.getControlType())) {// Smoke
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u70df\u96fe");
                helper.setText(valuesUnit1, " PPM");
                String val = "--";
                {
                    if (deviceData == null) {
                        val = "--";
                    } else {
                        DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                        if (data == null) {
                            val = "--";
                        } else {
                            // The smoke reading comes from getSomket, which is the name the data
                            // bean uses for this field.
                            val = MyTextUtils.isNotNull(data.getSomket()) ? data.getSomket() : "- -";
                        }
                    }
                    helper.setText(valuesValue1, val);
                }
                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.smoke);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_smoke);
                }

            } else if (DeviceType.isRainfall(item.getControlType())) {// Rainfall
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "\u96e8\u91cf");
                // Rainfall is shown with a percent unit taken from this literal, not from the
                // data.
                helper.setText(valuesUnit1, " %");
                String val = "--";
                {
                    if (deviceData == null) {
                        val = "--";
                    } else {
                        DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                        if (data == null) {
                            val = "--";
                        } else {
                            val = MyTextUtils.isNotNull(data.getRain()) ? data.getRain() : "- -";
                        }
                    }
                    helper.setText(valuesValue1, val);
                }
                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.rainfall);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_rainfall);
                }
            } else if (DeviceType.isEc(item.getControlType())) {//EC
                helper.setVisible(values1Bg, true);
                helper.setVisible(values2Bg, false);
                helper.setVisible(values3Bg, false);
                helper.setText(valuesTitle1, "EC\u503c");
                helper.setText(valuesUnit1, " mS/cm");
                String val = "--";
                {
                    if (deviceData == null) {
                        val = "--";
                    } else {
                        DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                        if (data == null) {
                            val = "--";
                        } else {
                            val = MyTextUtils.isNotNull(data.getEc()) ? data.getEc() : "- -";
                        }
                    }
                    helper.setText(valuesValue1, val);
                }
                if (item.getOnlineState() == Constants.STATUS_ONLINE) {
                    helper.setImageResource(figuresImg1, R.drawable.ec);
                } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
                    helper.setImageResource(figuresImg1, R.drawable.un_ec);
                }
            }
    }

    /**
     * Shows the device name, SN number, last active time and online status.
     */
    private void showBasicValue(BaseViewHolder helper, int name, int time, int statusImg, int status, int sn, DevicesParticularsFarmModel item) {
        // A null name or SN is shown as empty text.
        helper.setText(name, item.getName() == null ? "" : item.getName());
        helper.setText(sn, item.getSnNumber() == null ? "" : item.getSnNumber());
        // Without device data, the time shows a fixed dash mask. Otherwise
        // DateUtil.getLongToStringTime formats getLastActiveTime.
        helper.setText(time,
                item.getDeviceData() == null ? "----/--/-- --:--" : DateUtil.getLongToStringTime(item.getDeviceData().getLastActiveTime()));
        // The status is bound last and reads only the online state, not the device data.
        showLineStatus(helper, statusImg, status, item);
    }

    /**
     * Shows the online/offline text, color and icon.
     */
    private void showLineStatus(BaseViewHolder helper, int statusImg, int status, DevicesParticularsFarmModel item) {
        // Offline shows the offline string in opaque red (0xFFFF0000) with the offline icon.
        // Online shows the online string in base_text_primary with the online icon. Any other
        // state value changes neither the text nor the icon.
        int onlineState = item.getOnlineState();
        if (onlineState == Constants.STATUS_OFFLINE) { // offline
            helper.setText(status, mContext.getString(R.string.offline));
            helper.setTextColor(status, 0xFFFF0000);
            helper.setImageResource(statusImg, R.drawable.device_offline);
        } else if (onlineState == Constants.STATUS_ONLINE) { // online
            helper.setText(status, mContext.getString(R.string.online));
            helper.setImageResource(statusImg, R.drawable.device_online);
            helper.setTextColor(status, mContext.getResources().getColor(R.color.base_text_primary));
        }
    }
}
