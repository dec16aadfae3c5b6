/*
 * Shows a QR code built from the string stored under the "url" preference and lets the user save
 * it to storage or open a share dialog with it. onInitView encodes that string on a worker thread
 * and posts the result to the image view on the UI thread. The bitmap field is shared by the save
 * and share handlers, which use the bundled share drawable while it is still null. setPreservation
 * and onDestroy lock on the activity, so a save cannot compress the bitmap while onDestroy is
 * recycling it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ShareDialog;

@SuppressLint("NewApi")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_img_upload)
    TextView tvImgUpload;
    @BindView(R.id.img_app_upload)
    ImageView imgAppUpload;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.see_button)
    Button seeButton;

    /**
     * Written by the encoding thread and read by UI-thread handlers. It stays null until encoding
     * finishes, and the save and share handlers check for that case.
     */
    private Bitmap bitmap;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_share, null);
    }


    @Override
    protected void onInitIntent() {

    }


    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("分享");
        tvImgUpload.setText("扫码下载APP（Android版本）");
        tvTitleBarRight.setText("保存");
        // The default is an empty string, so a missing key still passes a non-null value to the
        // encoder.
        final String url = (String) SPUtils.get(ShareActivity.this, "url", "");
        KLog.e(url);
        new Thread(new Runnable() {

            @Override
            public void run() {
                Looper.prepare();
                // 500 is the side length in pixels, 0xFF4089E6 the opaque foreground colour and
                // white the background. The bitmap decoded from zxingbg is passed as the logo
                // argument.
                bitmap = QRCodeEncoder.syncEncodeQRCode(url,
                        500,
                        0xFF4089E6,
                        Color.WHITE,
                        BitmapFactory.decodeResource(getResources(),
                                R.drawable.zxingbg));
                // Views may only be changed on the UI thread, so the finished bitmap is applied
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the encoder returns null, the image view keeps whatever it showed
                        // before.
                        if (bitmap!= null){
                            imgAppUpload.setImageBitmap(bitmap);
                            seeButton.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        }).start();

        seeButton.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onInitData() {
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        finish();
    }

    /**
     * Saves the QR code (the bundled share drawable while it is not ready, as shareImg does) under
     * a timestamped file name. A media-scan broadcast then makes the file visible to gallery apps.
     */
    @OnClick(R.id.tv_title_bar_right)
    public void setPreservation(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Appending the current millisecond count gives each save its own file name, so an
                // earlier save is not overwritten.
                Uri uri = Util.createImagePathUri("QR_"+System.currentTimeMillis()+".jpg");
                final String path;
                // Uses the same lock as onDestroy. The isRecycled check makes a save that runs
                // after onDestroy fall back to the drawable instead of compressing a recycled
                // bitmap.
                synchronized (ShareActivity.this) {
                    path = Util.compressBitmap(bitmap == null || bitmap.isRecycled() ? BitmapFactory.decodeResource(
                            getResources(), R.drawable.share) : bitmap, uri.getPath());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reports whatever path compressBitmap returned; the media-scan intent
                        // below uses the same path.
                        tos("图片成功保存至" + path);
                        Intent intent =  new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(path)));
                        sendBroadcast(intent);
                    }
                });
            }
        }).start();
    }


    @OnClick(R.id.see_button)
    void shareImg() {
        // A tap before encoding finishes shares the bundled drawable instead of the QR code.
        new ShareDialog(ShareActivity.this, bitmap == null ? BitmapFactory.decodeResource(
                getResources(), R.drawable.share) : bitmap, new ShareDialog.ShareCallback() {
            // The dialog's result code is ignored.
            @Override
            public void result(int i) {
            }
        }).createShareDialog();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image is detached from the view before the bitmap is recycled, so the view never
        // draws a recycled bitmap.
        imgAppUpload.setImageBitmap(null);
        synchronized (this) {
            if (bitmap != null){
                bitmap.recycle();
            }
        }
    }
}
