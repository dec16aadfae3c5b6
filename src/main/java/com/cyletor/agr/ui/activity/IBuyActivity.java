package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 我要买：发布采购信息。后台没有发布供求的接口，页面只说明暂不支持。
 */
public class IBuyActivity extends BaseActivity {

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_supply_publish, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(getTitleRes());
        findViewById(R.id.tv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    protected int getTitleRes() {
        return R.string.ibuy;
    }
}
