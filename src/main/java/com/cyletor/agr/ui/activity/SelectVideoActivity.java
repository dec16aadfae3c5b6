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
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传视频：选择一个视频并填写标题、简介，视频传到文件存储（OSS）后发布到农学院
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
    /**
     * Request code matched in onActivityResult, so results from other requests this activity makes
     * are ignored there.
     */
    private static final int REQUEST_VIDEO = 301;
    /**
     * Stays null until a pick succeeds. A later pick replaces it, and a failed upload keeps it so
     * the user can simply tap upload again.
     */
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
        // Both the image and the add card open the same chooser, and its result comes back to
        // onActivityResult tagged with REQUEST_VIDEO.
        forward2(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold, so a cancelled chooser or a result without a Uri leaves
        // the earlier choice untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            // The Uri is turned into a path because the upload below takes it through
            // LocalMedia.setPath.
            videoPath = SDCardUtils.getPath(this, data.getData());
            // The label shows the Uri's last path segment, not the resolved path.
            proName.setText(data.getData().getLastPathSegment());
        }
    }

    @OnClick(R.id.tv_title_bar_right)
    void upload() {
        // The title is checked before the video, so with both missing the user is asked for the
        // title first.
        if (MyTextUtils.isNull(title.getText().toString())) {
            tos("请输入标题");
        } else if (videoPath == null) {
            tos("请选择视频");
        } else {
            before();
            // ossUpload hands back the stored address as its return value, so it waits for the
            // upload; a new thread keeps that wait off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUploadUtil.beforeUpload();
                    // The path is wrapped in a one-element list because ossUpload takes a list of
                    // LocalMedia.
                    LocalMedia media = new LocalMedia();
                    media.setPath(videoPath);
                    String url = FileUploadUtil.ossUpload(SelectVideoActivity.this, Collections.singletonList(media));
                    // A null address is taken as a failed upload, and the request to the save
                    // endpoint is never made.
                    if (url == null) {
                        after();
                        tos("视频上传失败，请重试");
                    } else {
                        save(url);
                    }
                }
            }).start();
        }
    }

    /** 视频传到存储后，保存标题、简介和视频地址，发布到农学院 */
    private void save(String url) {
        // releaseInformation carries the address returned by the storage upload, and the other
        // keys come from the two text fields and the signed-in user.
        Map<String, Object> map = new HashMap<>();
        map.put("title", title.getText().toString());
        map.put("introduction", desp.getText().toString());
        map.put("releaseInformation", url);
        map.put("userId", getUserId_2());
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<RecommendVideosModel>>post(BASE_URL + UrlConstant.ACTION_SAVEVIDEO)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<RecommendVideosModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<RecommendVideosModel>> response) {
                        after();
                        // The server's message is shown either way, but only success closes the
                        // screen. Otherwise the fields stay filled for another try.
                        tos(response.body().message);
                        if (response.body().success) {
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<RecommendVideosModel>> response) {
                        after();
                        tos("视频上传失败，请重试");
                    }
                });
    }
}
