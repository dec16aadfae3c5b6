/*
 * Shows the layout inflated from R.layout.activity_aboutus; its setup hooks do nothing, and the
 * title bar's left button calls back().
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class LandDetailActivity extends BaseActivity {
    @Override
    protected View addContentView() {
        // The layout is inflated without a parent; BaseActivity receives the returned view.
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
