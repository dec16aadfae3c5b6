/*
 * Runs the planting home screen: it loads the user's plots into a list, keeps one plot selected
 * through selectGHouseIndex, and fills the detail panel, device count and unread alarm state for
 * that plot. onInitData starts three independent paths. getFarm loads the plots and then chains
 * setView, getFarmDEvNum, getUnRead and getFarmAllDEvNum. geData loads the farm info, which drives
 * the weather search. startLocation starts a location service whose result comes back later as an
 * event. Click handlers and the popup menu all read the adapter's data at the clamped selected
 * index and open other screens with that plot's fields. Plot and device totals go out to other
 * subscribers on EventBus, and a land state event triggers a delayed refresh.
 */
package com.cyletor.agr.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingAddAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.model.DeviceNumberModel;
import com.cyletor.agr.model.GHsFarmModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.model.MyCampusModel;
import com.cyletor.agr.model.WarnFarmModel;
import com.cyletor.agr.service.LocationService;
import com.cyletor.agr.service.ServiceUtil;
import com.cyletor.agr.ui.activity.AddPlantedCropsActivity;
import com.cyletor.agr.ui.activity.GreenhouseDeviceActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceStandardActivity1;
import com.cyletor.agr.ui.activity.ScanDeviceSnActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.activity.WarningStrategyFarmActivity;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.PlantPopWinMenu;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides the fragment role, it is the click listener for the popup menu items, the
 * pull-to-refresh callback and both weather search callbacks; the adapter's data list and
 * selectGHouseIndex are the state that almost every handler reads.
 */
