/*
 * Binds market price records to item_market rows: province, city, county and variety as given,
 * plus the fine and general quality prices.
 */
package com.cyletor.agr.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MarketModel;

/**
 * @description: 市场价格信息列表适配器
 */
public class MarketListAdapter extends BaseQuickAdapter<MarketModel, BaseViewHolder> {

    public MarketListAdapter() {
        super(R.layout.item_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketModel item) {
        helper.setText(R.id.provinceName, item.getProvince());
        helper.setText(R.id.cityName, item.getCity());
        helper.setText(R.id.countyName, item.getCountry());
        // An empty or null price shows "面议" (negotiable) instead, e.g. a blank fine-quality price
        // reads "面议".
        helper.setText(R.id.highQualityName, TextUtils.isEmpty(item.getFineQuality()) ? "面议" : item.getFineQuality());
        helper.setText(R.id.standardName, TextUtils.isEmpty(item.getGeneralGoods()) ? "面议" : item.getGeneralGoods());
        helper.setText(R.id.varietiesName, item.getVaritetiesName());
    }
}
