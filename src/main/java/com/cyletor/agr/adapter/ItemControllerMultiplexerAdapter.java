/*
 * Binds each multiplexer channel to a row showing its udid and an open or closed icon, and routes
 * taps on the status view to the adapter's child-click callback.
 */
package com.cyletor.agr.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DeviceModel;

/**
 * @description: 复用器列表适配器
 */
public class ItemControllerMultiplexerAdapter extends BaseQuickAdapter<DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean, BaseViewHolder> {

    public ItemControllerMultiplexerAdapter() {
        super(R.layout.item_controller_multiplexer);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean item) {
        helper.setText(R.id.rtmsw_controller_multiplexer_name, item.getUdid());
        TextView tv = helper.getView(R.id.rtmsw_controller_multiplexer_status);
        // sst 0 shows the closed icon and 1 the open icon; any other value leaves the left
        // drawable as a recycled row last set it.
        if (item.getSst() == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
        } else if (item.getSst() == 1) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
        }
        helper.addOnClickListener(R.id.rtmsw_controller_multiplexer_status);
    }
}
