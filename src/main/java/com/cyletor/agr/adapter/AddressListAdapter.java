/*
 * Lists nearby POIs as title plus snippet, colouring the row whose layout position equals
 * selectIndex blue and every other row grey.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.amap.api.services.core.PoiItem;

/**
 * @description: 地图周边地址列表，选中项高亮
 */
public class AddressListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * Compared with the layout position, so it is a row index. It defaults to 0, which highlights
     * the first row until the caller sets another.
     */
    private int selectIndex;

    public AddressListAdapter(Context context) {
        super(R.layout.item_select_text);
        mContext = context;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index; the caller must notify the adapter so rows rebind with the new
     * colours.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_select_name, item.getTitle() + " " + item.getSnippet());
        helper.setTextColor(R.id.tv_select_name, Color.parseColor(helper.getLayoutPosition() == selectIndex ? "#ff3d8bed" : "#ff757575"));
    }
}
