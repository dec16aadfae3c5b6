/*
 * Lists a device's control history one page at a time, for a date range of today, this week, this
 * month or a custom start and end date. The range buttons set startTime and endTime and then call
 * onRefresh, which resets mIndex to page 1. The list's load-more callback calls getList for the
 * next page. getList checks a custom range and posts the device sn, the page and the range as
 * JSON. It then replaces or appends the adapter's rows and uses PAGE_SIZE to decide whether more
 * pages remain. The nested Adapter renders each record and masks long user ids.
 */
package com.cyletor.agr.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.HistoryControlModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ControlHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_control_history_day)
    RadioButton tvControlHistoryDay;
    @BindView(R.id.tv_control_history_week)
    RadioButton tvControlHistoryWeek;
    @BindView(R.id.tv_control_history_month)
    RadioButton tvControlHistoryMonth;
    @BindView(R.id.tv_control_history_customize)
    RadioButton tvControlHistoryCustomize;
    @BindView(R.id.layout_control_history_customize)
    LinearLayout mCustomizeLayout;
    @BindView(R.id.tv_control_history_start)
    TextView tvControlHistoryStart;
    @BindView(R.id.tv_control_history_end)
    TextView tvControlHistoryEnd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.rv_control_history)
    RecyclerView mRecyclerView;

    /**
     * These are sent with every request. clickView sets them for the preset ranges, and dataCheck
     * sets them from the custom date views.
     */
    private String startTime, endTime;
    private String sn;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_control_history, null);
    }

    @Override
    protected void onInitIntent() {
        // The device serial read from the launching intent; it is sent as snNumber with every page
        // request.
        sn = getIntent().getStringExtra("sn");
    }

    /**
     * Used only to spot the last page: a page with fewer records than this stops further loading.
     */
    private final int PAGE_SIZE = 10;
    /**
     * The page to request next, starting at 1. onRefresh resets it and each successful response
     * advances it.
     */
    private int mIndex = 1;
    private Adapter mAdapter;

    @Override
    protected void onInitView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//刷新动画
        swipeRefreshLayout.setOnRefreshListener(this);//刷新
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This only marks the day button as checked and does not run clickView, which is why
        // onInitData calls clickView itself.
        group.check(R.id.tv_control_history_day);
        // Sets the title bar to "control history".
        tvTitleBarCenter.setText("控制历史");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        // Scrolling to the end of the list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // This before() is balanced by after() in the callbacks of the request that clickView
        // starts through onRefresh.
        before();
        clickView(tvControlHistoryDay);
    }


    @OnClick({R.id.tv_control_history_day, R.id.tv_control_history_week, R.id.tv_control_history_month, R.id.tv_control_history_customize, R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickView(View view) {
        KLog.e("" + view.getId());
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_control_history_day:
                // The custom layout is hidden before refreshing, so dataCheck skips the
                // custom-date branch and keeps the range set here.
                showCustomizeLayout(false);
                startTime = DateUtil.getDate(new Date());
                // endTime is DateUtil.getNextDay of today's date. The week and month branches pass
                // their last day through getNextDay in the same way.
                endTime = DateUtil.getNextDay(startTime);
                onRefresh();
                break;
            case R.id.tv_control_history_month:
                showCustomizeLayout(false);
                // DateUtil returns the current month's first and last day, and the last day then
                // goes through getNextDay like the other ranges.
                startTime = DateUtil.getSupportBeginEndDayofMonth(new Date())[0];
                endTime = DateUtil.getSupportBeginEndDayofMonth(new Date())[1];
                endTime = DateUtil.getNextDay(endTime);
                onRefresh();
                break;
            case R.id.tv_control_history_week:
                showCustomizeLayout(false);
                startTime = DateUtil.getweek()[0];
                endTime = DateUtil.getweek()[1];
                endTime = DateUtil.getNextDay(endTime);
                onRefresh();
                break;
            case R.id.tv_control_history_customize:
                // This only shows the date views; the list is refreshed once an end date is
                // picked.
                showCustomizeLayout(true);
                break;
            default:
        }
    }

    private boolean dataCheck() {

        // A visible custom layout means the custom range is active, so its two dates replace
        // startTime and endTime; otherwise the preset range stays as it is.
        if (mCustomizeLayout.getVisibility() != View.GONE) {
            // Both dates get a midnight time for DateUtil.timeCompare1. A false result stops the
            // request with a message that the end date must not be earlier than the start date.
            boolean isT = DateUtil.timeCompare1(tvControlHistoryStart.getText().toString().trim() + " 00:00:00"
                    , tvControlHistoryEnd.getText().toString().trim() + " 00:00:00");

            if (!isT) {
                tos("自定义的结束时间必须大于等于开始时间");
                return false;
            } else {
                startTime = tvControlHistoryStart.getText().toString().trim();
                endTime = tvControlHistoryEnd.getText().toString().trim();
                // The custom end date goes through getNextDay, just as the preset ranges do.
                endTime = DateUtil.getNextDay(endTime);
            }
        }
        return true;
    }


    private void showCustomizeLayout(boolean b) {
        mCustomizeLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes the response replace the list instead of appending to it.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    void getList() {
        // An invalid custom range sends no request.
        if (!dataCheck()) {
            return;
        }
        Map<String, Object> obj = new HashMap<>();
        obj.put("snNumber", sn);
        obj.put("current", mIndex);
        obj.put("startTime", startTime);
        obj.put("endTime", endTime);
        OkGo.<BaseModel<HistoryControlModel>>post("http://api.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_HISTORY)
                .tag(this)
                .upJson(new JSONObject(obj))
                .execute(new MyAGRCallback<BaseModel<HistoryControlModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<HistoryControlModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 replaces the rows, stops the refresh animation and turns
                                // load-more back on, while later pages append their rows.
                                if (mIndex == 1) {
                                    mAdapter.setEnableLoadMore(true);
                                    swipeRefreshLayout.setRefreshing(false);
                                    mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    if (response.body().data != null) {
                                        mAdapter.addData(response.body().data.getRecords());
                                    }
                                }
                                if (response.body().data != null) {
                                    // Fewer rows than PAGE_SIZE means no more pages. For example,
                                    // 7 rows ends loading, while exactly 10 marks this page
                                    // complete so the next scroll asks for page mIndex.
                                    if (response.body().data.getRecords().size() <= 0 || response.body().data.getRecords().size() < PAGE_SIZE) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mAdapter.loadMoreComplete();
                                    }
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // Advanced after every successful response, even an empty one, so
                                // the next load-more asks for the following page.
                                mIndex++;
                                if (mAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // When the server reports success as false, mIndex is left
                                // unchanged. An empty list shows the no-data message, and
                                // otherwise further loading is ended.
                                if (mAdapter.getData().size() == 0) {
                                    tos(getString(R.string.nodata));
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                                if (mIndex == 1) {
                                    swipeRefreshLayout.setRefreshing(false);//停止刷新
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                    swipeRefreshLayout.setEnabled(true);
                                }
                            }
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // A failed request marks load-more as failed and leaves mIndex unchanged,
                        // so a retry asks for the same page.
                        mAdapter.loadMoreFail();
                        tos(getString(R.string.nodata));
                        swipeRefreshLayout.setRefreshing(false);//停止刷新
                    }
                });
    }

    @OnClick(R.id.tv_control_history_start)
    void selectTime1() {
        // The picked start date only fills its view; no refresh runs until an end date is picked.
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvControlHistoryStart.setText(DateUtil.getDate(date));

            }
        });
    }

    @OnClick(R.id.tv_control_history_end)
    void selectTime2() {
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvControlHistoryEnd.setText(DateUtil.getDate(date));
                // Picking an end date refreshes from page 1 at once, and dataCheck reads both
                // dates from their views' current text.
                onRefresh();

            }
        });
    }

    public static class Adapter extends BaseQuickAdapter<HistoryControlModel.RecordsBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_control_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryControlModel.RecordsBean data) {
            // A missing time or description is shown as "--".
            helper.setText(R.id.tv_control_history_date, "操作时间：" + (data.getCreateTime() == null ? "--" : data.getCreateTime()));
            helper.setText(R.id.tv_control_history_status, "操作事项：" + (data.getOperateDesc() == null ? "--" : data.getOperateDesc()));
            String userId;
            if (data.getUserId() == null) {
                userId = "操作用户：--";
            } else {
                // Ids of 10 or more characters keep the first three characters and everything from
                // index 7, so "ABCDEFGHIJ" becomes "ABC****HIJ". Shorter ids are shown whole.
                if (data.getUserId().length() >= 10) {
                    String tempStr = data.getUserId();
                    // mask characters 3..6 of the user id
                    userId = "操作用户：" + tempStr.substring(0, 3) + "****" + tempStr.substring(7);
                } else {
                    userId = "操作用户：" + data.getUserId();
                }
            }
            helper.setText(R.id.tv_control_history_name, userId);
        }
    }
}
