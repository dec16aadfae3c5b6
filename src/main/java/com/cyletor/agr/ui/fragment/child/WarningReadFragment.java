/*
 * Shows one plot's warnings in a pull-to-refresh list that loads more pages automatically.
 * newInstance stores the plot id in the arguments; onInitIntent reads it, onInitView sets up the
 * adapter and onInitData requests the first page. getList posts a JSON body with a read flag, the
 * plot id, the current page and a three-day window. A successful page 1 replaces the list and
 * later pages are appended, with PAGE_SIZE deciding whether load-more continues. Pull-to-refresh
 * resets to page 1, load-more requests the page held in mIndex, and tapping a row opens
 * EventDetailsActivity with that record.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarnListFarmAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.ui.activity.EventDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预警- 异常消息
 */
public class WarningReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_warning)
    RecyclerView mRecyclerView;
    /**
     * Plot id read from the arguments and sent as plotId.
     */
    private String id;


    /**
     * Only "id" is put in the arguments, so getList falls back to hasRead = 1 for fragments made
     * here.
     */
    public static WarningReadFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        WarningReadFragment fragment = new WarningReadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_system_warning, null);
    }


    private WarnListFarmAdapter mAdapter;
    /**
     * Not sent to the server; only used to judge whether a returned page was full.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number sent as current; advanced after each successful page and reset by
     * onRefresh.
     */
    private int mIndex = 1;

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WarnListFarmAdapter();
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                // The cast requires each record from WarnListFarmAdapter to be Parcelable.
                intent.putExtra("data", (Parcelable) mAdapter.getData().get(position));
                forward2(intent);
            }
        });

        mAdapter.setEditShow(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    void getList() {
        Map<String, Object> map = new HashMap<>();
        // Defaults to 1 when the arguments hold no hasRead value.
        map.put("hasRead", getArguments().getInt("hasRead", 1));
        map.put("plotId",id);
        map.put("current", mIndex);
        map.put("numberOfDays", 3); //查看过去几天
        OkGo.<BaseModel<WarnFarmModel>>post("http://api.example:8081/" + UrlConstant.ACTION_BASIC_POST_FARM_TODAYEVENTS_LISTALRMSDATA)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        after();
                        KLog.e("11"+String.valueOf(response.body()));
                        if (response.body().success) {
                            // For page 1, load-more is re-enabled, the refresh spinner stops and
                            // the records replace the list.
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                mAdapter.addData(response.body().data.getRecords());
                            }
                            // For example, 10 records call loadMoreComplete so another page can
                            // load, while 7 records call loadMoreEnd.
                            if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advances only on a successful body, so a failed page is requested
                            // again with the same number.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful body with an empty list shows the no-data toast;
                            // with rows, load-more is ended.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);//刷新结束
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Loading, the refresh spinner and load-more stop; mIndex stays unchanged.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the response replace the list instead of appending to it.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in mIndex, which the last successful response already advanced.
        getList();
    }
}
