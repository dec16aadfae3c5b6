package com.cyletor.agr.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceAllListModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预警策略的设备：列出该地块（extra "id"）下的设备
 */
public class IgnoreDeviceActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.rv_ignore_device)
    RecyclerView rvIgnoreDevice;
    private String id;
    private DeviceListAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ignore_device, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.ignore_device_title);
        rvIgnoreDevice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceListAdapter();
        rvIgnoreDevice.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("current", 1);
        OkGo.<BaseModel<DeviceAllListModel>>post("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceAllListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceAllListModel>> response) {
                        after();
                        if (response.body().success && response.body().data != null) {
                            mAdapter.setNewData(response.body().data.getRecords());
                        } else {
                            tos(getString(R.string.nodata));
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
}
