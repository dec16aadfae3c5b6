/*
 * Shows a paged, pull-to-refresh list of devices for one plot and reloads it when a matching push
 * event arrives. The plot id and name come in through the fragment's arguments: the id goes into
 * each list request, and the name is passed on when a row opens DeviceSettingActivity. Every load
 * goes through getList(), which posts the page number held in mIndex. On the answer it replaces
 * the list for page 1 or appends to it for later pages, then advances mIndex.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DetectionListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 设备-传感器
 */

public class DetectionFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_detection)
    RecyclerView rvDetection;
    @BindView(R.id.detection_replye)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the page number to request. It starts at 1 and is incremented after each successful
     * answer, so after a success it points at the next page to fetch.
     */
    private DetectionListAdapter mAdapter;
    private boolean mIsRefreshing = false;
    private int mIndex = 1;
    /**
     * A page with fewer records than this is taken as the last one.
     */
    private final int PAGE_SIZE = 10;
    private int id;
    private String name;

    /**
     * The id and name go into the arguments Bundle so they survive the system recreating the
     * fragment; onInitIntent reads them back.
     */
    public static DetectionFragment newInstance(int id, String name) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        DetectionFragment fragment = new DetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_detection, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        id = getArguments().getInt("id");
        name = getArguments().getString("name");
        // This registration is paired with the unregister in onDestroy; without it devicePush
        // would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        rvDetection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DetectionListAdapter();
        mAdapter.setOnLoadMoreListener(this, rvDetection);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvDetection.setAdapter(mAdapter);

        // Only a tap on a row's device area opens the settings screen, carrying that item's serial
        // number. The other two child views just show a short message.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_sensor_device:
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        // The plot name is sent along with the serial number.
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("name", name);
                        forward2(intent);
                        break;
                    case R.id.img_sensor_details:
                        tos("控制");
                        break;
                    case R.id.tv_sensor_device_alarm_details:
                        tos("警告");
                        break;
                }
            }
        });

        // Block touches on the list while a pull-to-refresh is in progress
        rvDetection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }

    @Override
    protected void onInitData() {
        getList();
    }

    @Override
    public void onRefresh() {
        // Restart at page 1. mIsRefreshing stays true until the first page's answer clears it.
        mIsRefreshing = true;
        // This drops any request still in flight for this fragment, matched by the tag set in
        // getList. A late answer for an old page therefore cannot be applied after the page number
        // is reset.
        OkGo.getInstance().cancelTag(this);
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush event) {
        // Only events numbered 15, the same value getList sends as firstTheDeviceId, reload from
        // page 1. Unlike onRefresh, this path neither cancels pending requests nor sets
        // mIsRefreshing.
        if (15 == event.getNum()) {
            mIndex = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // The map is sent as a JSON body. current carries the page number from mIndex, so callers
        // set mIndex before calling getList.
        params.put("firstTheDeviceId", 15);
        params.put("plotId", id);
        params.put("hasPlot", 1);
        params.put("current", mIndex);
        // tag(this) is what allows onRefresh to cancel this request with cancelTag(this).
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("http://prod.farm-platform.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_LIST)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyAGRCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 replaces the adapter's data, stops the refresh spinner,
                                // lifts the touch block and re-enables load-more. Later pages are
                                // appended instead.
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }
                                // With PAGE_SIZE at 10, an answer of 10 records calls
                                // loadMoreComplete, so scrolling can fetch the next page. An
                                // answer of 7 or 0 records calls loadMoreEnd and stops further
                                // loading.
                                if (response.body().data != null &&
                                        response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // mIndex is advanced only for a successful answer, so a page that
                                // failed is requested again with the same number.
                                mIndex++;
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // For an answer marked unsuccessful, the no-data message appears
                                // only while the list is still empty; otherwise load-more is
                                // ended.
                                if (mAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    mIsRefreshing = false;
                                    swipeRefreshLayout.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // A failed request clears the spinner and the touch block for any page.
                        // loadMoreFail is shown only for pages after the first, because mIndex
                        // still holds the number of the page that failed.
                        mIsRefreshing = false;
                        swipeRefreshLayout.setRefreshing(false);
                        if (mIndex > 1) {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }
                });
    }

}
