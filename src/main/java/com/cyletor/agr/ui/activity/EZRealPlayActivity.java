/*
 * Shows the camera name from the passed EZCameraInfo as the title and a fixed text saying live
 * play is unavailable; it makes no requests.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.videogo.openapi.bean.EZCameraInfo;

/**
 * 萤石摄像头实时预览的替身（EZVIZ stand-in）：萤石SDK在此不可用，只显示摄像头名称和说明
 */
public class EZRealPlayActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_ez_real_play_tip)
    TextView tvTip;
    private EZCameraInfo mCameraInfo;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ez_real_play, null);
    }

    @Override
    protected void onInitIntent() {
        // May be null when the caller did not put a camera info under this key.
        mCameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
    }

    @Override
    protected void onInitView() {
        // With no camera info the title is left empty instead of calling getCameraName on null.
        tvTitleBarCenter.setText(mCameraInfo == null ? "" : mCameraInfo.getCameraName());
        tvTip.setText(R.string.ez_real_play_unavailable);
    }

    @Override
    protected void onInitData() {
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
