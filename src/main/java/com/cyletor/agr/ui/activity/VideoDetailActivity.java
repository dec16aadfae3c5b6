package com.cyletor.agr.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 单个监控通道：名称、设备序列号/通道号，上下左右/停止为云台控制。
 * 萤石 SDK 的替身不能取流也不能转云台，云台按钮只提示暂不支持。
 */
public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_video_detail_name)
    TextView tvVideoDetailName;
    @BindView(R.id.tv_video_detail_number)
    TextView tvVideoDetailNumber;
    @BindView(R.id.tv_video_detail_stop)
    TextView tvVideoDetailStop;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.sv_video_detail_view)
    SurfaceView mRealPlaySv;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video_detail, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        String name = getIntent().getStringExtra("name");
        tvTitleBarCenter.setText(name);
        tvTitleBarRight.setVisibility(View.GONE);
        tvVideoDetailName.setText(name);
        tvVideoDetailNumber.setText(getIntent().getStringExtra("serial") + " / " + getIntent().getStringExtra("channel"));
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.tv_video_detail_stop, R.id.iv_video_detail_up,
            R.id.iv_video_detail_down, R.id.iv_video_detail_left, R.id.iv_video_detail_right})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title_bar_left) {
            back();
        } else if (view.getId() != R.id.tv_title_bar_right) {
            tos(R.string.ptz_unsupported);
        }
    }
}
