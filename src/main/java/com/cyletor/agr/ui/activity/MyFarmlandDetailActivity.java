/*
 * Shows one farmland plot without editing: it reads a plot id from the launching intent, posts it
 * as JSON to the plot lookup endpoint and fills the form fields from the returned model. Photo
 * URLs in the result become LocalMedia entries in selectMedia, which the photo row hands to
 * SelectPhotoActivity in non-edit mode. getData relies on id having been read from the intent
 * first, and showPhoto has photos to pass only after the response has arrived.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的农田详情
 */
public class MyFarmlandDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView        tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView        tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView        tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout  layoutTitle;
    @BindView(R.id.et_my_farmland_detail_name)
    EditText        etMyFarmlandDetailName;
    @BindView(R.id.iv_my_farmland_detail_name_next)
    ImageView       ivMyFarmlandDetailNameNext;
    @BindView(R.id.tv_my_farmland_detail_type)
    TextView        tvMyFarmlandDetailType;
    @BindView(R.id.iv_my_farmland_detail_type_next)
    ImageView       ivMyFarmlandDetailTypeNext;
    @BindView(R.id.tv_my_farmland_detail_sunlight_date)
    TextView        tvMyFarmlandDetailSunlightDate;
    @BindView(R.id.iv_my_farmland_detail_sunlight_date_next)
    ImageView       ivMyFarmlandDetailSunlightDateNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_length)
    EditText        etMyFarmlandDetailSunlightLength;
    @BindView(R.id.iv_my_farmland_detail_sunlight_length_next)
    ImageView       ivMyFarmlandDetailSunlightLengthNext;
    @BindView(R.id.et_my_farmland_detail_sunlight_width)
    EditText        etMyFarmlandDetailSunlightWidth;
    @BindView(R.id.iv_my_farmland_detail_sunlight_width_next)
    ImageView       ivMyFarmlandDetailSunlightWidthNext;
    @BindView(R.id.layout_my_farmland_detail_sunlight)
    LinearLayout    layoutMyFarmlandDetailSunlight;
    @BindView(R.id.tv_my_farmland_detail_farm_year)
    EditText        tvMyFarmlandDetailFarmYear;
    @BindView(R.id.iv_my_farmland_detail_farm_year_next)
    ImageView       ivMyFarmlandDetailFarmYearNext;
    @BindView(R.id.et_my_farmland_detail_farm_acreage)
    EditText        etMyFarmlandDetailFarmAcreage;
    @BindView(R.id.iv_my_farmland_detail_farm_acreage_next)
    ImageView       ivMyFarmlandDetailFarmAcreageNext;
    @BindView(R.id.layout_my_farmland_detail_farm)
    LinearLayout    layoutMyFarmlandDetailFarm;
    @BindView(R.id.et_my_farmland_detail_number)
    EditText        etMyFarmlandDetailNumber;
    @BindView(R.id.iv_my_farmland_detail_number_next)
    ImageView       ivMyFarmlandDetailNumberNext;
    @BindView(R.id.et_my_farmland_detail_address)
    EditText        etMyFarmlandDetailAddress;
    @BindView(R.id.iv_my_farmland_detail_address_next)
    ImageView       ivMyFarmlandDetailAddressNext;
    @BindView(R.id.tv_my_farmland_detail_photo)
    TextView        tvMyFarmlandDetailPhoto;
    @BindView(R.id.iv_my_farmland_detail_photo_next)
    ImageView       ivMyFarmlandDetailPhotoNext;
    /**
     * Plot id sent to the server; it is 0 when the intent carries no "id" extra.
     */
    private int id;
    /**
     * Filled by setView from the response and passed whole to the photo viewer; it stays empty
     * until a successful response arrives.
     */
    ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    @Override
    protected View addContentView() {
        return  View.inflate(this, R.layout.activity_my_farmland_detail, null);
    }

    @Override
    protected void onInitIntent() {
        id=getIntent().getIntExtra("id",0);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("地块详情");
    }

    @Override
    protected void onInitData() {
        getData();
    }
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
    /**
     * Sends {"id": id} as the JSON body, tagged with this activity so the request can be cancelled
     * by tag. Only a body whose success flag is true reaches setView, and onMyError is empty, so a
     * failed request leaves the fields blank.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        OkGo.<BaseModel<GHsModel>>post(BASE_URL + UrlConstant.ACTION_GETGH)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<GHsModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        // after() runs on every response that reaches onSuccess, before the
                        // success flag is checked.
                        MyFarmlandDetailActivity.this.after();
                        KLog.e("11"+response.body());
                        if(response.body().success){
                            setView(response.body().result);
                        }
                    }
                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }
    /**
     * A null result leaves every field as the layout set it; otherwise each model value goes into
     * its view unchanged.
     */
    private void setView(GHsModel land) {
        if (land == null)
            return;
        etMyFarmlandDetailName.setText(land.getGhouseFullname());
        tvMyFarmlandDetailType.setText(land.getTypeName());
        tvMyFarmlandDetailSunlightDate.setText(land.getSunlightDate());
        etMyFarmlandDetailSunlightLength.setText(land.getSunlightLength());
        etMyFarmlandDetailSunlightWidth.setText(land.getSunlightWidth());
        tvMyFarmlandDetailFarmYear.setText(land.getFarmYear());
        etMyFarmlandDetailFarmAcreage.setText(land.getPlantArea());
        etMyFarmlandDetailNumber.setText(land.getNumber());
        // + binds tighter than ?:, so the whole joined address is the else branch. Province "A",
        // city "B", district "C" and address "D" give "ABCD", while a province that
        // MyTextUtils.isNull reports as null gives "" even when the other parts are set.
        etMyFarmlandDetailAddress.setText(MyTextUtils.isNull(land.getRegionIdProvince()) ? "" : land.getRegionIdProvince()
                + land.getRegionIdCity() + land.getRegionIdDistrict() + land.getRegionAddr());
        // 地块照片交给照片查看页
        String[] urls = Util.getImageUrls(land.getAttachment1());
        // The null check sits in the loop condition, so a null URL array adds nothing; each URL
        // becomes the compress path of a new LocalMedia.
        for (int i = 0; urls != null && i < urls.length; i++) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(urls[i]);
            selectMedia.add(media);
        }
    }
    /**
     * Passes the list built by setView with isEdit false and request code 200 through forward2; if
     * tapped before the data loads, it passes an empty list.
     */
    @OnClick(R.id.tv_my_farmland_detail_photo)
    void showPhoto() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("LocalMedia", selectMedia);
        intent.putExtra("isEdit", false);
        forward2(intent, 200);
    }
}
