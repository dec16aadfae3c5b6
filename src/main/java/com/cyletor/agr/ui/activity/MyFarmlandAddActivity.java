package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsModel;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.EventBus.EventCenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新增(无extra "id")或修改地块：按"id"读取地块信息，类型/地址/品种由选择页返回，提交保存地块。
 */
public class MyFarmlandAddActivity extends BaseActivity {
    private static final int REQUEST_LAND_TYPE = 201, REQUEST_ADDRESS = 202, REQUEST_CROSS = 203;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText etMyFarmlandDetailName;
    @BindView(R.id.iv_my_farmland_detail_name_next)
    ImageView ivMyFarmlandDetailNameNext;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView tvMyFarmlandDetailType;
    @BindView(R.id.iv_my_farmland_detail_type_next)
    ImageView ivMyFarmlandDetailTypeNext;
    @BindView(R.id.tv_my_farmland_detail_sunlight_date)
    TextView tvMyFarmlandDetailSunlightDate;
    @BindView(R.id.iv_my_farmland_detail_sunlight_date_next)
    ImageView ivMyFarmlandDetailSunlightDateNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_length)
    EditText etMyFarmlandDetailSunlightLength;
    @BindView(R.id.iv_my_farmland_detail_sunlight_length_next)
    ImageView ivMyFarmlandDetailSunlightLengthNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_width)
    EditText etMyFarmlandDetailSunlightWidth;
    @BindView(R.id.iv_my_farmland_detail_sunlight_width_next)
    ImageView ivMyFarmlandDetailSunlightWidthNext;
    @BindView(R.id.layout_my_farmland_detail_sunlight)
    LinearLayout layoutMyFarmlandDetailSunlight;
    @BindView(R.id.tv_my_farmland_detail_farm_year)
    EditText tvMyFarmlandDetailFarmYear;
    @BindView(R.id.iv_my_farmland_detail_farm_year_next)
    ImageView ivMyFarmlandDetailFarmYearNext;
    @BindView(R.id.et_my_farmland_detail_farm_acreage)
    EditText etMyFarmlandDetailFarmAcreage;
    @BindView(R.id.iv_my_farmland_detail_farm_acreage_next)
    ImageView ivMyFarmlandDetailFarmAcreageNext;
    @BindView(R.id.layout_my_farmland_detail_farm)
    LinearLayout layoutMyFarmlandDetailFarm;
    @BindView(R.id.et_my_farmland_detail_number)
    EditText etMyFarmlandDetailNumber;
    @BindView(R.id.iv_my_farmland_detail_number_next)
    ImageView ivMyFarmlandDetailNumberNext;
    @BindView(R.id.et_my_farmland_detail_address)
    TextView etMyFarmlandDetailAddress;
    @BindView(R.id.iv_my_farmland_detail_address_next)
    ImageView ivMyFarmlandDetailAddressNext;
    @BindView(R.id.tv_my_farmland_detail_photo)
    TextView tvMyFarmlandDetailPhoto;
    @BindView(R.id.iv_my_farmland_detail_photo_next)
    ImageView ivMyFarmlandDetailPhotoNext;
    @BindView(R.id.bt_my_farmland_detail_submit)
    Button btMyFarmlandDetailSubmit;
    @BindView(R.id.tv_add_crop_name)
    TextView tvAddCropName;
    private int id;
    private String typeCode, province, city, district, address, landInfoPic;
    private List<LocalMedia> medias;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_farmland_add, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(id == 0 ? "新增地块" : "修改地块");
    }

    @Override
    protected void onInitData() {
        if (id == 0) {
            return;
        }
        before();
        OkGo.<BaseModel<GHsModel>>get(BASE_URL + UrlConstant.ACTION_GETGH).tag(this)
                .params("id", id)
                .execute(new MyCallback<BaseModel<GHsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        after();
                        GHsModel land = response.body().result;
                        if (land != null) {
                            etMyFarmlandDetailName.setText(land.getGhouseFullname());
                            etMyFarmlandDetailNumber.setText(land.getNumber());
                            tvMyFarmlandDetailType.setText(land.getTypeName());
                            typeCode = land.getTypeCode();
                            tvAddCropName.setText(land.getCropCategoryName());
                            tvMyFarmlandDetailSunlightDate.setText(land.getSunlightDate());
                            etMyFarmlandDetailSunlightLength.setText(land.getSunlightLength());
                            etMyFarmlandDetailSunlightWidth.setText(land.getSunlightWidth());
                            tvMyFarmlandDetailFarmYear.setText(land.getFarmYear());
                            etMyFarmlandDetailFarmAcreage.setText(land.getPlantArea());
                            province = land.getRegionIdProvince();
                            city = land.getRegionIdCity();
                            district = land.getRegionIdDistrict();
                            address = land.getRegionAddr();
                            etMyFarmlandDetailAddress.setText(MyTextUtils.isNull(province) ? "" : province + city + district + address);
                            landInfoPic = land.getAttachment1();
                            tvMyFarmlandDetailPhoto.setText(landInfoPic);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_my_farmland_detail_type)
    void selectLand() {
        forward2(new Intent(this, SelectLandTypeActivity.class), REQUEST_LAND_TYPE);
    }

    @OnClick(R.id.et_my_farmland_detail_address)
    void selectAddress() {
        forward2(new Intent(this, MapLocationActivity.class), REQUEST_ADDRESS);
    }

    @OnClick(R.id.tv_add_crop_name)
    void selectCross() {
        forward2(new Intent(this, SelectCrossesActivity.class), REQUEST_CROSS);
    }

    @OnClick(R.id.tv_my_farmland_detail_sunlight_date)
    void selectTime() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                tvMyFarmlandDetailSunlightDate.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.tv_my_farmland_detail_photo)
    void selectImg() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_LAND_TYPE) {
            tvMyFarmlandDetailType.setText(data.getStringExtra("name"));
            typeCode = data.getStringExtra("code");
        } else if (requestCode == REQUEST_ADDRESS) {
            etMyFarmlandDetailAddress.setText(data.getStringExtra("address"));
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("adName");
            address = data.getStringExtra("snippet");
        } else if (requestCode == REQUEST_CROSS) {
            tvAddCropName.setText(data.getStringExtra("name"));
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            medias = PictureSelector.obtainMultipleResult(data);
            if (medias != null && medias.size() > 0) {
                tvMyFarmlandDetailPhoto.setText(medias.get(0).getPath());
            }
        }
    }

    @OnClick(R.id.bt_my_farmland_detail_submit)
    void commit() {
        if (MyTextUtils.isNull(etMyFarmlandDetailName.getText().toString())) {
            tos("请输入地块名称");
            return;
        }
        before();
        // 新选的照片先在后台线程上传，得到地址再保存
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean uploaded = medias == null || medias.size() == 0
                        || (landInfoPic = FileUploadUtil.ossUpload(MyFarmlandAddActivity.this, medias)) != null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploaded) {
                            save();
                        } else {
                            after();
                            tos("照片上传失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("farmId", getFarmId());
        map.put("farmerId", getUserId_2());
        map.put("name", etMyFarmlandDetailName.getText().toString());
        map.put("number", etMyFarmlandDetailNumber.getText().toString());
        map.put("typeName", tvMyFarmlandDetailType.getText().toString());
        map.put("typeCode", typeCode);
        map.put("plantName", tvAddCropName.getText().toString());
        map.put("sunlightDate", tvMyFarmlandDetailSunlightDate.getText().toString());
        map.put("sunlightLength", etMyFarmlandDetailSunlightLength.getText().toString());
        map.put("sunlightWidth", etMyFarmlandDetailSunlightWidth.getText().toString());
        map.put("farmYear", tvMyFarmlandDetailFarmYear.getText().toString());
        map.put("plantArea", etMyFarmlandDetailFarmAcreage.getText().toString());
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("landInfoPic", landInfoPic);
        OkGo.<BaseModel<GHsModel>>post(BASE_URL + UrlConstant.ACTION_SAVEGH).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<GHsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        after();
                        tos(response.body().message);
                        if (response.body().success) {
                            EventBus.getDefault().post(new EventCenter.LandStateChange());
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }
}
