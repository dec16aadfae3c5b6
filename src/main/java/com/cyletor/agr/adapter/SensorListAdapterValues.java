/*
 * Binds one reading of a device into an item_meteorological_values row as a title, a value and a
 * unit. DeviceType.getDevice maps the reading's data type to an array: its first element is the
 * title and its second is the unit. getValue supplies the value and converts wind direction
 * readings through Util.getJDaiDirection.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.MyBaseViewHolder;

public class SensorListAdapterValues extends BaseQuickAdapter<DevicesParticularsModel.dataJsonModel, MyBaseViewHolder> {

    public SensorListAdapterValues() {
        super(R.layout.item_meteorological_values);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsModel.dataJsonModel item) {
        String[] device = DeviceType.getDevice(item.getDataType());
        // If device[0] is empty, the title falls back to the data description, and a null or
        // literal "null" description becomes empty. The suffix ": " is always added, so device[0]
        // "" with description "null" gives ": ".
        helper.setText(R.id.tv_integrated_device_values_title, ("".equals(device[0])
                ? (item.getDataDesc() == null || "null".equals(item.getDataDesc()) ? "" : item.getDataDesc())
                : device[0]
        ) + ": ");
        helper.setText(R.id.tv_integrated_device_values_value, getValue(item));
        // A unit that is null, empty or the literal "null" is shown as blank.
        helper.setText(R.id.tv_integrated_device_values_company,
                (device[1] == null || ("".equals(device[1]))
                        || "null".equals(device[1]))
                        ? ""
                        : device[1]
        );
    }

    /**
     * Returns the value to display; wind direction values are converted to a direction name.
     */
    public String getValue(DevicesParticularsModel.dataJsonModel item) {
        // The constant is on the left of equals, so a null data type gives false and the raw value
        // is returned.
        if (DeviceType.WINDDIRECTION.equals(item.getDataType())) {
            return Util.getJDaiDirection(item.getDataValue());
        }
        return item.getDataValue();
    }

}
