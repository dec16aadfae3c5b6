/*
 * Shows a paged list of environmental readings for one plot, one card per record, with a footer
 * that loads the next page when tapped. getList posts the plot's landSn with a page number and a
 * size of 5, then either replaces or appends the adapter's data and sets the footer's tag and text
 * to say whether more pages may exist. The footer view is built in initHeadView and must exist
 * before onInitData attaches it to the adapter. Loading-dialog and scroll-back requests go out
 * over EventBus around each request.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RetrospectEnvironmentalModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The extra constructor is used to pass values in, but it also copies them into the arguments
 * bundle so that a fragment rebuilt through the empty constructor can still read them back.
 */
@SuppressLint("ValidFragment")
public class TraceabilityEnvironmentalFarmFragment extends BaseLazyFragment {

    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    /**
     * Created in onInitData and used by getList's callbacks to replace or append data, so a
     * request must not finish before onInitData has run.
     */
    private Adapter mAdapter;
    /**
     * One-based page number sent as "current"; lazyLoad resets it to 1, and each successful
     * response moves it up by one.
     */
    private int mIndex = 1;
    /**
     * Also serves as the cutoff for "more pages": a page of 5 or more items keeps the footer
     * clickable.
     */
    private final int PAGE_SIZE = 5;
    private int index, id;
    private String landSn;

    public TraceabilityEnvironmentalFarmFragment() {
    }

    /**
     * Only id and landSn go into the bundle, so index is kept only for as long as this instance
     * lives.
     */
    public TraceabilityEnvironmentalFarmFragment(int index, int id, String landSn) {
        this.index = index;
        this.id = id;
        this.landSn = landSn;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("landSn", landSn);
        setArguments(args);
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitIntent() {
        // 系统重建的页面只有参数还在
        id = getArguments().getInt("id");
        // Overwrites whatever the constructor set, so the bundle is the single source of both
        // values.
        landSn = getArguments().getString("landSn");
    }

    @Override
    protected void onInitView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list is not scrolled by itself: nested scrolling is off, and the parent scroll is
        // moved back through the ScrollBack event.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        initHeadView();
    }

    View mFooterView;

