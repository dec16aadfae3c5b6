/*
 * Identifies the subject of a chosen photo and shows the result as title text. The radio group
 * decides which ImageRec endpoint is in url, defaulting to the botany one. The card or the title
 * bar's right button opens a one-image gallery picker, and its result comes back in
 * onActivityResult. There the compressed image is shown with Glide and a progress bar appears.
 * ImageRec.plant then runs on a new thread with the original file path, and its text is posted
 * back to Title on the UI thread.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.baiduAI.ImageRec;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.SDCardUtils;

import java.util.ArrayList;

public class MachineVisionActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rb_botany)
    RadioButton rbBotany;
    @BindView(R.id.rb_zoology)
    RadioButton rbZoology;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.title)
    TextView Title;
    /**
     * Read by the recognition thread when a result arrives, so the category checked at that moment
     * is the one used.
     */
    private String url = ImageRec.botanyUrl;
    private ArrayList<LocalMedia> selectMedia;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_machine_vision, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("机器视觉");
        // setBounds is needed because setCompoundDrawables draws with the drawable's own bounds;
        // without them the icon would have zero size.
        Drawable drawable = getResources().getDrawable(R.drawable.add1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarRight.setCompoundDrawables(drawable, null, null, null);
        radioCheck();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids other than the two radio buttons leave url unchanged.
                switch (i) {
                    case R.id.rb_botany:
                        url = ImageRec.botanyUrl;
                        break;
                    case R.id.rb_zoology:
                        url = ImageRec.zoologyUrl;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.card_add, R.id.tv_title_bar_right})
    void selectPhoto() {
        ArrayList<LocalMedia> selectionMedia = new ArrayList<>();
        Title.setText("");
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 压缩比列 如：16:9 4:3 3:2
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectionMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    @RequiresApi(api = 21)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the screen unchanged.
        switch (resultCode) {
            // 结果回调
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        if (selectMedia != null && selectMedia.size() >= 1) {
                            // The preview loads the compressed path, while recognition below reads
                            // the original path from getPath.
                            Glide.with(this).load(selectMedia.get(0).getCompressPath()).transition(DrawableTransitionOptions.withCrossFade()).into(img);
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                            imgUrl.setVisibility(View.GONE);
                            proName.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            // Recognition runs off the main thread; runOnUiThread brings the
                            // result back, because views may only be changed on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // This local proName shadows the TextView field of the same
                                    // name; the text goes to Title, not to that view.
                                    final String proName = ImageRec.plant(url, selectMedia.get(0).getPath());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.INVISIBLE);
                                            Title.setText(proName);
                                        }
                                    });
                                }
                            }).start();

                            break;
                        } else {
                            // An empty or null result shows the placeholder views again and hides
                            // the title bar's right button.
                            imgUrl.setVisibility(View.VISIBLE);
                            proName.setVisibility(View.VISIBLE);
                            tvTitleBarRight.setVisibility(View.GONE);
                            break;
                        }

                }
                break;
        }
    }

}
