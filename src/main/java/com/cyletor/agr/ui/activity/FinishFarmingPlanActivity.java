/*
 * Lets the user complete a planned farming task: record the usage amount, attach up to six photos,
 * and submit. The planned task arrives as a DayFarmingModel in the intent, and its dosage
 * pre-fills the usage field. Picked photos live in selectMedia, which the picker result replaces
 * and the delete button shrinks. On submit the photos are uploaded in one multipart request, and
 * only if that succeeds is the JSON record posted with the returned image URL. A successful post
 * also finishes AddFarmingPlanActivity when it is open, posts an EventBus change event and closes
 * this screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapterQ1;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.UploadFileModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FinishFarmingPlanActivity extends BaseActivity {

    /**
     * Cap on attached photos; at this count the add card is hidden until one is deleted.
     */
    private final int UPLOAD_MAX = 6;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.tv_usage)
    EditText tvUsage;
    @BindView(R.id.user_input_layout)
    LinearLayout userInputLayout;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.proName)
    TextView proName;

    /**
     * Current photos in display order. Every entry's compress path is the file that gets uploaded,
     * and onActivityResult makes sure it is set.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    private boolean isEdit = true;
    /**
     * The task being completed; its ids, batch, crop, description and execute time are copied into
     * the submit request.
     */
    private DayFarmingModel dayFarmingModel;


    @Override
    protected void onInitIntent() {
        // The "plan_history" extra is required, because onInitData and submit read this model
        // without a null check.
        dayFarmingModel=getIntent().getParcelableExtra("plan_history");
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_finish_farming, null);
    }

    @Override
    protected void onInitView() {
        initPhotoList();
        tvTitleBarCenter.setText("农事任务");
    }



    @Override
    protected void onInitData() {
        // Concatenating with "" turns whatever getDosage returns into text; a null object would
        // show as "null".
        tvUsage.setText(""+dayFarmingModel.getDosage());
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    private AddPhotoListAdapterQ1 addPhotoListAdapter;
    /**
     * Shows photos in a 3-column grid. Deleting one refreshes the list, shows the right title bar
     * text only while photos remain, and brings back the add card once the count is under
     * UPLOAD_MAX.
     */
    private void initPhotoList() {
        recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        addPhotoListAdapter = new AddPhotoListAdapterQ1();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // The adapter position is used directly as an index into selectMedia, so
                        // adapter order must match selectMedia order.
                        selectMedia.remove(position);
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        if (selectMedia.size() > 0) {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            tvTitleBarRight.setVisibility(View.GONE);
                        }
                        // For example, deleting from six leaves five, so the add card comes back;
                        // below the cap it may already be visible, and this just keeps it so.
                        if (selectMedia.size() < UPLOAD_MAX) {
                            cardAdd.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.card_add)
    void selectPhoto() {
        // 已选的本地图片，重新传入选择器
        ArrayList<LocalMedia> selectionMedia = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            // Entries whose compress path starts with "http" are treated as already on the server
            // and are not handed back to the picker as preselected.
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                selectionMedia.add(selectMedia.get(i));
            }
        }
        PictureSelector.create(FinishFarmingPlanActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、照片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(UPLOAD_MAX - (selectMedia.size() - selectionMedia.size()))// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())//压缩图片保存地址
                .selectionMedia(selectionMedia)//是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);                             //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selection and visibility unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectMedia.size(); i++) {
                        // Uncompressed picks fall back to their original path, so later code can
                        // always read getCompressPath for the upload file and the "http" check.
                        if (!selectMedia.get(i).isCompressed()) {
                            selectMedia.get(i).setCompressPath(selectMedia.get(i).getPath());
                        }
                    }
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();

                    // At 6 or more the add card is hidden; otherwise it shows, and the right title
                    // text is visible only while at least one photo is selected.
                    if (selectMedia != null && selectMedia.size() >= UPLOAD_MAX) {
                        cardAdd.setVisibility(View.GONE);
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                    } else {
                        cardAdd.setVisibility(View.VISIBLE);
                        if (selectMedia != null && selectMedia.size() > 0) {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            tvTitleBarRight.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Turns each compress path into a File for upload. With no photos it posts the record directly
     * without a pics field, though finishFarming only gets here after beforeUpdate has required
     * one.
     */
    private void submitAll() {
        if (selectMedia != null && selectMedia.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectMedia.size(); i++) {
                fileList.add(new File(selectMedia.get(i).getCompressPath()));
            }

            uploadFile(fileList);
        } else {
            submit(null);
        }
    }

    @OnClick(R.id.bt_add_crop_submit)
    void finishFarming() {
        // Nothing is sent unless both checks pass.
        if (beforeUpdate()) {
            submitAll();
        }
    }

    //提交之前的验证
    private boolean beforeUpdate() {
        // The usage text is checked first, then the photo count; the first failing check shows its
        // toast and returns false.
        boolean result = true;

        if (MyTextUtils.isNull(tvUsage.getText().toString())) {
            tos("请填入使用量");
            return false;
        }

        if (selectMedia == null || selectMedia.size() == 0) {
            tos("至少选一张图片");
            return false;
        }
        return result;
    }


    /**
     * 上传多张图片
     */
    private void uploadFile(List<File> fileList) {
        // before() here is matched by after() in both callbacks, whether the upload succeeds or
        // fails.
        before();


        HttpParams params = new HttpParams();
        // All files go under the same "file" part name, next to the type and farmerId form fields.
        params.put("type", 1);
        params.put("farmerId", getUserId_2());

        // Tagging with the activity lets OkGo cancel requests by this tag.
        OkGo.<BaseModel<UploadFileModel>>post(BASE_URL + UrlConstant.ACTION_SAVEIMG)
                .tag(this)
                .isMultipart(true)
                .params(params)
                .addFileParams("file", fileList)
                .execute(new MyCallback<BaseModel<UploadFileModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        T.showLong(FinishFarmingPlanActivity.this, "图片上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<UploadFileModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Success depends on errMsg being exactly "success", and the equals call
                        // tolerates a null errMsg. The returned imgurl is then passed on as the
                        // pics value; any other errMsg shows the server message and nothing is
                        // submitted.
                        if ("success".equals(response.body().errMsg)) {
                            submit(response.body().content.getImgurl());
                        } else {
                            T.showLong(FinishFarmingPlanActivity.this, response.body().message);
                        }
                    }
                });
    }

    /**
     * 提交
     *
     * @param picsUrl 所有图片的地址
     */
    private void submit(String picsUrl) {
        // Builds the JSON body from the task model, the current usage text and the user and farm
        // ids; executeTime is formatted to a string by DateUtil.
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("id", dayFarmingModel.getId());
        params.put("landId",dayFarmingModel.getLandId());
        params.put("farmingContentId", dayFarmingModel.getFarmingContentId());
        params.put("farmPropertyId", dayFarmingModel.getFarmPropertyId());
        params.put("dosage",tvUsage.getText().toString());
        params.put("executeTimeStr", DateUtil.getLongToStringTime(dayFarmingModel.getExecuteTime()));
        params.put("farmerId", getUserId_2());
        params.put("farmId", getFarmId());
        params.put("description",dayFarmingModel.getDescription());
        params.put("cropName", dayFarmingModel.getCrupName());
        params.put("farmPropertyBatch", dayFarmingModel.getFarmPropertyBatch());

        // A null picsUrl leaves the "pics" key out of the body entirely, rather than sending it as
        // null.
        if (picsUrl != null) {
            params.put("pics", picsUrl);
        }

        KLog.e(new JSONObject(params).toString());

        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_FARMUSERADDFARMING)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On failure only after() runs; this path shows no toast.
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if ("success".equals(response.body().errMsg)) {
                            // Finishes the static AddFarmingPlanActivity instance when it is set,
                            // so that screen does not stay on the back stack under this one.
                            if (AddFarmingPlanActivity.addFarmingPlanActivity != null) {
                                AddFarmingPlanActivity.addFarmingPlanActivity.finish();
                            }
                            // EventBus subscribers to AddFarmingPlanChange learn that the plan
                            // list changed before this screen closes.
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange());
                            KLog.e("11" + String.valueOf(response.body()));
                            tos("提交成功");
                            closeBack();
                        } else {
                            T.showLong(FinishFarmingPlanActivity.this, response.body().message);
                        }
                    }
                });
    }


}
