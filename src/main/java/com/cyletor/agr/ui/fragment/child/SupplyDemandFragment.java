/*
 * Lists supply or demand posts for the type and supplyType pair taken from the arguments.
 * onInitView builds the adapter and finds the empty view. Each onResume calls getList, which
 * requests the list with the current user id and replaces the adapter data on success. The empty
 * view appears when a successful response leaves the list empty or when the request fails. Tapping
 * a row's phone field passes that post's phone and id to call.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SupplyDemandModel;

import java.util.List;

/**
 * 供求信息的一页：采购（supplyType 0）或供应（1）；type 0 全部，1 我的，2 我的收藏。
 * 每次回到页面都重新加载（发布后即可看到），点电话呼叫发布人并记录。
 */
public class SupplyDemandFragment extends BaseFragment {
    /**
     * Its data is replaced wholesale by setNewData on each successful load, so click positions
     * always index the latest list.
     */
    private BaseQuickAdapter<SupplyDemandModel, BaseViewHolder> mAdapter;
    private View noData;

    public static SupplyDemandFragment newInstance(int type, int supplyType) {
        SupplyDemandFragment fragment = new SupplyDemandFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("supplyType", supplyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.fragment_supply_demand, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        noData = mRootView.findViewById(R.id.tv_supply_nodata);
        RecyclerView recycler = mRootView.findViewById(R.id.recycler_supply);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<SupplyDemandModel, BaseViewHolder>(R.layout.item_supply_demand) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyDemandModel item) {
                // The name line joins variety name and quantity with two spaces.
                helper.setText(R.id.tv_supply_name, item.getVaritetiesName() + "  " + item.getQuantity());
                // TextUtils.isEmpty covers both null and "", so either one shows 面议 instead of a
                // price.
                helper.setText(R.id.tv_supply_price, TextUtils.isEmpty(item.getPrice()) ? "面议" : item.getPrice());
                helper.setText(R.id.tv_supply_address, item.getAddress());
                helper.setText(R.id.tv_supply_remark, item.getRemark());
                helper.setText(R.id.tv_supply_user, item.getUsername() + "  " + item.getCreateTime());
                helper.setText(R.id.tv_supply_call, item.getPhone());
                // Registers the phone field for child clicks; without this the listener set below
                // would never fire for it.
                helper.addOnClickListener(R.id.tv_supply_call);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row supplies the
                // phone, passed as both first and second argument, and its id.
                SupplyDemandModel item = mAdapter.getData().get(position);
                call(item.getPhone(), item.getPhone(), item.getId());
            }
        });
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in onInitData means the list reloads on every resume, including
        // the first display.
        getList();
    }

    private void getList() {
        // tag(this) labels the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<List<SupplyDemandModel>>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETSUPPLYLIST)
                .tag(this)
                .params("type", getArguments().getInt("type") + "")
                .params("supplyType", getArguments().getInt("supplyType") + "")
                .params("userId", getUserId() + "")
                .execute(new MyCallback<BaseModel<List<SupplyDemandModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<SupplyDemandModel>>> response) {
                        // When success is false nothing changes: the old rows and the empty view's
                        // visibility stay as they were.
                        if (response.body().success) {
                            mAdapter.setNewData(response.body().result);
                            // Checked after setNewData, so an empty result shows the empty view
                            // and any row hides it.
                            noData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<SupplyDemandModel>>> response) {
                        // On error the empty view is shown, but rows from an earlier load stay in
                        // the adapter underneath it.
                        noData.setVisibility(View.VISIBLE);
                    }
                });
    }
}
