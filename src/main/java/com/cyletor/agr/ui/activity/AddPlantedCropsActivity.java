/*
 * Runs the screen for one land plot's planting plan. It loads any existing plan for landId; if one
 * is found, it fills the labels and swaps the submit button for the bottom bar holding delete and
 * switch. Otherwise the user picks a crop and three dates and posts a new plan. Intent extras
 * supply name, id, area and landId, and getCrops fills data, which both the crop picker and submit
 * index through cropNo. Every request goes through OkGo with MyCallback, and the submit/bottom-bar
 * visibility changes only inside those callbacks and setView.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropModel;
import com.cyletor.agr.model.PlantingPlanModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen state lives in plain fields filled by intent extras, pickers and request callbacks, and
 * onViewClicked dispatches all user actions.
 */
public class AddPlantedCropsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_add_planted_crops_farmland_name)
    TextView tvAddPlantedCropsFarmlandName;
    @BindView(R.id.tv_add_planted_crops_crop_name)
    TextView tvAddPlantedCropsCropName;
    @BindView(R.id.tv_add_planted_crops_start_time)
    TextView tvAddPlantedCropsStartTime;
    @BindView(R.id.tv_add_planted_crops_picking_time)
    TextView tvAddPlantedCropsPickingTime;
    @BindView(R.id.tv_add_planted_crops_end_time)
    TextView tvAddPlantedCropsEndTime;
    @BindView(R.id.bt_add_planted_crops_submit)
    Button Btn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Plot name from the "ghouseName" extra; check() refuses to submit while MyTextUtils.isNull
     * reports it empty.
     */
    private String name;
    /**
     * Plot identifier from the "id" extra, sent in the request body as landSn.
     */
    private String id;
    /**
     * Plot area from the "area" extra, -1 when the extra is absent; submit truncates it to an int.
     */
    private double area;
    /**
     * Index into data of the chosen crop; -1 means nothing picked yet, which check() rejects.
     */
    private int cropNo = -1;
    /**
     * Numeric land id from the "landId" extra, -1 when absent; appended to the plan lookup URL and
     * sent as landId.
     */
    private int landId;
    private String cropName;
    /**
     * start, pick and end hold DateUtil.getTime strings for the request body, while the matching
     * labels show DateUtil.getDate of the same Date; only these fields, not the labels, feed
     * submit.
     */
    private String start;
    private String pick;
    private String end;
    /**
     * Crop list from getCrops; stays null until that request succeeds, so until then the crop
     * picker does not open.
     */
    private List<CropModel> data;
    /**
     * Crop names rebuilt in the same order as data each time the picker opens, so a picker index
     * is also a data index.
     */
    private String[] res;
    /**
     * Existing plan for landId, set only when getData succeeds; delete and switch clicks are
     * ignored while it is null.
     */
    private PlantingPlanModel model;

    /**
     * The extras read in onInitIntent are not set here, so callers add ghouseName, id, area and
     * landId themselves.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddPlantedCropsActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_planted_crops, null);
    }

    @Override
    protected void onInitIntent() {
        name = getIntent().getStringExtra("ghouseName");
        id = getIntent().getStringExtra("id");
        area = getIntent().getDoubleExtra("area", -1);
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("添加种植作物");
        tvAddPlantedCropsFarmlandName.setText(name);
    }

    @Override
    protected void onInitData() {
        // before() runs once ahead of three requests whose responses arrive asynchronously in no
        // fixed order; getData's callbacks call after().
        before();
        getData();
        getCrops();
    }

    /**
     * One handler for all nine clickable views, told apart by view id.
     */
    @OnClick({R.id.bt_add_planted_crops_submit, R.id.tv_add_planted_crops_crop_name, R.id.tv_title_bar_left, R.id.iv_add_planted_crops_crop_next, R.id.tv_add_planted_crops_start_time, R.id.tv_add_planted_crops_picking_time, R.id.tv_add_planted_crops_end_time, R.id.bt_add_planted_crops_delete, R.id.bt_add_planted_crops_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add_planted_crops_submit:
                // check() shows the first missing field and returns false, so submit never runs
                // with cropNo still at -1.
                if (check()) {
                    submit();
                }
                break;
            case R.id.bt_add_planted_crops_delete:
                if (model!=null)
                    delete();
                break;
            case R.id.bt_add_planted_crops_switch:
                if (model!=null)
                    start();
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.iv_add_planted_crops_crop_next:
            case R.id.tv_add_planted_crops_crop_name:
                // Example: with 3 crops in data, res gets length 3, and picking the second entry
                // sets cropNo = 1 and cropName = res[1].
                if (data != null && data.size() > 0) {
                    res = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        res[i] = data.get(i).getCropname();
                    }
                    PickUtil.selectSingleCondition(this, res, new OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {

                            cropNo = options1;
                            cropName = res[options1];
                            tvAddPlantedCropsCropName.setText(cropName);
                        }
                    });
                }
                break;
            case R.id.tv_add_planted_crops_start_time:
                // Each of the three time pickers stores the chosen Date twice: a getTime string
                // for the request and a getDate string for display.
                PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        start = DateUtil.getTime(date);
                        tvAddPlantedCropsStartTime.setText(DateUtil.getDate(date));
                    }
                });
                break;
            case R.id.tv_add_planted_crops_picking_time:
                PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        pick = DateUtil.getTime(date);
                        tvAddPlantedCropsPickingTime.setText(DateUtil.getDate(date));
                    }
                });
                break;
            case R.id.tv_add_planted_crops_end_time:
                PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        end = DateUtil.getTime(date);
                        tvAddPlantedCropsEndTime.setText(DateUtil.getDate(date));
                    }
                });
                break;
        }
    }

    /**
     * Fields are tested in a fixed order and only the first gap is reported; e.g. with a crop
     * picked but no dates, the start-time message is shown even though pick and end are also
     * empty.
     */
    private boolean check() {
        String hit = null;
        boolean flag = true;
        if (MyTextUtils.isNull(name)) {
            hit = "地块未选择";
        } else if (cropNo == -1) {
            hit = "请选择作物";
        } else if (MyTextUtils.isNull(start)) {
            hit = "请选择种植时间";
        } else if (MyTextUtils.isNull(pick)) {
            hit = "请选择采收时间";
        } else if (MyTextUtils.isNull(end)) {
            hit = "请选择结束时间";
        } else {
            return flag;
        }
        tos(hit);
        flag = false;
        return flag;
    }

    /**
     * Posts the new plan as a JSON body built from the map; plantArea is area truncated toward
     * zero, so 12.8 becomes 12 and a missing area extra becomes -1.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("fixedTime", start);
        map.put("pickTime", pick);
        map.put("endTime", end);
        map.put("farmId", getFarmId());
        map.put("farmerId", getUserId_2());
        map.put("landId", landId);
        map.put("landSn", id);
        map.put("plantArea", new Double(area).intValue());
        // Relies on check() having rejected cropNo == -1 and on data being the same list the
        // picker index was taken from.
        map.put("plantId", data.get(cropNo).getCropId());
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_PLANT)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());

                        // On success the server's data string is shown as the message before
                        // leaving the screen; otherwise its message field is shown and the screen
                        // stays open.
                        if (response.body().success) {
                            tos(response.body().data);
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }
                });
    }

    /**
     * Loads the farm's crop list by appending getFarmId() to the crops URL; an unsuccessful body
     * leaves data as it was.
     */
    private void getCrops() {
        OkGo.<BaseModel<List<CropModel>>>get(BASE_URL + UrlConstant.ACTION_GET_CROPS + getFarmId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<CropModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<CropModel>>> response) {
                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            data = response.body().data;
                        }
                    }
                });
    }

    /**
     * Looks up an existing plan by appending landId to the plan URL; success switches the screen
     * to the plan view via setView, while an unsuccessful body shows submit and hides the bottom
     * bar.
     */
    public void getData() {
        OkGo.<BaseModel<PlantingPlanModel>>get(BASE_URL + UrlConstant.ACTION_GET_PLANT + landId)
                .tag(this)
                .execute(new MyCallback<BaseModel<PlantingPlanModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingPlanModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            model = response.body().data;
                            setView(model);
                        } else {
                            Btn.setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Posts a delete for the loaded plan's id; success leaves the screen, and a rejected body
     * shows the server message.
     */
    public void delete(){
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_DELETE_PLANT + model.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body().success) {
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        Btn.setVisibility(View.GONE);
                        layoutBottom.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Posts the switch action for the loaded plan's id, leaving the screen on success and showing
     * the server message otherwise.
     */
    public void start(){
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_START_PLANT + model.getId())
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Hides submit and shows the bottom bar, then fills the labels from the given plan, passing
     * its three times through DateUtil.getLongToStringTime; the fields start, pick, end and cropNo
     * are not set here.
     */
    public void setView(PlantingPlanModel model){
        layoutBottom.setVisibility(View.VISIBLE);
        Btn.setVisibility(View.GONE);
        tvAddPlantedCropsFarmlandName.setText(model.getLandName());
        tvAddPlantedCropsCropName.setText(model.getPlantName());
        tvAddPlantedCropsStartTime.setText(DateUtil.getLongToStringTime(model.getFixedTime()));
        tvAddPlantedCropsPickingTime.setText(DateUtil.getLongToStringTime(model.getPickTime()));
        tvAddPlantedCropsEndTime.setText(DateUtil.getLongToStringTime(model.getEndTime()));
    }
}
