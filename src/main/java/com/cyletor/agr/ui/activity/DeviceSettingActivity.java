/*
 * Shows one device's details and lets the user rename it. The serial number and a name arrive as
 * Intent extras, and the name goes into the greenhouse label. onInitData posts the serial to the
 * server and fills the serial, type and name views from the reply. The submit button posts the
 * serial with the trimmed name text to an update endpoint and toasts the result. onInitIntent must
 * run before onInitView and onInitData, since both read sn and name.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceTypeNameBySnModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description:设备设置
 */
@SuppressLint("NewApi")
public class DeviceSettingActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_name)
    TextView edtName;
    @BindView(R.id.tv_bind_campus)
    TextView tvBindCampus;
    @BindView(R.id.tv_bind_greenhouse)
    TextView tvBindGreenhouse;


    private String campus;
    private int type;
    private String name;
    private String sn;

    //校区
    private List<String> campusStrings = new ArrayList<>();


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_device_setting, null);
    }

    @Override
    protected void onInitIntent() {

        // getStringExtra returns null when the caller did not supply the extra.
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");

    }

    @Override
    protected void onInitView() {

        tvTitleBarCenter.setText("设备详情");
        // This label keeps the name passed in the Intent; the server's name goes into edtName
        // instead.
        tvBindGreenhouse.setText(name);

    }

    @Override
    protected void onInitData() {

        before();
        getData();

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {

        back();

    }

    /**
     * 获取设备信息
     */
    private void getData() {
        before();
        Map<String, Object> map = new HashMap<>();
        // "snNumber" is the request key the device endpoints read; the update request reuses it.
        map.put("snNumber", sn);
        // The type argument sets the expected body shape, BaseModel wrapping a
        // DeviceTypeNameBySnModel.
        OkGo.<BaseModel<DeviceTypeNameBySnModel>>post("http://prod.devices.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_DTNS)//
                .tag(this)//
                .upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<DeviceTypeNameBySnModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DeviceTypeNameBySnModel>> response) {

                // after() is called before the body is inspected, so the state started by before()
                // ends on every success branch.
                after();
                KLog.e("11" + response.body());

                // A false success flag means the server rejected the lookup, and its own message
                // is toasted.
                if (response.body().success) {
                    DeviceTypeNameBySnModel.FirstTheDeviceBean deviceTypeNameBySnModel = response.body().data.getFirstTheDevice();
                    DeviceTypeNameBySnModel.SecondTheDeviceBean deviceTypeNameBySnModel2 = response.body().data.getSecondTheDevice();
                    // The views are filled only when both beans are present; if either is missing,
                    // the views keep their text and no message is shown.
                    if (deviceTypeNameBySnModel != null && deviceTypeNameBySnModel2 != null) {

                        tvSn.setText(sn);
                        // The type label comes from the first bean and the name from the second.
                        tvType.setText(deviceTypeNameBySnModel.getName());
                        edtName.setText(deviceTypeNameBySnModel2.getName());


                    }
                } else {
                    tos(response.body().message);
                }
            }

            // This failure path also calls after(), then shows a fixed message.
            @Override
            public void onMyError(Response<BaseModel<DeviceTypeNameBySnModel>> response) {
                after();
                tos("获取设备信息失败");
            }

        });
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put("snNumber", sn);
        // Trimming removes surrounding whitespace only, so an empty or blank entry is still sent
        // as "".
        map.put("name", edtName.getText().toString().trim());
        OkGo.<BaseModel<String>>post("http://prod.devices.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_UPDATE)
                .tag(this)
                .upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // The views are not reloaded after a successful edit.
                tos(response.body().success ? getString(R.string.edit_win) : response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<String>> response) {
                tos(getString(R.string.edit_loser));
            }
        });
    }
}
