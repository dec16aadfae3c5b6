/*
 * Turns the "id" and "sId" intent extras into a traceability link and shows it as a QR code image
 * with a share button. The code is built on a worker thread each time the activity resumes. A long
 * press on the image reads the QR code back from its pixels, decodes it in an AsyncTask and opens
 * the decoded text as a browsable VIEW intent. The title bar's right action encodes the same link
 * again, writes it to storage and asks the media scanner to index the file. The bitmap field is
 * shared by both encoder threads, the share button and onStop, which clears and recycles it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ShareDialog;

import java.io.File;

@SuppressLint("NewApi")
public class TraceabilityActivity extends BaseActivity {
    /**
     * View fields are assigned by TraceabilityActivity_ViewBinding, so they cannot be private, and
     * they are null again after its unbind.
     */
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
     * Path of the URI created by the last save; written on the save thread.
     */
    private String localPath;
    /**
     * Latest QR bitmap: the displayed one from onResume, or the saved one after a save. shareImg
     * reads it and onStop recycles it.
     */
    private Bitmap bitmap;
    /**
     * Remains null until onInitData runs, and onResume encodes whatever it holds.
     */
    private String url;
    private String id;
    private String sId;

    @Override
    protected View addContentView() {
        return View.inflate(TraceabilityActivity.this, R.layout.activity_share, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        sId = getIntent().getStringExtra("sId");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("分享");
        tvTitleBarRight.setText("保存");
    }

    @Override
    protected void onInitData() {
        // A missing extra is concatenated as the text "null". With id "12" and sId "3", the query
        // ends in ghouseId=12&sId=3.
        url = "http://trace.example:29090/index.html?ghouseId=" + id+"&sId="+sId;
    }

    @Override
    protected void onResume() {
        super.onResume();

        KLog.e(url);


        // Encoding runs off the UI thread, and only the view updates are posted back. It repeats
        // on every resume, which rebuilds the image that onStop cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each resume starts a new thread, so this is called exactly once per thread.
                Looper.prepare();
                // The code is 500 px square, drawn in the given foreground colour on white, with
                // the zxingbg drawable decoded as the centre logo.
                bitmap = QRCodeEncoder.syncEncodeQRCode(url, 500,0xff4089e6,Color.WHITE, BitmapFactory.decodeResource(getResources(), R.drawable.zxingbg));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The share button stays hidden until an encoded bitmap exists.
                        if (bitmap != null) {
                            imgAppUpload.setImageBitmap(bitmap);
                            seeButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Long-press handler, despite its name, as wired in TraceabilityActivity_ViewBinding.
     * Returning true consumes the press so no click follows.
     */
    @OnLongClick(R.id.img_app_upload)
    boolean OnClick() {
        BitmapDrawable drawable = ((BitmapDrawable) imgAppUpload.getDrawable());
       Bitmap bitmap1=drawable.getBitmap();
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // One ARGB int per pixel, filled row by row with stride equal to width. A 500×500 image
        // needs 250,000 entries.
        int[] pixels = new int[width * height];
        bitmap1.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource luminanceSource = new RGBLuminanceSource(width, height, pixels);

        // RGBLuminanceSource turns the pixels into grey levels, and the histogram binarizer
        // thresholds them to black and white for the reader.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(luminanceSource));
      // Decoding is done off the UI thread by QrCodeAsyncTask, which opens the result itself.
      new QrCodeAsyncTask().execute(binaryBitmap);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view is emptied before recycling so it never draws a recycled bitmap. onResume
        // encodes a fresh one.
        imgAppUpload.setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        finish();
    }

    @OnClick(R.id.tv_title_bar_right)
    public void setPreservation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A millisecond timestamp in the name gives each save its own file, e.g.
                // QR_<millis>.jpg.
                Uri uri = Util.createImagePathUri("QR_" + System.currentTimeMillis() + ".jpg");
                localPath = uri.getPath();
                // Encoded at 400 px with the library's default colours and no logo, so the saved
                // image differs from the displayed one.
                Bitmap saved = QRCodeEncoder.syncEncodeQRCode(url, 400);
                String fileName = Util.compressBitmap(saved, uri.getPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tos("图片成功保存至" + fileName);
                        // The scan broadcast for the written file lets gallery apps list it
                        // without waiting for a rescan.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri localUri = Uri.fromFile(new File(fileName));
                        intent.setData(localUri);
                        TraceabilityActivity.this.sendBroadcast(intent);
                        // From here on, sharing sends the saved image rather than the displayed
                        // one.
                        bitmap = saved;
                        seeButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();

    }

    @OnClick(R.id.see_button)
    void shareImg() {
        // Nothing happens before any bitmap exists. The dialog callback ignores the share result
        // type.
        if (bitmap != null) {
          new ShareDialog(this, bitmap, new ShareDialog.ShareCallback() {
              @Override
              public void result(int type) {
              }
          }).createShareDialog();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The reader works in doInBackground on a worker thread, and onPostExecute acts on the result
     * on the UI thread.
     */
    class QrCodeAsyncTask extends AsyncTask<BinaryBitmap, Void, Result> {

        @Override
        protected Result doInBackground(BinaryBitmap... binaryBitmaps) {
            QRCodeReader qrCodeReader = new QRCodeReader();
            try {
                // Only the first argument is decoded. Each of the three ZXing failures is logged
                // and falls through to null.
                return qrCodeReader.decode(binaryBitmaps[0]);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // No code was found or it failed to decode, so nothing is opened.
            if (result == null) {
                return;
            }
            String rawResult = result.getText();
            Intent intent = new Intent();
            // This string equals Intent.ACTION_VIEW. Together with CATEGORY_BROWSABLE it lets a
            // browser handle a decoded web link.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(rawResult);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            forward2(intent);
        }
    }

}
