/*
 * Loads a land's farming records from the server in pages and shows them as a list of dated
 * groups, each with a nested list of farming entries. The land serial comes from the constructor
 * or, after the system recreates the fragment, from the arguments bundle read in onInitIntent.
 * lazyLoad resets to page 1 and calls getList, which replaces or appends adapter data and sets the
 * footer's tag to "1" (more pages) or "0" (no more). A footer click loads the next page only while
 * the tag is "1". Adapter builds a fresh itemAdapter for each group's entries.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GrowBackModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Lint flags fragments with non-default constructors; the values the extra constructor takes are
 * also put into the arguments so they survive recreation.
 */
@SuppressLint("ValidFragment")
public class TraceabilityGrowBackFragment extends BaseLazyFragment {

    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;

    /**
     * Sent as "size" on every request; a page with fewer items than this marks the end of the
     * data.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * One-based page number sent as "current"; lazyLoad sets it to 1 and only a successful
     * response advances it.
     */
    private int mIndex = 1;
    /**
     * Footer view added below the list; its tag and text show whether another page can be loaded.
     */
    View mFooterView;
    LinearLayout footer;
    TextView footerState;
    private int id;
    private String landSn;
    private int index;
    private Adapter mAdapter;

    public TraceabilityGrowBackFragment() {
    }

    /**
     * index, id and landSn are kept in fields, but only id and landSn also go into the arguments
     * bundle, so only those two are restored by onInitIntent.
     */
    public TraceabilityGrowBackFragment(int index, int id, String landSn) {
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
        landSn = getArguments().getString("landSn");
    }

