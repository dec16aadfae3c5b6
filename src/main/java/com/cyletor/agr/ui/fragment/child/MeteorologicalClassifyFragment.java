/*
 * Lists sensor devices with pull-to-refresh and load-more, but loads no data itself. onRefresh
 * posts devicePushClassify(0) and load-more posts devicePushClassify(1) on the default EventBus.
 * Results come back as deviceDataClassify events handled on the main thread. The fragment is
 * registered from onInitIntent until onDestroy, so events only arrive in that span. Child clicks
 * on a row open device settings or, for weather devices, the weather chart, passing the device
 * serial number and a name.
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
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SensorListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.WeatherDataActivity;
import com.cyletor.agr.ui.config.DeviceType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeteorologicalClassifyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_meteorological)
    RecyclerView mRecyclerView;
    @BindView(R.id.meteorological_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    private SensorListAdapter mAdapter;
    /**
     * While true, the RecyclerView touch listener consumes every touch; the shown code only sets
     * it back to false.
     */
    private boolean mIsRefreshing = false;
    private int mIndex = 1;
    /**
     * Size of a full page, compared against the size of each delivered list.
     */
    private final int PAGE_SIZE = 10;
    private String id;
    /**
     * Screen name passed on to DeviceSettingActivity.
     */
    private String name;

    /**
     * The first argument is the id, stored under "id" and logged.
     */
    public static MeteorologicalClassifyFragment newInstance(String paramBundle, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", paramBundle);
        bundle.putString("name", name);
        MeteorologicalClassifyFragment fragment = new MeteorologicalClassifyFragment();
        fragment.setArguments(bundle);
        KLog.w(paramBundle);
        return fragment;
    }

    @Override
    protected View addContentView() {

        return View.inflate(getContext(), R.layout.fragment_meteorological, null);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new SensorListAdapter(mContext);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Ties load-more to mRecyclerView so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Dispatches on the clicked child's id; getItem(position) gives that row's device.
                switch (view.getId()) {
                    case R.id.tv_sensor_device_name://跳转到设备详情页
                        intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        // Device settings receives the fragment's name, while the weather screen
                        // receives the device's own name.
                        intent.putExtra("name", name);
                        forward2(intent);
                        break;
                    case R.id.img_sensor_details://跳转到气象图表
                        // Only weather-type devices open the chart; clicks on other devices do
                        // nothing.
                        if (DeviceType.weather == mAdapter.getItem(position).getControlType()) {
                            intent = new Intent(getActivity(), WeatherDataActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);

                        }
                        break;
                    case R.id.tv_sensor_device_alarm_details:
                        tos("警告");
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the list cannot be scrolled while
                // mIsRefreshing is set.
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
        // 0 marks a refresh request, matching the num the handler below accepts.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(0));
    }

    @Override
    public void onLoadMoreRequested() {
        // 1 marks a load-more request.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceDataClassify(EventCenter.deviceDataClassify deviceDataClassify) {
        // Only events with num 0 are handled; any other num is ignored.
        if (deviceDataClassify.getNum() == 0) {
            if (deviceDataClassify.getData() != null) {
                // Each event carries the whole list collected so far, so it replaces the list and
                // stops the refresh spinner.
                if (deviceDataClassify.getData().size() < PAGE_SIZE) {
                    mIsRefreshing = false;
                    mAdapter.setEnableLoadMore(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(deviceDataClassify.getData());
                } else {
                    mAdapter.loadMoreEnd(false);
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(deviceDataClassify.getData());
                }
                // Final load-more state: an empty list or fewer than 10 items ends loading; 10 or
                // more marks this load as complete.
                if (deviceDataClassify.getData() == null || deviceDataClassify.getData().size() <= 0) {
                    mAdapter.loadMoreEnd();
                } else if (deviceDataClassify.getData().size() >= PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A null list shows the no-data message only when nothing is listed yet; otherwise
                // existing rows stay and load-more ends.
                if (mAdapter.getData().size() == 0) {
                    tos(getString(R.string.nodata));
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
