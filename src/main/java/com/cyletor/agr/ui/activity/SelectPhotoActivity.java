/*
 * Lets the user collect up to UPLOAD_MAX images, shows them in a list, allows deletion, and
 * returns the list under "LocalMedia". Images arrive from the starting intent and from the picker
 * opened by the add card. Entries whose compress path starts with "http" are treated as remote.
 * They are not handed to the picker, and they survive each picker round at the front of the list.
 * The add card is hidden once the count reaches UPLOAD_MAX, and confirm is hidden while the list
 * is empty. With isEdit false, adding and confirming are both hidden.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.util.SDCardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/选择图片并加载
 */
@SuppressLint("NewApi")
public class SelectPhotoActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.proName)
    TextView proName;
    private AddPhotoListAdapter addPhotoListAdapter;
    //最大选择照片数
    private final int UPLOAD_MAX = 4;
    /**
     * Both the list the adapter shows and the returned result; onActivityResult replaces this with
     * a new list.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Stays true when the intent has no isEdit extra.
     */
    private boolean isEdit = true;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_addphoto, null);
    }

    @Override
    protected void onInitIntent() {
        // The local list shadows the field, and its entries are copied into the field, which keeps
        // its own list.
        ArrayList<LocalMedia> selectMedia = getIntent().getParcelableArrayListExtra("LocalMedia");
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        if (selectMedia != null && selectMedia.size() > 0) {
            this.selectMedia.addAll(selectMedia);
            if (isEdit) {
                tvTitleBarRight.setVisibility(View.VISIBLE);
                // For example, 4 incoming items hide the add card, while 3 leave it visible.
                if (selectMedia.size() >= UPLOAD_MAX) cardAdd.setVisibility(View.GONE);
            } else {
                // Read-only mode hides both adding and confirming.
                cardAdd.setVisibility(View.GONE);
                tvTitleBarRight.setVisibility(View.GONE);
            }
        } else tvTitleBarRight.setVisibility(View.GONE);
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText(getString(R.string.select_photo));
        initList();
    }

    private void initList() {
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addPhotoListAdapter = new AddPhotoListAdapter();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // The position indexes selectMedia directly, because this same list was given
                    // to the adapter.
                    selectMedia.remove(position);
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    if (selectMedia.size() <= 0) {
                        tvTitleBarRight.setVisibility(View.GONE);
                    } else tvTitleBarRight.setVisibility(View.VISIBLE);
                    // Dropping from 4 to 3 items shows the add card again.
                    if (selectMedia.size() < UPLOAD_MAX) {
                        cardAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_title_bar_right)
    void commitFile() {
        Intent intent = new Intent();
        // The full list, remote and local entries alike, is returned under the same key that
        // onInitIntent reads.
        intent.putExtra("LocalMedia", selectMedia);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    protected void onInitData() {
        // INIT OSS
        StsToken.getInstance();

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.card_add)
    void selectPhoto() {
        // Only local entries are collected here, to be pre-selected in the picker.
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                selectList.add(selectMedia.get(i));
            }
        }
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(UPLOAD_MAX - (selectMedia.size() - selectList.size())) // 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动动画
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled, so a cancelled pick leaves the list
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The picker result replaces the local entries; http entries are kept in front.
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        ArrayList<LocalMedia> remoteMedia = new ArrayList<>();
                        // Remote entries are saved before the field is replaced, because the
                        // picker result holds only local items.
                        for (LocalMedia media : selectMedia) {
                            if (media.getCompressPath().startsWith("http")) remoteMedia.add(media);
                        }
                        // The picker returns the whole local selection, including the pre-selected
                        // items, so the field is replaced rather than appended to.
                        selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectMedia.size(); i++) {
                            // Uncompressed items take their original path as compress path, so
                            // every entry has one for the http checks here and in selectPhoto.
                            if (!selectMedia.get(i).isCompressed()) {
                                selectMedia.get(i).setCompressPath(selectMedia.get(i).getPath());
                            }
                        }
                        // For example, 1 remote entry plus 3 picked items gives 4, which hides the
                        // add card.
                        selectMedia.addAll(0, remoteMedia);
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        // At the limit, only confirm shows; below it, the add card shows, and
                        // confirm shows only if the list has items.
                        if (selectMedia != null && selectMedia.size() >= UPLOAD_MAX) {
                            cardAdd.setVisibility(View.GONE);
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            cardAdd.setVisibility(View.VISIBLE);
                            if (selectMedia != null && selectMedia.size() > 0) {
                                tvTitleBarRight.setVisibility(View.VISIBLE);
                            } else tvTitleBarRight.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
        }
    }
}
