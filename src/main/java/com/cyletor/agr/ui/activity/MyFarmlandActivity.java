/*
 * Shows the user's greenhouse list in a pull-to-refresh RecyclerView and sends each row's buttons
 * to the detail, device, sensor, control, edit and delete flows. onInitView wires the adapter and
 * listeners, and onInitData makes the first load through getLandList. A pull gesture or a
 * LandStateChange event reloads the list through onRefresh. Deleting goes through a confirm dialog
 * to deleteLand, and on success it posts LandStateChange on EventBus. This activity subscribes to
 * that event, so a successful delete reloads its own list; it registers in onInitIntent and
 * unregisters in onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.LandListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功能描述：大棚列表
 */

public class MyFarmlandActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_my_farmland)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_my_farmland)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_my_farmland_authorize)
    ImageView ivMyFarmlandAuthorize;
    /**
     * Every click handler reads its row as mAdapter.getData().get(position), so positions must
     * refer to the data the adapter is showing right now.
     */
    private LandListAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_farmland, null);
    }

    @Override
    protected void onInitIntent() {
        // Without this registration state() never receives LandStateChange, and a delete would not
        // refresh the list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.me_greenhouse));
        tvTitleBarRight.setText("新增");
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 设置显示的模式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new LandListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        // A tap on the row body (not on a child button) opens the plot details for that row.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(MyFarmlandActivity.this, MyFarmlandPlotDetailsActivity.class);
                // Details are keyed by landSn, while the modify screen receives getId() under "id".
                mIntent.putExtra("landSn", mAdapter.getData().get(position).getLandSn());
                forward2(mIntent);
            }
        });

        // Child-button clicks are matched by view id, and an id not listed in the switch does
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Sensor, control and device screens get landSn under the "id" extra, while modify
                // gets getId() there, so the same key carries different values.
                switch (view.getId()) {
                    case R.id.tv_my_farmland_check:
                        // The device screen gets landSn as "ghouseId", getId() as "landId" and the
                        // row name.
                        Intent intent_data = new Intent(MyFarmlandActivity.this, MyDeviceActivity.class);
                        intent_data.putExtra("ghouseId", mAdapter.getData().get(position).getLandSn());
                        intent_data.putExtra("ghouseName", mAdapter.getData().get(position).getName());
                        intent_data.putExtra("landId", mAdapter.getData().get(position).getId());

                        forward2(intent_data);
                        break;
                    case R.id.tv_my_farmland_device_sensor:
                        Intent intent_sensor = new Intent(MyFarmlandActivity.this, GreenhouseDeviceSensorClassifyActivity.class);
                        intent_sensor.putExtra("id", mAdapter.getData().get(position).getLandSn());
                        // The "type" extra tells the two classify screens apart: 0 is sent for
                        // sensors here and 1 for control below.
                        intent_sensor.putExtra("type", 0);
                        intent_sensor.putExtra("ghouseName", mAdapter.getData().get(position).getName());

                        forward2(intent_sensor);

                        break;
                    case R.id.tv_my_farmland_device_control:
                        Intent intent_control = new Intent(MyFarmlandActivity.this, GreenhouseDeviceControlClassifyActivity.class);
                        intent_control.putExtra("id", mAdapter.getData().get(position).getLandSn());
                        intent_control.putExtra("type", 1);
                        intent_control.putExtra("ghouseName", mAdapter.getData().get(position).getName());
                        forward2(intent_control);

                        break;
                    case R.id.tv_my_farmland_device:
                        Intent intent_device = new Intent(MyFarmlandActivity.this, GreenhouseDeviceActivity.class);
                        intent_device.putExtra("id", mAdapter.getData().get(position).getLandSn());
                        intent_device.putExtra("ghouseName", mAdapter.getData().get(position).getName());
                        intent_device.putExtra("landId", mAdapter.getData().get(position).getId());
                        forward2(intent_device);
                        break;
                    case R.id.tv_my_farmland_modify:
                        Intent mIntent = new Intent(MyFarmlandActivity.this, MyFarmlandAddActivity.class);
                        mIntent.putExtra("id", mAdapter.getData().get(position).getId());
                        forward2(mIntent);
                        break;
                    case R.id.tv_my_farmland_delete:
                        // The row's landSn, not getId(), is what deleteLand later sends as "ids".
                        ask(getString(R.string.msg1), mAdapter.getData().get(position).getLandSn());
                        break;
                }
            }
        });

    }


    /**
     * Builds a two-button CustomDialog in which only the button labelled with R.string.make_sure
     * deletes, while the one labelled cancel just dismisses. The first listener's int parameter
     * named id shadows the captured landSn inside that listener only.
     */
    private void ask(String msg, final String id) {
        CustomDialog.Builder builder = new CustomDialog
                .Builder(this);
        builder.setTitle(getString(R.string.hint));
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.make_sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The dialog is dismissed before the request starts, so it cannot
                                // be confirmed twice.
                                deleteLand(id);
                            }
                        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    protected void onInitData() {
        // This before() is matched by after() in both callbacks of getLandList.
        before();
        getLandList();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        this.back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void addNew() {
        // No "id" extra is passed, which is how the add screen differs from the modify path that
        // does pass one.
        forward2(MyFarmlandAddActivity.class);
    }

    @OnClick(R.id.iv_my_farmland_authorize)
    void setAuthor() {
        forward2(VisitorAuthorizationActivity.class);
    }


    /**
     * 删除大棚
     *
     * @param ids 大棚id
     */
    private void deleteLand(String ids) {
        // This before() is matched by after() in both callbacks below.
        before();
        Map<String, String> params = new HashMap<>();

        // The landSn string goes out as the "ids" query parameter of a GET request.
        params.put("ids", ids);

        OkGo.<BaseModel<JSONObject>>get(BASE_URL + UrlConstant.ACTION_DELGH).tag(this).params(params).execute(new MyCallback<BaseModel<JSONObject>>() {
            @Override
            public void onSuccess(Response<BaseModel<JSONObject>> response) {
                // 业务的成功，失败
                after();
                KLog.e("11" + response.body());
                // This call reads the boolean success flag, whereas getLandList checks errMsg. The
                // server message is shown either way, and only success posts LandStateChange,
                // which leads to state(), onRefresh and a reload.
                if (response.body().success) {
                    tos(response.body().message);
                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                } else {
                    tos(response.body().message);
                }

            }

            @Override
            public void onMyError(Response response) {
                // A transport error only ends the loading state and shows no message.
                after();

            }
        });
    }

    /**
     * 获取大棚列表
     */
    void getLandList() {
        Map<String, Object> params = new HashMap<>();

        String url = "";
        // Parameters depend on user type: type 1 sends farmId and farmLoginUserId to
        // ACTION_FARMLAND, and type 2 sends id to ACTION_GET_FARMERLAND. For any other type the
        // params stay empty and url stays "", so the post goes to BASE_URL alone.
        if (1 == getUserType()) {
            params.put("farmId", getFarmId());
            params.put("farmLoginUserId", getUserId_2());
            url = UrlConstant.ACTION_FARMLAND;
        } else if (2 == getUserType()) {
            params.put("id", getUserId_2());
            url = UrlConstant.ACTION_GET_FARMERLAND;
        }


        // The map is sent as a JSON body through new JSONObject(params).
        OkGo.<BaseModel<GhsListModel>>post(BASE_URL + url).tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<GhsListModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<GhsListModel>> response) {
                // 业务的成功，失败
                after();
                // The spinner is stopped here for the first load as well as for a pull refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                KLog.e("11" + response.body());
                // A business result is accepted only when errMsg equals "success". Any other text
                // leaves both the list and the toast untouched.
                if ("success".equals(response.body().errMsg)) {
                    if (response.body().content != null && response
                            .body().content.getData() != null && response.body().content.getData().size() > 0) {
                        // setNewData replaces the whole list, so each reload shows only the rows
                        // from the latest response.
                        mAdapter.setNewData(response.body().content.getData());
                    } else {
                        tos(getString(R.string.nodata));
                        // Null content, null data and zero rows all take this branch, which clears
                        // the rows so that notifyDataSetChanged redraws an empty list.
                        mAdapter.getData().clear();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                mSwipeRefreshLayout.setRefreshing(false);
                // On error the previous rows stay in place, load-more is marked ended and swiping
                // is enabled again.
                mAdapter.loadMoreEnd(false);
                mSwipeRefreshLayout.setEnabled(true);
                tos(getString(R.string.nodata));
            }
        });
    }

    // 忽略分页功能
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    /**
     * This runs for both pull gestures and LandStateChange events; it sets mIndex back to 1 and
     * then reloads the list.
     */
    @Override
    public void onRefresh() {
        mIndex = 1;
        getLandList();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it, so the
     * adapter and refresh views are touched safely from the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange update) {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onInitIntent.
        EventBus.getDefault().unregister(this);
    }
}
