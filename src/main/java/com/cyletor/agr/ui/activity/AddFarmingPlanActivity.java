package com.cyletor.agr.ui.activity;

import android.app.Activity;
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.FarmPropertyModel;
import com.cyletor.agr.model.GHsFarmModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.model.UploadFileModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.PickUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 农事任务：带extra "plan_history"时显示该任务，提交转到FinishFarmingPlanActivity完成；
 * 否则填写地块、作物、农事类型、农资、执行人员、日期等，发布一条农事任务（ACTION_FARMUSERADDFARMING）。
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
    private List<CrossesModel> crops;
    private String cropName;
    private int farmingContentId;
    private int propertyType;
    private List<FarmPropertyModel> properties;
    private FarmPropertyModel property;
    private List<UsersModel> staffs;
    private UsersModel staff;
    private String completeTime;
    private String lifeType;
    private String photoPath;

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
        OkGo.<BaseModel<List<CrossesModel>>>post(BASE_URL + UrlConstant.ACTION_GETCROSSES).tag(this)
                .execute(new MyCallback<BaseModel<List<CrossesModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CrossesModel>>> response) {
                        crops = response.body().result;
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
        map = new HashMap<>();
        map.put("farmId", getFarmId());
        OkGo.<BaseModel<List<FarmPropertyModel>>>post(BASE_URL + UrlConstant.ACTION_GETFARMPROPERTIES).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<List<FarmPropertyModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<FarmPropertyModel>>> response) {
                        properties = response.body().result;
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
        OkGo.<BaseModel<List<UsersModel>>>post(BASE_URL + UrlConstant.ACTION_GETFARMSTAFF).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<List<UsersModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<UsersModel>>> response) {
                        staffs = response.body().result;
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick({R.id.date_spinner, R.id.iv_date_spinner, R.id.tv_add_crop_farmland, R.id.iv_add_crop_farmland_next,
            R.id.tv_add_crop_name, R.id.iv_add_crop_next, R.id.tv_select_farming_type, R.id.iv_add_farming_next,
            R.id.tv_select_farming_resource, R.id.iv_add_farming_resource_next, R.id.tv_select_fertilizer,
            R.id.tv_select_fertilizer_next, R.id.tv_select_batch, R.id.tv_remaining, R.id.plantArea, R.id.staffSelect,
            R.id.iv_staffSelect, R.id.card_add, R.id.complete_spinner, R.id.tv_select_life_type, R.id.iv_add_life_next,
            R.id.bt_add_crop_submit})
    void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_add_crop_submit) {
            if (plan != null) {
                Intent intent = new Intent(this, FinishFarmingPlanActivity.class);
                intent.putExtra("plan_history", plan);
                forward2(intent);
            } else {
                commit();
            }
        } else if (plan != null) {
            return;
        } else if (id == R.id.date_spinner || id == R.id.iv_date_spinner) {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int day) {
                    executeTime = String.format("%d-%02d-%02d 00:00:00", year, month + 1, day);
                    dateSpinner.setText(executeTime.substring(0, 10));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.tv_add_crop_farmland || id == R.id.iv_add_crop_farmland_next) {
            selectLand();
        } else if (id == R.id.tv_add_crop_name || id == R.id.iv_add_crop_next) {
            if (crops == null || crops.size() == 0) {
                tos(getString(R.string.nodata));
                return;
            }
            String[] names = new String[crops.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = crops.get(i).getChineseName();
            }
            pick(tvAddCropName, names, 0);
        } else if (id == R.id.tv_select_farming_type || id == R.id.iv_add_farming_next) {
            pick(tvSelectFarmingType, getResources().getStringArray(R.array.farming_type), 1);
        } else if (id == R.id.tv_select_farming_resource || id == R.id.iv_add_farming_resource_next) {
            pick(tvSelectFarmingResource, getResources().getStringArray(R.array.farming_resource), 2);
        } else if (id == R.id.tv_select_fertilizer || id == R.id.tv_select_fertilizer_next || id == R.id.tv_select_batch
                || id == R.id.tv_remaining) {
            selectProperty();
        } else if (id == R.id.plantArea) {
            final EditText input = new EditText(this);
            input.setText(plantArea.getText());
            new AlertDialog.Builder(this).setTitle("作业面积（亩）").setView(input)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            plantArea.setText(input.getText());
                        }
                    }).show();
        } else if (id == R.id.staffSelect || id == R.id.iv_staffSelect) {
            if (staffs == null || staffs.size() == 0) {
                tos(getString(R.string.nodata));
                return;
            }
            String[] names = new String[staffs.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = staffs.get(i).getName();
            }
            pick(staffSelect, names, 3);
        } else if (id == R.id.card_add) {
            selectPhoto();
        } else if (id == R.id.complete_spinner) {
            PickUtil.selectTime(this, false, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    completeTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date);
                    completeSpinner.setText(completeTime.substring(0, 10));
                }
            });
        } else if (id == R.id.tv_select_life_type || id == R.id.iv_add_life_next) {
            pick(tvSelectLifeType, getResources().getStringArray(R.array.life_type), 4);
        }
    }

    /**
     * 从 items 选一项显示在 view 上；what: 0 作物，1 农事类型，2 农资类别，3 员工，4 生长期
     */
    private void pick(final TextView view, final String[] items, final int what) {
        PickUtil.selectSingleCondition(this, items, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                view.setText(items[options1]);
                if (what == 0) {
                    cropName = items[options1];
                } else if (what == 1) {
                    farmingContentId = options1 + 1;
                } else if (what == 2 && propertyType != options1 + 1) {
                    propertyType = options1 + 1;
                    showProperty(null);
                } else if (what == 3) {
                    staff = staffs.get(options1);
                } else if (what == 4) {
                    lifeType = items[options1];
                }
            }
        });
    }

    /**
     * 选所选类别下的农资（各有批次和库存）
     */
    private void selectProperty() {
        final List<FarmPropertyModel> list = new ArrayList<>();
        for (int i = 0; properties != null && i < properties.size(); i++) {
            if (propertyType == 0 || properties.get(i).getType() == propertyType) {
                list.add(properties.get(i));
            }
        }
        if (list.size() == 0) {
            tos(getString(R.string.nodata));
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName() + " " + list.get(i).getFarmPropertyBatch();
        }
        PickUtil.selectSingleCondition(this, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showProperty(list.get(options1));
            }
        });
    }

    private void showProperty(FarmPropertyModel p) {
        property = p;
        tvSelectFertilizer.setText(p == null ? "" : p.getName());
        tvSelectBatch.setText(p == null ? "" : p.getFarmPropertyBatch());
        tvRemaining.setText(p == null ? "" : "剩余" + p.getRemaining() + p.getUnit());
        usageUnit.setText(p == null ? "" : p.getUnit());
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
                cropName = land.getPlantName();
                plantArea.setText(String.valueOf(land.getPlantArea()));
            }
        }).show();
    }

    void selectPhoto() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                photoPath = list.get(0).getPath();
                proName.setText(photoPath.substring(photoPath.lastIndexOf("/") + 1));
            }
        }
    }

    /**
     * 有图片时先上传图片，再带图片地址提交
     */
    void commit() {
        if (photoPath == null) {
            submit(null);
            return;
        }
        before();
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("farmerId", getUserId_2());
        OkGo.<BaseModel<UploadFileModel>>post(BASE_URL + UrlConstant.ACTION_SAVEIMG).tag(this)
                .isMultipart(true)
                .params(params)
                .addFileParams("file", Collections.singletonList(new File(photoPath)))
                .execute(new MyCallback<BaseModel<UploadFileModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UploadFileModel>> response) {
                        after();
                        if ("success".equals(response.body().errMsg)) {
                            submit(response.body().content.getImgurl());
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("图片上传失败，请重试");
                    }
                });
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
        if (staffSelectLayout.getVisibility() == View.VISIBLE && staff == null) {
            tos("请选择执行人员");
            return;
        }
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("landId", land.getId());
        params.put("farmId", getFarmId());
        params.put("farmerId", getUserId_2());
        params.put("cropName", cropName);
        params.put("executeTimeStr", executeTime);
        params.put("farmingContentId", farmingContentId);
        params.put("farmingContent", tvSelectFarmingType.getText().toString());
        if (property != null) {
            params.put("farmPropertyId", property.getId());
            params.put("farmPropertyName", property.getName());
            params.put("farmPropertyBatch", property.getFarmPropertyBatch());
        }
        if (staff != null) {
            params.put("farmUserId", staff.getId());
        }
        params.put("plantArea", plantArea.getText().toString());
        params.put("completeTimeStr", completeTime);
        params.put("lifeType", lifeType);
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
                            tos(response.body().message);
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
