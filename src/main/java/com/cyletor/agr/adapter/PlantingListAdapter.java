/*
 * Binds each guidance list entry to an item_planting row. PlantingTypeUtil splits the entry's type
 * code into a category code and a display name, and these pick the row's title, its drawable and
 * which status lines appear. The standard line always shows the joined standard types. The second
 * line shows joined record types for demo entries; for other entries it shows a growth log or
 * averaged IoT readings, depending on the category. The third line counts devices. The private
 * join and count helpers add a separator after each element and strip the last one.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesOfGHModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.IotDeviceDTO;
import com.cyletor.agr.model.RecordDTO;
import com.cyletor.agr.model.StandardDTO;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.PlantingTypeUtil;
import com.cyletor.agr.util.Util;

import java.util.List;

public class PlantingListAdapter extends BaseQuickAdapter<GuidancePageListDTO, BaseViewHolder> {

    /**
     * Hands the row layout to the base adapter, which inflates it for each holder before convert
     * is called.
     */
    public PlantingListAdapter() {
        super(R.layout.item_planting);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidancePageListDTO item) {
        helper.getLayoutPosition();
        String code = item.getType();
        // Element 0 is a category code string: it is compared with "0" and "1" and parsed as an
        // int by getSourceId. Element 1 is the text shown as the row title.
        String[] codeStr = PlantingTypeUtil.getCodeStr(code);
        helper.setText(R.id.tv, codeStr[1]);
        helper.setBackgroundRes(R.id.iv, getSourceId(codeStr[0]));
        // getStandardDtoList must be non-null here, because getStandDescStr calls size on it
        // directly.
        helper.setText(R.id.state1, "标准：" + getStandDescStr(item.getStandardDtoList()));
        // Every branch below sets the visibility of state2 explicitly, because a recycled holder
        // would otherwise keep the visibility of the row it last showed.
        if (!item.isDemo()) {
            if (codeStr[0].equals("0") || codeStr[0].equals("1")) {
                helper.setVisible(R.id.state2, true);
                if (codeStr[0].equals("0")) {
                    String str = "";
                    if (item.getSiLogReply() == null) {
                        str = "记录：" + "";
                    } else {
                        // The growth trend string must parse as an int, or Integer.parseInt throws
                        // NumberFormatException. The newline followed by spaces puts the check
                        // date on its own line, indented under the text after the label.
                        str = "长势：" + PlantingTypeUtil.getGrowState(Integer.parseInt(item.getSiLogReply().getGrowthTrend())) + "  指导人：" + item.getSiLogReply().getCreateUser() + "\n             " + item.getSiLogReply().getCheckDate();
                        str = "记录：" + str;
                    }
                    helper.setText(R.id.state2, str);

                } else if (codeStr[0].equals("1")) {
                    String str = "";
                    if (item.getIotDateSummaryDTOS() != null && item.getIotDateSummaryDTOS().size() > 0) {
                        for (int i = 0; i < item.getIotDateSummaryDTOS().size(); i++) {

                            IotDateSummaryModel model = item.getIotDateSummaryDTOS().get(i);
                            String[] strings = DeviceType.getDevice(model.getDataType());
                            // Only summaries whose scope is "scope0" and whose type is one of the
                            // two air readings are shown; every other data type is skipped. A null
                            // scope would throw here.
                            if (model.getScope().equals("scope0")) {
                                if (strings[0].equals("空气温度")) {
                                    // A temperature entry ends with " | " and a humidity entry
                                    // ends with a newline. So a temperature summary followed by a
                                    // humidity summary reads "空气温度  <avg><unit> | 空气湿度
                                    // <avg><unit>" on one line, with the unit taken from
                                    // strings[1].
                                    str += strings[0] + "" + "  " + Util.format(model.getAvgValue()) + strings[1] + " | ";
                                } else if (strings[0].equals("空气湿度")) {
                                    str += strings[0] + "" + "  " + Util.format(model.getAvgValue()) + strings[1] + " \n            " ;
                                }
                            }
                        }
                    }
                    // If no summary matches, or the list is null or empty, the line shows only the
                    // "记录：" label.
                    str = "记录：" + str;
                    helper.setText(R.id.state2, str);

                }
            } else {
                helper.setVisible(R.id.state2, false);
            }
        }else{
            String str = "";
            // getRecordDtoList must be non-null. The description is built twice: once for the test
            // and once for the text.
            if (MyTextUtils.isNotNull(getRecordDesc(item.getRecordDtoList()))) {
                str = getRecordDesc(item.getRecordDtoList());
            }
            str = "记录：" + str;
            helper.setVisible(R.id.state2, true);
            helper.setText(R.id.state2, str);
        }
        // Hidden first so that categories other than "0" and "1" never keep a device line from a
        // recycled row.
        helper.setVisible(R.id.state3, false);
        // Category "0" counts only cameras; category "1" lists every recognised device category.
        // Both helpers call size on getIotDeviceDTO, so it must be non-null.
        if (codeStr[0].equals("0")) {
            helper.setVisible(R.id.state3, true);
            helper.setText(R.id.state3, "设备：" + getDeviceCameraCount(item.getIotDeviceDTO()));
        } else if (codeStr[0].equals("1")) {
            helper.setVisible(R.id.state3, true);
            helper.setText(R.id.state3, "设备：" + getDeviceCount(item.getIotDeviceDTO()));
        }
    }

    /**
     * Appends "、" after every standard type, and the final delete removes the last one. So types A
     * and B give "A、B", and an empty list gives "".
     */
    private String getStandDescStr(List<StandardDTO> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).getType()).append("、");
        }
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        }
        return str.toString();
    }

    /**
     * Same join as getStandDescStr, over record types. The else branch adds nothing to an empty
     * builder, so an empty list returns "".
     */
    private String getRecordDesc(List<RecordDTO> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).getType()).append("、");
        }
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        } else {
            str.append("");
        }
        return str.toString();
    }

    /**
     * Joins device names with "、", removing the trailing separator the same way.
     */
    private String getDeviceDesc(List<IotDeviceDTO> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i).getDevName()).append("、");
        }
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        }
        return str.toString();
    }

    /**
     * Counts devices by comparing getDevCategory exactly with four fixed strings; a category
     * matching none is not counted. Each nonzero count becomes "name count 个、", in the order
     * gateway, sensor, relay, camera. The final delete drops only the last "、", so 1 gateway and 3
     * cameras give "网关设备 1 个、摄像头 3 个".
     */
    private String getDeviceCount(List<IotDeviceDTO> list) {
        int gateway = 0;
        int sensor = 0;
        int relay = 0;
        int camera = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevCategory().equals("GATEWAY")) {
                gateway += 1;
            }
            if (list.get(i).getDevCategory().equals("SENSOR")) {
                sensor += 1;
            }
            if (list.get(i).getDevCategory().equals("RELAY")) {
                relay += 1;
            }
            if (list.get(i).getDevCategory().equals("CAMERA")) {
                camera += 1;
            }
        }

        StringBuilder str = new StringBuilder();
        if (gateway > 0) {
            str.append("网关设备").append(" ").append(gateway).append(" 个、");
        }
        if (sensor > 0) {
            str.append("传感器").append(" ").append(sensor).append(" 个、");
        }
        if (relay > 0) {
            str.append("控制器").append(" ").append(relay).append(" 个、");
        }
        if (camera > 0) {
            str.append("摄像头").append(" ").append(camera).append(" 个、");
        }
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        }
        return str.toString();
    }

    //获取摄像头数
    private String getDeviceCameraCount(List<IotDeviceDTO> list) {
        // Same camera tally as getDeviceCount. Zero cameras return "", leaving just the "设备："
        // label, and two cameras return "摄像头 2 个".
        int camera = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevCategory().equals("CAMERA")) {
                camera += 1;
            }
        }

        StringBuilder str = new StringBuilder();
        if (camera > 0) {
            str.append("摄像头").append(" ").append(camera).append(" 个、");
        }
        if (str.length() > 0) {
            str.delete(str.length() - 1, str.length());
        }
        return str.toString();
    }

    /**
     * Maps codes 0 to 5 onto plant1 to plant6. A null code or one outside that range falls back to
     * plant1, while a non-numeric code throws NumberFormatException from parseInt.
     */
    private int getSourceId(String code) {
        int s = R.drawable.plant1;
        if (code == null) {
            return s;
        }
        switch (Integer.parseInt(code)) {
            case 0:
                s = R.drawable.plant1;
                break;
            case 1:
                s = R.drawable.plant2;
                break;
            case 2:
                s = R.drawable.plant3;
                break;
            case 3:
                s = R.drawable.plant4;
                break;
            case 4:
                s = R.drawable.plant5;
                break;
            case 5:
                s = R.drawable.plant6;
                break;
        }
        return s;
    }

    /**
     * A null list yields "". Otherwise every name is followed by a space, including the last.
     */
    private String getDeviceName(List<DevicesOfGHModel> devicesOfGHModels) {
        if (devicesOfGHModels == null) {
            return "";
        }
        StringBuilder devNames = new StringBuilder();
        for (int i = 0; i < devicesOfGHModels.size(); i++) {
            devNames.append(devicesOfGHModels.get(i).getDevName()).append(" ");
        }
        return devNames.toString();
    }

}
