package com.cyletor.agr.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceAllListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预警策略忽略的设备：列出该地块（extra "id"）下的设备，勾选的设备不按该策略（extra "warnId"）告警；
 * 只有所有者（extra "isOwner"）可以勾选
 */
public class IgnoreDeviceActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.rv_ignore_device)
    RecyclerView rvIgnoreDevice;
    private String id;
    private String warnId;
    private boolean isOwner;
    private Adapter mAdapter;
    private List<String> ignored = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ignore_device, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        // 地块策略的 id 是 int，大棚规则的是 String
        warnId = String.valueOf(getIntent().getExtras().get("warnId"));
        isOwner = getIntent().getBooleanExtra("isOwner", false);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.ignore_device_title);
        rvIgnoreDevice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Adapter();
        rvIgnoreDevice.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setIgnore(position);
            }
        });
    }

    @Override
    protected void onInitData() {
        before();
        Map<String, String> params = new HashMap<>();
        params.put("plotId", id);
        params.put("warnId", warnId);
        OkGo.<BaseModel<List<String>>>get("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_GETIGNOREDEVICES)
                .tag(this).params(params)
                .execute(new MyAGRCallback<BaseModel<List<String>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<String>>> response) {
                        if (response.body().success && response.body().data != null) {
                            ignored = response.body().data;
                        }
                        getDevices();
                    }

                    @Override
                    public void onMyError(Response response) {
                        getDevices();
                    }
                });
    }

    private void getDevices() {
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("current", 1);
        map.put("size", 50);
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

    /** 切换该设备是否被该策略忽略 */
    private void setIgnore(final int position) {
        if (!isOwner) {
            tos("您没有次功能的操作权限");
            mAdapter.notifyItemChanged(position);
            return;
        }
        final String sn = mAdapter.getData().get(position).getSnNumber();
        final boolean ignore = !ignored.contains(sn);
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("warnId", warnId);
        map.put("snNumber", sn);
        map.put("ignore", ignore);
        before();
        OkGo.<BaseModel<Object>>post("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_SETIGNOREDEVICE)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        if (response.body().success) {
                            if (ignore) {
                                ignored.add(sn);
                            } else {
                                ignored.remove(sn);
                            }
                            tos("设置成功");
                        } else {
                            tos(response.body().message);
                        }
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    public class Adapter extends BaseQuickAdapter<DeviceAllListModel.RecordsBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_ignore_device);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceAllListModel.RecordsBean item) {
            helper.setText(R.id.tv_device_name, item.getName());
            helper.setText(R.id.tv_device_number, item.getSnNumber());
            helper.setChecked(R.id.cb_ignore_device, ignored.contains(item.getSnNumber()));
            helper.addOnClickListener(R.id.cb_ignore_device);
        }
    }
}
