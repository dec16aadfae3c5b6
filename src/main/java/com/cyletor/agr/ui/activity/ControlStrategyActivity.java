/*
 * Shows a paged, pull-to-refresh list of control strategies for one id passed in through the
 * intent, and lets the user switch each strategy on or off. Loading starts in onInitData and is
 * repeated in onRestart. Both go through onRefresh, which resets the page counter, and getList
 * fetches one page and either replaces or appends the adapter's data depending on that counter.
 * Scrolling to the end calls getList again for the next page, and the page number captured with
 * each request lets a late reply for a page that is no longer current be ignored. Tapping a row's
 * start or stop button opens a confirmation dialog through ask, and confirming sends the new state
 * with setState.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ControlModel;
import com.cyletor.agr.model.SignatureInfoModel;
import com.cyletor.agr.view.CustomDialog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ControlStrategyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_control_strategy)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    private Adapter mAdapter;
    /**
     * Next page to request, counted from 1; onRefresh resets it to 1, and it is incremented only
     * after a successful reply.
     */
    private int mIndex = 1;
    /**
     * Decides whether more pages may follow; getList sends its own limit of "10", which has to
     * match this value for the full-page test to hold.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Id from the launching intent; getList sends it as ghouseId, and both ways of opening
     * StrategyDetailActivity pass it on.
     */
    private String id;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_control_strategy, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("控制策略");
        mTvRight.setText("添加");
        initAdapter();

    }

    @Override
    protected void onInitData() {
        onRefresh();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mAdapter);
        // A row tap opens the detail screen with this screen's id and the tapped rule's id;
        // position indexes the adapter's current data.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ControlStrategyActivity.this, StrategyDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("ruleId", mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        // Child clicks come only from the two radio buttons registered in convert.
        // view.getParent() is cast to RadioGroup, so those buttons must stay direct children of
        // the group. Type 0 asks to enable and type 1 to disable.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_warning_strategy_start:
                        ask(mAdapter.getData().get(position).getId(), (RadioGroup) view.getParent(), "确认启用该策略吗？", 0);
                        break;

                    case R.id.rb_warning_strategy_stop:
                        ask(mAdapter.getData().get(position).getId(), (RadioGroup) view.getParent(), "确认停用该策略吗？", 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            // Unlike a row tap, this intent carries no ruleId.
            case R.id.tv_title_bar_right:
                Intent intent = new Intent(this, StrategyDetailActivity.class);
                intent.putExtra("id", id);
                forward2(intent);
                break;
            default:
                break;
        }
    }

    /** 从策略详情返回时重新加载，列表显示保存的修改 */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes getList replace the list instead of appending to it, and any
        // reply still pending for a later page is then ignored.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in mIndex, which the last successful reply has already advanced.
        getList();
    }

    public class Adapter extends BaseQuickAdapter<ControlModel, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_control_strategy);
        }

        @Override
        protected void convert(BaseViewHolder helper, ControlModel item) {
            helper.setText(R.id.et_warning_strategy_name, item.getControlStrategyName());
            helper.setText(R.id.tv_warning_strategy_time, item.getCreateCate());
            helper.setText(R.id.et_warning_strategy_description, item.getDesc());
            RadioGroup radioGroup = helper.getView(R.id.group);
            // The state must be non-null. "1" checks the start button, as setState sends it, and
            // any other value checks stop.
            if (item.getState().equals("1")) {
                radioGroup.check(R.id.rb_warning_strategy_start);
            } else {
                radioGroup.check(R.id.rb_warning_strategy_stop);
            }
            // Registers both buttons so their taps reach the OnItemChildClickListener set in
            // initAdapter.
            helper.addOnClickListener(R.id.rb_warning_strategy_start);
            helper.addOnClickListener(R.id.rb_warning_strategy_stop);
        }
    }

    /**
     * By the time this runs, the tap has already checked the pressed button. The first dialog
     * button puts the group back on the other button, and the second keeps the choice and sends
     * it. For example, tapping start on a stopped strategy gives type 0: cancelling rechecks stop,
     * while confirming checks start and sends state "1". The id parameter shadows the field and
     * holds the rule's id.
     */
    private void ask(String id, final RadioGroup radioGroup, String title, final int type) {
        //普通对话框
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(title).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                switch (type) {
                    case 0:
                        radioGroup.check(R.id.rb_warning_strategy_stop);
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_warning_strategy_start);
                        break;
                    default:
                        break;
                }

            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                switch (type) {
                    case 0:
                        radioGroup.check(R.id.rb_warning_strategy_start);
                        setState(id, "1");
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_warning_strategy_stop);
                        setState(id, "0");
                        break;
                    default:
                        break;
                }

            }
        });
        builder.create().show();

    }

    private void setState(String id, String state) {
        // before() is matched by after() on both the success and the error path. Only a successful
        // body produces a toast, and neither path changes the radio group that ask has already
        // set.
        before();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("state", state);
        PostRequest<BaseModel<SignatureInfoModel>> request = OkGo.<BaseModel<SignatureInfoModel>>post(BASE_URL + UrlConstant.ACTION_SETCTRLRULESTATUS)
                .tag(this)
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<SignatureInfoModel>>() {

            @Override
            public void onSuccess(Response<BaseModel<SignatureInfoModel>> response) {

                after();

                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("提交成功");
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
            }
        });
    }

    /**
     * Requests page mIndex and keeps a copy in page to compare on reply. If onRefresh resets the
     * counter to 1 while, say, page 3 is in flight, that reply is dropped once after() has run.
     */
    void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        final int page = mIndex;
        map.put("page", mIndex + "");
        map.put("limit", "10");
        GetRequest<BaseModel<List<ControlModel>>> request = OkGo.<BaseModel<List<ControlModel>>>get(BASE_URL + UrlConstant.ACTION_GETCTRLRULESOFGH)
                .tag(this)
                .params(map);
        request.execute(new MyCallback<BaseModel<List<ControlModel>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<ControlModel>>> response) {
                after();
                if (page != mIndex) {
                    return;
                }

                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page 1 replaces every row and stops the refresh spinner; later pages are
                    // appended.
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.setNewData(response.body().result);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                        mAdapter.addData((Collection<ControlModel>) response.body().result);
                    }

                    // A full page of ten rows leaves load-more open. A page of, say, 7 rows, or an
                    // empty or null result, marks the end, so no further request is made.
                    if (response.body().result != null && (response.body().result.size() > 0)) {
                        if (response.body().result.size() >= PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // Advancing only on success means a failed page is requested again with the
                    // same number.
                    mIndex += 1;
                    mAdapter.notifyDataSetChanged();
                } else {

                    // When the body reports failure, load-more is ended without the end footer if
                    // rows exist, and the refresh or load-more state is restored; mIndex is not
                    // advanced.
                    if (mAdapter.getData().size() != 0) {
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

            @Override
            public void onMyError(Response response) {
                after();
                if (page != mIndex) {
                    return;
                }
                // On a network error, page 1 only stops the spinner, while later pages show the
                // load-more failure state so the user can retry the same page.
                if (mIndex == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

}
