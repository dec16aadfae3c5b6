/*
 * Adapter over device data beans using the item_sensor_values row and a custom holder. It keeps
 * the device type given to the constructor in a public field, and convert sets no views, so each
 * row shows the layout as inflated.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.view.MyBaseViewHolder;

public class SensorAdapterValues extends BaseQuickAdapter<DevicesParticularsFarmModel.DeviceDataBean, MyBaseViewHolder> {
    public int devType;

    public SensorAdapterValues(int devType) {
        super(R.layout.item_sensor_values);
        this.devType = devType;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DevicesParticularsFarmModel.DeviceDataBean item) {

    }

}
