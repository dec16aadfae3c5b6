/*
 * Shows a paged list of market price quotes that can be filtered by variety, area and date. Two
 * spinners hold crop varieties and areas loaded from the server, each headed by a local "all"
 * entry. A date picker sets the date. Any filter change calls onRefresh, which resets paging to
 * page 1 and bumps a generation counter before getList fetches. getList builds the query URL from
 * the current filters and page number. Its callback replaces the adapter's data on page 1 or
 * appends to it otherwise, then keeps load-more open only if a full page came back. Tapping a row
 * opens the detail screen with that row's id, and the title's right button opens the chart screen
 * with the variety list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MarketListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CityModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.model.MarketListModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own pull-to-refresh listener and its own load-more listener, so both
 * gestures end in getList. A pull restarts at page 1, while load-more asks for the current mIndex.
 */
@SuppressLint("NewApi")
public class MarketListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.varieties_spinner)
    NiceSpinner varietiesSpinner;
    @BindView(R.id.area_spinner)
    NiceSpinner areaSpinner;
    @BindView(R.id.date_spinner)
    TextView dateSpinner;
    @BindView(R.id.provinceName)
    TextView provinceName;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.countyName)
    TextView countyName;
    @BindView(R.id.varietiesName)
    TextView varietiesName;
    @BindView(R.id.highQualityName)
    TextView highQualityName;
    @BindView(R.id.standardName)
    TextView standardName;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerMarket;
    @BindView(R.id.report)
    LinearLayout report;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MarketListAdapter mAdapter;
    /**
     * Rows per page, sent as limit; a response with fewer rows than this marks the end of
     * load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next page to request, counting from 1. onRefresh resets it to 1 and each successful list
     * response advances it by one, so the n-th page fetched after a refresh is sent as page=n.
     */
    private int mIndex = 1;
    /**
     * Goes up by one on every refresh, so responses to requests made before it are ignored.
     */
    private int mListGeneration;
    /**
     * Backs varietiesSpinner. Index 0 is the local "all" entry from createFirstData and server
     * results are inserted after it, so a spinner position is also an index into this list.
     */
    private ArrayList<CrossesModel> crossesModels = new ArrayList<>();
    /**
     * Backs areaSpinner, laid out the same way with the local whole-country entry at index 0.
     */
    private List<CityModel> areaModels = new ArrayList<>();
    /**
     * Display names that mirror the model lists index for index; they are rebuilt whenever the
     * models change.
     */
    private List<String> crossesStrings = new ArrayList<>();
    private List<String> areaStrings = new ArrayList<>();
    /**
     * Current filters read by getList. Each is appended to the URL only when MyTextUtils.isNotNull
     * passes it, and choosing position 0 sets it to an empty string. cityId holds the chosen
     * area's name, not its id.
     */
    private String crossId;
    private String cityId;
    /**
     * Date chosen in the picker, in DateUtil.getTime's form; it is unset until a date is picked.
     */
    private String timeId;
    private boolean first1 = true;
    private boolean first2 = true;
    private View mView;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_market_list, null);
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.national_market));
        tvTitleBarRight.setText(getString(R.string.market_trend));
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // createFirstData must run before the string lists are built, so the spinners show the
        // placeholder entries at once. The two network calls later insert their results behind it
        // and re-bind the spinners. getList runs with no filters set, so the first page is
        // unfiltered.
        createFirstData();
        createCrossStrings();
        createAreaStrings();
        getSpecies();
        getCityList();
        initSpinner();
        initSpinner1();
        getList();
    }

    @OnClick(R.id.tv_title_bar_right)
    void chart() {
        Intent intent = new Intent(this, MarketChartActivity.class);
        // The extra needs CrossesModel to be Parcelable, and it carries the "all" placeholder at
        // index 0 along with the fetched varieties.
        intent.putParcelableArrayListExtra("crossList", crossesModels);
        forward2(intent);
    }

    @OnClick(R.id.date_spinner)
    void selectTime() {
        PickUtil.selectTime(this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // timeId feeds the request while the label shows DateUtil.getDate's form. The
                // refresh then restarts paging under the new date.
                timeId = DateUtil.getTime(date);
                KLog.e(timeId + " ==== ");
                dateSpinner.setText(DateUtil.getDate(date));
                onRefresh();
            }
        });
    }

    @OnClick(R.id.report)
    void iReport() {
        forward2(MarketReportActivity.class);
    }

    private void initSpinner() {
        varietiesSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        varietiesSpinner.attachDataSource(crossesStrings);
        varietiesSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "all" placeholder and clears the filter. Any other position
                // reads the same index in crossesModels, because the spinner strings were built
                // from it in order.
                crossId = position == 0 ? "" : crossesModels.get(position).getId();
                onRefresh();
            }
        });
    }

    private void initSpinner1() {
        areaSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        areaSpinner.attachDataSource(areaStrings);
        areaSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the variety spinner, but the province filter takes the area's
                // name rather than its id.
                cityId = position == 0 ? "" : areaModels.get(position).getName();
                onRefresh();
            }
        });
    }

    /**
     * Seeds both model lists with an entry at index 0 that stands for no filter. Its id "-1" is
     * not sent, because the spinner handlers map position 0 to an empty string.
     */
    private void createFirstData() {
        CrossesModel crossesModel = new CrossesModel();
        crossesModel.setChineseName("全部    ");
        crossesModel.setId("-1");
        crossesModels.add(crossesModel);

        CityModel cityModel = new CityModel();
        cityModel.setId("-1");
        cityModel.setName("全国");
        areaModels.add(cityModel);
    }

    private void createCrossStrings() {
        // Clearing first lets this rebuild after the network insert without duplicating names.
        crossesStrings.clear();
        for (int i = 0; i < crossesModels.size(); i++) {
            crossesStrings.add(crossesModels.get(i).getChineseName());
        }
    }

    private void createAreaStrings() {
        areaStrings.clear();
        for (int i = 0; i < areaModels.size(); i++) {
            areaStrings.add(areaModels.get(i).getName());
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerMarket.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new MarketListAdapter();
        // Load-more calls onLoadMoreRequested, which requests page mIndex without resetting it.
        mAdapter.setOnLoadMoreListener(this, recyclerMarket);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerMarket.setAdapter(mAdapter);
        recyclerMarket.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MarketListActivity.this, MarketQuotePriceDetailActivity.class);
                // The position indexes the adapter's current data, a list of MarketModel.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
    }

    private void getSpecies() {
        Map<String, String> params = new HashMap<>();
        params.put("state", "1");
        // Fetches varieties with state=1. On success they go in at index 1 so the placeholder
        // stays first, then the names and the spinner are rebuilt. A failed request leaves only
        // the placeholder.
        OkGo.<BaseModel<List<CrossesModel>>>post(BASE_URL + UrlConstant.ACTION_GETCROSSES)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<CrossesModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CrossesModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            crossesModels.addAll(1,response.body().result);
                            createCrossStrings();
                            initSpinner();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<CrossesModel>>> response) {
                    }
                });
    }

    private void getCityList() {
        Map<String, String> params = new HashMap<>();
        params.put("pid", "1");
        // Fetches areas under pid=1 and inserts them after the whole-country entry in the same
        // way.
        OkGo.<BaseModel<List<CityModel>>>get(BASE_URL + UrlConstant.ACTION_GETPROCITY)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<CityModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CityModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            areaModels.addAll(1,response.body().result);
                            createAreaStrings();
                            initSpinner1();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<CityModel>>> response) {
                    }
                });
    }

    void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("varieties", crossId);
        params.put("province", cityId);
        params.put("priceDate", timeId);
        params.put("state", "1");
        params.put("page", mIndex + "");
        params.put("limit", PAGE_SIZE + "");
        // Captured so the callback can tell whether a refresh started after this request was sent.
        final int generation = mListGeneration;
        // The query string is built by hand. Because of operator precedence, replaceAll applies
        // only to the priceDate fragment, turning dashes in timeId into slashes.
        OkGo.<BaseModel<MarketListModel>>get(BASE_URL + UrlConstant.ACTION_GETPRICELIST
                + "?state=1&page=" + mIndex + "&limit=" + PAGE_SIZE
                + (MyTextUtils.isNotNull(crossId) ? "&varieties=" + crossId : "")
                + (MyTextUtils.isNotNull(cityId) ? "&province=" + cityId : "")
                + (MyTextUtils.isNotNull(timeId) ? "&priceDate=" + timeId : "").replaceAll("-","/"))
                .tag(this)
                .execute(new MyCallback<BaseModel<MarketListModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<MarketListModel>> response) {
                        // On error the list is emptied and the refresh and load-more indicators are stopped.
                        tos(getString(R.string.nodata));
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MarketListModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A refresh started after this request, so its page would mix with the new
                        // list and is dropped. after() above still runs for it.
                        if (generation != mListGeneration) {
                            return;
                        }
                        if (response.body().success) {
                            // Page 1 replaces the list and stops the pull indicator; later pages
                            // append.
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().result == null ? null : response.body().result.getData());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().result != null) {
                                    mAdapter.addData(response.body().result.getData());
                                }
                            }
                            // A full page keeps load-more open, and fewer rows or a null result
                            // mark the end. For example, 10 rows on page 1 leave load-more on and
                            // mIndex becomes 2; 4 rows on page 2 then end it.
                            if (response.body().result != null
                                    && response.body().result.getData().size() > 0
                                    && response.body().result.getData().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advanced even after a short page; the next refresh resets it.
                            mIndex++;
                            if(mAdapter.getData().size()==0){
                                tos(getString(R.string.nodata));
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The server reported failure, so mIndex is not advanced and stays on
                            // the page just requested.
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
        // Order matters: mIndex is reset and the generation bumped before getList reads both. The
        // new request is therefore page 1, and any response still in flight from earlier is
        // discarded in onSuccess.
        mIndex = 1;
        mListGeneration++;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps mIndex and the generation, so it asks for the next page under the current filters.
        getList();
    }
}
