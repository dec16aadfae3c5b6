package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.UploadFileModel;

import java.io.File;
import java.util.List;

/**
 * 农户模式下记录一次农事：与新建农事相同的表单，可附一张图片（先上传图片再提交）
 */
public class RecordShowFarmingActivity extends AddFarmingPlanActivity {
    private String photoPath;

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("农事记录");
    }

    @OnClick(R.id.card_add)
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

    @OnClick(R.id.bt_add_crop_submit)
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
                .addFileParams("file", java.util.Collections.singletonList(new File(photoPath)))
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
}
