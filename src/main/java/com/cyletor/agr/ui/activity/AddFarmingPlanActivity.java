package com.cyletor.agr.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.GHsFarmModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.util.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 农事任务：带extra "plan_history"时显示该任务，提交转到FinishFarmingPlanActivity完成；
 * 否则选择地块和日期，新建一条农事（ACTION_FARMUSERADDFARMING）。
 */
public class AddFarmingPlanActivity extends BaseActivity {
    /**
     * 完成任务后由FinishFarmingPlanActivity关闭本页
     */
    public static AddFarmingPlanActivity addFarmingPlanActivity;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.date_spinner)
    TextView dateSpinner;
    @BindView(R.id.tv_add_crop_farmland)
    TextView tvAddCropFarmland;
    @BindView(R.id.tv_add_crop_name)
    TextView tvAddCropName;
    @BindView(R.id.iv_add_crop_farmland_next)
    ImageView ivAddCropFarmlandNext;
    @BindView(R.id.iv_add_crop_next)
    ImageView ivAddCropNext;
    @BindView(R.id.tv_select_farming_type)
    TextView tvSelectFarmingType;
    @BindView(R.id.tv_select_farming_resource)
    TextView tvSelectFarmingResource;
    @BindView(R.id.tv_select_fertilizer)
    TextView tvSelectFertilizer;
    @BindView(R.id.tv_select_batch)
    TextView tvSelectBatch;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    @BindView(R.id.fertilizerLayout)
    LinearLayout fertilizerLayout;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;
    @BindView(R.id.iv_add_farming_next)
    ImageView ivAddFarmingNext;
    @BindView(R.id.iv_add_farming_resource_next)
    ImageView ivAddFarmingResourceNext;
    @BindView(R.id.timerSelect)
    LinearLayout timerSelect;
    @BindView(R.id.plantArea)
    TextView plantArea;
    @BindView(R.id.plantAreaLayout)
    LinearLayout plantAreaLayout;
    @BindView(R.id.staffSelect)
    TextView staffSelect;
    @BindView(R.id.resourceLayout)
    LinearLayout resourceLayout;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.iv_staffSelect)
    View ivStaffSelect;
    @BindView(R.id.iv_date_spinner)
    View ivDateSpinner;
    @BindView(R.id.tv_select_attributes0)
    TextView tvSelectAttributes0;
    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.tv_select_attributes2)
    TextView tvSelectAttributes2;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.tv_select_fertilizer_next)
    ImageView tvSelectFertilizerNext;
    @BindView(R.id.staff_SelectLayout)
    LinearLayout staffSelectLayout;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.select_pic_item)
    LinearLayout selectPicItem;
    @BindView(R.id.complete_spinner)
    TextView completeSpinner;
    @BindView(R.id.completeTimerSelect)
    LinearLayout completeTimerSelect;
    @BindView(R.id.select_property)
    LinearLayout selectProperty;
    @BindView(R.id.select_property1)
    LinearLayout selectProperty1;
    @BindView(R.id.select_property2)
    LinearLayout selectProperty2;
    @BindView(R.id.tv_note_farmer)
    EditText tvNoteFarmer;
    @BindView(R.id.farmer_not)
    LinearLayout farmerNot;
    @BindView(R.id.usage_unit)
    TextView usageUnit;
    @BindView(R.id.tv_select_life_type)
    TextView tvSelectLifeType;
    @BindView(R.id.iv_add_life_next)
    ImageView ivAddLifeNext;
    protected DayFarmingModel plan;
    private List<GHsFarmModel> lands;
    private GHsFarmModel land;
    private String executeTime;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_add_farming_plan, null);
    }

    @Override
    protected void onInitIntent() {
        addFarmingPlanActivity = this;
        plan = getIntent().getParcelableExtra("plan_history");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("农事任务");
        if (plan != null) {
            tvAddCropName.setText(plan.getCrupName() + "");
            dateSpinner.setText(DateUtil.getLongToStringTime(plan.getExecuteTime()));
            tvUsage.setText(plan.getDosage() + "");
            tvNote.setText(plan.getDescription() + "");
            btAddCropSubmit.setText("去完成");
        }
    }

    @Override
    protected void onInitData() {
        if (plan != null) {
            return;
        }
        String action = getUserType() == 1 ? UrlConstant.ACTION_FARMLAND : UrlConstant.ACTION_GET_FARMERLAND;
        Map<String, Object> map = new HashMap<>();
        if (getUserType() == 1) {
            map.put("farmId", getFarmId());
            map.put("farmLoginUserId", getUserId_2());
        } else {
            map.put("id", getUserId_2());
        }
        OkGo.<BaseModel<GhsListModel>>post(BASE_URL + action).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<GhsListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GhsListModel>> response) {
                        if ("success".equals(response.body().errMsg) && response.body().content != null) {
                            lands = response.body().content.getData();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick({R.id.date_spinner, R.id.iv_date_spinner, R.id.tv_add_crop_farmland, R.id.iv_add_crop_farmland_next,
            R.id.bt_add_crop_submit})
    void viewClick(View view) {
        if (view.getId() == R.id.bt_add_crop_submit) {
            if (plan != null) {
                Intent intent = new Intent(this, FinishFarmingPlanActivity.class);
                intent.putExtra("plan_history", plan);
                forward2(intent);
            } else {
                submit(null);
            }
        } else if (plan != null) {
            return;
        } else if (view.getId() == R.id.date_spinner || view.getId() == R.id.iv_date_spinner) {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int day) {
                    executeTime = String.format("%d-%02d-%02d 00:00:00", year, month + 1, day);
                    dateSpinner.setText(executeTime.substring(0, 10));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view.getId() == R.id.tv_add_crop_farmland || view.getId() == R.id.iv_add_crop_farmland_next) {
            selectLand();
        }
    }

    private void selectLand() {
        if (lands == null || lands.size() == 0) {
            tos(getString(R.string.nodata));
            return;
        }
        String[] names = new String[lands.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lands.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                land = lands.get(which);
                tvAddCropFarmland.setText(land.getName());
                tvAddCropName.setText(land.getPlantName());
            }
        }).show();
    }

    /**
     * 新建农事
     *
     * @param pics 已上传图片的地址，可为null
     */
    protected void submit(String pics) {
        if (land == null) {
            tos("请选择地块");
            return;
        }
        if (executeTime == null) {
            tos("请选择日期");
            return;
        }
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("landId", land.getId());
        params.put("farmId", getFarmId());
        params.put("farmerId", getUserId_2());
        params.put("cropName", land.getPlantName());
        params.put("executeTimeStr", executeTime);
        params.put("dosage", tvUsage.getText().toString());
        params.put("description", tvNote.getText().toString());
        if (pics != null) {
            params.put("pics", pics);
        }
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_FARMUSERADDFARMING).tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        if ("success".equals(response.body().errMsg)) {
                            EventBus.getDefault().post(new EventCenter.AddFarmingPlanChange());
                            tos("提交成功");
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addFarmingPlanActivity == this) {
            addFarmingPlanActivity = null;
        }
    }
}