    @Override
    protected void onInitView() {
        initHeadView();
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        // The footer must be inflated by initHeadView before this call, which is why initHeadView
        // runs first.
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflates the footer and wires its click to load the next page; mIndex was already advanced
     * by the last successful response, so getList asks for the following page.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = mFooterView.findViewById(R.id.footer);
        footerState = mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag "1" means another page can be loaded
                if (footer.getTag().equals("1")) {
                    getList();
                }

            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void lazyLoad() {
        // Runs only after the view is initialised; restarting at page 1 makes getList replace the
        // list instead of appending to it.
        if (isInit) {
            mIndex = 1;
            getList();
        }
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    /**
     * Inflates one farming-entry row, fills it like itemAdapter.convert does, and appends it to
     * the given layout.
     */
    private void addRecordingView(GrowBackModel.FarmLandPlantListBean.FarmingPlantModelListBean arry, LinearLayout linearLayout) {

        View view = View.inflate(mContext, R.layout.item_grow_back, null);
        ImageView farming_img = view.findViewById(R.id.farming_img);
        TextView farming_content = view.findViewById(R.id.farming_content);
        TextView farming_time = view.findViewById(R.id.farming_time);
        TextView farming_description = view.findViewById(R.id.farming_description);
        farming_content.setText(MyTextUtils.isNotNull(arry.getFarmingContent()) ? "农事内容: " + arry.getFarmingContent() : "农事内容: - -");
        farming_time.setText(arry.getFinishTime() != 0 ? "农事时间:" + DateUtil.getLongToStringTime(arry.getFinishTime()) : "农事时间: - -");
        farming_description.setText(MyTextUtils.isNotNull(arry.getDescription()) ? "农事内容: " + arry.getDescription() : "农事内容: 无内容");
        BadgeView badgeView = createCircle(mContext);
        badgeView.setBindView(farming_img);
        String[] split;
        String localImgs = arry.getPics();
        if (MyTextUtils.isNotNull(localImgs)) {
            // Pics is a comma-separated list; for "a.jpg,b.jpg" the badge shows "2" and only
            // "a.jpg" is loaded as the thumbnail.
            split = localImgs.split(",");
            badgeView.setBadgeText("" + split.length);
            if (split != null && split.length > 0) {

                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.bg_wait_land)
                        .fallback(R.drawable.bg_default_land)
                        .error(R.drawable.bg_err_land);
                // Stored names are relative, so the network file path is prefixed before loading.
                Glide.with(mContext).load(BaseLazyFragment.getNetFilePath() + split[0]).apply(options).into(farming_img);
            } else {
                farming_img.setImageResource(R.drawable.bg_default_land);
            }

            // A click opens a pager dialog with every picture, each prefixed with the network file
            // path.
            farming_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (split != null && split.length > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < split.length; i++) {
                            list.add(BaseLazyFragment.getNetFilePath() + split[i]);
                        }
                        new ImgViewpagerDialog(mContext, list).show();
                    }
                }
            });
        } else {
            farming_img.setImageResource(R.drawable.bg_default_land);
        }
        linearLayout.addView(view);
    }

    /**
     * Creates an oval 16 by 16 badge with red text in the lower right corner, used to show a
     * picture count on a thumbnail.
     */
    private BadgeView createCircle(Context context) {
        BadgeView badgeView = new BadgeView(context)
                .setBadgeLayoutParams(16, 16)
                .setTextSize(14)
                .setTextColor(0xffff0000)
                .setBadgeGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setBackgroundShape(GradientDrawable.OVAL)
                .setBadgeBackgroundColor(context.getResources().getColor(R.color.controller_bg_light));
        return badgeView;

    }

    /**
     * Posts landSn, current and size as a JSON body; the response handlers update the adapter, the
     * footer tag and mIndex.
     */
    void getList() {
        Map<String, Object> test = new HashMap<>();
        test.put("landSn", landSn);
        test.put("current", mIndex);
        test.put("size", PAGE_SIZE);
        // Tagging the request with this fragment lets OkGo find it by that tag.
        PostRequest<BaseModel<GrowBackModel>> post = OkGo.<BaseModel<GrowBackModel>>post(BASE_URL + UrlConstant.ACTION_GET_PLANT_GROW_BACK).tag(this);
        post.upJson(new JSONObject(test)).execute(new MyCallback<BaseModel<GrowBackModel>>() {
            @Override
            public void onMyError(Response<BaseModel<GrowBackModel>> response) {
                // On a failed request the footer is hidden and tagged "0", so clicks load nothing,
                // and mIndex stays unchanged.
                tos(getString(R.string.nodata));
                footer.setVisibility(View.GONE);
                footer.setTag("0");
                // Only the first page's response posts ScrollBack, whether it succeeds or fails.
                if (mIndex == 1) {
                    EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                }
            }


            @Override
            public void onSuccess(final Response<BaseModel<GrowBackModel>> response) {
                if (response.body().success) {
                    if (mIndex == 1) {
                        // Page 1 replaces all rows, even with a null list; later pages append only
                        // when a list came back.
                        mAdapter.setNewData(response.body().content.getFarmLandPlantList());
                    } else if (response.body().content.getFarmLandPlantList() != null) {
                        mAdapter.addData(response.body().content.getFarmLandPlantList());
                    }
                    // With PAGE_SIZE 5, a page of 5 items tags the footer "1" and allows another
                    // click; a page of 3, an empty page or a null list tags it "0".
                    if (response.body().content.getFarmLandPlantList() == null || response.body().content.getFarmLandPlantList().size() <= 0 || response.body().content.getFarmLandPlantList().size() < PAGE_SIZE) {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("没有更多数据了");

                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("1");
                        footerState.setText("点击加载更多数据");
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mIndex == 1) {
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                    // Advanced only here, so a failed or unsuccessful response leaves the same
                    // page to be requested again.
                    mIndex++;
                } else {
                    // When the server reports failure, the footer is hidden if there are no rows
                    // yet, otherwise it shows the end state; either way it is tagged "0".
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("没有更多数据了");
                    }
                    if (mIndex == 1) {
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }

                }

            }

        });
    }

    /**
     * Binds one dated group per row: the date text, a nested vertical list of its farming entries,
     * and a vertical line sized to the row.
     */
    public class Adapter extends BaseQuickAdapter<GrowBackModel.FarmLandPlantListBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_fragment_farm_traceability);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GrowBackModel.FarmLandPlantListBean item) {
            View reHeight = helper.getView(R.id.reHeight);
            View lineView = helper.getView(R.id.lienView);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            helper.setText(R.id.tv_date_and_description, item.getLocalDate());
            helper.setTextColor(R.id.tv_date_and_description, getResources().getColor(R.color.text_primary));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // A new itemAdapter is created on every bind, so a recycled row never keeps the
            // previous group's entries.
            itemAdapter itemAdapter = new itemAdapter();
            recyclerView.setAdapter(itemAdapter);
            // When the group has no entries, the new adapter stays empty.
            if (item.getFarmingPlantModelList() != null && item.getFarmingPlantModelList().size() != 0) {
                itemAdapter.setNewData(item.getFarmingPlantModelList());
            }
            // The line view is 2 pixels wide, as tall as the measured reHeight view, and indented
            // 20dp from the left.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(2, ScreenUtil.getViewHeight(reHeight));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
            params.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
            lineView.setLayoutParams(params);
        }
    }

    /**
     * Binds one farming entry: content, finish time, description, a thumbnail of the first picture
     * and a badge counting all pictures.
     */
    public class itemAdapter extends BaseQuickAdapter<GrowBackModel.FarmLandPlantListBean.FarmingPlantModelListBean, BaseViewHolder> {
        public itemAdapter() {
            super(R.layout.item_grow_back);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GrowBackModel.FarmLandPlantListBean.FarmingPlantModelListBean item) {
            ImageView farming_img = helper.getView(R.id.farming_img);
            helper.setText(R.id.farming_content, MyTextUtils.isNotNull(item.getFarmingContent()) ? "农事内容: " + item.getFarmingContent() : "农事内容: - -");
            // A finish time of 0 is shown as a dash placeholder instead of a formatted date.
            helper.setText(R.id.farming_time, item.getFinishTime() != 0 ? "农事时间:" + DateUtil.getLongToStringTime(item.getFinishTime()) : "农事时间: - -");
            helper.setText(R.id.farming_description, MyTextUtils.isNotNull(item.getDescription()) ? "农事内容: " + item.getDescription() : "农事内容: 无内容");
            BadgeView badgeView = createCircle(mContext);
            badgeView.setBindView(farming_img);
            String[] split;
            String localImgs = item.getPics();
            // Rows with no pictures fall through to the default image branch.
            if (MyTextUtils.isNotNull(localImgs)) {
                split = localImgs.split(",");
                badgeView.setBadgeText("" + split.length);
                if (split != null && split.length > 0) {
                    RequestOptions options = new RequestOptions().centerCrop()
                            .placeholder(R.drawable.bg_wait_land)
                            .fallback(R.drawable.bg_default_land)
                            .error(R.drawable.bg_err_land);
                    Glide.with(mContext).load(BaseLazyFragment.getNetFilePath() + split[0]).apply(options).into(farming_img);
                } else {
                    farming_img.setImageResource(R.drawable.bg_default_land);
                }
                farming_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (split != null && split.length > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(BaseLazyFragment.getNetFilePath() + split[i]);
                            }
                            new ImgViewpagerDialog(mContext, list).show();
                        }
                    }
                });

            } else {
                farming_img.setImageResource(R.drawable.bg_default_land);
                // Rows are reused by the RecyclerView, so the listener set for an earlier item
                // with pictures is removed here.
                farming_img.setOnClickListener(null);
            }

        }
    }

}
