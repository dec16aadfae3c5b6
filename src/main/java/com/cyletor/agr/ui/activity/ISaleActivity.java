package com.cyletor.agr.ui.activity;

import com.cyletor.agr.R;

/**
 * 我要卖：发布供应信息（supplyType 1），页面同 IBuyActivity。
 */
public class ISaleActivity extends IBuyActivity {

    @Override
    protected int getTitleRes() {
        return R.string.isale;
    }

    @Override
    protected int getSupplyType() {
        return 1;
    }
}
