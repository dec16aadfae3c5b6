/*
 * Lists the current user's service orders in a paged, pull-to-refresh list. onInitData and
 * onRefresh reset the page counter to 1 and call getList; the adapter's load-more callback calls
 * getList with the counter as it stands. Each successful reply either replaces the list (first
 * page) or appends to it, then advances the counter. Tapping a row opens
 * MyFarmlandItemDetailActivity for that order. Requests carry this activity as their tag, so a
 * refresh can cancel a pending page load before starting over.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.OrderModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 展示列表展示
 */

@SuppressLint("NewApi")
public class MyOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.srl_my_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_my_order)
    RecyclerView mRecyclerView;
    /**
     * Sent as the "limit" parameter, and also the threshold that decides whether another page may
     * exist.
     */
    private final int PAGE_SIZE = 10;
    /**
     * The next page to request, counted from 1; it advances only after a successful reply.
     */
    private int mIndex = 1;
    private Adapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrderActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_order, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText("我的订单");
        initAdapter();
    }

    @Override
    protected void onInitData() {

        // Paired with the after() call at the top of both getList callbacks.
        before();
        mIndex = 1;
        getList();
    }

    private void initAdapter() {

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // position indexes the adapter's data list, so it is used to read the tapped OrderModel.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyOrderActivity.this, MyFarmlandItemDetailActivity.class);
                // The detail screen receives three extras from the order: "id" holds the land id,
                // "speciesId" holds the species, and "sId" holds the order's own id.
                intent.putExtra("id",mAdapter.getData().get(position).getLandId());
                intent.putExtra("speciesId",mAdapter.getData().get(position).getSpeciesId());
                intent.putExtra("sId",mAdapter.getData().get(position).getId());

                forward2(intent);
            }
        });

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    @Override
    public void onRefresh() {
        // Cancels any pending request tagged with this activity, so that a late reply for an old
        // page cannot be appended after the counter is reset.
        OkGo.getInstance().cancelTag(this);
        mIndex = 1;
        getList();
    }


    void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("createUser", getUserName());
        params.put("page", mIndex + "");
        params.put("limit", PAGE_SIZE + "");
        // For the second page, for example, the query carries createUser, page=2 and limit=10.
        OkGo.<BaseModel<MyBaseListModel<OrderModel>>>get(BASE_URL + UrlConstant.ACTION_GETSERVICEORDERLISTOFUSER).tag(this).params(params).execute(new MyCallback<BaseModel<MyBaseListModel<OrderModel>>>() {
            @Override
            public void onMyError(Response response) {
                // On a failed request the spinner stops and load-more is ended so the footer stops
                // waiting; the page counter stays as it was.
                after();

                swipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreEnd();
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<MyBaseListModel<OrderModel>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page 1 replaces the list; a null result passes null to setNewData, which
                    // leaves the list empty.
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setNewData(response.body().result != null ? response.body().result.getData() : null);
                    } else {

                        swipeRefreshLayout.setEnabled(true);
                        if (response.body().result != null) {
                            mAdapter.addData(response.body().result.getData());
                        }
                    }
                    // More pages are assumed only when a full page arrived: 10 items lead to
                    // loadMoreComplete and a later request for the next page, while 7 items (or
                    // none) end load-more. The size > 0 test is implied by size >= PAGE_SIZE.
                    if (response.body().result != null && response.body().result.getData() != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // Advances even after a short or empty page; a refresh resets it to 1.
                    mIndex++;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // If the server reports failure, a toast appears only when nothing is shown
                    // yet; otherwise load-more is ended with its end footer visible.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    // The counter is not advanced here, so a refresh retries from page 1.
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

    /**
     * Binds each OrderModel to an item_my_order row.
     */
    public class Adapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_my_order);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderModel model) {
            baseViewHolder.setText(R.id.tv_order_name, model.getGhouseFullname());
            baseViewHolder.setText(R.id.tv_order_number, model.getId());
            baseViewHolder.setText(R.id.tv_order_date, model.getSubscriptionDate());
            baseViewHolder.setText(R.id.tv_order_status, getState(model.getState()));
            baseViewHolder.setText(R.id.tv_order_amount, model.getAmount());
            baseViewHolder.setText(R.id.tv_order_crop, model.getSpeciesName());
            RoundImageView iv_my_order_img = baseViewHolder.getView(R.id.iv_my_order_img);
            // The image is requested only when the model has a non-empty image address.
            if (MyTextUtils.isNotNull(model.getSpeciesImag())) {

                Glide.with(mContext).load(model.getSpeciesImag())
                        .transition(DrawableTransitionOptions.withCrossFade()).into(iv_my_order_img);
            }
        }

        /**
         * Maps the state code to a label: "0" through "3" each have a fixed label, and null, empty
         * or any other number gives the unknown label. Non-numeric text makes Integer.parseInt
         * throw NumberFormatException.
         */
        private String getState(String e) {
            if (MyTextUtils.isNull(e)) {
                return "未知";
            }
            switch (Integer.parseInt(e)) {
                case 0:
                    return "进行中";
                case 1:
                    return "已结束";
                case 2:
                    return "未审核";
                case 3:
                    return "已取消";
                default:
                    return "未知";

            }
        }
    }
}
