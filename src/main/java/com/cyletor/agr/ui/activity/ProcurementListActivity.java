/*
 * Shows a screen inflated from the activity_aboutus layout, with empty intent, view and data
 * hooks. Tapping the left title-bar view calls back(), which ProcurementListActivity_ViewBinding
 * wires up.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * Title: ProcurementListActivity
 * description： 采购清单
 */
@SuppressLint("NewApi")
public class ProcurementListActivity extends BaseActivity {


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_aboutus, null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

}
