package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.MyTextUtils;

/**
 * 上传视频：选择一个视频并填写标题、简介。视频存储走阿里云OSS，此处OSS不可用，提交时只做校验并提示
 */
public class SelectVideoActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.imgUrl)
    ImageView img;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.desp)
    EditText desp;
    private static final int REQUEST_VIDEO = 301;
    private String videoPath;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_video, null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.select_video_title);
        tvTitleBarRight.setText(R.string.select_video_upload);
    }

    @Override
    protected void onInitData() {
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick({R.id.imgUrl, R.id.card_add})
    void selectVideo() {
        forward2(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            videoPath = data.getData().toString();
            proName.setText(data.getData().getLastPathSegment());
        }
    }

    @OnClick(R.id.tv_title_bar_right)
    void upload() {
        if (MyTextUtils.isNull(title.getText().toString())) {
            tos("请输入标题");
        } else if (videoPath == null) {
            tos("请选择视频");
        } else {
            tos(getString(R.string.select_video_oss_unavailable));
        }
    }
}
