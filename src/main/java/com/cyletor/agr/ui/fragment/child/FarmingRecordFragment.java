/*
 * Loads a farm's farming records from the server and shows them in a pull-to-refresh list that can
 * grow page by page. Pull-to-refresh and the two subscribed EventBus events reset the page counter
 * to 1 and call getAllFarmingList. A load-more request calls it without resetting. The response
 * callback uses mIndex to decide whether to replace the list or append to it, and the size of the
 * returned batch decides whether more loading is offered. The fragment registers with EventBus
 * when it reads its arguments and unregisters in onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingRecordAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AllFarmingModel;
import com.cyletor.agr.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FarmingRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Batch size used as the cut-off: a batch with at least this many records lets loading
     * continue, and a smaller one ends it.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Page counter starting at 1. It only chooses between replacing and appending the list, and it
     * goes up by one after each successful response.
     */
    private int mIndex = 1;
    /**
     * Backing list handed to the adapter on a first-page load; it is cleared and refilled each
     * time page 1 succeeds.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    @BindView(R.id.rl_farming_record)
    RecyclerView recycler;
    @BindView(R.id.farming_record_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    private FarmingRecordAdapter mAdapter;
    /**
     * Farm and farmer ids taken from the arguments; they are sent only when getUserModel() is not
     * 0.
     */
    private int framId;
    private int farmerId;

    /**
     * Puts both ids into the arguments Bundle so onInitIntent can read them back under the same
     * keys.
     */
    public static FarmingRecordFragment newInstance(int farmId, int farmerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("farmId", farmId);
        bundle.putInt("farmerId", farmerId);
        FarmingRecordFragment farmingRecordFragment = new FarmingRecordFragment();
        farmingRecordFragment.setArguments(bundle);
        return farmingRecordFragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_farming_record, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Both ids fall back to 0 when the key is missing from the arguments.
        framId = getArguments().getInt("farmId", 0);
        farmerId = getArguments().getInt("farmerId", 0);
        // Checking first avoids a second registration if this runs again, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onInitView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; getAllFarmingList's callbacks depend on mAdapter existing by the
        // time a response arrives.
        mAdapter = new FarmingRecordAdapter(null, getActivity());
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        getAllFarmingList();
    }

    /**
     * The request body never includes mIndex. The page state lives only on the client side and is
     * used to interpret the response.
     */
    void getAllFarmingList() {
        before();
        String url = UrlConstant.ACTION_ALLFARMINGS;
        Map map = new HashMap<>();
        // When getUserModel() is 0, the endpoint depends on the user type and the ids come from
        // the base class; otherwise the default endpoint is used with the ids from the arguments.
        if (getUserModel() == 0) {
            url = getUserType() == 1 ? UrlConstant.ACTION_GETFARMERFARMINGLIST : UrlConstant.ACTION_GETFARMINGS;
            map.put("farmId", getFarmId());
            map.put("farmLoginUserId", getUserId());
        } else {
            map.put("farmId", framId);
            map.put("farmerId", farmerId);
        }
        // The map is sent as a JSON body, and the request is tagged with this fragment.
        OkGo.<BaseModel<AllFarmingModel>>post(BaseActivity.BASE_URL + url).tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<AllFarmingModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On a failed request the refresh spinner stops and the no-data message is
                        // shown, whichever page was being loaded.
                        swipeRefreshLayout.setRefreshing(false);
                        after();
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<AllFarmingModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Only the exact errMsg text "success" counts as success; any other value,
                        // including null, takes the failure branches below.
                        if ("success".equals(response.body().errMsg)) {
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                // A page-1 result replaces everything, so the old rows are dropped
                                // even when the new content is null.
                                listData.clear();
                                if (response.body().content != null && response.body().content.getFarmingList() != null) {
                                    listData.addAll(response.body().content.getFarmingList());
                                }

                                mAdapter.setNewData(listData);
                            } else {
                                // Re-enables pull-to-refresh, which onLoadMoreRequested switched
                                // off while the extra page loaded.
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().content != null && response.body().content.getFarmingList() != null) {
                                    mAdapter.addData(response.body().content.getFarmingList());
                                }
                            }
                            // Example: 10 records mean loadMoreComplete, so more can be requested;
                            // 7 records, an empty list or a null list mean loadMoreEnd, so no
                            // further loading is offered.
                            if (response.body().content == null || response.body().content.getFarmingList() == null || response.body().content.getFarmingList().size() <= 0) {
                                mAdapter.loadMoreEnd();
                            } else if (response.body().content.getFarmingList().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                            return;
                        } else if (mAdapter.getData().size() == 0) {
                            tos(getString(R.string.nodata));
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        // On failure mIndex is not advanced. A later load-more retries as the same
                        // page, and page 1 gets its spinner stopped.
                        if (mIndex == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.loadMoreEnd(false);
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the callback replaces the list instead of appending.
        mIndex = 1;
        getAllFarmingList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until a load-more response comes back, so a refresh
        // cannot start while another page is loading.
        swipeRefreshLayout.setEnabled(false);
        getAllFarmingList();
    }


    /**
     * Both record events are delivered on the main thread and reload the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingRecordStateChange(EventCenter.FarmingRecordStateChange farmingRecordStateChange) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFarmingPlanChange(EventCenter.AddFarmingPlanChange addFarmingPlanChange) {
        onRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush devicePush) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent, so the subscriber methods stop receiving
        // events once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
