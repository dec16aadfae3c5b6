/*
 * Shows a greenhouse's devices in three swipeable tabs and fills them with data fetched page by
 * page from a device-list endpoint. The greenhouse id and name arrive as intent extras, and the id
 * goes both to the pager adapter and into every list request. Each response is sorted by control
 * type into three lists, and the full lists are then posted on EventBus tagged 0, 1 or 2. Reload
 * and next-page requests come back in as devicePushClassify events, and the mLoading flag keeps
 * next-page requests from overlapping.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceControlClassifyAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.config.DeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GreenhouseDeviceControlClassifyActivity extends BaseActivity {
    /**
     * Tab titles in page order; the indicator's tab count is this array's length, read through
     * mDataList.
     */
    private static final String[] CONTENT = new String[]{"放风机", "水肥雾化", "其他"};
    @BindView(R.id.magic_indicator_greenhouse)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_greenhouse)
    ViewPager    mViewPager;
    @BindView(R.id.tv_title_bar_center)
    TextView     tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView     tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView     tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    private List<String> mDataList;
    private String id;
    private String name;
    /**
     * The three lists grow across pages until a reload event (num 0) clears them, and the same
     * list instances are posted after every page.
     */
    private List<DevicesParticularsFarmModel> ventilationData = new ArrayList<>();
    private List<DevicesParticularsFarmModel> aioData = new ArrayList<>();
    private List<DevicesParticularsFarmModel> erelayData = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1 and raised by one after each successful
     * response, so the first-page branch runs only while it is 1.
     */
    private int      mIndex    = 1;
    private final int PAGE_SIZE = 10;
    /**
     * True from the moment a request is sent until its onFinish runs; only next-page events check
     * it.
     */
    private boolean  mLoading  = false;

    public static Intent getIntent(Context context) {
        return new Intent(context, GreenhouseDeviceControlClassifyActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_greenhouse, null);
    }

    @Override
    protected void onInitIntent() {
        // id becomes plotId in every list request and is handed to the pager adapter; name is used
        // as the title text.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("ghouseName");
        // Registering here, before onInitData sends the first request, lets devicePushClassify
        // receive reload and paging events until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        mDataList = Arrays.asList(CONTENT);

        initMagicIndicator();
        tvTitleBarCenter.setText(name);
        mViewPager.setAdapter(new DeviceControlClassifyAdapter(getSupportFragmentManager(), id, name));
        // With three tabs, a limit of 3 keeps every created page retained instead of being
        // destroyed when it goes off screen.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onInitData() {
        // mIndex is still 1 here, so this request takes the first-page path.
        before();
        getList();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePushClassify(EventCenter.devicePushClassify connectNotifyEvent) {
        // Num 0 is a full reload: the lists are cleared and paging restarts at 1, and it is sent
        // even if a request is in flight. Num 1 asks for the next page and is dropped while
        // mLoading is true; any other value is ignored.
        if (connectNotifyEvent.getNum() == 0) {
            ventilationData.clear();
            aioData.clear();
            erelayData.clear();
            mIndex = 1;
            getList();
        } else if (connectNotifyEvent.getNum() == 1) {
            if (mLoading) {
                return;
            }
            getList();
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title colors fade between gray and blue as the pager scrolls, and tapping a
                // title selects the page at the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color draws nothing visible, so its 30dp intrinsic width acts
        // only as a gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(GreenhouseDeviceControlClassifyActivity.this, 30);
            }
        });

        // The helper animates the indicator with an overshooting interpolator over 300 ms, driven
        // by the pager's page-selected callbacks.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // Body is sent as JSON; current carries the page number, while firstTheDeviceId and
        // hasPlot are fixed values.
        params.put("firstTheDeviceId", 14);
        params.put("plotId", id);
        params.put("hasPlot", 1);
        params.put("current", mIndex);
        // Set before the call so a next-page event during the request is ignored; onFinish clears
        // it on both success and error.
        mLoading = true;
        OkGo.<BaseModel<DevicesAllListFarmModel>>post("http://prod.farmcloud.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_LIST)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyAGRCallback<BaseModel<DevicesAllListFarmModel>>() {

                    @Override
                    public void onMyError(Response response) {
                        // An error only shows a toast and leaves mIndex unchanged, so the next
                        // request asks for the same page again.
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mLoading = false;
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + response.body());
                        // A null body or a false success flag leaves the lists and mIndex
                        // untouched. Example: the first load requests page 1, goes through after()
                        // and NewsData, then mIndex becomes 2 and the next num 1 event requests
                        // page 2 through addData.
                        if (response.body() != null && response.body().success) {
                            if (mIndex == 1) {
                                after();
                                NewsData(response.body().data.getRecords());
                            } else {
                                addData(response.body().data.getRecords());
                            }
                            mIndex += 1;
                        }

                    }
                });
    }

    /**
     * Appends a later page to the three lists: ventilation and aio types get their own lists and
     * any other control type falls into erelayData. All three complete lists are then posted, with
     * tag 1 for erelayData and tag 2 for aioData.
     */
    private void addData(List<DevicesParticularsFarmModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (DeviceType.ventilation == (list.get(i).getControlType())) {
                ventilationData.add(list.get(i));
            } else if (DeviceType.aio == (list.get(i).getControlType())) {
                aioData.add(list.get(i));
            } else {
                erelayData.add(list.get(i));
            }
        }
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(0, ventilationData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(1, erelayData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(2, aioData));
    }

    /**
     * Sorts the first page by control type the same way addData does; it is called only when
     * mIndex is 1, right after after().
     */
    private void NewsData(List<DevicesParticularsFarmModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (DeviceType.ventilation == (list.get(i).getControlType())) {
                ventilationData.add(list.get(i));
            } else if (DeviceType.aio == (list.get(i).getControlType())) {
                aioData.add(list.get(i));
            } else {
                erelayData.add(list.get(i));
            }
        }
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(0, ventilationData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(1, erelayData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(2, aioData));
    }
}
