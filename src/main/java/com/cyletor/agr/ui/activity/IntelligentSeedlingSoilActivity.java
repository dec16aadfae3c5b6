/*
 * Shows and edits a greenhouse record in seedling or soil mode, chosen by the integer "type" extra
 * (0 gives seedling, any other value gives soil). After the views are set up, getData requests the
 * guidance page for the soId/ghouseId/logType triple, and setView fills four sections from the
 * reply: preset standards, environment summaries, control logs, and the first expert log's text
 * and photos. A device fragment for the same greenhouse id loads alongside. Photos are kept in
 * seletList1 as LocalMedia, and selecting or deleting one rebuilds seletPhotoList1 for the grid
 * adapter. Submit uploads seletList1 on a worker thread, replaces the local entries with the
 * returned addresses, then posts the log and keeps the returned id for later submits.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IdModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.model.PhotoModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 智能种苗 / 智能土壤
 */
public class IntelligentSeedlingSoilActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_add_standard)
    LinearLayout layoutAddStandard;
    @BindView(R.id.tv_intelligent_guidance_name)
    TextView tvIntelligentGuidanceName;
    @BindView(R.id.layout_intelligent_control)
    LinearLayout layoutIntelligentControl;
    @BindView(R.id.layout_intelligent_guidance_device)
    LinearLayout layoutIntelligentGuidanceDevice;
    @BindView(R.id.tv_intelligent_guidance_add_photo1)
    TextView tvIntelligentGuidanceAddPhoto1;
    @BindView(R.id.rv_intelligent_guidance_photo1)
    RecyclerView rvIntelligentGuidancePhoto1;
    @BindView(R.id.tv_intelligent_guidance_submit)
    TextView tvIntelligentGuidanceSubmit;
    @BindView(R.id.et_intelligent_guidance_description)
    EditText desc;
    @BindView(R.id.layout_intelligent_environment)
    LinearLayout layoutIntelligentEnvironment;
    /**
     * Sent as "soId" in both the page request and the published log.
     */
    private String sId;
    /**
     * Null until a publish succeeds; from then on it goes out as "id" with every later submit.
     */
    private String logId;
    private PhotoListAdapter multipleItemAdapter1;
    /**
     * The photo selection: handed to the picker, replaced by its result, checked by dataCheck and
     * uploaded by submit.
     */
    private ArrayList<LocalMedia> seletList1 = new ArrayList<>();
    /**
     * Display models rebuilt from seletList1 by the three-argument setPhoto, one per LocalMedia,
     * in the same order.
     */
    private ArrayList<PhotoModel> seletPhotoList1 = new ArrayList<>();
    /**
     * Sent as "ghouseId" and passed to the device fragment.
     */
    private String id;
    /**
     * Only compared with "0" by showEditState.
     */
    private String state;
    private boolean isPermission;
    /**
     * Read by delete before it opens the confirmation dialog; it starts as true.
     */
    private boolean isEdit = true;
    private int type;// 0智能育苗，1:智能土壤

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_seedling_soil, null);
    }

    @Override
    protected void onInitIntent() {
        // getStringExtra returns null for a missing extra, so absent ids reach the requests as
        // null.
        sId = getIntent().getStringExtra("sId");
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        // A missing extra defaults to 0, the seedling mode.
        type = getIntent().getIntExtra("type", 0);
        // Without this extra the form stays editable.
        isPermission = getIntent().getBooleanExtra("isPermission", true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(type == 0 ? "智能种苗" : "智能土壤");
        // Creates multipleItemAdapter1, which setView and setPhoto use later.
        setPhotoAdapter();
        showEditState(isPermission, state);
    }


    @Override
    protected void onInitData() {
        // The page request and the device fragment load independently; neither waits for the
        // other.
        getData();
        loadDevice();
    }

    private void loadDevice() {
        TraceabilityDeviceFragment fragmentDevice = new TraceabilityDeviceFragment(null, 0, id, "");
        // replace swaps out any fragment already in deviceFrame instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceFrame, fragmentDevice).commit();
    }

    /**
     * 动态添加view
     */
    private void addStandardView(String type, String desc) {
        // Each call inflates a new row and appends it; nothing here clears earlier rows.
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_recording_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_recording_content);

        tvName.setText(type);

        tvContent.setText(desc);
        layoutAddStandard.addView(view);
    }

    /**
     * 动态添加view
     */
    private void addRecordingView(String type, String desc, boolean isShow, String scope) {
        View view = View.inflate(this, R.layout.item_environment, null);
        TextView tvName = (TextView) view.findViewById(R.id.name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_temperature_high);
        tvName.setText(type);
        tvContent.setText(desc);

        //  控制是否显示“当日”或“最近20分钟”标签
        TextView tagTv = (TextView) view.findViewById(R.id.tagTv);
        if (isShow) {
            tagTv.setVisibility(View.VISIBLE);
            // Any scope other than "scope3" gets the 20-minute tag.
            tagTv.setText(scope.equals("scope3") ? "当日" : "最近20分钟");
        } else {
            tagTv.setVisibility(View.GONE);
        }

        layoutIntelligentEnvironment.addView(view);
    }

    /**
     * 动态添加view
     */
    private void addControlRecordingView(String type, String desc) {
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_recording_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_recording_content);

        tvName.setText(type);

        tvContent.setText(desc);
        layoutIntelligentControl.addView(view);
    }

    /**
     * 动态添加view
     */
    private void addDeviceView(String deviceName, String state, String msg) {
        View view = View.inflate(this, R.layout.item_intelligent_guidance_device, null);
        TextView tvDeviceName = (TextView) view.findViewById(R.id.tv_device_name);
        TextView tvDeviceState = (TextView) view.findViewById(R.id.tv_device_status);

        tvDeviceName.setText(deviceName);

        tvDeviceState.setText(state);
        // The message is stored as the status view's tag, not shown as text.
        tvDeviceState.setTag(msg);

        layoutIntelligentGuidanceDevice.addView(view);
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        back();
    }

    private void getData() {
        // Each exit path below ends the loading state through after(): the error callback, a false
        // success flag, or setView.
        before();
        Map<String, String> param = new HashMap<>();
        param.put("soId", sId);
        param.put("ghouseId", id);
        param.put("logType", type == 0 ? "SEEDLING" : "SOIL");
        // Tagging the request with this activity groups it under the activity in OkGo.
        OkGo.<BaseModel<GuidancePageListDTO>>get(BASE_URL + UrlConstant.ACTION_FINDSCIENCE).tag(this).params(param).execute(new MyCallback<BaseModel<GuidancePageListDTO>>() {

            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<GuidancePageListDTO>> response) {
                KLog.e("11" + response.body());
                // On success, after() is left to setView, which calls it on every path, including
                // a null result.
                if (response.body().success) {
                    setView(response.body().result);
                } else {
                    after();
                }
            }
        });
    }


    /**
     * 设置数据
     *
     * @param result
     */
    private void setView(GuidancePageListDTO result) {
        // A null result still ends the loading state, so the screen is not left busy.
        if (result == null) {
            after();
            return;
        }

        // 预置标准
        if (result.getStandardDtoList() != null) {
            for (int i = 0; i < result.getStandardDtoList().size(); i++) {
                addStandardView(result.getStandardDtoList().get(i).getType(), result.getStandardDtoList().get(i).getDesc());
            }
        }

        // 环境记录
        if (result.getIotDateSummaryDTOS() != null) {
            String lastScope = "";  //  上一条数据的记录时间范围标签，用于控制相邻的两组数据不显示标签
            // Example with scopes [scope3, scope3, scope1]: the tag shows on rows 0 and 2 and is
            // hidden on row 1, because row 1 repeats the scope of the row above it.
            for (int i = 0; i < result.getIotDateSummaryDTOS().size(); i++) {
                IotDateSummaryModel iotDateSummaryModel = result.getIotDateSummaryDTOS().get(i);
                String[] device = DeviceType.getDevice(iotDateSummaryModel.getDataType());// [0]名称、[1]单位
                String content;
                boolean isShow = true;     //  标签显示状态，
                // Wind direction shows only a direction derived from the average value, without
                // maximum or minimum.
                if (DeviceType.WINDDIRECTION.equals(iotDateSummaryModel.getDataType())) {
                    String direction = Util.getJDaiDirection(iotDateSummaryModel.getAvgValue());
                    content = direction + device[1];
                } else {
                    // Light values are formatted by NumberUtil.getUnitProgression; all other types
                    // go through Util.format.
                    if (DeviceType.AIRLUX.equals(iotDateSummaryModel.getDataType())) {
                        content = "最高: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMaxValue()) + device[1]
                                + " 最低: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMinValue()) + device[1]
                                + " 平均: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getAvgValue()) + device[1];
                    } else {
                        content = "最高: " + Util.format(iotDateSummaryModel.getMaxValue()) + device[1]
                                + " 最低: " + Util.format(iotDateSummaryModel.getMinValue()) + device[1]
                                + " 平均: " + Util.format(iotDateSummaryModel.getAvgValue()) + device[1];
                    }
                }
                String scope = iotDateSummaryModel.getScope();
                // The i != 0 test keeps the first row's tag visible even before lastScope holds a
                // real scope.
                if (i != 0 && scope.equals(lastScope)) { //如果是相邻的两组数据
                    isShow = false;//不显示标签
                }
                addRecordingView(device[0], content, isShow, scope);// 填充view
                lastScope = scope;//记录当前数据
            }
        }

        // 运营记录
        if (result.getControlLogsDTOS() != null && result.getControlLogsDTOS().size() != 0) {
            for (int i = 0; i < result.getControlLogsDTOS().size(); i++) {
                // Each control log shows its date as the label and its description as the content.
                addControlRecordingView(result.getControlLogsDTOS().get(i).getControlDate(), result.getControlLogsDTOS().get(i).getLogDesc());
            }
        }

        // 专家指导
        if (result.getLogNowDtoList() != null && result.getLogNowDtoList().size() > 0) {
            // Only the first entry of logNowDtoList, and the first logInfo inside it, is used.
            LogInfoModel logInfoModel = result.getLogNowDtoList().get(0).getLogInfo().get(0);
            String desc = result.getLogNowDtoList().get(0).getLogInfo().get(0).getDesc();
            // When MyTextUtils.isNotNull rejects the text, the field is set to an empty string.
            this.desc.setText(!MyTextUtils.isNotNull(desc) ? "" : desc);
            String[] photo = Util.getImageUrls(logInfoModel.getImageUrl());
            ArrayList<PhotoModel> photoModels = new ArrayList<>();
            // Each address goes into photoModels for display and into seletList1 as a LocalMedia
            // whose compress path is the remote address. As a result, loaded photos pass dataCheck
            // and are included in the next upload.
            for (int a = 0; a < photo.length; a++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPhotoUrl(photo[a]);
                photoModels.add(photoModel);
                LocalMedia l = new LocalMedia();
                l.setCompressPath(photo[a]);
                seletList1.add(l);
            }
            // The two-argument setPhoto shows photoModels directly and leaves seletPhotoList1
            // untouched.
            setPhoto(multipleItemAdapter1, photoModels);
        }
        after();
    }

    private void setPhotoAdapter() {

        // Built from seletList1 as it stands at this point, normally empty, before any data
        // arrives.
        multipleItemAdapter1 = new PhotoListAdapter(this, Util.getImageUrls(seletList1));
        // Four columns; each item's width in columns comes from its own getSpanSize below.
        NoScrollGridLayoutManage gridLayoutManager = new NoScrollGridLayoutManage(this, 4);

        rvIntelligentGuidancePhoto1.setLayoutManager(gridLayoutManager);

        multipleItemAdapter1.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return multipleItemAdapter1.getData().get(position).getSpanSize();
            }
        });
        multipleItemAdapter1.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on an item's child view asks to delete that position.
                delete(position);
                return false;
            }
        });

        rvIntelligentGuidancePhoto1.setAdapter(multipleItemAdapter1);
    }

    public void delete(final int position) {
        if (!isEdit) return;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("删除");
        builder.setMessage("确定删除本张图片？");
        builder.setPositiveButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // The confirm action sits on the negative button, while the positive button only dismisses
        // the dialog.
        builder.setNegativeButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The adapter position is applied to seletList1, which works because the
                        // three-argument setPhoto builds the adapter list in seletList1 order.
                        deletePhoto(seletList1, position, seletPhotoList1, multipleItemAdapter1);
                    }
                });
        builder.create().show();
    }

    @OnClick({R.id.tv_intelligent_guidance_add_photo1})
    void addPhoto() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        // The current selection is sent so the picker starts from it; its result comes back under
        // request code 200.
        intent.putExtra("LocalMedia", seletList1);
        forward2(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                // Replaces the whole selection with the picker's list, then rebuilds the display
                // from it.
                seletList1 = data.getParcelableArrayListExtra("LocalMedia");
                setPhoto(seletList1, multipleItemAdapter1, seletPhotoList1);
                break;
        }
    }

    private void deletePhoto(ArrayList<LocalMedia> photoUrls, int position, ArrayList<PhotoModel> photoList, PhotoListAdapter adapter) {
        // Out-of-range positions are ignored, and the list and display stay as they were.
        if (photoUrls != null && photoUrls.size() > position) {
            photoUrls.remove(position);
            setPhoto(photoUrls, adapter, photoList);
        }
    }

    /**
     * Each photoModel takes its LocalMedia's compress path; the adapter then gets both the URL
     * array and the models.
     */
    private void setPhoto(ArrayList<LocalMedia> photo, PhotoListAdapter adapter, ArrayList<PhotoModel> photoList) {
        // An empty list empties photoList and the adapter, as after the last photo is deleted.
        if (photo != null) {
            photoList.clear();
            for (int a = 0; a < photo.size(); a++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPhotoUrl(photo.get(a).getCompressPath());
                photoList.add(photoModel);
            }
            adapter.setUrls1(Util.getImageUrls(photo));
            adapter.setNewData(photoList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows an already built model list without rebuilding it from a LocalMedia list.
     */
    private void setPhoto(PhotoListAdapter adapter, ArrayList<PhotoModel> photoList) {
        adapter.setNewData(photoList);
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.tv_intelligent_guidance_submit})
    void submit() {
        // dataCheck stops the submit when no photo is selected, and nothing is uploaded.
        if (dataCheck()) {
            before();
            // The upload and the call to publish both run on this new thread, not the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUploadUtil.beforeUpload();
                    String photo = FileUploadUtil.ossUpload(IntelligentSeedlingSoilActivity.this, seletList1);
                    // A null result from ossUpload ends the loading state without a message and
                    // publishes nothing.
                    if (photo != null) {
                        // Util.getImageUrls splits the upload result into separate addresses,
                        // while createLogsJson receives the unsplit string.
                        String[] photos = Util.getImageUrls(photo);
                        // The uploaded addresses take the place of the local files.
                        if (photos != null) seletList1.clear();
                        if (photos != null)
                            for (int i = 0; i < photos.length; i++) {
                                LocalMedia l = new LocalMedia();
                                l.setCompressPath(photos[i]);
                                seletList1.add(l);
                            }
                        publish(createLogsJson(photo));
                    } else {
                        after();
                    }
                }
            }).start();
        }
    }

    private void showEditState(boolean isPermission, String state) {
        // The form is locked only when both conditions hold. Example: isPermission false with
        // state "1" locks it; isPermission false with state "0", or isPermission true, leaves it
        // editable.
        if (!isPermission && !"0".equals(state)) {
            desc.setClickable(false);
            desc.setFocusable(false);
            // Removing the key listener stops typing, even if focus reaches the field.
            desc.setKeyListener(null);
            tvIntelligentGuidanceAddPhoto1.setVisibility(View.GONE);
            tvIntelligentGuidanceSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the photo selection is required; the description may be empty.
     */
    private boolean dataCheck() {
        boolean ok = true;
        if (seletList1 == null || seletList1.size() == 0) {
            tos("请选择上传的图片");
            ok = false;
        }
        return ok;
    }

    private void publish(String log) {
        Map<String, Object> params = new HashMap<>();
        params.put("ghouseId", id);
        params.put("soId", sId);
        params.put("username", getUserName());
        params.put("logInfo", log);
        params.put("logType", type == 0 ? "SEEDLING" : "SOIL");
        // The first successful submit creates the log. Later submits send its id so the same log
        // is addressed again.
        if (logId != null) {
            params.put("id", logId);
        }

        // The map is posted as a JSON body, with logInfo carried as a string that holds a JSON
        // array.
        OkGo.<BaseModel<IdModel>>post(BASE_URL + UrlConstant.ACTION_POSTDAILYLOG).tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<IdModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<IdModel>> response) {
                // The loading state ends before the flag is checked, so a reply with success false
                // ends quietly with no toast.
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("提交成功");
                    // Storing the id here makes the next submit take the id branch in publish.
                    logId = response.body().result.getId();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                tos("提交失败");
            }
        });
    }

    /**
     * Builds a one-element array holding the uploaded image string, the trimmed description and
     * the same mode value as logType.
     */
    private String createLogsJson(String photo) {
        JSONArray jsonArray = new JSONArray();
        com.alibaba.fastjson.JSONObject json1 = new com.alibaba.fastjson.JSONObject();
        json1.put("imageUrl", photo);
        json1.put("desc", desc.getText().toString().trim());
        json1.put("groupType", type == 0 ? "SEEDLING" : "SOIL");
        jsonArray.add(json1);

        return jsonArray.toString();
    }
}
