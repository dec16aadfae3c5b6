/*
 * Scans a QR code with the camera and hands the decoded text back to the calling activity as the
 * "name" extra, with RESULT_OK. The camera and recognition start in onResume and stop in onPause,
 * tracking the screen's visibility. A successful scan stops both before finishing the activity, so
 * no further results arrive.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class MyScanActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_myscan, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        getAllPermissions();
        tvTitleBarCenter.setText("扫码");
        // Without the delegate, decoded results never reach onScanQRCodeSuccess.
        zxingview.setDelegate(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        zxingview.startCamera();
        zxingview.startSpot();
    }

    @Override
    protected void onPause() {
        // Recognition stops before the camera, the reverse of the start order in onResume.
        zxingview.stopSpot();
        zxingview.stopCamera();
        super.onPause();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        zxingview.stopSpot();
        zxingview.stopCamera();
        Intent intent = new Intent();
        // The caller reads the scanned text from the "name" extra of the result intent.
        intent.putExtra("name", result);
        setResult(Activity.RESULT_OK, intent);
        back();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops recognition and the camera once more after destruction, covering the case where
        // the activity ends without an earlier stop.
        zxingview.stopSpot();
        zxingview.stopCamera();
    }

    @Override
    public boolean onKeyDown(int keyRocode, KeyEvent event) {

        // Key code 4 is KeyEvent.KEYCODE_BACK; back() runs, and the event still goes on to the
        // superclass handler.
        if (keyRocode == 4) {
            back();
        }
        return super.onKeyDown(keyRocode, event);
    }
}
