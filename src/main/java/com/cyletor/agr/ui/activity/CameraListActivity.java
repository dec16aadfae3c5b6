/*
 * Lists the monitoring channels for the plot whose id comes in extra "id", and opens
 * VideoDetailActivity for the tapped channel. onInitData first fetches an access token and hands
 * it to EZOpenSDK. Only when that succeeds does it call onRefresh, which loads the channel list. A
 * later pull-to-refresh calls onRefresh directly and relies on the token already set in the SDK.
 * The busy state opened by before() in onInitData is closed by after() in whichever callback ends
 * the chain.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MonitorModel;
import com.cyletor.agr.model.NvrModel;
import com.videogo.openapi.EZOpenSDK;

/**
 * 地块（extra id）的监控通道列表，点一项进入 VideoDetailActivity。先取萤石 token 交给 SDK（云台控制要用）。
 */
public class CameraListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_expert)
    RecyclerView recyclerExpert;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Plot id from the intent, used as a path segment of the monitors URL; if the extra is absent,
     * string concatenation puts the text "null" there.
     */
    private String id;
    private BaseQuickAdapter<NvrModel, BaseViewHolder> mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_list, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.camera_list_title);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerExpert.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows the channel name on a fixed NVR background; rows are NvrModel items from
        // the monitors response.
        mAdapter = new BaseQuickAdapter<NvrModel, BaseViewHolder>(R.layout.item_camera) {
            @Override
            protected void convert(BaseViewHolder helper, NvrModel item) {
                helper.setText(R.id.tv, item.getName());
                helper.setBackgroundRes(R.id.iv, R.drawable.device_4_nvr_bg);
            }
        };
        // The whole list comes in one response, so load-more paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which setNewData replaces on
                // every refresh.
                NvrModel nvr = mAdapter.getData().get(position);
                Intent intent = new Intent(CameraListActivity.this, VideoDetailActivity.class);
                // VideoDetailActivity gets the display name, the device serial (taken from
                // getDeviceName) and the channel as extras.
                intent.putExtra("name", nvr.getName());
                intent.putExtra("serial", nvr.getDeviceName());
                intent.putExtra("channel", nvr.getChannel());
                forward2(intent);
            }
        });
        recyclerExpert.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        before();
        OkGo.<BaseModel<String>>get(BASE_URL + UrlConstant.ACTION_YSYTOKEN).tag(this).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // The token is set before onRefresh runs, so it is already in the SDK by the time
                // any row can be tapped.
                EZOpenSDK.getInstance().setAccessToken(response.body().data);
                onRefresh();
            }

            @Override
            public void onMyError(Response response) {
                // onRefresh is never reached on this path, so the busy state has to be closed
                // here; the list stays empty.
                after();
                tos("token 获取失败");
            }
        });
    }

    @Override
    public void onRefresh() {
        // The URL is ACTION_MONITORS + "/" + id + "/1"; for id "12" the path ends in "/12/1".
        OkGo.<BaseModel<MonitorModel>>get(BASE_URL + UrlConstant.ACTION_MONITORS + "/" + id + "/1")
                .tag(this)
                .execute(new MyCallback<BaseModel<MonitorModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MonitorModel>> response) {
                        // Both callbacks clear the busy state and the swipe spinner, so the same
                        // code ends both the first load and a pull refresh.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        // Rows are replaced only by a successful body with non-null data and list;
                        // otherwise the old rows stay and a no-data toast appears. An empty list
                        // passes this check and clears the rows.
                        if (response.body().success && response.body().data != null && response.body().data.getList() != null) {
                            mAdapter.setNewData(response.body().data.getList());
                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
