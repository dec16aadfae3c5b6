/*
 * Shows one planting log for a land plot. onInitIntent stores the plot id and the log id from the
 * intent. onInitData puts a LandHeadFragment for the plot into landFrame, then requests the log by
 * its id. On success the title gets the log's date, and the body goes to three renderers:
 * setLogsView fills the per-type log sections, setEnvironmentView rebuilds the sensor summary
 * rows, and setControlView rebuilds the control history rows. Every photo grid gets its adapter
 * from setPhotoAdapter, and tapping a photo opens a pager dialog over all of that grid's URLs.
 */
package com.cyletor.agr.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.cyletor.agr.model.ExpertReplyListModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.model.PhotoModel;
import com.cyletor.agr.model.UserLogInfos;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.LandHeadFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlantingLogsActivity extends BaseActivity {


    /**
     * Title bar views. Only the center text is changed after binding, and it gets the log date
     * once the request succeeds.
     */
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.environment_head)
    LinearLayout environmentHead;
    @BindView(R.id.control_head)
    LinearLayout controlHead;
    /**
     * Containers whose rows are created at runtime. They are emptied and refilled by
     * setEnvironmentView and setControlView.
     */
    @BindView(R.id.layout_environment)
    LinearLayout layoutEnvironment;
    @BindView(R.id.layout_control)
    LinearLayout layoutControl;
    /**
     * The four cultivation photo grids. setLogsView picks one by the numeric imageType of a
     * CULTIVATION model, so valid types are 0 to 3.
     */
    @BindView(R.id.rv_intelligent_guidance_photo1)
    RecyclerView rvIntelligentGuidancePhoto1;
    @BindView(R.id.rv_intelligent_guidance_photo2)
    RecyclerView rvIntelligentGuidancePhoto2;
    @BindView(R.id.rv_intelligent_guidance_photo3)
    RecyclerView rvIntelligentGuidancePhoto3;
    @BindView(R.id.rv_intelligent_guidance_photo4)
    RecyclerView rvIntelligentGuidancePhoto4;
    /**
     * Host container that loadLandModel replaces with the plot header fragment.
     */
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    /**
     * Filled by ENVIRONMENTAL entries with a degree-Celsius unit appended to the raw values.
     */
    @BindView(R.id.tv_temperature_high)
    TextView tvTemperatureHigh;
    @BindView(R.id.tv_temperature_low)
    TextView tvTemperatureLow;
    /**
     * Plot id from the intent extra "id". It is only passed on to LandHeadFragment.newInstance.
     */
    private String id;
    /**
     * Log id from the intent extra "logId". It is sent as the query parameter of the same name.
     */
    private String logId;

    @Override
    protected View addContentView() {
        // Inflated without a parent view; the base class receives the returned root.
        return View.inflate(this, R.layout.activity_planting_logs, null);
    }

    @Override
    protected void onInitIntent() {
        // getStringExtra returns null when the extra is absent, and that null is then passed on
        // unchanged to the fragment or the request.
        id = getIntent().getStringExtra("id");
        logId = getIntent().getStringExtra("logId");
    }

    @Override
    protected void onInitView() {

    }

    /**
     * The title bar's left container is the click target, not the left TextView, so taps anywhere
     * in it close the screen.
     */
    @OnClick(R.id.rl_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    protected void onInitData() {
        // The header fragment is attached before the request starts, so it does not wait for the
        // log result or depend on its success.
        loadLandModel();
        getHistory();
    }


    /**
     * 加载地块信息
     */
    private void loadLandModel() {
        LandHeadFragment fragment = LandHeadFragment.newInstance(id);
        // replace rather than add, so calling this again swaps the header instead of stacking a
        // second fragment in landFrame. commit schedules the transaction rather than running it at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame, fragment).commit();
    }


    /**
     * 获取日志
     */
    void getHistory() {
        // before() is matched by after() in both the error and success callbacks, so whatever
        // before() starts is ended on either outcome.
        before();
        Map<String, String> map = new HashMap<>();
        map.put("logId", logId);

        // GET to the base URL plus the log action path. The request is tagged with this activity
        // so OkGo can cancel it by that tag.
        OkGo.<BaseModel<ExpertReplyListModel>>get(BASE_URL + UrlConstant.ACTION_FINDBYUSERLOGID)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<ExpertReplyListModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ExpertReplyListModel>> response) {
                        after();
                        // When success is false only after() has run, so every view keeps its
                        // earlier content.
                        if (response.body().success) {

                            // Keeps the first ten characters of checkDate, the length of a
                            // year-month-day string, and appends a fixed suffix. A checkDate that
                            // has a space and a time after the date loses the time part.
                            tvTitleBarCenter
                                    .setText(response.body().result.getCheckDate().substring(0, "2018-01-01".length()) + "日志");
                            KLog.e(response.body().result.getUserLogInfosDto());
                            // The renderers are independent. setLogsView never clears views, while
                            // the environment and control renderers empty their containers first.
                            setLogsView(response.body().result.getUserLogInfosDto());
                            setEnvironmentView(response.body().result.getAverageDatas());
                            KLog.e(response.body().result.getAverageDatas());
                            setControlView(response.body().result.getControlLogs());

                        }
                    }
                });


    }


    // 智能导览
    @BindView(R.id.layout_planting_traceability_cultivation)
    LinearLayout layoutPlantingTraceabilityCultivation;
    /**
     * Gets the desc of the last CULTIVATION model, or an empty string.
     */
    @BindView(R.id.tv_cultivation_status)
    TextView tvCultivationStatus;
    // 温度
    @BindView(R.id.layout_planting_traceability_temperature)
    LinearLayout layoutPlantingTraceabilityTemperature;
    @BindView(R.id.tv_temperature_status)
    TextView tvTemperatureStatus;
    // 施肥
    @BindView(R.id.layout_planting_traceability_fertilizer)
    LinearLayout layoutPlantingTraceabilityFertilizer;
    /**
     * Date views for the two fertilizer cards. The first card is filled by models of type "0" and
     * the second by every other type.
     */
    @BindView(R.id.tv_fertilizer_date)
    TextView tvFertilizerDate;
    @BindView(R.id.fertilizer0)
    LinearLayout fertilizer0;
    @BindView(R.id.tv_fertilizer_date1)
    TextView tvFertilizerDate1;
    @BindView(R.id.fertilizer1)
    LinearLayout fertilizer1;
    @BindView(R.id.tv_fertilizer_status)
    TextView tvFertilizerStatus;
    @BindView(R.id.tv_fertilizer_status1)
    TextView tvFertilizerStatus1;

    /**
     * Product name and amount views of the first card. Each name and amount pair is shown or
     * hidden together with one pair of fertilizerLine0x rows.
     */
    @BindView(R.id.tv_fertilizer_product1)
    TextView tvFertilizerProduct1;
    @BindView(R.id.tv_fertilizer_product1_amount)
    TextView tvFertilizerProduct1Amount;
    @BindView(R.id.tv_fertilizer_product2)
    TextView tvFertilizerProduct2;
    @BindView(R.id.tv_fertilizer_product2_amount)
    TextView tvFertilizerProduct2Amount;
    @BindView(R.id.tv_fertilizer_product3)
    TextView tvFertilizerProduct3;
    @BindView(R.id.tv_fertilizer_product3_amount)
    TextView tvFertilizerProduct3Amount;

    /**
     * The same product slots for the second card, paired with fertilizerLine1 to fertilizerLine6.
     */
    @BindView(R.id.tv_fertilizer_product11)
    TextView tvFertilizerProduct11;
    @BindView(R.id.tv_fertilizer_product11_amount)
    TextView tvFertilizerProduct11Amount;
    @BindView(R.id.tv_fertilizer_product21)
    TextView tvFertilizerProduct21;
    @BindView(R.id.tv_fertilizer_product21_amount)
    TextView tvFertilizerProduct21Amount;
    @BindView(R.id.tv_fertilizer_product31)
    TextView tvFertilizerProduct31;
    @BindView(R.id.tv_fertilizer_product31_amount)
    TextView tvFertilizerProduct31Amount;
    // 植保
    @BindView(R.id.layout_planting_traceability_protection)
    LinearLayout layoutPlantingTraceabilityProtection;
    /**
     * Plant protection fields, copied straight from the last PLANTPROTECTION model without empty
     * checks, except for the image.
     */
    @BindView(R.id.tv_protection_status)
    TextView tvProtectionStatus;
    @BindView(R.id.tv_protection_date)
    TextView tvProtectionDate;
    @BindView(R.id.tv_protection_medicine)
    TextView tvProtectionMedicine;
    @BindView(R.id.tv_protection_medicine_amount)
    TextView tvProtectionMedicineAmount;
    @BindView(R.id.tv_protection_diseases)
    TextView tvProtectionDiseases;
    /**
     * Shows one of two fixed labels, depending on whether the model's wormImage is non-empty.
     */
    @BindView(R.id.tv_protection_image)
    TextView tvProtectionImage;
    @BindView(R.id.rv_protection_image)
    RecyclerView rvProtectionImage;

    @BindView(R.id.layout_planting_traceability_soil)
    LinearLayout layoutPlantingTraceabilitySoil;
    /**
     * Soil and seedling sections both show a desc text and a photo grid, following the same steps
     * as cultivation.
     */
    @BindView(R.id.tv_soil_status)
    TextView tvSoilStatus;
    @BindView(R.id.rv_soil_image)
    RecyclerView rvSoilImage;


    @BindView(R.id.layout_planting_traceability_seedling)
    LinearLayout layoutPlantingTraceabilitySeedling;
    @BindView(R.id.tv_seedling_status)
    TextView tvSeedlingStatus;
    @BindView(R.id.rv_seedling_image)
    RecyclerView rvSeedlingImage;


    /**
     * Rows of the first fertilizer card in pairs: 01 and 02 for product 1, 03 and 04 for product
     * 2, 05 and 06 for product 3.
     */
    @BindView(R.id.fertilizer_line01)
    LinearLayout fertilizerLine01;
    @BindView(R.id.fertilizer_line02)
    LinearLayout fertilizerLine02;
    @BindView(R.id.fertilizer_line03)
    LinearLayout fertilizerLine03;
    @BindView(R.id.fertilizer_line04)
    LinearLayout fertilizerLine04;
    @BindView(R.id.fertilizer_line05)
    LinearLayout fertilizerLine05;
    @BindView(R.id.fertilizer_line06)
    LinearLayout fertilizerLine06;


    /**
     * Rows of the second card in pairs: 1 and 2, 3 and 4, 5 and 6 for products 1 to 3.
     */
    @BindView(R.id.fertilizer_line1)
    LinearLayout fertilizerLine1;
    @BindView(R.id.fertilizer_line2)
    LinearLayout fertilizerLine2;
    @BindView(R.id.fertilizer_line3)
    LinearLayout fertilizerLine3;
    @BindView(R.id.fertilizer_line4)
    LinearLayout fertilizerLine4;
    @BindView(R.id.fertilizer_line5)
    LinearLayout fertilizerLine5;
    @BindView(R.id.fertilizer_line6)
    LinearLayout fertilizerLine6;

    /**
     * Fills the log sections from every LogInfoModel of every entry. All entries of one log type
     * share the same views, so the last model of that type wins. Fertilizer lines hidden here with
     * GONE are made visible again when a later entry has that product.
     */
    private void setLogsView(List<UserLogInfos> userLogInfos) {
        // A null or empty list leaves every section as the layout declared it.
        if (userLogInfos == null || userLogInfos.size() == 0) {
            return;
        }

        // Index matches imageType. For example, imageType "2" parses to 2 and selects
        // rvIntelligentGuidancePhoto3.
        RecyclerView[] views = new RecyclerView[]{
                rvIntelligentGuidancePhoto1,
                rvIntelligentGuidancePhoto2,
                rvIntelligentGuidancePhoto3,
                rvIntelligentGuidancePhoto4};
        if (userLogInfos != null) {
            // Walks each entry, then each LogInfoModel of that entry. Entries without a logInfo
            // list are skipped. A section becomes visible only when an entry of its type has at
            // least one model.
            for (int i = 0; i < userLogInfos.size(); i++) {
                UserLogInfos info = userLogInfos.get(i);
                if (info.getLogInfo() != null) {
                    for (int j = 0; j < info.getLogInfo().size(); j++) {
                        LogInfoModel model = info.getLogInfo().get(j);


                        // 生长轨迹
                        if (info.getLogType().equals("CULTIVATION")) {
                            layoutPlantingTraceabilityCultivation.setVisibility(View.VISIBLE);
                            // urls may be null. In that case data stays empty and the adapter is
                            // built with null.
                            String[] urls = Util.getImageUrls(model.getImageUrl());
                            String desc = model.getDesc();
                            // A missing desc becomes an empty string, so the text is cleared
                            // rather than keeping an earlier value.
                            if (!MyTextUtils.isNotNull(desc)) {
                                desc = "";
                            }
                            tvCultivationStatus.setText(desc);
                            // One PhotoModel per URL in the same order, so an adapter position
                            // equals the index of its URL in the preview dialog.
                            ArrayList<PhotoModel> data = new ArrayList<PhotoModel>();
                            if (urls != null) {
                                for (int m = 0; m < urls.length; m++) {
                                    PhotoModel model1 = new PhotoModel();
                                    model1.setPhotoUrl(urls[m]);
                                    data.add(model1);
                                }
                            }
                            // The grid is chosen per model, so models with different imageTypes
                            // fill different grids. Two models with the same type overwrite the
                            // same grid.
                            PhotoListAdapter adapter = setPhotoAdapter(views[Integer.parseInt(model.getImageType())], urls);
                            setPhoto(adapter, data);
                        }
                        // 环境检测
                        if (info.getLogType().equals("ENVIRONMENTAL")) {
                            layoutPlantingTraceabilityTemperature.setVisibility(View.VISIBLE);
                            tvTemperatureHigh.setText(model.getMaxTemperature() + "℃");
                            tvTemperatureLow.setText(model.getMinTemperature() + "℃");
                        }

                        // 施肥
                        if (info.getLogType().equals("NUTRITION")) {
                            layoutPlantingTraceabilityFertilizer.setVisibility(View.VISIBLE);

                            // Type "0" fills the first fertilizer card, other types the second. Each product occupies a
                            // pair of lines, and the pair is hidden when that product is empty. A
                            // null type throws at equals.
                            if (model.getType().equals("0")) {
                                fertilizer0.setVisibility(View.VISIBLE);
                                // The first card always overwrites its date, even with null. The
                                // second card below keeps its old date when createDate is null.
                                tvFertilizerDate.setText(model.getCreateDate());
                                // An empty product hides its pair of rows. Because later models of
                                // the same type overwrite these views, the last model decides
                                // which rows stay visible.
                                if (MyTextUtils.isNotNull(model.getProduct1())) {
                                    tvFertilizerProduct1.setText(model.getProduct1());
                                    tvFertilizerProduct1Amount.setText(model.getProductNum1());
                                    fertilizerLine01.setVisibility(View.VISIBLE);
                                    fertilizerLine02.setVisibility(View.VISIBLE);
                                } else {
                                    fertilizerLine01.setVisibility(View.GONE);
                                    fertilizerLine02.setVisibility(View.GONE);
                                }
                                if (MyTextUtils.isNotNull(model.getProduct2())) {
                                    tvFertilizerProduct2.setText(model.getProduct2());
                                    tvFertilizerProduct2Amount.setText(model.getProductNum2());
                                    fertilizerLine03.setVisibility(View.VISIBLE);
                                    fertilizerLine04.setVisibility(View.VISIBLE);
                                } else {
                                    fertilizerLine03.setVisibility(View.GONE);
                                    fertilizerLine04.setVisibility(View.GONE);
                                }
                            if (MyTextUtils.isNotNull(model.getProduct3())) {
                                tvFertilizerProduct3.setText(model.getProduct3());
                                tvFertilizerProduct3Amount.setText(model.getProductNum3());
                                fertilizerLine05.setVisibility(View.VISIBLE);
                                fertilizerLine06.setVisibility(View.VISIBLE);
                            } else {
                                fertilizerLine05.setVisibility(View.GONE);
                                fertilizerLine06.setVisibility(View.GONE);
                            }
                            } else {
                            // Mirror of the type "0" branch, but it writes to the second card's
                            // views and line pairs.
                            fertilizer1.setVisibility(View.VISIBLE);
                            if (model.getCreateDate() != null) {
                                tvFertilizerDate1.setText(model.getCreateDate());
                            }
                            if (MyTextUtils.isNotNull(model.getProduct1())) {
                                tvFertilizerProduct11.setText(model.getProduct1());
                                tvFertilizerProduct11Amount.setText(model.getProductNum1());
                                fertilizerLine1.setVisibility(View.VISIBLE);
                                fertilizerLine2.setVisibility(View.VISIBLE);
                            } else {
                                fertilizerLine1.setVisibility(View.GONE);
                                fertilizerLine2.setVisibility(View.GONE);
                            }
                            if (MyTextUtils.isNotNull(model.getProduct2())) {
                                tvFertilizerProduct21.setText(model.getProduct2());
                                tvFertilizerProduct21Amount.setText(model.getProductNum2());
                                fertilizerLine3.setVisibility(View.VISIBLE);
                                fertilizerLine4.setVisibility(View.VISIBLE);
                            } else {
                                fertilizerLine3.setVisibility(View.GONE);
                                fertilizerLine4.setVisibility(View.GONE);
                            }
                            if (MyTextUtils.isNotNull(model.getProduct3())) {
                                tvFertilizerProduct31.setText(model.getProduct3());
                                tvFertilizerProduct31Amount.setText(model.getProductNum3());
                                fertilizerLine5.setVisibility(View.VISIBLE);
                                fertilizerLine6.setVisibility(View.VISIBLE);
                            } else {
                                fertilizerLine5.setVisibility(View.GONE);
                                fertilizerLine6.setVisibility(View.GONE);
                            }
                            }
                        }
                        // 植保
                        if (info.getLogType().equals("PLANTPROTECTION")) {
                            layoutPlantingTraceabilityProtection.setVisibility(View.VISIBLE);
                            tvProtectionDate.setText(model.getCreateDate());
                            tvProtectionMedicine.setText(model.getAgentia());
                            tvProtectionMedicineAmount.setText(model.getDose());
                            tvProtectionDiseases.setText(model.getWorm());
                            // Photos are built only when wormImage is non-empty. Otherwise
                            // rvProtectionImage keeps whatever adapter it had.
                            if (MyTextUtils.isNotNull(model.getWormImage())) {
                                tvProtectionImage.setText("已经添加");

                                String[] urls = Util.getImageUrls(model.getWormImage());
                                ArrayList<PhotoModel> data = new ArrayList<PhotoModel>();
                                if (urls != null) {
                                    for (int m = 0; m < urls.length; m++) {
                                        PhotoModel model1 = new PhotoModel();
                                        model1.setPhotoUrl(urls[m]);
                                        data.add(model1);
                                    }
                                }
                                // The protection section has a single grid, so each
                                // PLANTPROTECTION model with images replaces the previous one's
                                // photos.
                                PhotoListAdapter adapter = setPhotoAdapter(rvProtectionImage, urls);
                                setPhoto(adapter, data);
                            } else {
                                tvProtectionImage.setText("未添加");
                            }
                        }
                        // 土壤
                        if (info.getLogType().equals("SOIL")) {
                            // Soil follows the cultivation steps but always uses rvSoilImage
                            // instead of choosing a grid by imageType.
                            layoutPlantingTraceabilitySoil.setVisibility(View.VISIBLE);
                            String desc = model.getDesc();
                            if (!MyTextUtils.isNotNull(desc)) {
                                desc = "";
                            }
                            tvSoilStatus.setText(desc);
                            String[] urls = Util.getImageUrls(model.getImageUrl());
                            ArrayList<PhotoModel> data = new ArrayList<PhotoModel>();
                            if (urls != null) {
                                for (int m = 0; m < urls.length; m++) {
                                    PhotoModel model1 = new PhotoModel();
                                    model1.setPhotoUrl(urls[m]);
                                    data.add(model1);
                                }
                            }
                            PhotoListAdapter adapter = setPhotoAdapter(rvSoilImage, urls);
                            setPhoto(adapter, data);


                        }
                        // 种苗
                        if (info.getLogType().equals("SEEDLING")) {
                            // Seedling follows the same steps into rvSeedlingImage.
                            layoutPlantingTraceabilitySeedling.setVisibility(View.VISIBLE);
                            String desc = model.getDesc();
                            if (!MyTextUtils.isNotNull(desc)) {
                                desc = "";
                            }
                            tvSeedlingStatus.setText(desc);
                            String[] urls = Util.getImageUrls(model.getImageUrl());
                            ArrayList<PhotoModel> data = new ArrayList<PhotoModel>();
                            if (urls != null) {
                                for (int m = 0; m < urls.length; m++) {
                                    PhotoModel model1 = new PhotoModel();
                                    model1.setPhotoUrl(urls[m]);
                                    data.add(model1);
                                }
                            }
                            PhotoListAdapter adapter = setPhotoAdapter(rvSeedlingImage, urls);
                            setPhoto(adapter, data);


                        }
                    }
                }
            }

        }
    }

    /**
     * 设置图片数据
     */
    private PhotoListAdapter setPhotoAdapter(RecyclerView recyclerView, String[] urls) {
        // A new adapter is made on each call and replaces any earlier one on the RecyclerView. The
        // urls array is kept for the preview dialog, while the rows come later from setPhoto.
        PhotoListAdapter adapter = new PhotoListAdapter(this, urls);
        // Four spans per row. Each item's width in spans comes from the lookup below.
        recyclerView.setLayoutManager(new NoScrollGridLayoutManage(this, 4));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span size is read from the PhotoModel at that position, so an item can take more
                // than one of the four columns.
                return adapter.getData().get(position).getSpanSize();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                {
                    // The preview reads the URL array held by the adapter, not the row list. A
                    // null or empty array makes the tap do nothing.
                    String[] urls = adapter.getUrls1();
                    if (urls != null && urls.length > 0) {
                        List<String> urlList = new ArrayList<>();
                        // The dialog takes a List, so the array is copied into a new ArrayList.
                        urlList.addAll(Arrays.asList(urls));
                        ImgViewpagerDialog dialog = new ImgViewpagerDialog(PlantingLogsActivity.this, urlList);
                        dialog.show();
                        // The index is set after show() and jumps the pager to the tapped
                        // position. That position lines up with the URL because rows were built
                        // one per URL in order.
                        dialog.setIndex(position);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;

    }

    /**
     * 设置图片数据
     */
    private void setPhoto(PhotoListAdapter adapter, ArrayList<PhotoModel> photos) {

        // setNewData replaces the adapter's rows with this list, and the full refresh redraws the
        // grid.
        adapter.setNewData(photos);
        adapter.notifyDataSetChanged();

    }


    /**
     * 设置环境数据
     */
    private void setEnvironmentView(List<IotDateSummaryModel> models) {
        // The container is cleared before the empty check, so a response without summaries also
        // removes rows from an earlier load.
        layoutEnvironment.removeAllViews();
        if (models == null || models.size() == 0) {
            return;
        }
        String group = "";

        for (int i = 0; i < models.size(); i++) {
            IotDateSummaryModel model = models.get(i);
            // The returned array is used as display name at index 0 and unit at index 1.
            String[] device = DeviceType.getDevice(model.getDataType());
            // One line with the max, min and average values, each formatted by Util.format and
            // followed by the unit.
            String info = "最高:" + Util.format(model.getMaxValue()) + device[1] + " 最低:" + Util.format(model.getMinValue()) + device[1] + " 平均:" + Util.format(model.getAvgValue()) + device[1];
            String group1 = models.get(i).getScope();
            // The tag is shown only when the scope changes from the previous row. For scopes
            // scope1, scope1, scope3, isFirst is true, false, true.
            boolean isFirst = i == 0 || !group1.equals(group);//相同的组不再显示Tag
            group = group1;
            addEnvironmentView(device[0], info, layoutEnvironment, isFirst, group1);
        }
    }

    /**
     * 添加环境view
     */
    private void addEnvironmentView(String name, String content, LinearLayout layout, boolean isFirst, String group) {
        View view = View.inflate(this, R.layout.item_environment, null);
        TextView tv_environment_name = view.findViewById(R.id.name);
        // This lookup runs inside the inflated row, so it finds the row's own view, not the
        // activity field bound to an id of the same name.
        TextView tv_environment_content = view.findViewById(R.id.tv_temperature_high);
        tv_environment_name.setText(name);
        TextView tagTv = view.findViewById(R.id.tagTv);
        if (isFirst) {
            tagTv.setVisibility(View.VISIBLE);
            // Scope "scope3" gets one fixed label, and every other scope gets the other.
            tagTv.setText(group.equals("scope3") ? "当日" : "最近5分钟");
        } else tagTv.setVisibility(View.GONE);

        tv_environment_content.setText(content);
        layout.addView(view);
    }

    /**
     * 设置管理数据
     */
    private void setControlView(List<ControlHistoryModel> controlLogs) {
        // Cleared first so that an empty or missing list still removes old rows.
        layoutControl.removeAllViews();
        if (controlLogs == null || controlLogs.size() == 0) {
            return;
        }
        for (int i = 0; i < controlLogs.size(); i++) {
            // One row per control log, in list order, showing its control date as the name and its
            // description as the content.
            addControlView(controlLogs.get(i).getControlDate(), controlLogs.get(i).getLogDesc(), layoutControl);
        }
    }

    /**
     * 添加管理
     */
    private void addControlView(String name, String content, LinearLayout layout) {
        // Each call inflates a fresh row and appends it to the end of the given container.
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView tv_environment_name = view.findViewById(R.id.tv_recording_name);
        TextView tv_environment_content = view.findViewById(R.id.tv_recording_content);
        tv_environment_name.setText(name);
        tv_environment_content.setText(content);
        layout.addView(view);
    }
}
