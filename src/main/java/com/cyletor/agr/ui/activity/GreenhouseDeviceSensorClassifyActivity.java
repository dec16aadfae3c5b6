/*
 * Shows one greenhouse's devices on three tabbed pages: a MagicIndicator tab strip kept in step
 * with a ViewPager whose pages come from DeviceSensorClassifyAdapter. BaseActivity's hooks run
 * first. onInitIntent reads the extras and registers with EventBus, onInitView builds the tabs and
 * pager, and onInitData calls before() and requests page 1. getList posts a paged device-list
 * request. It sorts the returned records by control type into three lists that persist across
 * pages and broadcasts them as EventCenter.deviceDataClassify events. Incoming devicePushClassify
 * events either restart from page 1 or fetch the next page, and the EventBus registration made in
 * onInitIntent is undone in onDestroy.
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
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceSensorClassifyAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GreenhouseDeviceSensorClassifyActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.magic_indicator_greenhouse)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_greenhouse)
    ViewPager mViewPager;

    /**
     * Tab titles in display order; tapping the title at index i selects pager page i, so this
     * order is tied to page positions.
     */
    private static final String[] CONTENT = new String[]{"空气", "土壤", "其他"};
    private List<String> mDataList;
    private String id;
    private String name;
    /**
     * The three sorted lists accumulate across pages and are emptied only by a devicePushClassify
     * event with num 0. Without that reset a reload would add every record a second time.
     */
    private List<DevicesParticularsFarmModel> airData = new ArrayList<>();
    private List<DevicesParticularsFarmModel> soilData = new ArrayList<>();
    private List<DevicesParticularsFarmModel> erelayData = new ArrayList<>();
    /**
     * Next page number to send as "current". It starts at 1 and goes up only after a successful
     * response, so after a failure the next getList asks for the same page again.
     */
    private int mIndex = 1;
    private final int PAGE_SIZE = 10;

    /**
     * Returns an Intent with no extras; callers must add "id" and "ghouseName", because
     * onInitIntent reads both and otherwise gets null.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, GreenhouseDeviceSensorClassifyActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_greenhouse, null);
    }

    @Override
    protected void onInitIntent() {
        // The same id is sent as "plotId" in every request and handed to the pager adapter.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("ghouseName");
        // Registering here makes the subscriber live before the views are built; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        mDataList = Arrays.asList(CONTENT);
        initMagicIndicator();
        tvTitleBarCenter.setText(name);
        // With three pages and an offscreen limit of 3, the pager keeps every page alive instead
        // of destroying those swiped away.
        mViewPager.setAdapter(new DeviceSensorClassifyAdapter(getSupportFragmentManager(), id, name));
        mViewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void onInitData() {
        // before() is paired with after() in getList's success branch for page 1; if that first
        // request fails, after() is not reached.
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

    /**
     * Runs on the main thread. num 0 clears all three lists, resets mIndex to 1 and reloads page
     * 1; num 1 requests the page after the last one loaded; any other value is ignored. Example:
     * after page 1 loads mIndex is 2, so a num 1 event sends current=2 and appends through
     * addData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePushClassify(EventCenter.devicePushClassify classify) {
        if (classify.getNum() == 0) {
            airData.clear();
            soilData.clear();
            erelayData.clear();
            mIndex = 1;
            getList();
        } else if (classify.getNum() == 1) {
            getList();
        }

    }

    /**
     * Builds the tab strip: one colour-fading title per entry in mDataList plus a fixed-width 30dp
     * underline, then wires the pager's page selection to the indicator.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                commonPagerTitleView.setText(mDataList.get(index));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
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

        // Adjust mode spreads the titles across the strip's width rather than letting it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so this divider only adds a 30dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(GreenhouseDeviceSensorClassifyActivity.this, 30);
            }
        });

        // The helper animates the indicator with a 300 ms overshoot only when onPageSelected
        // fires. The indicator therefore jumps to the chosen tab rather than tracking the finger
        // while swiping.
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

    /**
     * Sends the plot id, the fixed "firstTheDeviceId" and "hasPlot" values and the current page as
     * a JSON body. Tagging the request with the activity lets OkGo cancel it by tag.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstTheDeviceId", 13);
        map.put("plotId", id);
        map.put("hasPlot", 1);
        map.put("current", mIndex);
        PostRequest mPostRequest = OkGo.<BaseModel<DevicesAllListFarmModel>>post("http://prod.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_LIST)
                .tag(this)
                .upJson(new JSONObject(map));

        mPostRequest.execute(new MyAGRCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                KLog.w("11" + response.body());
                // A null body or success == false changes nothing, not even mIndex. A transport
                // error shows the "no data" toast through onMyError instead.
                if (response.body() != null && response.body().success) {
                    // Page 1 goes through after() and NewsData; later pages go through addData.
                    // Example: the first call with mIndex 1 calls after(), sorts the records and
                    // leaves mIndex at 2; the next call sends current=2 and appends.
                    if (mIndex == 1) {
                        after();
                        NewsData(response.body().data.getRecords());
                    } else {
                        addData(response.body().data.getRecords());
                    }

                    mIndex++;
                }
            }

            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
            }
        });


    }

    /**
     * Puts each record in one list by control type. Types in the first group of DeviceType
     * constants go to airData, the second group goes to soilData, and every other type goes to
     * erelayData. It then posts all three cumulative lists, not just the new records.
     */
    private void addData(List<DevicesParticularsFarmModel> list) {

        for (int i = 0; i < list.size(); i++) {
            if (DeviceType.humidity_temperature == list.get(i).getControlType() || DeviceType.humidity_temperature_1 == list.get(i).getControlType()
                    || DeviceType.humidity_temperature_2 == list.get(i).getControlType() || DeviceType.humidity_temperature_3 == list.get(i).getControlType()
                    || DeviceType.humidity_temperature_4 == list.get(i).getControlType() || DeviceType.illumination == list.get(i).getControlType()
                    || DeviceType.illumination_1 == list.get(i).getControlType() || DeviceType.co == list.get(i).getControlType()
                    || DeviceType.co_1 == list.get(i).getControlType() || DeviceType.co2 == list.get(i).getControlType()
                    || DeviceType.co2_1 == list.get(i).getControlType() || DeviceType.smoke == list.get(i).getControlType()
                    || DeviceType.smoke_1 == list.get(i).getControlType() || DeviceType.rainfall == list.get(i).getControlType()) {
                airData.add(list.get(i));
            } else if (DeviceType.soil_th == list.get(i).getControlType() || DeviceType.soil_th_1 == list.get(i).getControlType()
                    || DeviceType.soil_th_2 == list.get(i).getControlType() || DeviceType.soil_th_3 == list.get(i).getControlType()
                    || DeviceType.ph == list.get(i).getControlType() || DeviceType.ph_1 == list.get(i).getControlType()
                    || DeviceType.ec == list.get(i).getControlType()) {
                soilData.add(list.get(i));
            } else {
                erelayData.add(list.get(i));
            }
        }

        // Event index 0 carries airData, 1 carries erelayData and 2 carries soilData.
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(0, airData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(1, erelayData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(2, soilData));
    }

    /**
     * Uses the same type grouping and the same three posts as addData; getList calls it for page 1
     * and addData for later pages.
     */
    private void NewsData(List<DevicesParticularsFarmModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (DeviceType.humidity_temperature == list.get(i).getControlType() || DeviceType.humidity_temperature_1 == list.get(i).getControlType()
                    || DeviceType.humidity_temperature_2 == list.get(i).getControlType() || DeviceType.humidity_temperature_3 == list.get(i).getControlType()
                    || DeviceType.humidity_temperature_4 == list.get(i).getControlType() || DeviceType.illumination == list.get(i).getControlType()
                    || DeviceType.illumination_1 == list.get(i).getControlType() || DeviceType.co == list.get(i).getControlType()
                    || DeviceType.co_1 == list.get(i).getControlType() || DeviceType.co2 == list.get(i).getControlType()
                    || DeviceType.co2_1 == list.get(i).getControlType() || DeviceType.smoke == list.get(i).getControlType()
                    || DeviceType.smoke_1 == list.get(i).getControlType() || DeviceType.rainfall == list.get(i).getControlType()) {
                airData.add(list.get(i));
            } else if (DeviceType.soil_th == list.get(i).getControlType() || DeviceType.soil_th_1 == list.get(i).getControlType()
                    || DeviceType.soil_th_2 == list.get(i).getControlType() || DeviceType.soil_th_3 == list.get(i).getControlType()
                    || DeviceType.ph == list.get(i).getControlType() || DeviceType.ph_1 == list.get(i).getControlType()
                    || DeviceType.ec == list.get(i).getControlType()) {
                soilData.add(list.get(i));
            } else {
                erelayData.add(list.get(i));
            }
        }

        EventBus.getDefault().post(new EventCenter.deviceDataClassify(0, airData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(1, erelayData));
        EventBus.getDefault().post(new EventCenter.deviceDataClassify(2, soilData));
    }
}
