/*
 * Loads the lands for one visitor, filtered by the authorized flag, into a list that shows each
 * land's full name. newInstance stores id and flag in the arguments, and onInitIntent copies them
 * into fields. onInitData relies on those fields when it sends them as query parameters.
 * addContentView builds both the RecyclerView and its adapter in code, so onInitView has nothing
 * to do. A non-empty result replaces the rows, while an empty, unsuccessful or failed request only
 * shows a toast.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访客未授权(authorized 0)或已授权(1)的地块列表
 */
public class VisitorLandFragment extends BaseFragment {

    /**
     * Visitor id from the arguments, sent unchanged as the id parameter.
     */
    private String id;
    /**
     * 0 or 1, sent as its decimal string.
     */
    private int authorized;
    private BaseQuickAdapter<GHsModel, BaseViewHolder> mAdapter;

    public static VisitorLandFragment newInstance(String id, int authorized) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("authorized", authorized);
        VisitorLandFragment fragment = new VisitorLandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created together with the view, so mAdapter is set as soon as the content
        // view exists.
        mAdapter = new BaseQuickAdapter<GHsModel, BaseViewHolder>(R.layout.item_select_text) {
            @Override
            protected void convert(BaseViewHolder helper, GHsModel item) {
                helper.setText(R.id.tv_select_name, item.getGhouseFullname());
            }
        };
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");
        authorized = getArguments().getInt("authorized");
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Concatenating with "" turns the int into text, e.g. 1 becomes "1".
        map.put("authorized", "" + authorized);
        OkGo.<BaseModel<List<GHsModel>>>get(BASE_URL + UrlConstant.ACTION_GETVISITORLANDS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<GHsModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // A request error gives the same no-data toast as a successful empty
                        // reply.
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<GHsModel>>> response) {
                        // Only a successful, non-null, non-empty result replaces the rows; in
                        // every other case the previous rows stay.
                        if (response.body().success && response.body().result != null && response.body().result.size() > 0) {
                            mAdapter.setNewData(response.body().result);
                        } else {
                            // A success with no rows toasts the no-data string, while an
                            // unsuccessful reply toasts the server's message.
                            tos(response.body().success ? getString(R.string.nodata) : response.body().message);
                        }
                    }
                });
    }
}
