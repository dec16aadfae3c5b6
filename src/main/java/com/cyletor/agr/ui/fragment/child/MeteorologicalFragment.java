/*
 * Shows the devices of one plot as a paged list, fetched by posting a JSON body to the server
 * through OkGo. Three triggers call getList: pull-to-refresh, the adapter's load-more callback,
 * and an EventBus device push. All three share mIndex as the page number: a request for page 1
 * replaces the list, a later page is appended, and each successful response advances the counter.
 * mIsRefreshing blocks touches on the list while a refresh runs. The fragment registers with
 * EventBus in onInitIntent and unregisters in onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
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
import com.cyletor.agr.adapter.SensorListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.WeatherDataActivity;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MeteorologicalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_meteorological)
    RecyclerView mRecyclerView;
    @BindView(R.id.meteorological_replye)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Read from the arguments in onInitIntent and sent as "plotId" in every list request.
     */
    private String id;                //地块ID
    /**
     * Not shown in this fragment; it is only passed on to DeviceSettingActivity as the "name"
     * extra.
     */
    private String name;

    private SensorListAdapter mAdapter;
    /**
     * Set to true by onRefresh and cleared when the response arrives; while it is true the list's
     * touch listener consumes touches.
     */
    private boolean mIsRefreshing = false;
    /**
     * Page number sent as "current"; 1 means the response replaces the list. For example, a
     * refresh requests page 1, a successful answer moves it to 2, and the next load-more asks for
     * page 2.
     */
    private int mIndex = 1;
    /**
     * Only used on the client: a page with fewer than 10 records is treated as the last one. It is
     * not sent to the server.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Stores the values in the arguments bundle under "id" and "name", the keys onInitIntent reads
     * back, so they survive fragment recreation.
     */
    public static MeteorologicalFragment newInstance(String id, String name) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        MeteorologicalFragment fragment = new MeteorologicalFragment();
        fragment.setArguments(args);
        KLog.w(id);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_meteorological, null);
    }

    @Override
    protected void onInitIntent() {
        // Needs the fragment to have been built through newInstance, so that the arguments bundle
        // exists.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        // Needed for servicePush to receive pushes; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // after() is called later in two cases: when page 1 fails, and when page 1 succeeds.
        before();
        getList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new SensorListAdapter(mContext);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Ties the adapter's load-more trigger at the bottom of this RecyclerView to
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sensor_device_name:
                        //设备名字点击事件
                        Intent intentName = new Intent(getActivity(), DeviceSettingActivity.class);
                        // Passes the row's getSnNumber value as "sn", together with the fragment's
                        // own name rather than the row's name.
                        intentName.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intentName.putExtra("name", name);
                        forward2(intentName);
                        break;
                    case R.id.img_sensor_details:       //点击箭头事件
                        // Only rows whose control type DeviceType.isWeather accepts open
                        // WeatherDataActivity; tapping the arrow on any other row does nothing.
                        if (DeviceType.isWeather(mAdapter.getItem(position).getControlType())) {
                            Intent intent = new Intent(getActivity(), WeatherDataActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }
                        break;
                    case R.id.tv_sensor_device_alarm_details:
                        // The alarm details only show a toast.
                        tos("警告");
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // until the refresh response clears the flag.
                return mIsRefreshing;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        mIsRefreshing = true;
        mIndex = 1;
        //加载网络数据
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mIndex as the previous success left it, which already points at the next page.
        getList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.devicePush pushMsg) {
        // Only pushes whose number is 13 reload the list, and they reload from page 1. This is the
        // same value the request sends as "firstTheDeviceId". Unlike onRefresh, this path does not
        // set mIsRefreshing.
        if (13 == pushMsg.getNum()) {
            mIndex = 1;
            getList();
        }

    }

    private void getList() {
        // Request body: the fixed "firstTheDeviceId" 13, the plot id, "hasPlot" 1, and the current
        // page number.
        Map<String, Object> params = new HashMap<>();
        params.put("firstTheDeviceId", 13);
        params.put("plotId", id);
        params.put("hasPlot", 1);
        params.put("current", mIndex);
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("http://api.farm.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_LIST)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyAGRCallback<BaseModel<DevicesAllListFarmModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A failed first page stops the refresh spinner. A failed later page marks
                        // load-more as failed in the adapter instead.
                        mIsRefreshing = false;
                        if (mIndex == 1) {
                            after();
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11"+response.body());
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().success) {
                            if (mIndex == 1) {
                                after();
                                mIsRefreshing = false;
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                // setNewData replaces the whole list; when data is null, null is
                                // passed.
                                mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().data != null) {
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                            }
                            // A full page keeps load-more open, and anything shorter ends it. For
                            // example, 10 records call loadMoreComplete, while 7 records or no
                            // data call loadMoreEnd.
                            if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advances on every successful response, even a short last page.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The server answered without success. On an empty list this shows the
                            // no-data toast; otherwise it closes load-more.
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
                                //上拉加载
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitIntent, so pushes stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