public class PlantingFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WeatherSearch.OnWeatherSearchListener {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.temperIcon)
    ImageView temperIcon;
    @BindView(R.id.temper)
    TextView temper;
    @BindView(R.id.warning)
    ImageView warning;

    @BindView(R.id.environmentState1)
    TextView environmentState1;
    @BindView(R.id.environmentState2)
    TextView environmentState2;
    @BindView(R.id.environmentState3)
    TextView environmentState3;


    //地块信息
    @BindView(R.id.cropUrl)
    ImageView cropUrl;
    @BindView(R.id.cropName)
    TextView cropName;
    @BindView(R.id.tv_planting_standard_name)
    TextView plantingStandardName;
    @BindView(R.id.landNo)
    TextView landNo;
    @BindView(R.id.varieties_spinner)
    NiceSpinner varietiesSpinner;
    @BindView(R.id.state1)
    TextView state1;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state3)
    TextView state3;
    @BindView(R.id.state4)
    TextView state4;
    @BindView(R.id.tv_planting_warn_strategy_num)
    TextView plantingWarnStrategyNum;


    @BindView(R.id.singingState)
    TextView singingState;

    @BindView(R.id.device_number)
    TextView deviceNumber;
    @BindView(R.id.sensor_number)
    TextView sensorNumber;
    @BindView(R.id.controller_number)
    TextView controllerNumber;

    @BindView(R.id.device_List)
    LinearLayout deviceList;
    @BindView(R.id.device_sensor_List)
    LinearLayout deviceSensorList;
    @BindView(R.id.device_controller_List)
    LinearLayout deviceControllerList;

    @BindView(R.id.recycler_addland)
    RecyclerView recyclerAddLand;
    @BindView(R.id.addland_layout)
    LinearLayout addlandLayout;
    @BindView(R.id.addland)
    TextView addLand;

    @BindView(R.id.showDetail)
    LinearLayout showDetail;


    private View mView;
    /**
     * Set in onAttach from the host activity; the farm_manage click sends command 2 through it.
     */
    private FragmentCmd cmdListener;
    /**
     * Display names built from crossesModels by createFramStrings, in the same order, so a spinner
     * position indexes both lists alike.
     */
    private List<String> crossesStrings = new ArrayList<>();
    /**
     * Filled by getSpecies, and replaced only when a reply reports success.
     */
    private ArrayList<CrossesModel> crossesModels = new ArrayList<>();
    private PlantPopWinMenu mPopWinMenu;
    private PlantingAddAdapter listFarmAdapter;
    /**
     * Land serial numbers of every loaded plot, rebuilt on each successful getFarm and sent as one
     * JSON array to getFarmAllDEvNum.
     */
    private List<String> idOptions = new ArrayList<>();
    /**
     * Holds the chosen variety's Chinese name, taken from crossesModels at the spinner position.
     */
    private String crossId;
    @BindView(R.id.srl_land)
    SwipeRefreshLayout srlLand;

    /**
     * Starts at 0, the first plot. It can outlive a list that shrinks on refresh, so every reader
     * clamps it to the last index before use.
     */
    private int selectGHouseIndex;//选择的大棚index

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_planting, null);
        return mView;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setVisibility(View.GONE);
        tvTitleBarCenter.setText(getString(R.string.planting));
        // setBounds is needed because setCompoundDrawables uses the drawable's own bounds, and a
        // drawable fresh from resources has empty bounds, so nothing would be drawn.
        Drawable drawable = getResources().getDrawable(R.drawable.add1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarRight.setCompoundDrawables(drawable, null, null, null);
        // Runs before any request is sent, so the adapter exists when network callbacks and click
        // handlers read listFarmAdapter.
        initFarmList();
        srlLand.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlLand.setOnRefreshListener(this);
        // User type 1 shows the add-plot block and type 2 hides it; any other value leaves the
        // visibility set in the layout.
        if (getUserType() == 1) {
            addlandLayout.setVisibility(View.VISIBLE);
        } else if (getUserType() == 2) {
            addlandLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitIntent() {
        // The view can be built again by the pager; EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitData() {
        // The three calls do not wait on each other. getFarm's and geData's replies arrive in any
        // order, and the location result arrives as a ServiceGetLocation event.
        getFarm();
        geData();
        startLocation();
    }

    @Override
    public void onRefresh() {
        getFarm();
        geData();
        // getFarm is asynchronous, so this check sees the list from before the refresh. An empty
        // list stops here because getUnRead and the lookup below both index into the data, which
        // fall back to the last plot as getFarm does.
        if (listFarmAdapter.getData().size() == 0) {
            return;
        }
        getUnRead();
        // Math.min clamps an index left over from a longer list; for example, index 4 with 3 plots
        // reads index 2.
        getFarmDEvNum(listFarmAdapter.getData().get(Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1)).getLandSn());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Picks the variety by spinner position, so crossesModels must still be in the order that
     * createFramStrings gave to the spinner.
     */
    private void initSpinner() {

        varietiesSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        varietiesSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                crossId = crossesModels.get(position).getChineseName();
            }
        });
    }

    //创建显示用的数据集
    private void createFramStrings() {
        // Cleared first, so a repeated call replaces the spinner entries instead of appending to
        // them.
        crossesStrings.clear();
        for (int i = 0; i < crossesModels.size(); i++) {
            crossesStrings.add(crossesModels.get(i).getChineseName());
        }
        varietiesSpinner.attachDataSource(crossesStrings);
    }

    private void initFarmList() {
        recyclerAddLand.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listFarmAdapter = new PlantingAddAdapter();
        listFarmAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // Tapping a plot makes it the selection, reloads that plot's device count and unread
        // alarms, and redraws the list so the adapter can highlight the new row.
        recyclerAddLand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the calls below because getUnRead reads selectGHouseIndex, not the
                // tapped position.
                selectGHouseIndex = position;
                listFarmAdapter.setSelectIndex(position);
                getFarmDEvNum(listFarmAdapter.getData().get(position).getLandSn());
                setView(listFarmAdapter.getData().get(position));
                getUnRead();
                listFarmAdapter.notifyDataSetChanged();
            }

        });
        recyclerAddLand.setAdapter(listFarmAdapter);
    }

    //更多
    @OnClick(R.id.tv_title_bar_right)
    void myMore() {
        showPopWin(tvTitleBarRight);
    }

    //    跳转添加地块
    @OnClick(R.id.addland)
    void clickAddLand() {
        forward2(MyFarmlandActivity.class);
    }

    //    查看系统告警
    @OnClick(R.id.warning)
    void warnList() {
        // With no plots there is nothing to open. Otherwise the index is clamped to the last plot,
        // e.g. index 5 with 2 plots becomes 1, and the clamped value is written back.
        if (listFarmAdapter.getData().size() == 0) {
            return;
        }
        selectGHouseIndex = Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1);
        Intent intent = new Intent(mContext, SystemWarningActivity.class);
        intent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
        intent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
        forward2(intent);
    }

    /**
     * Shares the empty check and the clamp with the other plot actions, then picks the target
     * screen by the clicked view's id.
     */
    @OnClick({R.id.device_List, R.id.device_planting_standard, R.id.farm_manage, R.id.device_warn_strategy, R.id.device_sensor_List, R.id.device_controller_List})
    void goGreenHouse(View b) {
        if (listFarmAdapter.getData().size() == 0) {
            return;
        }
        selectGHouseIndex = Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1);
        switch (b.getId()) {
            case R.id.device_List:
                Intent intent = new Intent(getActivity(), GreenhouseDeviceActivity.class);
                intent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                intent.putExtra("landId", listFarmAdapter.getData().get(selectGHouseIndex).getId());
                intent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
                forward2(intent);
                break;

            case R.id.device_planting_standard:
                // The planting standard screen opens only when the plot has a plant name; without
                // one the click does nothing.
                if (MyTextUtils.isNotNull(listFarmAdapter.getData().get(selectGHouseIndex).getPlantName())) {
                    Intent standardIntent = new Intent(getActivity(), PlantingReferenceStandardActivity1.class);
                    standardIntent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                    standardIntent.putExtra("time", listFarmAdapter.getData().get(selectGHouseIndex).getFixedTime());
                    standardIntent.putExtra("plantName", listFarmAdapter.getData().get(selectGHouseIndex).getPlantName());
                    forward2(standardIntent);
                }
                break;

            case R.id.farm_manage:
                cmdListener.cmd(2);
                break;
            case R.id.device_warn_strategy:
                // Opens the same alarm list as the warning icon, with the same two extras.
                Intent warnIntent = new Intent(mContext, SystemWarningActivity.class);
                warnIntent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                warnIntent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
                forward2(warnIntent);
                break;
        }
    }

    /**
     * The context is cast to MainActivity, so hosting this fragment in any other activity throws a
     * ClassCastException whose message names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 确保关联的Activity已经实现了回调接口
        if (context != null) {
            try {
                cmdListener = (MainActivity) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement cmdListener");
            }
        }
    }


    /**
     * Receives the popup menu's item clicks, because showPopWin passes this fragment to
     * PlantPopWinMenu. Each item dismisses the menu and then opens its screen for the clamped
     * selected plot.
     */
    @Override
    public void onClick(View view) {
        if (listFarmAdapter.getData().size() == 0) {
            return;
        }
        selectGHouseIndex = Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1);
        switch (view.getId()) {
            case R.id.layout_bind:
                mPopWinMenu.dismiss();
                Intent intent = new Intent(getActivity(), ScanDeviceSnActivity.class);
                intent.putExtra("ghouseId", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                intent.putExtra("landId", listFarmAdapter.getData().get(selectGHouseIndex).getId());
                intent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
                forward2(intent);
                break;

            case R.id.layout_bind_plant:
                mPopWinMenu.dismiss();
                Intent cropIntent = new Intent(getActivity(), AddPlantedCropsActivity.class);
                cropIntent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                cropIntent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
                cropIntent.putExtra("area", listFarmAdapter.getData().get(selectGHouseIndex).getPlantArea());
                cropIntent.putExtra("landId", listFarmAdapter.getData().get(selectGHouseIndex).getId());
                forward2(cropIntent);
                break;
            case R.id.layout_warn:
                mPopWinMenu.dismiss();
                Intent warnIntent = new Intent(mContext, WarningStrategyFarmActivity.class);
                warnIntent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                warnIntent.putExtra("ghouseName", listFarmAdapter.getData().get(selectGHouseIndex).getName());
                forward2(warnIntent);
                break;
        }
    }

    //地块详情
    @OnClick(R.id.showDetail)
    void landDetail() {
        if (listFarmAdapter.getData().size() == 0) {
            return;
        }
        selectGHouseIndex = Math.min(selectGHouseIndex, listFarmAdapter.getData().size() - 1);
        // The receiving screen must read these exact keys, including the capitalised PlantArea,
        // FixedTime, EndTime, PickTime and PlantName.
        Intent intent = new Intent(getActivity(), MyFarmlandPlotDetailsActivity.class);
        intent.putExtra("name", listFarmAdapter.getData().get(selectGHouseIndex).getName());
        intent.putExtra("PlantArea", listFarmAdapter.getData().get(selectGHouseIndex).getPlantArea());
        intent.putExtra("FixedTime", listFarmAdapter.getData().get(selectGHouseIndex).getFixedTime());
        intent.putExtra("EndTime", listFarmAdapter.getData().get(selectGHouseIndex).getEndTime());
        intent.putExtra("PickTime", listFarmAdapter.getData().get(selectGHouseIndex).getPickTime());
        intent.putExtra("PlantName", listFarmAdapter.getData().get(selectGHouseIndex).getPlantName());
        intent.putExtra("id", listFarmAdapter.getData().get(selectGHouseIndex).getId());
        intent.putExtra("landSn", listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
        forward2(intent);
    }

    /**
     * Runs on the main thread, so the Handler binds to the main looper; the 300 ms delay comes
     * before a full onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange state) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.ServiceGetLocation state) {
        // The service is stopped on the first result, and the reference is cleared so that
        // onDestroy does not stop it a second time.
        getActivity().stopService(locationService);
        locationService = null;
        // A failed fix (no location) falls back to 北京, but only when there are no plots. With plots
        // loaded, the weather is left to the farm address path.
        if (state.getLoc() == null) {
            if (listFarmAdapter.getData() == null || listFarmAdapter.getData().size() == 0) {
                userLocation = "北京";
                searchWeather("北京", WeatherSearchQuery.WEATHER_TYPE_LIVE);
                return;
            } else {
                return;
            }
        }
        // Only with no plots does the located city become userLocation and the weather source. A
        // non-empty userLocation also makes later startLocation calls return without starting the
        // service.
        if (listFarmAdapter.getData() == null || listFarmAdapter.getData().size() == 0) {
            userLocation = state.getLoc().getCity();
            KLog.e(state.getLoc().toString());
            searchWeather(state.getLoc().getCity(), WeatherSearchQuery.WEATHER_TYPE_LIVE);
        } else {
            return;
        }


    }

    /**
     * Sends state=1 as form params. A reply without success leaves the previous variety list in
     * place, and errors are ignored.
     */
    private void getSpecies() {
        Map<String, String> map = new HashMap<>();
        map.put("state", "1");
        OkGo.<BaseModel<List<CrossesModel>>>
                post(BaseActivity.BASE_URL + UrlConstant.ACTION_GETCROSSES)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<CrossesModel>>>() {
                    @Override
                    public void onMyError(Response<BaseModel<List<CrossesModel>>> response) {
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<List<CrossesModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            crossesModels.clear();
                            crossesModels.addAll(response.body().result);
                        }
                    }
                });
    }

    //获得自己的地块集合
    private void getFarm() {
        // For a user type other than 1 or 2, both the action and the body stay empty, and the post
        // goes to BASE_URL alone.
        String action = "";

        Map<String, Object> map = new HashMap<>();
        if (getUserType() == 1) {
            action = UrlConstant.ACTION_FARMLAND;
            map.put("farmId", getFarmId());
            map.put("farmLoginUserId", getUserId());
        } else if (getUserType() == 2) {
            action = UrlConstant.ACTION_GET_FARMERLAND;
            map.put("id", getUserId());
        }
        // Unlike getSpecies, the body is sent as JSON instead of form params.
        OkGo.<BaseModel<GhsListModel>> post(BaseActivity.BASE_URL + action)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<GhsListModel>>() {
                    // On error the list is emptied and LandCount(0) is posted, so subscribers see
                    // zero plots; the selected index is left as it was.
                    @Override
                    public void onMyError(Response<BaseModel<GhsListModel>> response) {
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
                        KLog.w("11" + String.valueOf(response.body()));
                        // Success is judged by errMsg equal to "success"; any other errMsg leaves
                        // the list and panel unchanged, apart from stopping the refresh spinner.
                        if ("success".equals(response.body().errMsg)) {
                            if (response.body().content != null
                                    && response.body().content.getData() != null
                                    && response.body().content.getData().size() > 0) {
                                listFarmAdapter.setNewData(response.body().content.getData());
                                listFarmAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new EventCenter.LandCount(response.body().content.getData().size()));
                                if (listFarmAdapter.getData() != null
                                        && listFarmAdapter.getData().size() > 0) {
                                    // The index is not written back here. For example, with index
                                    // 3 and a reply of 2 plots, plot 1 is shown and highlighted,
                                    // and getUnRead applies the same fallback on its own.
                                    if (selectGHouseIndex >= listFarmAdapter.getData().size()) {
                                        setView(listFarmAdapter.getData().get(listFarmAdapter.getData().size() - 1));
                                        listFarmAdapter.setSelectIndex(listFarmAdapter.getData().size() - 1);
                                        getFarmDEvNum(listFarmAdapter.getData().get(listFarmAdapter.getData().size() - 1).getLandSn());
                                    } else {
                                        setView(listFarmAdapter.getData().get(selectGHouseIndex));
                                        listFarmAdapter.setSelectIndex(selectGHouseIndex);
                                        getFarmDEvNum(listFarmAdapter.getData().get(selectGHouseIndex).getLandSn());
                                    }
                                    getUnRead();

                                    // Rebuilt from scratch, so the total covers exactly the plots
                                    // in this reply.
                                    idOptions.clear();
                                    for (int i = 0; i < listFarmAdapter.getData().size(); i++) {
                                        idOptions.add(listFarmAdapter.getData().get(i).getLandSn());
                                    }
                                    getFarmAllDEvNum(idOptions);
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

    //地块设备总数
    private void getFarmAllDEvNum(List<String> ids) {
        // Posts the serial list as a JSON array. The reply's data is cast to Double and truncated
        // by intValue, so 12.0 becomes 12, and the result is posted as DevCount.
        OkGo.<BaseModel>
                post("http://agr.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ALL_NUMBER)
                .tag(this)
                .upJson(new JSONArray(ids))
                .execute(new MyAGRCallback<BaseModel>() {
                    @Override
                    public void onMyError(Response<BaseModel> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel> response) {
                        KLog.w("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            Object result = response.body().data;
                            if (result != null) {
                                int data = Double.valueOf((Double) result).intValue();
                                EventBus.getDefault().post(new EventCenter.DevCount(data));
                            }


                        }
                    }
                });
    }

    //地块设备数量
    private void getFarmDEvNum(String id) {
        // Asks for the counts of one plot, identified by its land serial as plotId, with hasPlot
        // 1. Errors and unsuccessful replies leave the label unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("hasPlot", 1);
        OkGo.<BaseModel<DeviceNumberModel>>
                post("http://agr.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_NUMBER)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceNumberModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<DeviceNumberModel>> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<DeviceNumberModel>> response) {
                        KLog.w("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // The inner parentheses make the four counts add as numbers before
                                // string concatenation; 2, 1, 0 and 3 give "智能设备 (6)" rather than
                                // "智能设备 (2103)".
                                deviceNumber.setText("智能设备 (" +
                                        (response.body().data.getSecondTheDevice() +
                                                response.body().data.getThirdTheDevice() +
                                                response.body().data.getFirstTheDevice() +
                                                response.body().data.getFourTheDevice()) + ")");

                            }
                        }
                    }
                });
    }

    /**
     * Fills the plot panel from one plot model. It is called on selection and after each
     * successful load, so every field is set on each call and nothing from the previous plot
     * remains.
     */
    public void setView(GHsFarmModel bean) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(mContext)
                .load(bean.getCropPicture() == null ? "" : bean.getCropPicture())
                .apply(options)
                .into(cropUrl);
        cropName.setText((bean.getPlantName() == null) ? "未设置" : bean.getPlantName());
        plantingStandardName.setText((bean.getPlantName() == null) ? "种植指导(未设置)" :
                ("种植指导(" + bean.getPlantName() + ")"));
        landNo.setText((bean.getName() == null) ? "" : bean.getName());
        state2.setText("种植面积：" + bean.getPlantArea() + " 亩");

        // Reset to 0 for each plot; getUnRead replaces it only when the unread total is above
        // zero.
        plantingWarnStrategyNum.setText("告警信息(" + 0 + ")");
        // A fixed time of 0 counts as unset and shows 暂无; any other value is formatted by
        // DateUtil.getLongToStringTime.
        state3.setText((bean.getFixedTime() == 0) ? "定植日期：暂无" : "定植日期：" + DateUtil.getLongToStringTime(bean.getFixedTime()));
        // The plot counts as growing only when the current time is strictly between the fixed time
        // and the end time. An end time of 0 therefore always shows 休棚.
        if (new Date(System.currentTimeMillis()).getTime() < bean.getEndTime()
                && new Date(System.currentTimeMillis()).getTime() > bean.getFixedTime()) {
            state4.setText("当前处于：种植中");
        } else {
            state4.setText("当前处于：休棚");
        }


    }

    /**
     * A new menu is built on every tap. One that is already showing is dismissed first, so only
     * one is open at a time. It is made focusable so it can take focus, and it dismisses itself
     * when it loses focus.
     */
    private void showPopWin(View view) {
        if (mPopWinMenu != null && mPopWinMenu.isShowing()) {
            mPopWinMenu.dismiss();
        }
        mPopWinMenu = new PlantPopWinMenu(getActivity(), this);
        mPopWinMenu.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mPopWinMenu.dismiss();
                }
            }
        });
        mPopWinMenu.setFocusable(true);
        mPopWinMenu.showAsDropDown(view);
        mPopWinMenu.update();
        view.setClickable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is still running only if no location event has arrived yet.
        if (locationService != null) {
            getActivity().stopService(locationService);
        }
        EventBus.getDefault().unregister(this);
        // Drops any queued blink message, which ends the self-rescheduling loop in handler.
        handler.removeCallbacksAndMessages(null);
    }

    private Intent locationService;
    private String userLocation;

    /**
     * Returns at once when userLocation is already known. Otherwise it starts LocationService only
     * when it is not already running; the check matches by the class name string, which must stay
     * equal to LocationService's full name.
     */
    private void startLocation() {
        boolean isWork = ServiceUtil.isServiceRunning(getActivity(), "com.cyletor.agr.service.LocationService");
        if (MyTextUtils.isNotNull(userLocation)) {
            return;
        } else {
            if (!isWork) {
                locationService = new Intent(getActivity(), LocationService.class);
                getActivity().startService(locationService);
            }
        }

    }

    /**
     * The city falls back first to userLocation and then to "北京"; for example, an empty city with
     * userLocation null searches "北京". The result arrives on one of the two listener methods
     * below.
     */
    private void searchWeather(String city, int type) {
        if (MyTextUtils.isNull(city)) {
            city = userLocation;
        }
        if (MyTextUtils.isNull(city)) {
            city = "北京";
        }
        WeatherSearchQuery query = new WeatherSearchQuery(city, type);
        WeatherSearch weatherSearch = new WeatherSearch(getActivity());
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(query);
        weatherSearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Any result code other than 1000, or an empty live result, hides the temperature icon and
        // leaves the previous weather text in place.
        if (rCode == 1000) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive liveResult = localWeatherLiveResult.getLiveResult();

                KLog.w(liveResult.getProvince() + " " + liveResult.getCity());
                location.setText(liveResult.getProvince() + " " + liveResult.getCity());
                weather.setText(liveResult.getWeather());
                temper.setText(liveResult.getTemperature());
                temperIcon.setVisibility(View.VISIBLE);
                // environmentState2 is never written by the live result.
                environmentState1.setText(liveResult.getWindDirection() + "风 ");
                environmentState3.setText("湿度 " + liveResult.getHumidity() + "%");

            } else {
                temperIcon.setVisibility(View.GONE);
            }
        } else {
            KLog.e(rCode + " 天气获取异常");
            temperIcon.setVisibility(View.GONE);

        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
        // Only a code of 1000 with at least one forecast day reaches fillForecast; every other
        // reply is dropped.
        if (rCode == 1000) {
            if (localWeatherForecastResult != null && localWeatherForecastResult.getForecastResult() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast() != null
                    && localWeatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {

                LocalWeatherForecast weatherForecast = localWeatherForecastResult.getForecastResult();
                fillForecast(weatherForecast.getWeatherForecast());

            }
        }
    }


    /**
     * Builds one text row per forecast day. Integer.valueOf throws NumberFormatException on a
     * non-numeric week, and a week outside 1 to 7 leaves dayStr null, which appears as "null" in
     * the row.
     */
    private void fillForecast(List<LocalDayWeatherForecast> forecastResult) {
        int len = forecastResult.size();
        String date = "";
        for (int i = 0; i < len; i++) {
            String dayStr = null;
            LocalDayWeatherForecast forecast = forecastResult.get(i);
            switch (Integer.valueOf(forecast.getWeek())) {
                case 1:
                    dayStr = "周一";
                    break;
                case 2:
                    dayStr = "周二";
                    break;
                case 3:
                    dayStr = "周三";
                    break;
                case 4:
                    dayStr = "周四";
                    break;
                case 5:
                    dayStr = "周五";
                    break;
                case 6:
                    dayStr = "周六";
                    break;
                case 7:
                    dayStr = "周日";
                    break;
            }
            // Pads the day value left-aligned and the night value right-aligned, each to width 3;
            // 5 and 3 give "5° / 3°", while 25 and 18 give "25°/18°".
            String temp = String.format("%-3s/%3s", forecast.getDayTemp() + "°", forecast.getNightTemp() + "°");
            date = date + forecast.getDate() + "  " + dayStr
                    + "                       " + temp + "\n"
                    + "\n";
        }
    }


    // Blinks the warning icon every 300 ms while unread alarms exist
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message flips between warn1 and warn2 and queues the next one, so once started
            // the loop runs until removeMessages(0) or removeCallbacksAndMessages clears it.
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
    /**
     * Blink phase: true means warn2 is showing and the next message switches back to warn1.
     */
    private boolean light;

    /**
     * Asks for unread alarms (hasRead 0) of the selected plot, with current 10 and numberOfDays 3.
     * The list must not be empty, since the fallback reads index size - 1; every caller checks
     * this first.
     */
    private void getUnRead() {

        Map<String, Object> map = new HashMap<>();
        map.put("hasRead", 0);
        // Falls back to the last plot when the index is past the end, matching getFarm's own
        // fallback.
        map.put("plotId",
                (selectGHouseIndex >= listFarmAdapter.getData().size())
                        ? listFarmAdapter.getData().get(listFarmAdapter.getData().size() - 1).getLandSn()
                        : listFarmAdapter.getData().get(selectGHouseIndex).getLandSn()
        );
        map.put("current", 10);
        map.put("numberOfDays", 3);
        OkGo.<BaseModel<WarnFarmModel>> post("http://agr.example:8081/" + UrlConstant.ACTION_BASIC_POST_FARM_TODAYEVENTS_LISTALRMSDATA)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<WarnFarmModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<WarnFarmModel>> response) {
                        handler.removeMessages(0);

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<WarnFarmModel>> response) {
                        after();
                        KLog.w("11" + String.valueOf(response.body()));
                        if (response.body().success) {
                            if (response.body().data.getTotal() > 0) {
                                plantingWarnStrategyNum.setText("告警信息(" + response.body().data.getTotal() + ")");
                                // Pending messages are removed before the new one is sent,
                                // otherwise two loops would alternate the icon twice as fast.
                                handler.removeMessages(0);
                                handler.sendEmptyMessage(0);
                            } else {
                                // A zero total stops the blinking and leaves warn1 showing
                                // steadily.
                                handler.removeMessages(0);
                                warning.setBackgroundResource(R.drawable.warn1);

                            }

                        } else {
                            handler.removeMessages(0);
                        }
                    }
                });
    }

    /**
     * Sends farmId as an int form param. On success the farm info is saved under the key
     * "FarmInfo" before setSearchWeather runs, which takes the address from getFarmInfo(). On
     * error or a non-"success" errMsg, it searches "安丘" directly.
     */
    private void geData() {
        OkGo.<BaseModel<MyCampusModel>> post(BaseActivity.BASE_URL + UrlConstant.ACTION_FARMINFO)
                .tag(this)
                .params("farmId", getFarmId().intValue())
                .execute(new MyCallback<BaseModel<MyCampusModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<MyCampusModel>> response) {
                        searchWeather("安丘", WeatherSearchQuery.WEATHER_TYPE_LIVE);
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyCampusModel>> response) {
                        after();
                        KLog.w("11" + String.valueOf(response.body()));
                        if ("success".equals(response.body().errMsg)) {
                            SPUtils.saveObject(getActivity(), "FarmInfo", response.body().content);
                            setSearchWeather();
                        } else {
                            tos(response.body().message);
                            searchWeather("安丘", WeatherSearchQuery.WEATHER_TYPE_LIVE);
                        }

                    }
                });
    }

    // Uses the last "-"-separated part of the farm address as the weather city
    private void setSearchWeather() {
        // "A-B-C" gives "C", and an address without "-" is used whole. "A-B-" gives "B" because
        // split drops trailing empty parts, and "-" yields an empty array, so the default stays. A
        // null farm or address also keeps "安丘".
        String pos = "安丘";
        MyCampusModel farmInfo = getFarmInfo();
        // With no farm info at all, no weather search is made.
        if (farmInfo != null) {
            if (farmInfo.getFarm() != null) {
                MyCampusModel.FarmBean farm = farmInfo.getFarm();
                if (farm.getAddress() != null) {
                    String[] split = farm.getAddress().split("-");
                    pos = split.length > 0 ? split[split.length - 1] : pos;
                }
            }
            searchWeather(pos, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        }
    }


}
