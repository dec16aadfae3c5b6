/*
 * Shows one page of a view pager as a paged list of planting-history records, each row built from
 * that record's log entries. A lazy load resets mIndex to 1 and calls getList, which requests
 * PAGE_SIZE records for the id and speciesId given to the constructor. Later pages are requested
 * only by tapping the footer while its tag is "1". Each successful response replaces or appends
 * the adapter data, sets the footer text and tag, and asks the pager to recompute the height of
 * this page. The inner Adapter shows one section per log type and fills photo grids whose taps
 * open an ImgViewpagerDialog.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoListAdapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.model.PhotoModel;
import com.cyletor.agr.model.PlantHistoryModel;
import com.cyletor.agr.model.UserLogInfos;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomScrollViewPager;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TraceabilityPlantingFragment extends BaseLazyFragment {
    /**
     * Assigned by TraceabilityPlantingFragment_ViewBinding from the rv_traceability view of the
     * inflated layout, and set back to null by its unbind.
     */
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    /**
     * Position of this page in viewPager; the same value registers the root view with the pager
     * and is passed to resetHeight after each successful load.
     */
    private int index;
    /**
     * Sent as the ghouseId request parameter.
     */
    private String id;
    /**
     * Sent as the serviceId request parameter.
     */
    private String speciesId;
    private CustomScrollViewPager viewPager;
    /**
     * Footer row kept below the list rows; footer is its clickable container and footerState its
     * status text, both found in initHeadView.
     */
    View mFooterView;
    LinearLayout footer;
    TextView footerState;

    @SuppressLint("ValidFragment")
    public TraceabilityPlantingFragment(CustomScrollViewPager viewPager, int index, String id, String speciesId) {
        this.index = index;
        this.id = id;
        this.speciesId = speciesId;
        this.viewPager = viewPager;
        KLog.e(speciesId + " speciesId");
    }

    @Override
    protected View addContentView() {
        // Inflated with a null parent, so the root view gets no layout params from a container
        // here.
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        // The footer views must exist before the adapter is created, because the footer is
        // attached right after construction below.
        initHeadView();
        // Registers this root view under index with the pager; getList later calls resetHeight
        // with the same index.
        viewPager.setObjectForPosition(mRootView, index);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        // Nested scrolling and focus are turned off for the list, so it does not handle nested
        // scroll events itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        // Added once here; BaseQuickAdapter keeps footer views after the data rows, so later
        // setNewData and addData calls leave it in place.
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeadView() {
        // Inflated without a parent; the click handler set below is the only trigger for loading
        // pages after the first.
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = mFooterView.findViewById(R.id.footer);
        footerState = mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag "1" means another page can be loaded
                if (footer.getTag().equals("1")) {
                    // getList uses the current mIndex, which the last successful response has
                    // already advanced to the next page.
                    getList();
                }
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {

    }

    /**
     * Next page to request, starting at 1; it advances only after a successful response, so after
     * an error the same page number is used by the next getList call.
     */
    private int mIndex = 1;
    /**
     * Records per page; a response with fewer records than this marks the end of the list.
     */
    private final int PAGE_SIZE = 5;

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // isInit comes from BaseLazyFragment and loading is skipped until it is set; each lazy
        // load restarts at page 1 so the rows are replaced rather than appended.
        if (isInit) {
            mIndex = 1;
            getList();
        }
    }

    void getList() {
        // Both callbacks below post ShowDialog(false), closing what this request opens.
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string; "" + id turns a null id into the text "null".
        params.put("ghouseId", "" + id);
        params.put("serviceId", speciesId);
        params.put("page", "" + mIndex);
        params.put("limit", "" + PAGE_SIZE);
        // The request is tagged with this fragment, so OkGo can cancel it by that tag; the body is
        // parsed as a BaseModel wrapping a list of PlantHistoryModel.
        OkGo.<BaseModel<List<PlantHistoryModel>>>get("http://app.example:8081/" + UrlConstant.ACTION_GETPLANTHISTORYOFSO)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<List<PlantHistoryModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<PlantHistoryModel>>> response) {
                        // The dialog is closed before the body is checked, so it closes for both
                        // success and failure results.
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces whatever rows are shown, so a reload from lazyLoad
                            // does not duplicate them; later pages append only when the result is
                            // not null.
                            if (mIndex == 1) {
                                mAdapter.setNewData(response.body().result);
                            } else if (response.body().result != null) {
                                mAdapter.addData(response.body().result);
                            }
                            // A full page means more may follow. With 12 records, pages 1 and 2
                            // return 5 each and set tag "1", page 3 returns 2 and sets tag "0",
                            // and mIndex ends at 4.
                            if (response.body().result != null && response.body().result.size() > 0 && response.body().result.size() >= PAGE_SIZE) {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("\u70b9\u51fb\u52a0\u8f7d\u66f4\u591a\u6570\u636e");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            }
                            mAdapter.notifyDataSetChanged();
                            // After the rows change, the pager is asked to recompute the height of
                            // page index.
                            viewPager.resetHeight(index);
                            // ScrollBack is posted only for the first page, so appending a later
                            // page does not trigger it.
                            if (mIndex == 1) {
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            // Advancing only here means a footer tap always requests the page
                            // after the last one received.
                            mIndex++;
                        } else {
                            // A failed result with no rows shows the no-data toast and hides the
                            // footer; if earlier pages are already shown, they stay and the footer
                            // reports the end instead.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                                footer.setVisibility(View.GONE);
                                footer.setTag("0");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            }
                            // As in the success path, only a first-page request posts ScrollBack.
                            if (mIndex == 1) {
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Any error hides the footer and sets tag "0", so no further page can be
                        // requested by tapping until lazyLoad starts over; rows already shown are
                        // kept.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (mIndex == 1) {
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        }
                    }

                });
    }

    /**
     * A row of item_fragment_planting_traceability with every section hidden and every fertilizer
     * line shown. Both planting traceability lists bind that layout.
     */
    static void resetRow(BaseViewHolder helper) {
        // fertilizer0 and fertilizer1 are in this hidden set, so a NUTRITION entry has to show its
        // block again.
        for (int sectionId : new int[]{R.id.layout_planting_traceability_cultivation, R.id.layout_planting_traceability_temperature,
                R.id.layout_planting_traceability_fertilizer, R.id.layout_planting_traceability_protection,
                R.id.layout_planting_traceability_seedling, R.id.layout_planting_traceability_soil, R.id.fertilizer0, R.id.fertilizer1}) {
            helper.setGone(sectionId, false);
        }
        // All twelve fertilizer lines start visible; convert hides only the pairs whose product is
        // empty.
        for (int lineId : new int[]{R.id.fertilizer_line01, R.id.fertilizer_line02, R.id.fertilizer_line03, R.id.fertilizer_line04, R.id.fertilizer_line05, R.id.fertilizer_line06,
                R.id.fertilizer_line1, R.id.fertilizer_line2, R.id.fertilizer_line3, R.id.fertilizer_line4, R.id.fertilizer_line5, R.id.fertilizer_line6}) {
            helper.setGone(lineId, true);
        }
    }

    /**
     * Binds each PlantHistoryModel to item_fragment_planting_traceability; every bind creates
     * fresh photo grid adapters for the sections it fills.
     */
    public class Adapter extends BaseQuickAdapter<PlantHistoryModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_fragment_planting_traceability);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlantHistoryModel item) {
            // Log groups of this record, each with a log type and a list of entries; a null list
            // leaves every section hidden after the reset below.
            List<UserLogInfos> logInfo = item.getUserLogInfosDto();
            View cultivationLayout = helper.getView(R.id.layout_planting_traceability_cultivation);
            View temperatureLayout = helper.getView(R.id.layout_planting_traceability_temperature);
            View fertilizerLayout = helper.getView(R.id.layout_planting_traceability_fertilizer);
            View protectionLayout = helper.getView(R.id.layout_planting_traceability_protection);
            View seedlingLayout = helper.getView(R.id.layout_planting_traceability_seedling);
            View soilLayout = helper.getView(R.id.layout_planting_traceability_soil);
            View line = helper.getView(R.id.reHeight);
            // lienView is the vertical line sized at the end of convert from the height of the
            // reHeight view.
            View lineView = helper.getView(R.id.lienView);
            RecyclerView rvIntelligentGuidancePhoto1 = helper.getView(R.id.rv_intelligent_guidance_photo1);
            RecyclerView rvIntelligentGuidancePhoto2 = helper.getView(R.id.rv_intelligent_guidance_photo2);
            RecyclerView rvIntelligentGuidancePhoto3 = helper.getView(R.id.rv_intelligent_guidance_photo3);
            RecyclerView rvIntelligentGuidancePhoto4 = helper.getView(R.id.rv_intelligent_guidance_photo4);
            // Indexed by each CULTIVATION entry's image type, which picks one of these four grids.
            RecyclerView[] rvIntelligentGuidancePhoto = new RecyclerView[]{rvIntelligentGuidancePhoto1, rvIntelligentGuidancePhoto2, rvIntelligentGuidancePhoto3, rvIntelligentGuidancePhoto4};

            // date part (yyyy-MM-dd) of the check date followed by the process description
            helper.setText(R.id.tv_date_and_description, item.getCheckDate().substring(0, "2018-01-01".length()) + getDesp(item.getSiProcess()));
            // Rows are recycled, so each binding starts from a reset row.
            resetRow(helper);
            // Entries are applied in order, so when one type has several entries, the last one's
            // text and photos remain in the shared views.
            if (logInfo != null) {
                for (int i = 0; i < logInfo.size(); i++) {
                    UserLogInfos userLogInfos = logInfo.get(i);
                    if (userLogInfos.getLogInfo() != null) {
                        for (int k = 0; k < userLogInfos.getLogInfo().size(); k++) {
                            final LogInfoModel logInfoModel = userLogInfos.getLogInfo().get(k);
                            // The type checks are separate but the type strings differ, so a group
                            // enters at most one of the branches below; an unknown type changes
                            // nothing.
                            if (userLogInfos.getLogType().equals("CULTIVATION")) {
                                cultivationLayout.setVisibility(View.VISIBLE);
                                String[] plantImageUrl = Util.getImageUrls(logInfoModel.getImageUrl());
                                String description = logInfoModel.getDesc();
                                // A missing description is shown as empty text rather than leaving
                                // text from a recycled row.
                                if (!MyTextUtils.isNotNull(description)) {
                                    description = "";
                                }
                                helper.setText(R.id.tv_cultivation_status, description);
                                // Each URL becomes one PhotoModel; a null URL array gives an empty
                                // list, which clears the grid.
                                ArrayList<PhotoModel> plantImageUrlList = new ArrayList<>();
                                if (plantImageUrl != null) {
                                    for (int i1 = 0; i1 < plantImageUrl.length; i1++) {
                                        PhotoModel baseModel = new PhotoModel();
                                        baseModel.setPhotoUrl(plantImageUrl[i1]);
                                        plantImageUrlList.add(baseModel);
                                    }
                                }
                                // getImageType must parse to a number from 0 to 3: larger numbers
                                // run past the four grids, and non-numeric text makes parseInt
                                // throw.
                                PhotoListAdapter adapter = setPhotoAdapter(rvIntelligentGuidancePhoto[Integer.parseInt(logInfoModel.getImageType())], plantImageUrl);
                                setPhoto(adapter, plantImageUrlList);
                            }
                            if (userLogInfos.getLogType().equals("ENVIRONMENTAL")) {
                                temperatureLayout.setVisibility(View.VISIBLE);
                                // Each temperature is shown as its raw value followed by the
                                // degree Celsius sign.
                                helper.setText(R.id.tv_temperature_high, logInfoModel.getMaxTemperature() + "℃");
                                helper.setText(R.id.tv_temperature_low, logInfoModel.getMinTemperature() + "℃");
                            }
                            if (userLogInfos.getLogType().equals("NUTRITION")) {
                                fertilizerLayout.setVisibility(View.VISIBLE);

                                // Type "0" fills the first fertilizer block and any other type
                                // fills the second; resetRow left both blocks gone, so each is
                                // shown again here.
                                if (logInfoModel.getType().equals("0")) {
                                    helper.setVisible(R.id.fertilizer0, true);


                                    helper.setText(R.id.tv_fertilizer_date, logInfoModel.getCreateDate());
                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct1()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product1, logInfoModel.getProduct1());
                                        helper.setText(R.id.tv_fertilizer_product1_amount, logInfoModel.getProductNum1());
                                    }
                                    else{
                                        // A missing product hides its pair of lines; resetRow
                                        // makes them visible again for the next bind of this row.
                                        helper.setGone(R.id.fertilizer_line01,false);
                                        helper.setGone(R.id.fertilizer_line02,false);
                                    }

                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct2()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product2, logInfoModel.getProduct2());
                                        helper.setText(R.id.tv_fertilizer_product2_amount, logInfoModel.getProductNum2());
                                    }
                                    else
                                    {
                                        helper.setGone(R.id.fertilizer_line03,false);
                                        helper.setGone(R.id.fertilizer_line04,false);
                                    }

                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct3()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product3, logInfoModel.getProduct3());
                                        helper.setText(R.id.tv_fertilizer_product3_amount, logInfoModel.getProductNum3());
                                    }
                                    else{
                                        helper.setGone(R.id.fertilizer_line05,false);
                                        helper.setGone(R.id.fertilizer_line06,false);
                                    }
                                } else {
                                    // The second block has its own views, so both blocks can be
                                    // visible when a record has entries of both kinds.
                                    helper.setVisible(R.id.fertilizer1, true);

                                    if (logInfoModel.getCreateDate() != null) {
                                        helper.setText(R.id.tv_fertilizer_date1, logInfoModel.getCreateDate());
                                    }
                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct1()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product11, logInfoModel.getProduct1());
                                        helper.setText(R.id.tv_fertilizer_product11_amount, logInfoModel.getProductNum1());
                                    }
                                    else{
                                        helper.setGone(R.id.fertilizer_line1,false);
                                        helper.setGone(R.id.fertilizer_line2,false);
                                    }

                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct2()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product21, logInfoModel.getProduct2());
                                        helper.setText(R.id.tv_fertilizer_product21_amount, logInfoModel.getProductNum2());
                                    }
                                    else {
                                        helper.setGone(R.id.fertilizer_line3,false);
                                        helper.setGone(R.id.fertilizer_line4,false);
                                    }
                                    if (MyTextUtils.isNotNull(logInfoModel.getProduct3()))
                                    {
                                        helper.setText(R.id.tv_fertilizer_product31, logInfoModel.getProduct3());
                                        helper.setText(R.id.tv_fertilizer_product31_amount, logInfoModel.getProductNum3());
                                    }
                                    else{
                                        helper.setGone(R.id.fertilizer_line5,false);
                                        helper.setGone(R.id.fertilizer_line6,false);
                                    }
                                }
                            }
                            if (userLogInfos.getLogType().equals("PLANTPROTECTION")) {
                                protectionLayout.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_protection_date, logInfoModel.getCreateDate());
                                helper.setText(R.id.tv_protection_medicine, logInfoModel.getAgentia());
                                helper.setText(R.id.tv_protection_medicine_amount, logInfoModel.getDose());
                                helper.setText(R.id.tv_protection_diseases, logInfoModel.getWorm());
                                // The marker text and photo grid depend on whether a worm image
                                // string is present; without one, the protection grid gets no
                                // adapter during this bind.
                                if (MyTextUtils.isNotNull(logInfoModel.getWormImage())) {
                                    helper.setText(R.id.tv_protection_image, "已经添加");
                                    String[] plantImageUrl = Util.getImageUrls(logInfoModel.getWormImage());
                                    ArrayList<PhotoModel> plantImageUrlList = new ArrayList<>();
                                    if (plantImageUrl != null) {
                                        for (int i1 = 0; i1 < plantImageUrl.length; i1++) {
                                            PhotoModel baseModel = new PhotoModel();
                                            baseModel.setPhotoUrl(plantImageUrl[i1]);
                                            plantImageUrlList.add(baseModel);
                                        }
                                    }
                                    PhotoListAdapter adapter = setPhotoAdapter(helper.getView(R.id.rv_protection_image), plantImageUrl);
                                    setPhoto(adapter, plantImageUrlList);
                                } else {
                                    helper.setText(R.id.tv_protection_image, "未添加");
                                }
                            }
                            // Same steps as CULTIVATION, but the photos always go to the single
                            // soil grid rather than one chosen by image type.
                            if (userLogInfos.getLogType().equals("SOIL")) {
                                soilLayout.setVisibility(View.VISIBLE);
                                String description = logInfoModel.getDesc();
                                if (!MyTextUtils.isNotNull(description)) {
                                    description = "";
                                }
                                helper.setText(R.id.tv_soil_status, description);
                                String[] plantImageUrl = Util.getImageUrls(logInfoModel.getImageUrl());
                                ArrayList<PhotoModel> plantImageUrlList = new ArrayList<>();
                                if (plantImageUrl != null) {
                                    for (int i1 = 0; i1 < plantImageUrl.length; i1++) {
                                        PhotoModel baseModel = new PhotoModel();
                                        baseModel.setPhotoUrl(plantImageUrl[i1]);
                                        plantImageUrlList.add(baseModel);
                                    }
                                }
                                PhotoListAdapter adapter = setPhotoAdapter(helper.getView(R.id.rv_soil_image), plantImageUrl);
                                setPhoto(adapter, plantImageUrlList);
                            }
                            if (userLogInfos.getLogType().equals("SEEDLING")) {
                                // Follows the SOIL steps with the seedling views.
                                seedlingLayout.setVisibility(View.VISIBLE);
                                String description = logInfoModel.getDesc();
                                if (!MyTextUtils.isNotNull(description)) {
                                    description = "";
                                }
                                helper.setText(R.id.tv_seedling_status, description);
                                String[] plantImageUrl = Util.getImageUrls(logInfoModel.getImageUrl());
                                ArrayList<PhotoModel> plantImageUrlList = new ArrayList<>();
                                if (plantImageUrl != null) {
                                    for (int i1 = 0; i1 < plantImageUrl.length; i1++) {
                                        PhotoModel baseModel = new PhotoModel();
                                        baseModel.setPhotoUrl(plantImageUrl[i1]);
                                        plantImageUrlList.add(baseModel);
                                    }
                                }
                                // The grid always gets an adapter, as in the CULTIVATION and SOIL
                                // branches.
                                PhotoListAdapter adapter = setPhotoAdapter(helper.getView(R.id.rv_seedling_image), plantImageUrl);
                                setPhoto(adapter, plantImageUrlList);
                            }
                        }
                    }

                }
            }
            // Sizes the vertical line to 2 px wide and as tall as the reHeight view reports, 20 dp
            // from the left; this params type needs lineView to sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(line));
            layoutParams.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
            lineView.setLayoutParams(layoutParams);
        }


        /**
         * Creates a new PhotoListAdapter on every call, so each bind replaces the grid's previous
         * adapter and click handler; the grid has four columns.
         */
        private PhotoListAdapter setPhotoAdapter(RecyclerView recyclerView, String[] plantImageUrl) {
            final PhotoListAdapter adapter = new PhotoListAdapter(mContext, plantImageUrl);
            recyclerView.setLayoutManager(new NoScrollGridLayoutManage(mContext, 4));
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Each photo's own span size decides how many of the four columns it takes;
                    // for example, a span of 4 fills a whole row.
                    return adapter.getData().get(position).getSpanSize();
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The viewer gets every URL the adapter reports and opens at the tapped
                    // position; with no URLs nothing opens.
                    String[] urls_all = adapter.getUrls1();
                    if (urls_all != null && urls_all.length > 0) {
                        List<String> urls = new ArrayList<>();
                        urls.addAll(Arrays.asList(urls_all));
                        ImgViewpagerDialog vpdDemo = new ImgViewpagerDialog(mContext, urls);
                        vpdDemo.show();
                        vpdDemo.setIndex(position);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            return adapter;
        }

        private void setPhoto(PhotoListAdapter adapter, ArrayList<PhotoModel> commonPhoto) {
            // Swaps in the list built by the caller; an empty list clears the grid.
            adapter.setNewData(commonPhoto);
            adapter.notifyDataSetChanged();
        }
    }
}
