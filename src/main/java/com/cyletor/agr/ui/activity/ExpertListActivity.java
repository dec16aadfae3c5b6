/*
 * Lists experts page by page, with pull-to-refresh and load-more. The initial load, a refresh and
 * a load-more request all go through getExpertList, which asks for page mIndex with ten items.
 * mIndex is the shared cursor: onRefresh resets it to 1, and only a successful reply advances it.
 * A reply for page 1 replaces the adapter data, later pages are appended, and the size of each
 * page decides whether more can be loaded. Tapping a row opens ExpertDetailActivity with that
 * expert's id.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ExpertListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertListModel;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class ExpertListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    private ExpertListAdapter expertListAdapter;
    /**
     * Page length used to judge whether the last reply was a full page; it matches the limit sent
     * with each request.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1.
     */
    private int mIndex = 1;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_list, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.export_list));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getExpertList();

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void initAdapter() {
        recyclerExpert.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        expertListAdapter = new ExpertListAdapter();

        // load more listener
        expertListAdapter.setOnLoadMoreListener(this, recyclerExpert);

        // item load animation
        expertListAdapter.openLoadAnimation(1);

        recyclerExpert.setAdapter(expertListAdapter);

        // open the expert detail on item click
        recyclerExpert.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {

                Intent intent = new Intent(ExpertListActivity.this, ExpertDetailActivity.class);
                // pos indexes the adapter's current data list, and the id goes out under the same
                // "id" key that ExpertDetailActivity reads in onInitIntent.
                intent.putExtra("id", expertListAdapter.getData().get(pos).getId());
                forward2(intent);

            }
        });
    }

    void getExpertList() {
        Map<String, String> map = new HashMap<>();
        // The page parameter is read from mIndex at call time, so refresh and load-more rely on
        // mIndex being set before this runs.
        map.put("page", "" + mIndex);
        // limit is the literal "10", kept equal to PAGE_SIZE.
        map.put("limit", "10");
        OkGo.<BaseModel<ExpertListModel>>get(BASE_URL + UrlConstant.ACTION_GETEXPERTLIST)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<ExpertListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ExpertListModel>> response) {
                        after();
                        KLog.e("11" + response.body());

                        if (response.body().success == true) {
                            // An mIndex of 1 means this reply answers the first load or a refresh,
                            // so the list is replaced; a null result clears it.
                            if (mIndex == 1) {
                                //打开加载更多
                                expertListAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);

                                expertListAdapter.setNewData(response.body().result == null ? null : response.body().result.getData());

                            } else {
                                // re-enable pull-to-refresh after loading more
                                swipeRefreshLayout.setEnabled(true);
                                // Later pages are appended when a result exists; a null result
                                // adds nothing but still advances mIndex below.
                                if (response.body().result != null) {
                                    expertListAdapter.addData(response.body().result.getData());
                                }
                            }
                            // Load-more stays open only after a full page. With PAGE_SIZE 10, a
                            // page of 10 calls loadMoreComplete, while 7 items or an empty page
                            // call loadMoreEnd and stop further requests.
                            if (response.body().result != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                                expertListAdapter.loadMoreComplete();
                            } else {
                                expertListAdapter.loadMoreEnd();
                            }
                            // Because mIndex advances only here, a failed or unsuccessful reply
                            // requests the same page again next time.
                            mIndex++;
                            expertListAdapter.notifyDataSetChanged();
                        } else {
                            // On an unsuccessful reply, an empty list shows the no-data toast;
                            // otherwise load-more is ended.
                            if(expertListAdapter.getData().size() == 0){
                                tos(getString(R.string.nodata));
                            }else{
                                expertListAdapter.loadMoreEnd(false);
                            }
                            // The refresh spinner or pull-to-refresh is then restored, depending
                            // on whether this was a first-page request.
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                //打开加载更多
                                expertListAdapter.setEnableLoadMore(true);
                            } else {
                                //加载完所有数据之后
                                expertListAdapter.loadMoreEnd(false);
                                //可以下拉刷新
                                swipeRefreshLayout.setEnabled(true);
                            }

                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On error, a toast is shown and the refresh and load-more state is
                        // restored so the page can be requested again.
                        after();
                        tos(getString(R.string.nodata));
                        // Unlike the success path, a failed load-more calls loadMoreFail and
                        // leaves mIndex unchanged, so a retry asks for the same page.
                        if (mIndex == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                            expertListAdapter.setEnableLoadMore(true);
                        } else {
                            expertListAdapter.loadMoreFail();
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page is loading, so a refresh cannot start
        // alongside it. Every response path for a page above 1 turns it back on.
        swipeRefreshLayout.setEnabled(false);
        getExpertList();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        mIndex = 1;
        getExpertList();
    }
}
