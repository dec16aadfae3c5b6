/*
 * Shows a paged list of service orders for the signed-in expert, filtered by the state string
 * given to newInstance. getList is the only request path: onInitData, pull-to-refresh and the
 * adapter's load-more all call it. Its callbacks update the adapter, the refresh spinner and the
 * load-more footer, and they advance the shared page counter mIndex. The refresh gesture is
 * switched off while a later page loads and switched back on when the response arrives, so a
 * refresh and a load-more are never in flight together. Tapping a row's opinion view opens
 * ExpertOpinionActivity for that order.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.ServiceOrderModel;
import com.cyletor.agr.ui.activity.ExpertOpinionActivity;
import com.cyletor.agr.util.Util;

import java.util.HashMap;
import java.util.Map;

public class PlantingGuidanceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
        .RequestLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based number of the next page to request; it rises only after a successful response and is
     * reset to 1 by onRefresh.
     */
    private int mIndex = 1;
    /**
     * Sent as the page size; a response with fewer items than this ends load-more.
     */
    private int PAGE_SIZE = 10;

    /**
     * The state is kept in the arguments and read again on every request, so the fragment must be
     * created here: without arguments getList fails on getArguments().
     */
    public static PlantingGuidanceFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        PlantingGuidanceFragment fragment = new PlantingGuidanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_planting_guidance, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // Paired with after(), which both request callbacks call.
        before();
        getList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        recycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Fires only for child views registered in convert with addOnClickListener, here
        // tv_guidance_opinion.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ExpertOpinionActivity.class);
                // The position indexes the adapter's current data, so the order passed on is the
                // one shown in the tapped row.
                intent.putExtra("id", ((ServiceOrderModel) mAdapter.getData().get(position)).getGhouseId());
                intent.putExtra("sId", ((ServiceOrderModel) mAdapter.getData().get(position)).getServerId());
                forward2(intent);
            }
        });
    }

    /**
     * Requests page mIndex of PAGE_SIZE orders in this page's state ("0" ongoing, "1" ended).
     * Page 1 replaces the list and later pages append to it.
     */
    void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("experId", getUserName());
        params.put("page", "" + mIndex);
        params.put("limit", "" + PAGE_SIZE);
        params.put("state", getArguments().getString("state"));
        // Tagging with this fragment groups its requests under one OkGo tag.
        OkGo.<BaseModel<MyBaseListModel<ServiceOrderModel>>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETSERVICEORDERLISTOFEXPERT)
                .tag(this).params(params).execute(new MyCallback<BaseModel<MyBaseListModel<ServiceOrderModel>>>() {
            @Override
            public void onMyError(Response response) {
                // mIndex is left unchanged, so the next load-more asks for the same page again,
                // and loadMoreFail shows the adapter's retry footer.
                after();
                tos(getString(R.string.nodata));
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Response<BaseModel<MyBaseListModel<ServiceOrderModel>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page 1 replaces the whole list; a null result clears it through
                    // setNewData(null).
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setNewData(response.body().result != null ? response.body().result.getData() : null);
                    } else {
                        // Turns refresh back on after onLoadMoreRequested switched it off.
                        swipeRefreshLayout.setEnabled(true);
                        if (response.body().result != null) {
                            mAdapter.addData(response.body().result.getData());
                        }
                    }
                    // A full page keeps load-more open: 10 items with PAGE_SIZE 10 call
                    // loadMoreComplete, while 7 items, or a null result, call loadMoreEnd.
                    if (response.body().result != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // Advanced only here, after a successful page, so a page that failed is
                    // requested again.
                    mIndex++;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Reached when the server reports failure; a toast appears only if nothing is
                    // shown yet, otherwise the footer ends.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    if (mIndex == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreEnd(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the success branch replace the list instead of
        // appending to it.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while this page loads, so a reset of mIndex cannot overlap the
        // request; both callbacks turn it back on.
        swipeRefreshLayout.setEnabled(false);
        getList();
    }

    public class Adapter extends BaseQuickAdapter<ServiceOrderModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_planting_guidance);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderModel item) {
            helper.setText(R.id.tv_guidance_name, item.getGhouseFullname());
            ImageView input = helper.getView(R.id.iv_farmland_detail_image);
            String fullImgUrl = Util.getImageUrl(item.getAttachment1());
            // Rows are recycled and the else branch below hides these views, so they are made
            // visible again on every bind before the type is checked.
            helper.setVisible(R.id.tv_guidance_stage, true);
            helper.setVisible(R.id.stateTv, true);
            helper.setVisible(R.id.growthTv, true);
            helper.setVisible(R.id.tv_guidance_colonization_day, true);
            // Glide is called only when the attachment gives a URL.
            if (fullImgUrl != null) {
                Glide.with(mContext).load(fullImgUrl).into(input);
            }
            // getType() must not be null here; "0" shows a planting date, growth stage and day
            // count, and any other value shows the plant age and hides those four views.
            if (item.getType().equals("0")) {
                helper.setText(R.id.dateTv, "定植日期：");
                // Keeps the first 10 characters, the length of the sample date: "2018-03-05
                // 08:00:00" becomes "2018-03-05". A shorter string throws
                // StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_guidance_colonization_date, item.getFixPlantDate().substring(0, "2018-01-01".length()));
                helper.setText(R.id.tv_guidance_stage, item.getPeriodName());
                helper.setText(R.id.tv_guidance_colonization_day, "定植第" + item.getDayToFix() + "天");
            } else {
                helper.setText(R.id.dateTv, "树龄：");
                helper.setText(R.id.tv_guidance_colonization_date, item.getPlantAge());
                // setGone with false sets the view to GONE, so it takes no space in the row.
                helper.setGone(R.id.tv_guidance_stage, false);
                helper.setGone(R.id.stateTv, false);
                helper.setGone(R.id.growthTv, false);
                helper.setGone(R.id.tv_guidance_colonization_day, false);
            }

            helper.setText(R.id.tv_guidance_order_number, item.getServerId());
            // getState() must not be null; "0" selects the first label and any other value the
            // second.
            helper.setText(R.id.tv_guidance_order_status, item.getState().equals("0") ? "进行中" : "已结束");
            // Registers the opinion view for the child-click listener set in initAdapter.
            helper.addOnClickListener(R.id.tv_guidance_opinion);
        }
    }
}
