/*
 * Loads one greenhouse's plant-protection page and lets the user record a pesticide application
 * with photos, then submits it. The intent extras give the two ids that both requests send.
 * getData fetches the page and hands it to setView, which fills the standards, environment and
 * control sections and any saved log entry. Picked photos flow from SelectPhotoActivity through
 * onActivityResult into seletList1, and setPhoto mirrors them into seletPhotoList1 for the grid
 * adapter. submit validates the fields, uploads any photos on a worker thread, builds the JSON
 * with createLogsJson and posts it with publish, and the returned id is kept in logId for later
 * submits. before() and after() are called in pairs around each request.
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.cyletor.agr.model.ControlHistoryModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IdModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.model.LogNowDTO;
import com.cyletor.agr.model.PhotoModel;
import com.cyletor.agr.model.StandardDTO;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 智能化 -智能植保
 */
public class IntelligentPlantProtectActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_intelligent_guidance_submit)
    TextView tvIntelligentGuidanceSubmit;
    @BindView(R.id.layout_add_standard)
    LinearLayout layoutAddStandard;
    @BindView(R.id.layout_intelligent_environment)
    LinearLayout layoutIntelligentEnvironment;
    @BindView(R.id.layout_intelligent_guidance_device)
    LinearLayout layoutIntelligentGuidanceDevice;
    @BindView(R.id.drugName1)
    EditText drugName1;
    @BindView(R.id.drugCountName1)
    EditText drugCountName1;
    @BindView(R.id.PestsName1)
    EditText PestsName1;
    @BindView(R.id.rv_intelligent_guidance_photo1)
    RecyclerView rvIntelligentGuidancePhoto1;

    @BindView(R.id.use_time0)
    TextView useTime0;


    @BindView(R.id.tv_intelligent_guidance_name)
    TextView tvIntelligentGuidanceName;
    @BindView(R.id.tv_intelligent_guidance_add_photo1)
    TextView tvIntelligentGuidanceAddPhoto1;
    @BindView(R.id.layout_intelligent_control)
    LinearLayout layoutIntelligentControl;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    /**
     * Grid adapter for photos; its data is seletPhotoList1 after a local pick, or a separate list
     * of URL models after a saved log is loaded.
     */
    private PhotoListAdapter multipleItemAdapter1;
    /**
     * Locally picked media; this list drives upload, deletion and the grid, and onActivityResult
     * replaces the whole reference.
     */
    private ArrayList<LocalMedia> seletList1 = new ArrayList<>();
    /**
     * Models rebuilt from seletList1's compress paths by setPhoto; the same list object is handed
     * to the adapter as its data.
     */
    private ArrayList<PhotoModel> seletPhotoList1 = new ArrayList<>();
    /**
     * Sent as soId in both the fetch and the submit request.
     */
    private String sId;
    /**
     * Compared only with "0" in showEditState.
     */
    private String state;
    /**
     * Greenhouse id, sent as ghouseId and also passed to the device fragment.
     */
    private String id;
    private boolean isPermission;
    /**
     * Null until a submit succeeds; after that, publish sends it as "id".
     */
    private String logId;
    /**
     * 是否可以编辑标志 true：可以 false:不可以
     */
    private boolean isEdit = true;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_plant_protection, null);
    }

    @Override
    protected void onInitIntent() {
        sId = getIntent().getStringExtra("sId");
        state = getIntent().getStringExtra("state");
        id = getIntent().getStringExtra("id");
        // Defaults to true, so a missing extra leaves the form editable.
        isPermission = getIntent().getBooleanExtra("isPermission", true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能植保");
        // The adapter is created here, and every setPhoto call depends on it.
        setPhotoAdapter();
        // Locking depends only on the intent extras, not on the fetched data.
        showEditState(isPermission, state);
    }

    @Override
    protected void onInitData() {
        getData();
        loadDevice();
    }

    /**
     * 加载设备
     */
    private void loadDevice() {
        // replace rather than add, so a second call swaps the fragment in deviceFrame instead of
        // stacking it.
        TraceabilityDeviceFragment fragment = new TraceabilityDeviceFragment(null, 0, id, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceFrame, fragment).commit();
    }

    private void addStandardView(String name, String content) {
        // Each standard becomes one item_recording row holding its type and description, appended
        // in list order.
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView recordingName = view.findViewById(R.id.tv_recording_name);
        TextView recordingContent = view.findViewById(R.id.tv_recording_content);
        recordingName.setText(name);
        recordingContent.setText(content);
        layoutAddStandard.addView(view);
    }

    /**
     * 指导生产控制记录
     */
    private void addRecordingControlView(String content) {
        // Uses the item_control layout, unlike addControlRecordingView, which puts an
        // item_recording row in the same container.
        View view = View.inflate(this, R.layout.item_control, null);
        ((TextView) view.findViewById(R.id.tv_recording_content)).setText(content);
        layoutIntelligentControl.addView(view);
    }

    /**
     * 指导生产设备
     */
    private void addDeviceView(String name, String status, String tag) {
        View view = View.inflate(this, R.layout.item_intelligent_guidance_device, null);
        TextView deviceName = view.findViewById(R.id.tv_device_name);
        TextView deviceStatus = view.findViewById(R.id.tv_device_status);
        deviceName.setText(name);
        deviceStatus.setText(status);
        // The tag is stored on the status view for later lookup; this method does not read it.
        deviceStatus.setTag(tag);
        layoutIntelligentGuidanceDevice.addView(view);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void getData() {
        // Every path below ends in after(): the failure callbacks call it directly, and setView
        // calls it on all its own paths.
        before();
        Map<String, String> map = new HashMap<>();
        map.put("soId", sId);
        map.put("ghouseId", id);
        map.put("logType", "PLANTPROTECTION");
        OkGo.<BaseModel<GuidancePageListDTO>>get(BASE_URL + UrlConstant.ACTION_FINDSCIENCE).tag(this).params(map).execute(new MyCallback<BaseModel<GuidancePageListDTO>>() {
            @Override
            public void onSuccess(Response<BaseModel<GuidancePageListDTO>> response) {
                KLog.e("11" + response.body());
                // On success after() is not called here; setView does it once it has filled the
                // page.
                if (response.body().success) {
                    setView(response.body().result);
                } else {
                    after();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

    private void setView(GuidancePageListDTO dto) {
        // A null result still has to release the before() state, so it calls after() before
        // returning early.
        if (dto == null) {
            after();
            return;
        }

        //标准规程
        if (dto.getStandardDtoList() != null) {
            for (int i = 0; i < dto.getStandardDtoList().size(); i++) {
                addStandardView(dto.getStandardDtoList().get(i).getType(), dto.getStandardDtoList().get(i).getDesc());
            }
        }

        //农业生产环境
        if (dto.getIotDateSummaryDTOS() != null) {
            // A scope header is shown on the first row and wherever the scope differs from the
            // previous row. For example, scopes [scope1, scope1, scope3] tag rows 1 and 3 only, so
            // this assumes rows arrive grouped by scope.
            String lastScope = "";
            for (int i = 0; i < dto.getIotDateSummaryDTOS().size(); i++) {
                IotDateSummaryModel iotDateSummaryModel = dto.getIotDateSummaryDTOS().get(i);
                // strings[0] is used as the row label and strings[1] as the unit appended after
                // each value.
                String[] strings = DeviceType.getDevice(iotDateSummaryModel.getDataType());
                String deviceValue = "";
                // Wind direction shows only the average, converted by Util.getJDaiDirection. Lux
                // values go through NumberUtil.getUnitProgression, and all other types use
                // Util.format for max, min and average.
                if (DeviceType.WINDDIRECTION.equals(iotDateSummaryModel.getDataType())) {
                    deviceValue = Util.getJDaiDirection(iotDateSummaryModel.getAvgValue()) + strings[1];
                } else if (DeviceType.AIRLUX.equals(iotDateSummaryModel.getDataType())) {
                    deviceValue = "最高: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMaxValue()) + strings[1]
                            + " 最低: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMinValue()) + strings[1]
                            + " 平均: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getAvgValue()) + strings[1];
                } else {
                    deviceValue = "最高: " + Util.format(iotDateSummaryModel.getMaxValue()) + strings[1]
                            + " 最低: " + Util.format(iotDateSummaryModel.getMinValue()) + strings[1]
                            + " 平均: " + Util.format(iotDateSummaryModel.getAvgValue()) + strings[1];
                }

                String scope = iotDateSummaryModel.getScope();
                boolean noEnvironment;
                if (i == 0) {
                    noEnvironment = true;
                } else {
                    noEnvironment = !scope.equals(lastScope);
                }
                addRecordingView(strings[0], deviceValue, noEnvironment, scope);
                lastScope = scope;
            }
        }

        //生产控制记录
        if (dto.getControlLogsDTOS() != null && dto.getControlLogsDTOS().size() != 0) {
            for (int i = 0; i < dto.getControlLogsDTOS().size(); i++) {
                addControlRecordingView(dto.getControlLogsDTOS().get(i).getControlDate(), dto.getControlLogsDTOS().get(i).getLogDesc());
            }
        }
        /* 生产日志记录信息 */
        if (dto.getLogNowDtoList() != null && dto.getLogNowDtoList().size() > 0) {
            // A saved log puts the page into view mode for photos: delete() returns without
            // showing its dialog.
            isEdit = false;
            // Only the first LogNowDTO is read, and each entry overwrites the same four fields, so
            // the last entry's values remain. With two entries, the fields show the second one.
            for (int j = 0; j < dto.getLogNowDtoList().get(0).getLogInfo().size(); j++) {
                LogInfoModel logInfoModel = dto.getLogNowDtoList().get(0).getLogInfo().get(j);
                useTime0.setText(logInfoModel.getCreateDate());
                drugName1.setText(logInfoModel.getAgentia());
                drugCountName1.setText(logInfoModel.getDose());
                PestsName1.setText(logInfoModel.getWorm());
                if (MyTextUtils.isNotNull(logInfoModel.getWormImage())) {
                    String[] urls = Util.getImageUrls(logInfoModel.getWormImage());
                    ArrayList<PhotoModel> medias = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setPhotoUrl(urls[i]);
                        medias.add(photoModel);
                    }
                    // This overload replaces only the adapter data and leaves seletList1 empty. A
                    // later submit without new picks therefore uploads nothing and sends a null
                    // wormImage.
                    setPhoto(multipleItemAdapter1, medias);
                }

            }
        } else {
            //显示可以编辑
            isEdit = true;
        }
        after();
    }

    private void addRecordingView(String deviceName, String deviceValue, boolean noEnvironment, String scope) {
        View view = View.inflate(this, R.layout.item_environment, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView temperatureHigh = (TextView) view.findViewById(R.id.tv_temperature_high);
        name.setText(deviceName);
        temperatureHigh.setText(deviceValue);
        TextView tagTv = view.findViewById(R.id.tagTv);
        // Only the header row shows the tag: "当日" for scope3 and "最近20分钟" for any other scope.
        if (noEnvironment) {
            tagTv.setVisibility(View.VISIBLE);
            if (scope.equals("scope3")) {
                tagTv.setText("当日");
            } else {
                tagTv.setText("最近20分钟");
            }
        } else {
            tagTv.setVisibility(View.GONE);
        }
        layoutIntelligentEnvironment.addView(view);
    }

    private void addControlRecordingView(String date, String logDesc) {
        // Same row layout as the standards, but it goes into the control section.
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView recordingName = view.findViewById(R.id.tv_recording_name);
        TextView recordingContent = view.findViewById(R.id.tv_recording_content);
        recordingName.setText(date);
        recordingContent.setText(logDesc);
        layoutIntelligentControl.addView(view);
    }

    /**
     * 展示可以编辑状态
     */
    private void showEditState(boolean isPermission, String state) {
        // With permission, or with state "0", the form stays editable. Otherwise the time picker
        // and text fields are locked and the add-photo and submit buttons are hidden.
        if (isPermission) {
            return;
        }
        if ("0".equals(state)) {
            return;
        }
        useTime0.setClickable(false);
        unEdit(drugName1);
        unEdit(drugCountName1);
        unEdit(PestsName1);
        tvIntelligentGuidanceAddPhoto1.setVisibility(View.GONE);
        tvIntelligentGuidanceSubmit.setVisibility(View.GONE);
    }

    private void unEdit(EditText editText) {
        editText.setClickable(false);
        editText.setFocusable(false);
        // Removing the key listener blocks typing even if the field still gets focus.
        editText.setKeyListener(null);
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
     * 选择时间
     */
    @OnClick({R.id.use_time0})
    void clickView(View v) {
        // The shown time is passed to the picker as its starting value.
        String time = useTime0.getText().toString();
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                useTime0.setText(DateUtil.getDateLong(date));
            }
        };
        // The picker writes the chosen date back into useTime0 in DateUtil.getDateLong format.
        PickUtil.selectTime(this, true, time, timeSelectListener);
    }

    /**
     * 照片初始化
     */
    private void setPhotoAdapter() {
        // Starts from the empty seletList1, so the grid is empty until a pick or a saved log fills
        // it.
        multipleItemAdapter1 = new PhotoListAdapter(this, Util.getImageUrls(seletList1));
        // Four columns; each item's span comes from its own model through the lookup below.
        NoScrollGridLayoutManage layoutManager1 = new NoScrollGridLayoutManage(this, 4);
        rvIntelligentGuidancePhoto1.setLayoutManager(layoutManager1);
        multipleItemAdapter1.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return multipleItemAdapter1.getData().get(i).getSpanSize();
            }
        });
        multipleItemAdapter1.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-press asks to delete; delete() does nothing while isEdit is false.
                delete(position);
                //返回true 表示不触发单击事件
                return true;
            }
        });
        multipleItemAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview opens only when the adapter holds URLs, starting at the tapped
                // position. setIndex is called after show().
                String[] urls = multipleItemAdapter1.getUrls1();
                if (urls != null && urls.length > 0) {
                    List<String> list = new ArrayList<>();
                    list.addAll(Arrays.asList(urls));
                    ImgViewpagerDialog viewpagerDialog = new ImgViewpagerDialog(IntelligentPlantProtectActivity.this, list);
                    viewpagerDialog.show();
                    viewpagerDialog.setIndex(position);
                }
            }
        });
        rvIntelligentGuidancePhoto1.setAdapter(multipleItemAdapter1);
    }

    /**
     * 删除提示
     */
    public void delete(final int postion) {
        if (!isEdit) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("删除");
        builder.setMessage("确定删除本张图片？");
        // The positive button is labelled 取消 and only dismisses; the negative button, labelled 确定,
        // performs the deletion.
        builder.setPositiveButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The adapter position matches the seletList1 index because
                        // seletPhotoList1 is built in the same order.
                        deletePhoto(seletList1, postion, seletPhotoList1, multipleItemAdapter1);
                    }
                });

        builder.create().show();
    }

    /**
     * 点击添照片
     */
    @OnClick({R.id.tv_intelligent_guidance_add_photo1})
    void addPhoto() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        // The current selection is passed along; the result returns under request code 200.
        intent.putExtra("LocalMedia", seletList1);
        forward2(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200:
                // Replaces the list reference itself, so later uploads and deletions use the
                // returned list.
                seletList1 = data.getParcelableArrayListExtra("LocalMedia");
                setPhoto(seletList1, multipleItemAdapter1, seletPhotoList1);
                break;
        }
    }

    /**
     * 删除照片
     */
    private void deletePhoto(ArrayList<LocalMedia> seletList, int postion, ArrayList<PhotoModel> seletPhotoList, PhotoListAdapter multipleItemAdapter) {
        // A null list or an out-of-range position is ignored. A valid removal refreshes the grid
        // through setPhoto.
        if (seletList != null && seletList.size() > postion) {
            seletList.remove(postion);
            setPhoto(seletList, multipleItemAdapter, seletPhotoList);
        }
    }

    /**
     * 更新照片地址
     */
    private void setPhoto(ArrayList<LocalMedia> seletList, PhotoListAdapter multipleItemAdapter, ArrayList<PhotoModel> seletPhotoList) {
        // A null list returns before touching the adapter, so the grid keeps whatever it showed
        // before.
        if (seletList == null) {
            return;
        }
        // Cleared and rebuilt from each item's compress path, so the grid always matches
        // seletList1 item for item.
        seletPhotoList.clear();
        for (int i = 0; i < seletList.size(); i++) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setPhotoUrl(seletList.get(i).getCompressPath());
            seletPhotoList.add(photoModel);
        }

        // The adapter's URL array, used by the preview, is refreshed together with its item data.
        multipleItemAdapter.setUrls1(Util.getImageUrls(seletList));
        multipleItemAdapter.setNewData(seletPhotoList);
        multipleItemAdapter.notifyDataSetChanged();
    }

    /**
     * 更新照片
     */
    private void setPhoto(PhotoListAdapter multipleItemAdapter, ArrayList<PhotoModel> list) {
        // Takes a prebuilt list and does not touch seletList1, seletPhotoList1 or the adapter's
        // URL array.
        multipleItemAdapter.setNewData(list);
        multipleItemAdapter.notifyDataSetChanged();
    }

    /**
     * 提交按钮
     */
    @OnClick(R.id.tv_intelligent_guidance_submit)
    void submit() {
        // before() runs only after validation passes, so a failed check leaves no request state to
        // undo.
        if (dataCheck()) {
            before();
            if (seletList1.size() > 0) {
                // ossUpload returns its result synchronously, so it runs on a worker thread.
                // publish and after() are then called from that thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUploadUtil.beforeUpload();
                        String newpic1 = FileUploadUtil.ossUpload(IntelligentPlantProtectActivity.this, seletList1);
                        // A null upload result ends the request with after() and shows no message.
                        if (newpic1 != null) {
                            publish(createLogsJson(newpic1));
                        } else {
                            after();
                        }
                    }
                });
                thread.start();

            } else {
                // With no photos, publish runs directly and wormImage is null.
                publish(createLogsJson(null));
            }
        }
    }

    /**
     * 提交信息检测
     */
    private boolean dataCheck() {
        // Checks run in field order and only the first empty field is reported. For example, a
        // filled time with a blank drug name shows "请输入药剂名称".
        String msg = "";
        if (MyTextUtils.isNull(useTime0.getText().toString().trim())) {
            msg = "请选择施用时间";
        } else if (MyTextUtils.isNull(drugName1.getText().toString().trim())) {
            msg = "请输入药剂名称";
        } else if (MyTextUtils.isNull(drugCountName1.getText().toString().trim())) {
            msg = "请输入药量";
        } else if (MyTextUtils.isNull(PestsName1.getText().toString().trim())) {
            msg = "请输入病虫害名称";
        } else {
            return true;
        }
        tos(msg);
        return false;
    }


    /**
     * 提交
     */
    private void publish(String logInfoJson) {
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        map.put("soId", sId);
        map.put("username", getUserName());
        // The log entry is sent as a JSON array string inside the JSON body.
        map.put("logInfo", logInfoJson);
        map.put("logType", "PLANTPROTECTION");
        //若质维护，则传日志主键ID至接口
        if (logId != null) {
            map.put("id", logId);
        }

        OkGo.<BaseModel<IdModel>>post(BASE_URL + UrlConstant.ACTION_POSTDAILYLOG).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<IdModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<IdModel>> response) {
                after();
                KLog.e("11" + response.body());
                // Storing the returned id makes each later submit from this screen carry it.
                if (response.body().success) {
                    tos("提交成功");
                    //提交成功后的日志id
                    logId = response.body().result.getId();
                }
            }

            @Override
            public void onMyError(Response response) {
                // Any request error ends the loading state and shows a failure message.
                after();
                tos("提交失败");
            }
        });
    }

    private String createLogsJson(String imageUrls) {
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
        // On the submit path dataCheck has already required all four fields, so this condition
        // holds there and the array has exactly one object.
        if (MyTextUtils.isNotNull(useTime0.getText().toString().trim()) ||
                MyTextUtils.isNotNull(drugName1.getText().toString().trim()) ||
                MyTextUtils.isNotNull(drugCountName1.getText().toString().trim()) ||
                MyTextUtils.isNotNull(PestsName1.getText().toString().trim())) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            // Each entry is written with type "0" and group PLANTPROTECTION, the same log type
            // that the fetch filters on.
            object.put("type", "0");
            object.put("createDate", useTime0.getText().toString());
            object.put("agentia", drugName1.getText().toString());
            object.put("dose", drugCountName1.getText().toString());
            object.put("worm", PestsName1.getText().toString());
            object.put("wormImage", imageUrls);
            object.put("groupType", "PLANTPROTECTION");
            jsonArray.add(object);
        }
        return jsonArray.toString();
    }

}
