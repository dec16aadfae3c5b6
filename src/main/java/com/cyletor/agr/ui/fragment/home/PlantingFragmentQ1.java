package com.cyletor.agr.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.GreenhouseListAdapter;
import com.cyletor.agr.adapter.PlantingAddAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GHsFarmModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.model.PlantingModel;
import com.cyletor.agr.service.LocationService;
import com.cyletor.agr.service.ServiceUtil;
import com.cyletor.agr.ui.activity.MyDeviceActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.MyFarmlandItemDetailActivity;
import com.cyletor.agr.ui.activity.ScanDeviceSnActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.activity.WarningStrategyActivity;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.DevicePopWinMenu;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.Arrays;
import java.util.Date;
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

public class PlantingFragmentQ1 extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WeatherSearch.OnWeatherSearchListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.state1)
    TextView state1;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state3)
    TextView state3;
    @BindView(R.id.environmentState1)
    TextView environmentState1;
    @BindView(R.id.environmentState2)
    TextView environmentState2;
    @BindView(R.id.environmentState3)
    TextView environmentState3;
    @BindView(R.id.showDetail)
    LinearLayout showDetail;
    @BindView(R.id.recycler_addland)
    RecyclerView recyclerAddLand;
    @BindView(R.id.warning)
    ImageView warning;
    @BindView(R.id.addland)
    TextView addLand;
    @BindView(R.id.srl_land)
    SwipeRefreshLayout srlLand;

    @BindView(R.id.magic_indicator_greenhouse)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_greenhouse)
    ViewPager mViewPager;
    @BindView(R.id.state4)
    TextView state4;
    @BindView(R.id.varieties_spinner)
    NiceSpinner varietiesSpinner;

    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.temper)
    TextView temper;
    @BindView(R.id.temperIcon)
    ImageView temperIcon;
    private boolean light;//报警闪烁
    private DevicePopWinMenu mPopWinMenu;

    private View mView;

    private PlantingAddAdapter listFarmAdapter;
    private int selectGHouseIndex;
    GreenhouseListAdapter greenhouseListAdapter;

    private String id;
    private String name;
    private List<String> mDataList;

    private String userLocation;
    private Intent locationService;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting_q1, null);
        return mView;
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.planting));

        Drawable drawable = getResources().getDrawable(R.drawable.add1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        initFarmList();
        srlLand.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlLand.setOnRefreshListener(this);

        mDataList = Arrays.asList(getResources().getStringArray(R.array.classification_equipment));
        initMagicIndicator();
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onInitData() {
        getFarm();
        startLocation();
    }

    @Override
    protected void onInitIntent() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        getFarm();
    }


    @Override
    public void onResume() {
        super.onResume();
        getUnRead();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (light) {
                light = false;
                warning.setBackgroundResource(R.drawable.warn1);
            } else {
                light = true;
                warning.setBackgroundResource(R.drawable.warn2);
            }

            handler.sendEmptyMessageDelayed(0, 300);
        }
    };

    private void initFarmList() {
        recyclerAddLand.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        listFarmAdapter = new PlantingAddAdapter();
        listFarmAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        recyclerAddLand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectGHouseIndex = position;
                listFarmAdapter.setSelectIndex(position);
                searchWeather("潍坊", 1);
                id = listFarmAdapter.getData().get(position).getLandSn();
                name = listFarmAdapter.getData().get(position).getName();

                EventBus.getDefault().post(new EventCenter.RefreshDeviceList(216, name));
                setView(listFarmAdapter.getData().get(position));

                listFarmAdapter.notifyDataSetChanged();
            }
        });
        recyclerAddLand.setAdapter(listFarmAdapter);
    }


    @OnClick(R.id.tv_title_bar_right)
    void myMore() {
        showPopWin(tvTitleBarRight);

    }

    @OnClick(R.id.addland)
    void clickAddLand() {
        forward2(MyFarmlandActivity.class);

    }

    @OnClick(R.id.warning)
    void warnList() {
        forward2(SystemWarningActivity.class);
    }

    @OnClick(R.id.showDetail)
    void landDetail() {
        selectGHouseIndex = Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1);
        Intent intent = new Intent(getActivity(), MyFarmlandItemDetailActivity.class);
        intent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getId() + "");
        forward2(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //管理 设备  下拉
            case R.id.layout_bind:
                mPopWinMenu.dismiss();
                Intent intent = new Intent(mContext, ScanDeviceSnActivity.class);
                intent.putExtra("ghouseId", id);
                intent.putExtra("ghouseName", name);
                forward2(intent);
                break;
            case R.id.layout_warn:
                mPopWinMenu.dismiss();
                Intent intent2 = new Intent(mContext, WarningStrategyActivity.class);
                intent2.putExtra("ghouseId", id);
                intent2.putExtra("ghouseName", name);
                forward2(intent2);
                break;
            case R.id.layout_control:
                mPopWinMenu.dismiss();
                Intent intent3 = new Intent(mContext, MyDeviceActivity.class);
                intent3.putExtra("ghouseId", id);
                intent3.putExtra("ghouseName", name);
                forward2(intent3);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange landStateChange) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onRefresh();
            }

        }, 300);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.ServiceGetLocation loc) {
        getActivity().stopService(locationService);
        locationService = null;
        String city;
        if (loc.getLoc() == null) {
            if (listFarmAdapter.getData() != null && listFarmAdapter.getData().size() != 0)
                return;
            userLocation = "北京";
            city = "北京";
        } else {
            if (listFarmAdapter.getData() != null && listFarmAdapter.getData().size() != 0)
                return;
            userLocation = loc.getLoc().getCity();
            KLog.e(loc.getLoc().toString());
            city = loc.getLoc().getCity();
        }

        searchWeather(city, 1);
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#ff757575"));
                titleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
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
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext, 30);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                               @Override
                                               public void onPageSelected(int position) {
                                                   fragmentContainerHelper.handlePageSelected(position);
                                               }
                                           }
        );
    }

    private void getFarm() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", getUserId());

        PostRequest<BaseModel<GhsListModel>> request = OkGo.<BaseModel<GhsListModel>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_GET_FARMERLAND)
                .tag(this)
                .upJson(new JSONObject(map));

        request.execute(new MyCallback<BaseModel<GhsListModel>>() {
            @Override
            public void onMyError(Response response) {
                srlLand.setRefreshing(false);
                listFarmAdapter.getData().clear();
                listFarmAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter.LandCount(0));
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<GhsListModel>> response) {
                srlLand.setRefreshing(false);
                after();
                KLog.w("11" + response.body());
                if ("success".equals(response.body().errMsg)) {
                    if (response.body().content != null && response.body().content.getData() != null && response.body().content.getData().size() > 0) {
                        listFarmAdapter.setNewData(response.body().content.getData());
                        listFarmAdapter.notifyDataSetChanged();

                        EventBus.getDefault().post(new EventCenter.LandCount(response.body().content.getData().size()));

                        if (listFarmAdapter.getData() != null && listFarmAdapter.getData().size() > 0) {
                            listFarmAdapter.setSelectIndex(0);
                            id = listFarmAdapter.getData().get(0).getLandSn();
                            name = listFarmAdapter.getData().get(0).getName();
                            searchWeather("潍坊", 1);
                            setView(listFarmAdapter.getData().get(0));
                        }
                    } else {
                        tos(getString(R.string.nodata));
                        listFarmAdapter.getData().clear();
                        listFarmAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new EventCenter.LandCount(0));
                    }
                }
            }

        });

    }

    private void getFarmDetail(GHsFarmModel item) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("ghouseId", item.getLandSn());
        GetRequest<BaseModel<PlantingModel>> request = OkGo.<BaseModel<PlantingModel>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_FINDBASIC)
                .tag(this)
                .params(map);

        request.execute(new MyCallback<BaseModel<PlantingModel>>() {
            @Override
            public void onMyError(Response response) {
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<PlantingModel>> response) {
                after();
                KLog.w("11" + response.body());
                if (response.body().success) {
                    PlantingModel plantingModel = response.body().result;

                } else {
                    tos(getString(R.string.nodata));
                }
            }

        });

    }

    public void setView(GHsFarmModel cr) {


        if (greenhouseListAdapter == null) {
            greenhouseListAdapter = new GreenhouseListAdapter(getChildFragmentManager(), id, name, cr.getId());

            mViewPager.setAdapter(greenhouseListAdapter);
        }

        landNo.setText(cr.getName() == null ? "" : cr.getName());
        state2.setText(cr.getPlantName() == null ? "当前作物：" :
                "当前作物：" + cr.getPlantName());
        state3.setText(cr.getFixedTime() == 0 ? "定植日期：" :
                "定植日期：" + DateUtil.getLongToStringTime(cr.getFixedTime()));

        if (new Date(System.currentTimeMillis()).getTime() > cr.getEndTime()) {
            state4.setText("当前处于：休棚");
        } else {
            state4.setText("当前处于：种植中");
        }


    }

    @BindView(R.id.cropName)
    TextView cropName;
    @BindView(R.id.cropUrl)
    ImageView cropUrl;
    @BindView(R.id.singingState)
    TextView singingState;
    @BindView(R.id.landNo)
    TextView landNo;


    /**
     * 显示更多功能
     */
    private void showPopWin(View parent) {
        if (mPopWinMenu != null && mPopWinMenu.isShowing()) {
            mPopWinMenu.dismiss();
        }
        mPopWinMenu = new DevicePopWinMenu(getActivity(), this);

        mPopWinMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mPopWinMenu.dismiss();
                }
            }
        });
        mPopWinMenu.setFocusable(true);
        mPopWinMenu.showAsDropDown(parent);
        mPopWinMenu.update();
        parent.setClickable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            getActivity().stopService(locationService);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开启定位服务
     */
    private void startLocation() {
        boolean isServiceRunning = ServiceUtil.isServiceRunning(getActivity(), LocationService.class.getName());

        String myLoc = userLocation;
        if (MyTextUtils.isNotNull(myLoc)) {
            return;
        }
        if (!isServiceRunning) {
            locationService = new Intent(getActivity(), LocationService.class);
            getActivity().startService(locationService);
        }
    }


    /**
     * 根据区域搜索天气情况
     */
    private void searchWeather(String city, int code) {

        if (MyTextUtils.isNull(city)) {
            city = userLocation;
        }
        if (MyTextUtils.isNull(city)) {
            city = "北京";
        }

        WeatherSearchQuery query = new WeatherSearchQuery(city, code);
        WeatherSearch s = new WeatherSearch(getActivity());
        s.setOnWeatherSearchListener(this);
        s.setQuery(query);
        s.searchWeatherAsyn();
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int code) {
        if (code == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {

                LocalWeatherLive live = localWeatherLiveResult.getLiveResult();
                KLog.w(live.getProvince() + " " + live.getCity());
                location.setText(live.getProvince() + " " + live.getCity());
                weather.setText(live.getWeather());
                temper.setText(live.getTemperature());
                temperIcon.setVisibility(View.VISIBLE);
                environmentState1.setText(live.getWindDirection() + "风 ");
                environmentState3.setText("湿度 " + live.getHumidity() + "%");
            } else {
                temperIcon.setVisibility(View.GONE);

            }
        } else {
            KLog.e(code + " 天气获取异常");
            temperIcon.setVisibility(View.GONE);
        }


    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int code) {
        if (code == 1000) {
            if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {
                LocalWeatherForecast weatherForecast = localWeatherForecastResult.getForecastResult();
                List<LocalDayWeatherForecast> forecastList = weatherForecast.getWeatherForecast();
                fillForecast(forecastList);
            }
        }
    }

    private void fillForecast(List<LocalDayWeatherForecast> forecastList) {
        String forecast = "";
        for (int i = 0; i < forecastList.size(); i++) {
            LocalDayWeatherForecast localDayWeatherForecast = forecastList.get(i);
            String todayTemp;
            String tomorrowTemp;
            String week = null;
            switch (Integer.valueOf(localDayWeatherForecast.getWeek())) {
                case 1:
                    week = "周一";
                    break;

                case 2:
                    week = "周二";
                    break;

                case 3:
                    week = "周三";
                    break;
                case 4:
                    week = "周四";
                    break;
                case 5:
                    week = "周五";
                    break;
                case 6:
                    week = "周六";
                    break;
                case 7:
                    week = "周日";
                    break;
            }
            todayTemp = localDayWeatherForecast.getDayTemp();
            tomorrowTemp = localDayWeatherForecast.getNightTemp();

            String temp = String.format("%-3s/%3s", todayTemp + "°", tomorrowTemp + "°");
            forecast = forecast + localDayWeatherForecast.getDate() + "  " + week +
                    "                       " + temp + "\n\n";
        }
    }


    private void getUnRead() {


        Map<String, Object> map = new HashMap<>();
        map.put("isReade", "0");

        GetRequest<BaseModel<Integer>> request = OkGo.<BaseModel<Integer>>get("http://prod.agr.example:8081/" + UrlConstant.ACTION_GETCOUNTUNREAD)
                .tag(this)
                .params(map);

        request.execute(new MyAGRCallback<BaseModel<Integer>>() {
            @Override
            public void onMyError(Response response) {

                    handler.removeMessages(0);
            }

            @Override
            public void onSuccess(Response<BaseModel<Integer>> response) {
                after();
                KLog.w("11" + response.body());
                if ("success".equals(response.body().errMsg)) {
                    if (response.body().result>0) {
                        handler.removeMessages(0);
                        handler.sendEmptyMessage(0);
                    }else{
                        handler.removeMessages(0);
                    }
                }else{
                    handler.removeMessages(0);
                }
            }

        });
    }
}
