/*
 * Shows a paged list of planting-history records for one greenhouse id, drawing each record as a
 * card with sections for cultivation, environment, nutrition, plant protection, soil and seedling
 * logs. A section is made visible when the record carries a log entry of that type. getList
 * requests page mIndex with PAGE_SIZE rows. It replaces the list on page 1, appends on later
 * pages, and sets the footer's tag so a tap loads the next page only after a full page came back.
 * Loading-dialog and scroll-to-top requests go out as EventBus events. Photo grids inside each
 * card get their own PhotoListAdapter, and tapping a photo opens a pager dialog at that position.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TraceabilityPlantingFarmFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    View mFooterView;
    private Adapter mAdapter;
    /**
     * Next page number to request, counted from 1. It is raised after each successful response and
     * reset to 1 by lazyLoad.
     */
    private int mIndex = 1;
    /**
     * Rows asked for per page. A response with at least this many rows is taken to mean another
     * page may exist.
     */
    private final int PAGE_SIZE = 5;
    private int index;
    TextView footerState;
    private int id;
    private String landSn;
    /**
     * The footer's tag is "1" while another page can be loaded and "0" otherwise; the click
     * handler reads it.
     */
    LinearLayout footer;

    /**
     * No-argument constructor used when the system recreates the fragment; id and landSn then come
     * only from the arguments bundle.
     */
    public TraceabilityPlantingFarmFragment() {
    }

    @SuppressLint("ValidFragment")
    public TraceabilityPlantingFarmFragment(int index, int id, String landSn) {
        this.index = index;
        this.id = id;
        this.landSn = landSn;
        // Storing id and landSn in the arguments lets onInitIntent read them back after
        // recreation, when this constructor is not called.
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

        // The footer view must exist before addFooterView below, so it is inflated first.
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();

        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Inflates the footer row that serves as the "load more" control and wires its tap to getList.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = mFooterView.findViewById(R.id.footer);
        footerState = mFooterView.findViewById(R.id.footerState);

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps load the next page only when the last response set the tag to "1"; after a
                // short page or an error the tag is "0" and taps do nothing.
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
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        if (isInit) {
            mIndex = 1;
            getList();
        }

    }

    /**
     * Binds one PlantHistoryModel per row, expanding its log entries into the card's sections and
     * photo grids.
     */
    public class Adapter extends BaseQuickAdapter<PlantHistoryModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_fragment_planting_traceability);
        }

        /**
         * Each entry writes into the same views, so when several log entries share a type, the
         * last one's values are the ones left showing.
         */
        @Override
        protected void convert(BaseViewHolder helper, final PlantHistoryModel item) {
            List<UserLogInfos> list = item.getUserLogInfosDto();
            final View cultivation = helper.getView(R.id.layout_planting_traceability_cultivation);
            final View temperature = helper.getView(R.id.layout_planting_traceability_temperature);
            final View fertilizer = helper.getView(R.id.layout_planting_traceability_fertilizer);
            final View protection = helper.getView(R.id.layout_planting_traceability_protection);
            final View seedling = helper.getView(R.id.layout_planting_traceability_seedling);//苗情
            final View soil = helper.getView(R.id.layout_planting_traceability_soil);//土壤
            View reHeightView = helper.getView(R.id.reHeight);
            View lineView = helper.getView(R.id.lienView);


            RecyclerView mRvGuidancePhoto1 = helper.getView(R.id.rv_intelligent_guidance_photo1);
            RecyclerView mRvGuidancePhoto2 = helper.getView(R.id.rv_intelligent_guidance_photo2);
            RecyclerView mRvGuidancePhoto3 = helper.getView(R.id.rv_intelligent_guidance_photo3);
            RecyclerView mRvGuidancePhoto4 = helper.getView(R.id.rv_intelligent_guidance_photo4);
            // The four grids are picked by a cultivation entry's imageType, so index 0 is
            // rv_intelligent_guidance_photo1 and index 3 is rv_intelligent_guidance_photo4.
            RecyclerView[] mImagesRecyclerView = {mRvGuidancePhoto1, mRvGuidancePhoto2, mRvGuidancePhoto3, mRvGuidancePhoto4};
            //string的substring()截取时间
            helper.setText(R.id.tv_date_and_description, item.getCheckDate().substring(0, "2018-01-01".length())
                    + getDesp(item.getSiProcess()));
            // Keeps the first 10 characters of checkDate, for example "2018-05-03 08:00:00"
            // becomes "2018-05-03". The date must be at least 10 characters long, or substring
            // throws.
            // Rows are recycled, so each binding starts from a reset row.
            TraceabilityPlantingFragment.resetRow(helper);
            // With a null log list the row keeps its reset state, showing only the date and
            // description line.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {

                    UserLogInfos model = list.get(i);
                    if (model.getLogInfo() != null) {
                        for (int j = 0; j < model.getLogInfo().size(); j++) {

                            LogInfoModel mLogInfoModel = model.getLogInfo().get(j);
                            //种植管理
                            if (model.getLogType().equals("CULTIVATION")) {
                                cultivation.setVisibility(View.VISIBLE);
                                // Util.getImageUrls can yield null, which is why the photo loop
                                // below checks before iterating.
                                String photoArr1[] = Util.getImageUrls(mLogInfoModel.getImageUrl());

                                if (MyTextUtils.isNotNull(mLogInfoModel.getDesc())) {
                                    helper.setText(R.id.tv_cultivation_status, mLogInfoModel.getDesc());
                                } else {
                                    helper.setText(R.id.tv_cultivation_status, "");
                                }
                                ArrayList<PhotoModel> photos = new ArrayList<>();

                                if (photoArr1 != null) {
                                    for (int e = 0; e < photoArr1.length; e++) {
                                        PhotoModel photo = new PhotoModel();
                                        photo.setPhotoUrl(photoArr1[e]);
                                        photos.add(photo);
                                    }
                                }

                                // imageType is parsed as an integer and used as the grid index, so
                                // it must be "0" to "3". For example, "2" fills
                                // rv_intelligent_guidance_photo3, while "4" or non-numeric text
                                // throws.
                                int index = Integer.parseInt(mLogInfoModel.getImageType());
                                PhotoListAdapter adapter = setPhotoAdapter(mImagesRecyclerView[index], photoArr1);
                                setPhoto(adapter, photos);
                            }
                            //环境监测
                            if (model.getLogType().equals("ENVIRONMENTAL")) {
                                temperature.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_temperature_high, mLogInfoModel.getMaxTemperature() + "℃");
                                helper.setText(R.id.tv_temperature_low, mLogInfoModel.getMinTemperature() + "℃");
                            }
                            //营养需求
                            if (model.getLogType().equals("NUTRITION")) {
                                fertilizer.setVisibility(View.VISIBLE);
                                // Type "0" fills the fertilizer0 block and any other type fills
                                // the fertilizer1 block. In either block, a product slot with
                                // empty text has its two lines hidden, since setGone with false
                                // sets them GONE.
                                if (mLogInfoModel.getType().equals("0")) {
                                    helper.setVisible(R.id.fertilizer0, true);
                                    helper.setText(R.id.tv_fertilizer_date, mLogInfoModel.getCreateDate());
                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct1())) {
                                        helper.setText(R.id.tv_fertilizer_product1, mLogInfoModel.getProduct1());
                                        helper.setText(R.id.tv_fertilizer_product1_amount, mLogInfoModel.getProductNum1());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line01, false);
                                        helper.setGone(R.id.fertilizer_line02, false);
                                    }

                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct2())) {
                                        helper.setText(R.id.tv_fertilizer_product2, mLogInfoModel.getProduct2());
                                        helper.setText(R.id.tv_fertilizer_product2_amount, mLogInfoModel.getProductNum2());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line03, false);
                                        helper.setGone(R.id.fertilizer_line04, false);
                                    }
                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct3())) {
                                        helper.setText(R.id.tv_fertilizer_product3, mLogInfoModel.getProduct3());
                                        helper.setText(R.id.tv_fertilizer_product3_amount, mLogInfoModel.getProductNum3());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line05, false);
                                        helper.setGone(R.id.fertilizer_line06, false);
                                    }


                                } else {
                                    helper.setVisible(R.id.fertilizer1, true);
                                    if (mLogInfoModel.getCreateDate() != null) {
                                        helper.setText(R.id.tv_fertilizer_date1, mLogInfoModel.getCreateDate());
                                    }
                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct1())) {
                                        helper.setText(R.id.tv_fertilizer_product11, mLogInfoModel.getProduct1());
                                        helper.setText(R.id.tv_fertilizer_product11_amount, mLogInfoModel.getProductNum1());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line1, false);
                                        helper.setGone(R.id.fertilizer_line2, false);
                                    }
                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct2())) {
                                        helper.setText(R.id.tv_fertilizer_product21, mLogInfoModel.getProduct2());
                                        helper.setText(R.id.tv_fertilizer_product21_amount, mLogInfoModel.getProductNum2());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line3, false);
                                        helper.setGone(R.id.fertilizer_line4, false);
                                    }
                                    if (MyTextUtils.isNotNull(mLogInfoModel.getProduct3())) {
                                        helper.setText(R.id.tv_fertilizer_product31, mLogInfoModel.getProduct3());
                                        helper.setText(R.id.tv_fertilizer_product31_amount, mLogInfoModel.getProductNum3());
                                    } else {
                                        helper.setGone(R.id.fertilizer_line5, false);
                                        helper.setGone(R.id.fertilizer_line6, false);
                                    }
                                }
                            }
                            //病虫防治
                            if (model.getLogType().equals("PLANTPROTECTION")) {
                                protection.setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_protection_date, mLogInfoModel.getCreateDate());
                                helper.setText(R.id.tv_protection_medicine, mLogInfoModel.getAgentia());
                                helper.setText(R.id.tv_protection_medicine_amount, mLogInfoModel.getDose());
                                helper.setText(R.id.tv_protection_diseases, mLogInfoModel.getWorm());
                                if (MyTextUtils.isNotNull(mLogInfoModel.getWormImage())) {
                                    // The label says whether pest images exist; the image grid
                                    // gets a new adapter only when they do.
                                    helper.setText(R.id.tv_protection_image, "已经添加");
                                    String photoArr[] = Util.getImageUrls(mLogInfoModel.getWormImage());
                                    ArrayList<PhotoModel> photos = new ArrayList<>();
                                    if (photoArr != null) {
                                        for (int e = 0; e < photoArr.length; e++) {
                                            PhotoModel photo = new PhotoModel();
                                            photo.setPhotoUrl(photoArr[e]);
                                            photos.add(photo);
                                        }
                                    }
                                    PhotoListAdapter adapterPhoto = setPhotoAdapter(helper.getView(R.id.rv_protection_image), photoArr);
                                    setPhoto(adapterPhoto, photos);
                                } else {
                                    helper.setText(R.id.tv_protection_image, "未添加");
                                }

                            }
                            //土壤监测
                            if (model.getLogType().equals("SOIL")) {
                                soil.setVisibility(View.VISIBLE);
                                //土壤描述
                                if (MyTextUtils.isNotNull(mLogInfoModel.getDesc())) {
                                    helper.setText(R.id.tv_soil_status, mLogInfoModel.getDesc());
                                } else {
                                    helper.setText(R.id.tv_soil_status, "");
                                }
                                //土壤图片
                                String soilArr[] = Util.getImageUrls(mLogInfoModel.getImageUrl());
                                ArrayList<PhotoModel> photoSoil = new ArrayList<>();

                                if (soilArr != null) {
                                    for (int e = 0; e < soilArr.length; e++) {
                                        PhotoModel photo = new PhotoModel();
                                        photo.setPhotoUrl(soilArr[e]);
                                        photoSoil.add(photo);
                                    }
                                }
                                // Soil photos follow the same path as cultivation photos but
                                // always go to the single rv_soil_image grid.
                                PhotoListAdapter adapterPsoil = setPhotoAdapter((RecyclerView) helper.getView(R.id.rv_soil_image), soilArr);
                                setPhoto(adapterPsoil, photoSoil);
                            }
                            //苗情监测
                            if (model.getLogType().equals("SEEDLING")) {
                                seedling.setVisibility(View.VISIBLE);
                                //苗情的描述
                                if (MyTextUtils.isNotNull(mLogInfoModel.getDesc())) {
                                    helper.setText(R.id.tv_seedling_status, mLogInfoModel.getDesc());
                                } else {
                                    helper.setText(R.id.tv_seedling_status, "");
                                }
                                //苗情的图片
                                String seedlingArr[] = Util.getImageUrls(mLogInfoModel.getImageUrl());
                                ArrayList<PhotoModel> photoSee = new ArrayList<>();

                                if (seedlingArr != null) {
                                    for (int e = 0; e < seedlingArr.length; e++) {
                                        PhotoModel photo = new PhotoModel();
                                        photo.setPhotoUrl(seedlingArr[e]);
                                        photoSee.add(photo);
                                    }
                                }
                                // Seedling photos go to rv_seedling_image, built the same way as
                                // the soil grid.
                                PhotoListAdapter adapterSeedling = setPhotoAdapter((RecyclerView) helper.getView(R.id.rv_seedling_image), seedlingArr);
                                setPhoto(adapterSeedling, photoSee);
                            }
                        }
                    }
                }
            }
            // After binding, the connector line is set to a 2-pixel-wide strip as tall as
            // reHeightView's measured height, inset 20dp from the left, so it spans the card's
            // content.
            RelativeLayout.LayoutParams fatherH = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(reHeightView));
            fatherH.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
            lineView.setLayoutParams(fatherH);
        }

        /**
         * Each call builds a new adapter and a 4-column grid layout. Because rows are recycled,
         * the grids get fresh adapters on every bind.
         */
        private PhotoListAdapter setPhotoAdapter(RecyclerView recyclerView, String photoArr[]) {
            final PhotoListAdapter adapter = new PhotoListAdapter(mContext, photoArr);
            recyclerView.setLayoutManager(new NoScrollGridLayoutManage(mContext, 4));
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // The span comes from each PhotoModel, so one photo may take more than one of
                    // the four columns.
                    return adapter.getData().get(position).getSpanSize();
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The dialog gets the adapter's whole URL array and is moved to the tapped
                    // position i after it is shown.
                    String[] imags1 = adapter.getUrls1();
                    if (imags1 != null && imags1.length > 0) {
                        List<String> imgs1 = new ArrayList<>();
                        imgs1.addAll(Arrays.asList(imags1));
                        ImgViewpagerDialog imgDialog = new ImgViewpagerDialog(mContext, imgs1);
                        imgDialog.show();
                        imgDialog.setIndex(i);
                    }

                }
            });


            recyclerView.setAdapter(adapter);


            return adapter;
        }

        /**
         * setNewData replaces the adapter's list, and notifyDataSetChanged then redraws the grid.
         */
        private void setPhoto(PhotoListAdapter adapter, ArrayList<PhotoModel> photos) {
            adapter.setNewData(photos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page mIndex for greenhouse id, then updates the list, the footer state and the page
     * counter from the response.
     */
    void getList() {

        // The loading dialog is requested here and dismissed in both callbacks, on success and on
        // error.
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, String> map = new HashMap<>();
        // The greenhouse id is sent as ghouseId; landSn is not part of the request.
        map.put("ghouseId", id + "");
        map.put("page", mIndex + "");
        map.put("limit", PAGE_SIZE + "");
        // tag(this) lets OkGo cancel pending requests by using this fragment as the tag.
        OkGo.<BaseModel<List<PlantHistoryModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETPLANTHISTORYOFSO)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<PlantHistoryModel>>>() {

                    @Override
                    public void onMyError(Response response) {
                        // On a failed request the footer is hidden and its tag set to "0", so taps
                        // cannot load more. mIndex is not raised, so the next load asks for the
                        // same page.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (mIndex == 1) {
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<PlantHistoryModel>>> response) {
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the data; later pages append, and a null result on a
                            // later page leaves the list unchanged.
                            if (mIndex == 1) {
                                mAdapter.setNewData(response.body().result);
                            } else if (response.body().result != null) {
                                mAdapter.addData(response.body().result);
                            }
                            // With PAGE_SIZE 5, a response of 5 rows sets tag "1" and the "tap to
                            // load more" text, while 3 rows set tag "0" and the "no more data"
                            // text.
                            if (response.body().result != null && response.body().result.size() > 0 && response.body().result.size() >= PAGE_SIZE) {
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
                                //滚回顶部
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            // The page number advances only here, after a successful response, so
                            // the next tap requests the following page.
                            mIndex++;

                        } else {

                            // When the server reports failure, an empty list gets a toast and a
                            // hidden footer; a list that already has rows keeps them and shows "no
                            // more data".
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
}