    /**
     * Builds the footer view and finds its footer and footerState children. Taps call getList only
     * while the tag is "1", which getList sets after a full page; tag "0" makes taps do nothing.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (footer.getTag().equals("1")) getList();
            }
        });
    }

    @Override
    protected void onInitData() {
        mAdapter = new Adapter();
        // The footer has to be added before the adapter is set, and it relies on mFooterView from
        // initHeadView.
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        KLog.e("new Adapter()");
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Loads from page 1 only once isInit is set, so each lazy load starts a fresh list instead
        // of appending.
        if (isInit) {
            mIndex = 1;
            getList();
        }
    }

    /**
     * Binds one record to a card, with a date line and eight metric lines; each metric line is
     * shown only when its max, min and average are all non-null.
     */
    public class Adapter extends BaseQuickAdapter<RetrospectEnvironmentalModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_farm_fragment_environment_traceability);
        }

        @Override
        protected void convert(BaseViewHolder helper, RetrospectEnvironmentalModel item) {
            helper.setText(R.id.tv_date_and_description, item.getDate());

            if (MyTextUtils.isNotNull(item.getMaxat()) && MyTextUtils.isNotNull(item.getMinat()) && MyTextUtils.isNotNull(item.getAvgat())) {
                // With BaseQuickAdapter, setGone(id, true) makes the view visible and false sets
                // it to GONE, so the placeholder text in each else branch is set on a hidden view.
                helper.setGone(R.id.tv_value_1, true);
                setTextValue(helper, R.id.tv_value_1, item.getMaxat(), item.getMinat(), item.getAvgat(), "", "空气温度(℃): ");
            } else {
                helper.setGone(R.id.tv_value_1, false);
                setTextValue(helper, R.id.tv_value_1, "- -", "- -", "- -", "", "空气温度(℃): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxah()) && MyTextUtils.isNotNull(item.getMinah()) && MyTextUtils.isNotNull(item.getAvgah())) {
                helper.setGone(R.id.tv_value_2, true);
                setTextValue(helper, R.id.tv_value_2, item.getMaxah(), item.getMinah(), item.getAvgah(), "", "空气湿度(%(RH)): ");
            } else {
                helper.setGone(R.id.tv_value_2, false);
                setTextValue(helper, R.id.tv_value_2, "- -", "- -", "- -", "", "空气湿度(%(RH)): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxst()) && MyTextUtils.isNotNull(item.getMinst()) && MyTextUtils.isNotNull(item.getAvgst())) {
                helper.setGone(R.id.tv_value_3, true);
                setTextValue(helper, R.id.tv_value_3, item.getMaxst(), item.getMinst(), item.getAvgst(), "", "土壤温度(℃): ");
            } else {
                helper.setGone(R.id.tv_value_3, false);
                setTextValue(helper, R.id.tv_value_3, "- -", "- -", "- -", "", "土壤温度(℃): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxsh()) && MyTextUtils.isNotNull(item.getMinsh()) && MyTextUtils.isNotNull(item.getAvgsh())) {
                helper.setGone(R.id.tv_value_4, true);
                setTextValue(helper, R.id.tv_value_4, item.getMaxsh(), item.getMinsh(), item.getAvgsh(), "", "土壤湿度(%(RH)): ");
            } else {
                helper.setGone(R.id.tv_value_4, false);
                setTextValue(helper, R.id.tv_value_4, "- -", "- -", "- -", "", "土壤湿度(%(RH)): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxec()) && MyTextUtils.isNotNull(item.getMinec()) && MyTextUtils.isNotNull(item.getAvgec())) {
                helper.setGone(R.id.tv_value_5, true);
                setTextValue(helper, R.id.tv_value_5, item.getMaxec(), item.getMinec(), item.getAvgec(), "", "EC值(mS/mm): ");
            } else {
                helper.setGone(R.id.tv_value_5, false);
                setTextValue(helper, R.id.tv_value_5, "- -", "- -", "- -", "", "EC值(mS/mm): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxph()) && MyTextUtils.isNotNull(item.getMinph()) && MyTextUtils.isNotNull(item.getAvgph())) {
                helper.setGone(R.id.tv_value_6, true);
                setTextValue(helper, R.id.tv_value_6, item.getMaxph(), item.getMinph(), item.getAvgph(), "", "PH值: ");
            } else {
                helper.setGone(R.id.tv_value_6, false);
                setTextValue(helper, R.id.tv_value_6, "- -", "- -", " -", "", "PH值: ");
            }

            if (MyTextUtils.isNotNull(item.getMaxcot()) && MyTextUtils.isNotNull(item.getMincot()) && MyTextUtils.isNotNull(item.getAvgcot())) {
                helper.setGone(R.id.tv_value_7, true);
                setTextValue(helper, R.id.tv_value_7, item.getMaxcot(), item.getMincot(), item.getAvgcot(), "", "二氧化碳(ppm): ");
            } else {
                helper.setGone(R.id.tv_value_7, false);
                setTextValue(helper, R.id.tv_value_7, "- -", "- -", "- -", "", "二氧化碳(ppm): ");
            }

            if (MyTextUtils.isNotNull(item.getMaxlx()) && MyTextUtils.isNotNull(item.getMinlx()) && MyTextUtils.isNotNull(item.getAvglx())) {
                helper.setGone(R.id.tv_value_8, true);
                setTextValue(helper, R.id.tv_value_8, item.getMaxlx(), item.getMinlx(), item.getAvglx(), "", "光照强度(Lux): ");
            } else {
                helper.setGone(R.id.tv_value_8, false);
                setTextValue(helper, R.id.tv_value_8, "- -", "- -", "- -", "", "光照强度(Lux): ");
            }
        }
    }

    /**
     * Builds a label line plus one stats line, with rightValue appended to each number. For
     * example, leftValue "PH值: " with 7.2, 6.5 and 6.8 and an empty rightValue gives "PH值:
     * \n最大值:7.2,最小值:6.5,平均值:6.8".
     */
    private void setTextValue(BaseViewHolder helper, int RID, String maxValue, String minValue, String avgValue, String rightValue, String leftValue) {
        helper.setText(RID, leftValue + "\n"
                + "最大值:" + maxValue + rightValue + "," + "最小值:" + minValue + rightValue + "," + "平均值:" + avgValue + rightValue);
    }

    /**
     * Set in initHeadView; the tag ("1" or "0") records whether a tap should fetch another page.
     */
    LinearLayout footer;
    TextView footerState;

    /**
     * Fetches page mIndex for landSn. A loading dialog is requested before the call, and both
     * callbacks close it, so the show and hide requests stay paired.
     */
    void getList() {
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", landSn);
        map.put("current", mIndex);
        map.put("size", PAGE_SIZE);

        // The request is tagged with this fragment, so OkGo can find it by tag; the JSON body
        // holds plotId, current and size.
        OkGo.<BaseModel<List<RetrospectEnvironmentalModel>>>post("http://api.example:8081/" + UrlConstant.ACTION_PLANT_POST_ENVIRONMENT).tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<List<RetrospectEnvironmentalModel>>>() {
            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
                footer.setVisibility(View.GONE);
                footer.setTag("0");
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                // The scroll-back request is sent only for the first page, so a failed "load more"
                // leaves the scroll position where it is.
                if (mIndex == 1) {
                    EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<List<RetrospectEnvironmentalModel>>> response) {
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));

                if (response.body().success) {
                    // Page 1 replaces the list even when data is null. Later pages append only
                    // non-null data, so an empty later page keeps what is already shown.
                    if (mIndex == 1) {
                        mAdapter.setNewData(response.body().data);
                    } else if (response.body().data != null) {
                        mAdapter.addData(response.body().data);
                    }

                    // The count is compared with PAGE_SIZE: 5 items set tag "1" and the text "tap
                    // to load more", while 3 items, none, or a null list set tag "0" and "no more
                    // data". A backend whose total is an exact multiple of 5 therefore needs one
                    // more tap to reach the empty page.
                    if (response.body().data != null && response.body().data.size() > 0 && response.body().data.size() >= PAGE_SIZE) {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("1");
                        footerState.setText("点击加载更多数据");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("没有更多数据了");
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mIndex == 1) {
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                    // The counter moves up only after a successful page, so a failed or
                    // unsuccessful response leaves mIndex at the same page.
                    mIndex++;
                } else {
                    // When the server reports failure, the state depends on what is already
                    // listed: with an empty list the footer is hidden and a no-data toast appears,
                    // otherwise the existing rows stay and the footer just says there is no more
                    // data.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("没有更多数据了");
                    }
                }
            }
        });
    }
}
