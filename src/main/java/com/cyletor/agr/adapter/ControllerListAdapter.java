/*
 * Binds each DevicesParticularsFarmModel into one item_controller row of a BaseQuickAdapter list.
 * convert first fills the shared header (name, serial number, last active time, online badge)
 * through showBasicValue and showLineStatus. It then hides the reading panel and alarm row so
 * recycled rows start clean. Ventilation devices get three readings and any alarm text from
 * showValues; ventilation, water valve and aio devices get a switch whose icon comes from
 * setStatus. The adapter-wide selected flag decides whether a selection radio or a details arrow
 * appears, and taps on the row's child views are registered for the host to handle by view id.
 */
package com.cyletor.agr.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.Constants;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MyBaseViewHolder;

import java.util.List;

public class ControllerListAdapter extends BaseQuickAdapter<DevicesParticularsFarmModel, MyBaseViewHolder> {

    /**
     * Adapter-wide selection mode, read by convert on every bind; setSelected does not refresh the
     * list, so rows already on screen keep their old controls until they are bound again.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ControllerListAdapter() {
        // Every row is inflated from item_controller, so all view ids used in convert and its
        // helpers must exist in that one layout.
        super(R.layout.item_controller);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel item) {
        //布局展示
        //基本信息展示
        showBasicValue(helper, R.id.tv_controller_device_name, R.id.tv_controller_device_time, R.id.img_device_controller_status, R.id.tv_controller_device_status, R.id.tv_controller_device_sn, item);

        // The device icon comes from DeviceType.getTypeImg for the row's control type.
        helper.setImageResource(R.id.img_device_controller, DeviceType.getTypeImg(item.getControlType()));

        // Rows are recycled, so the value panel and alarm row are hidden first and only shown
        // again by showValues or setStatus; without this a row that once held a ventilation device
        // could keep its readings.
        helper.setGone(R.id.item_device_value, false);
        helper.setGone(R.id.ll_controller_device_alarm_title, false);

        //通风参数信息展示
        if (DeviceType.isVentilation(item.getControlType())) {
            showValues(helper, item, R.id.item_device_value, R.id.ll_device_values_bg1, R.id.img_device_values1,
                    R.id.tv_device_values_title1, R.id.tv_device_values_value1, R.id.tv_device_values_units1,
                    R.id.ll_device_values_bg2, R.id.img_device_values2,
                    R.id.tv_device_values_title2, R.id.tv_device_values_value2, R.id.tv_device_values_units2,
                    R.id.ll_device_values_bg3, R.id.img_device_values3,
                    R.id.tv_device_values_title3, R.id.tv_device_values_value3, R.id.tv_device_values_units3,R.id.ll_controller_device_alarm_title,R.id.tv_controller_device_alarm_details);
        }

        // Only these three control types get the switch; setStatus makes it visible itself, and
        // every other type hides it here.
        if (DeviceType.isVentilation(item.getControlType()) || DeviceType.isWaterValve(item.getControlType())||DeviceType.isAio(item.getControlType())) {
            setStatus(helper, item, R.id.rtmsw_controller_status, R.id.ll_controller_device_alarm_title, R.id.tv_controller_device_alarm_details);
        } else {
            //隐藏开关控制按钮
            helper.setGone(R.id.rtmsw_controller_status, false);
        }
        // In selection mode ventilation and aio rows show the radio and hide the details arrow.
        // Outside selection mode, or for other types, the radio is hidden and the arrow is hidden
        // for water valve and aio types and shown otherwise, so a plain ventilation row shows the
        // arrow and a water valve row never does.
        if (DeviceType.isAio(item.getControlType()) || DeviceType.isVentilation(item.getControlType())) {
            if (selected) {
                helper.setGone(R.id.rb_controller_selected, true);
                helper.setGone(R.id.img_controller_details, false);
            } else {
                helper.setGone(R.id.rb_controller_selected, false);
                if (DeviceType.isWaterValve(item.getControlType()) || DeviceType.isAio(item.getControlType())) {
                    helper.setGone(R.id.img_controller_details, false);
                } else {
                    helper.setGone(R.id.img_controller_details, true);
                }
            }
        } else {
            helper.setGone(R.id.rb_controller_selected, false);
            if (DeviceType.isWaterValve(item.getControlType()) || DeviceType.isAio(item.getControlType())) {
                helper.setGone(R.id.img_controller_details, false);
            } else {
                helper.setGone(R.id.img_controller_details, true);
            }
        }

        // BaseQuickAdapter delivers taps on these child views to its item-child click listener,
        // where the host tells them apart by view id; the switch and the radio are included so
        // their taps are handled there too.
        helper.addOnClickListener(R.id.img_controller_details);
        helper.addOnClickListener(R.id.tv_controller_device_name);
        helper.addOnClickListener(R.id.tv_controller_device_alarm_details);
        helper.addOnClickListener(R.id.tv_controller_history);
        helper.addOnClickListener(R.id.rtmsw_controller_status);
        helper.addOnClickListener(R.id.rb_controller_selected);

        // Checked state is per item, from isSelect, and is set on every bind so a recycled radio
        // never keeps another item's check.
        helper.setChecked(R.id.rb_controller_selected, item.isSelect());
    }

    private void setAlarm(MyBaseViewHolder helper, DevicesParticularsFarmModel item, int layout, int alarm) {
        TextView tvAlarm = helper.getView(alarm);

        DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();

        if (deviceData != null) {
            DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();

            if (dataBean != null) {
                if (dataBean.getType() == 0) {
                    helper.setGone(layout, false);
                } else if (dataBean.getType() == 2) {
                    tvAlarm.setSelected(true);
                    helper.setGone(layout, true);
                    List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst = dataBean.getAlrmlst();
                    if (alrmlst != null && alrmlst.size() > 0) {
                        String alarmText = "";
                        for (int i = 0; i < alrmlst.size(); i++) {
                            if (i != 0) {
                                alarmText += ",";
                            }
                            String[] alarmType = DeviceType.getAlarm(alrmlst.get(i).getAlarm());
                            alarmText += alarmType[0];
                            if (alrmlst.get(i).getAlarm().equals("ovld")) {
                                alarmText += alrmlst.get(i).getCur() + alarmType[1];
                            } else if (alrmlst.get(i).getAlarm().equals("htmp")) {
                                alarmText += alrmlst.get(i).getAt() + alarmType[1];
                            } else if (alrmlst.get(i).getAlarm().equals("hhum")) {
                                alarmText += alrmlst.get(i).getAh() + alarmType[1];
                            }
                        }
                        helper.setText(alarm, alarmText);
                    }
                }
            }
        }
    }

    /**
     * Shows the switch view and picks its left icon by type: ventilation uses the control mode
     * ctrlm (0 hand icon, 1 self icon), while water valve and aio read sst of the first clst entry
     * (0 close, 1 or 2 open, -1 switch icon plus the alarm row with the fixed abnormal-device
     * text). Values outside these cases leave whatever icon the view last had. The layout and
     * alarm ids are only touched in the -1 case, and clickability is set last from the online
     * state.
     */
    private void setStatus(MyBaseViewHolder helper, DevicesParticularsFarmModel item, int status, int layout, int alarm) {
        //设置开关状态
        helper.setGone(status, true);
        TextView tvStatus = helper.getView(status);
        if (DeviceType.isVentilation(item.getControlType())) {
            DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                if (deviceData.getCtrlm() == 0) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_hand), null, null, null);
                } else if (deviceData.getCtrlm() == 1) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_self), null, null, null);
                }
            }
        }
        // Only the first clst entry is checked; missing data or a null or empty list leaves the
        // icon unchanged.
        if (DeviceType.isWaterValve(item.getControlType())) {
            //水阀
            DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
                if (dataBean != null) {
                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = dataBean.getClst();
                    if (clst != null && clst.size() > 0) {
                        DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                        if (clstBean.getSst() == 0) {
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
                        } else if (clstBean.getSst() == -1) {
                            //异常
                            helper.setGone(layout, true);
                            helper.setText(alarm, "设备异常");
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                        }
                    }
                }
            }
        }
        // Same sst rules as the water valve block, applied to aio devices.
        if (DeviceType.isAio(item.getControlType())) {
            DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();
            if (deviceData != null) {
                DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
                if (dataBean != null) {
                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = dataBean.getClst();
                    if (clst != null && clst.size() > 0) {
                        DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                        if (clstBean.getSst() == 0) {
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
                        } else if (clstBean.getSst() == 1 || clstBean.getSst() == 2) {
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
                        } else if (clstBean.getSst() == -1) {
                            //异常
                            helper.setGone(layout, true);
                            helper.setText(alarm, "设备异常");
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                        }
                    }
                }
            }
        }

        // Clickability follows the two known online states; any other state keeps the previous
        // setting.
        if (item.getOnlineState() == Constants.STATUS_ONLINE) {
            tvStatus.setClickable(true);
        } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
            tvStatus.setClickable(false);
        }
    }

    /**
     * Shows the reading panel and styles its three slots for the online state, then fills
     * temperature, humidity and vent-opening readings and the alarm row for ventilation devices.
     * Missing device data or data block writes "--" to all three values and returns early. When
     * deviceData type is 2 the data block is an alarm envelope: alarm text comes from its alarm
     * object and readings from its nested data; for any other type readings are read straight from
     * the data block and the alarm row is hidden.
     */
    private void showValues(BaseViewHolder helper, DevicesParticularsFarmModel item, int values,
                            int values_layout1, int values_img1, int values_title1, int values_value1, int values_units1,
                            int values_layout2, int values_img2, int values_title2, int values_value2, int values_units2,
                            int values_layout3, int values_img3, int values_title3, int values_value3, int values_units3,int layout,int alarm) {
        //根据类型，显示values
        helper.setGone(values, true);
        DevicesParticularsFarmModel.DeviceDataBean deviceData = item.getDeviceData();

        //背景与颜色
        if (item.getOnlineState() == Constants.STATUS_ONLINE) {
            helper.setBackgroundRes(values_layout1, R.drawable.bg_device);
            helper.setBackgroundRes(values_layout2, R.drawable.bg_device);
            helper.setBackgroundRes(values_layout3, R.drawable.bg_device);

            // -1 is the int form of 0xFFFFFFFF, opaque white, so online text is white on the
            // bg_device background; offline rows use head_text_color on bg_un_device.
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
            // Online and offline icons differ; states other than these two leave the icons as last
            // bound.
            helper.setImageResource(values_img1, R.drawable.ventilation_tem);
            helper.setImageResource(values_img2, R.drawable.ventilation_hum);
            helper.setImageResource(values_img3, R.drawable.ventilation_twyer);
        } else if (Constants.STATUS_OFFLINE == item.getOnlineState()) {
            helper.setImageResource(values_img1, R.drawable.ventilation_un_tem);
            helper.setImageResource(values_img2, R.drawable.ventilation_un_hum);
            helper.setImageResource(values_img3, R.drawable.ventilation_un_twyer);
        }


        //数值返回
        //通风返回
        if (DeviceType.isVentilation(item.getControlType())) {
            // Titles and units are fixed for ventilation; only the three value texts vary per
            // item.
            helper.setGone(values_layout1, true);
            helper.setGone(values_layout2, true);
            helper.setGone(values_layout3, true);
            helper.setText(values_title1, "空气温度");
            helper.setText(values_units1, " ℃");//℃
            helper.setText(values_title2, "空气湿度");
            helper.setText(values_units2, " %RH");
            helper.setText(values_title3, "风口大小");
            helper.setText(values_units3, " ");

            // "--" is the placeholder until real readings are found; each early return below
            // writes it to all three slots.
            String res1 = "--";
            String res2 = "--";
            String res3 = "--";
            if (deviceData == null) {
                helper.setText(values_value1, res1);
                helper.setText(values_value2, res2);
                helper.setText(values_value3, res3);
                return;
            }
            DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
            if (null == dataBean) {
                helper.setText(values_value1, res1);
                helper.setText(values_value2, res2);
                helper.setText(values_value3, res3);
                return;
            }
            // The branch uses the type of deviceData, not the type field of the inner data block.
            int type = deviceData.getType();
            if (type == 2) {
                //报警数据
                DevicesParticularsFarmModel.DeviceDataBean.AlarmBean alarmBean = dataBean.getAlarm();
                DevicesParticularsFarmModel.DeviceDataBean.DataBeanX dataInfo = dataBean.getData();
                if(null!=alarmBean){
                    TextView tvAlarm = helper.getView(alarm);
                    tvAlarm.setSelected(true);
                    // The alarm row is shown whenever an alarm object exists, and its text is
                    // cleared when alrmlst has no entries.
                    helper.setGone(layout, true);
                    // Alarm text joins one part per entry with commas: the first element from
                    // getAlarm is the label, and for ovld, htmp and hhum the entry's cur, at or ah
                    // value plus the second element is appended. For example entries htmp with at
                    // "35" then ovld with cur "12" give htmpLabel + "35" + htmpSuffix + "," +
                    // ovldLabel + "12" + ovldSuffix; other alarm codes add only their label.
                    List<DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean> alrmlst = alarmBean.getAlrmlst();
                    if (alrmlst != null && alrmlst.size() > 0) {
                        String alarmText = "";
                        for (int i = 0; i < alrmlst.size(); i++) {
                            if (i != 0) {
                                alarmText += ",";
                            }
                            String[] alarmType = DeviceType.getAlarm(alrmlst.get(i).getAlarm());
                            alarmText += alarmType[0];
                            if (alrmlst.get(i).getAlarm().equals("ovld")) {
                                alarmText += alrmlst.get(i).getCur() + alarmType[1];
                            } else if (alrmlst.get(i).getAlarm().equals("htmp")) {
                                alarmText += alrmlst.get(i).getAt() + alarmType[1];
                            } else if (alrmlst.get(i).getAlarm().equals("hhum")) {
                                alarmText += alrmlst.get(i).getAh() + alarmType[1];
                            }
                        }
                        helper.setText(alarm, alarmText);
                    } else {
                        // Clearing the text matters on recycled rows, where the view could still
                        // hold a previous item's alarm.
                        helper.setText(alarm, "");
                    }

                }

                // With no reading block the three value views show "--" and the method returns.
                if (null == dataInfo) {
                    helper.setText(values_value1, res1);
                    helper.setText(values_value2, res2);
                    helper.setText(values_value3, res3);
                    return;
                }
                //正常数据
                res1 = MyTextUtils.isNotNull(dataInfo.getAt()) ? dataInfo.getAt() : "- -";
                // Empty at or ah fall back to "- -", spaced unlike the "--" placeholder; the vent
                // reading is position over size, for example ppos 20 and psize 40 give "20 /
                // 40cm".
                res2 = MyTextUtils.isNotNull(dataInfo.getAh()) ? dataInfo.getAh() : "- -";
                res3 = dataInfo.getPpos() + " / " + dataInfo.getPsize() + "cm";
            } else {
                //正常数据
                helper.setGone(layout, false);
                // Non-alarm data hides the alarm row again and takes readings from the data block
                // itself rather than a nested one.
                res1 = MyTextUtils.isNotNull(dataBean.getAt()) ? dataBean.getAt() : "- -";
                res2 = MyTextUtils.isNotNull(dataBean.getAh()) ? dataBean.getAh() : "- -";
                res3 = dataBean.getPpos() + " / " + dataBean.getPsize() + "cm";
            }


            // Reached only when no early return fired, so these writes carry the resolved
            // readings.
            helper.setText(values_value1, res1);
            helper.setText(values_value2, res2);
            helper.setText(values_value3, res3);
        }
    }


    /**
     * 基本信息展示
     *
     * @param helper
     * @param item
     */
    private void showBasicValue(BaseViewHolder helper, int deviceNameId, int devicetimeId, int devicestatusImgID, int devicestatustvID, int serialNumberId, DevicesParticularsFarmModel item) {
        // Null name or serial show as empty text; without device data the time shows a dashed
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
        // Offline shows red offline text and icon, online shows primary-colored online text and
        // icon; any other state leaves both views as last bound.
        int onlineState = item.getOnlineState();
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
}
