/*
 * Shows one camera channel's name and its "serial / channel" pair from the launching intent, and
 * turns taps on the direction buttons into pan-tilt commands. onViewClicked maps each direction
 * button to its command with START, and maps the stop text to STOP. ptz sends that pair from a new
 * worker thread and shows the outcome as a toast on the main thread. mCommand is the only state
 * shared between clicks: ptz records each command so that a later stop targets the same direction.
 */
package com.cyletor.agr.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.lzy.okgo.utils.HttpUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;

/**
 * 单个监控通道：名称、设备序列号/通道号，上下左右/停止为云台控制（经萤石 SDK 的云台接口）。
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
    /**
     * Last command passed to ptz, read by the stop button so it halts the movement that was
     * started. For example, a tap on left and then stop sends Left/START and then Left/STOP.
     * Before any direction tap it holds Up.
     */
    private EZConstants.EZPTZCommand mCommand = EZConstants.EZPTZCommand.EZPTZCommandUp;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video_detail, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // The same "name" extra fills both the title bar and the detail line.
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
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.iv_video_detail_up:
                ptz(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                break;
            case R.id.iv_video_detail_down:
                ptz(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                break;
            case R.id.iv_video_detail_left:
                ptz(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                break;
            case R.id.iv_video_detail_right:
                ptz(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                break;
            case R.id.tv_video_detail_stop:
                ptz(mCommand, EZConstants.EZPTZAction.EZPTZActionSTOP);
                break;
        }
    }

    /** 云台控制是阻塞的 SDK 调用，在子线程里发，结果回到主线程提示 */
    private void ptz(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        // Recorded on the main thread before the worker starts, so stop uses the latest tapped
        // direction even while that request is still running.
        mCommand = command;
        // before() runs here on the main thread, and after() runs on the main thread once the SDK
        // call has returned or thrown, so each request is bracketed by the pair.
        before();
        new Thread(new Runnable() {
            public void run() {
                String msg;
                try {
                    // Serial and channel are read again from the intent for every command. The
                    // channel extra must be a decimal string such as "2", which parseInt turns
                    // into 2.
                    MyApplication.getOpenSDK().controlPTZ(getIntent().getStringExtra("serial"),
                            Integer.parseInt(getIntent().getStringExtra("channel")), command, action, EZConstants.PTZ_SPEED_DEFAULT);
                    msg = getString(action == EZConstants.EZPTZAction.EZPTZActionSTART ? R.string.ptz_started : R.string.ptz_stopped);
                } catch (BaseException e) {
                    // An SDK failure becomes a toast made of the failure text followed by the
                    // exception message, instead of ending the thread.
                    msg = getString(R.string.ptz_failed) + e.getMessage();
                }
                // Copied into a final local so the main-thread Runnable can capture it.
                final String tip = msg;
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        after();
                        tos(tip);
                    }
                });
            }
        }).start();
    }
}
