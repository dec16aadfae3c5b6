package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 协议/关于：extra "type" 1 用户协议，2 关于，3 关于我们；文字来自资源
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.txt)
    TextView txt;
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_aboutus, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", 3);
    }

    @Override
    protected void onInitView() {
        if (type == 1) {
            tvTitleBarCenter.setText(R.string.about_protocol_title);
            txt.setText(R.string.about_protocol_text);
        } else if (type == 2) {
            tvTitleBarCenter.setText(R.string.about_app_title);
            txt.setText(R.string.about_app_text);
        } else {
            tvTitleBarCenter.setText(R.string.about_us_title);
            txt.setText(R.string.about_us_text);
        }
    }

    @Override
    protected void onInitData() {
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
