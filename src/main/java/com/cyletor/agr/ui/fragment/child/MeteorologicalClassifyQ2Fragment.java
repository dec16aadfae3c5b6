/*
 * Lists sensor devices with pull-to-refresh and paging, and gets its data over EventBus instead of
 * loading it directly. A pull posts devicePushClassify(0) and a load-more request posts
 * devicePushClassify(1). Results return as deviceDataClassify events, and only those numbered 2
 * are applied here. Bus registration happens in onInitIntent and is undone in onDestroy. Row child
 * clicks start device screens keyed by the serial number of the item at the clicked position.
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

/**
 * 气象站fragment
 */

public class MeteorologicalClassifyQ2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    //类别id
    private String id;
    //包括田块名称
    private String name;
    // 创建Adapter，并指定数据集
    private SensorListAdapter mAdapter;

    /**
     * When true, the list's touch listener swallows all touches, so the list cannot be scrolled or
     * tapped.
     */
    private boolean mIsRefreshing = false;
    //刷新控件
    @BindView(R.id.meteorological_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    //列表控件
    @BindView(R.id.rv_meteorological)
    RecyclerView mRecyclerView;

    private int mIndex = 1;
    /**
     * Results with fewer than 10 items close paging; 10 or more keep the load-more footer active.
     */
    private final int PAGE_SIZE = 10;

    /**
     * Keys "id" and "name" must match the ones read in onInitIntent. Arguments survive the
     * framework recreating the fragment.
     */
    public static MeteorologicalClassifyQ2Fragment newInstance(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        MeteorologicalClassifyQ2Fragment meteorologicalFragment = new MeteorologicalClassifyQ2Fragment();
        meteorologicalFragment.setArguments(bundle);
        KLog.w(id);
        return meteorologicalFragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_meteorological, null);
    }

    @Override
    protected void onInitIntent() {
        // This relies on the arguments set by newInstance; without them getArguments() returns
        // null.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paired with the unregister in onDestroy; from here on deviceDataClassify receives
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    private void initAdapter() {
        // 设置下拉刷新的样式
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(this);
        // 初始化mAdapter
        mAdapter = new SensorListAdapter(mContext);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binds the load-more trigger to this RecyclerView, so reaching the footer calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Overrides the layout manager set in onInitIntent with a vertical one in normal order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_sensor_device_alarm_details:
                        tos("警告");
                        break;
                    case R.id.tv_sensor_device_name:
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        // The adapter item at position supplies the serial number of the tapped
                        // row.
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        // The name extra here is the fragment's argument, not the device name used
                        // in the details case.
                        intent.putExtra("name", name);
                        forward2(intent);
                        break;
                    case R.id.img_sensor_details:
                        // Only weather-type devices open WeatherDataActivity; other types fall
                        // through to break.
                        if (DeviceType.weather == mAdapter.getItem(position).getControlType()) {
                            Intent intent1 = new Intent(getActivity(), WeatherDataActivity.class);
                            intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent1.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent1);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // true consumes the touch, so the RecyclerView ignores it.
                return mIsRefreshing;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Zero asks for a refresh; deviceDataClassify later applies the answer and hides the
        // spinner.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(0));
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // One asks for the next page, answered through the same event as a refresh.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(1));
    }

    /**
     * 田块下的设备列表
     *
     * @param classify
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceDataClassify(EventCenter.deviceDataClassify classify) {
        // Any number other than 2 belongs to another listener of this event type and is skipped.
        // MAIN thread delivery makes the adapter and view calls below legal.
        if (2 == classify.getNum()) {
            if (classify.getData() != null) {
                // Each event carries the whole list collected so far, so it replaces the list and
                // stops the refresh spinner.
                if (classify.getData().size() < PAGE_SIZE) {
                    //刷新完成数据
                    mIsRefreshing = false;
                    //开启上拉加载
                    mAdapter.setEnableLoadMore(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(classify.getData());
                } else {
                    //加载完成，有下一页
                    mAdapter.loadMoreEnd(false);
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(classify.getData());
                }
                // Example: a 4-item list goes through the first branch and fails here, so
                // loadMoreEnd() closes paging. A 12-item list goes through the else branch and
                // passes, so loadMoreComplete() allows another page request.
                if (classify.getData() != null && classify.getData().size() > 0
                        && classify.getData().size() >= PAGE_SIZE) {
                    mAdapter.loadMoreComplete();//加载完成
                } else {
                    mAdapter.loadMoreEnd();//数据全部加载完毕
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // If the adapter holds no rows yet, a null list leads to a no-data toast.
                // Otherwise the current rows are kept and paging is closed.
                if (mAdapter.getData().size() == 0) {
                    tos(getString(R.string.nodata));
                } else {
                    mAdapter.loadMoreEnd(false);//数据全部加载完毕(false 数据都加载好了，性能最高)
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the bus from holding and calling this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
