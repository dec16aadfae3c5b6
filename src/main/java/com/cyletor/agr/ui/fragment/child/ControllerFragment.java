/*
 * Shows the devices of one plot in a paged, filterable list and sends control commands to them,
 * either one device at a time from widgets in each row or in batches from a button bar. Tab clicks
 * and the batch toggle set controlType and reset mIndex to 1, then getList posts a page request
 * whose records replace or extend the adapter data. A control action first builds a JSON payload,
 * then one of the actDialog overloads asks for confirmation, and only on confirm does the matching
 * SetAct overload post it. EventBus pushes, including one this fragment posts itself after a
 * confirmed mode switch, either patch rows in place or reload page 1.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ControllerListAdapter;
import com.cyletor.agr.adapter.DevicesClassifyAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmClassifyModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.activity.ControlHistoryActivity;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.MultiplexerControllerActivity;
import com.cyletor.agr.ui.activity.ShutterControllerActivity;
import com.cyletor.agr.ui.activity.VentilationControllerActivity;
import com.cyletor.agr.ui.config.Constants;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面介绍：控制设备
 */

public class ControllerFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the arguments in onInitIntent and sent as plotId with every list request.
     */
    private String id;// 大棚id

    @BindView(R.id.rv_controller_classify)
    RecyclerView mRecyclerViewClassif;
    @BindView(R.id.rb_control_all)
    RadioButton rbControlAll;//全部
    @BindView(R.id.rb_control_aio)
    RadioButton rbControlAio;//喷雾
    @BindView(R.id.rb_control_ventilation)
    RadioButton rbControlVentilation;//通风
    @BindView(R.id.rb_control_lamp)
    RadioButton rbControlLamp;//补光
    @BindView(R.id.rb_control_water_valve)
    RadioButton rbControlWaterValve;//水阀
    @BindView(R.id.controller_group)
    RadioGroup controllerGroup;//大棚控制
    @BindView(R.id.rb_controller_selected)
    CheckBox rbControllerSelected;//设备全选按钮

    /**
     * Created in initAdapter. Its data list is the one set of rows that the batch builders, the
     * select-all box, the row click handlers and the push handlers all read and change in place.
     */
    private ControllerListAdapter mAdapter;//设备列表 适配器

    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    @BindView(R.id.controller_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to true by a pull-to-refresh and cleared by getList's callbacks once page 1 settles. The
     * RecyclerView touch listener returns it, so touches are consumed and the list cannot scroll
     * while a refresh is running.
     */
    private boolean mIsRefreshing = false;//刷新
    /**
     * Number of the next page getList will request. Every reload sets it to 1 first, and each
     * successful response increments it, so after page 1 loads it holds 2 for the next load-more.
     */
    private int mIndex = 1;//页面索引
    /**
     * Threshold for paging: a page with at least this many records means more pages may follow.
     */
    private final int PAGE_SIZE = 10;//分页大小 默认10

    @BindView(R.id.controller_ckb)
    CheckBox controllerCkb;//批量控制
    @BindView(R.id.controller_layout)
    LinearLayout controllerLayout;//批量控制布局

    /**
     * Entries from R.array.proportion, offered by the proportion picker. The chosen entry ends up
     * as button text that the batch commands pass to Integer.parseInt, so each entry has to be a
     * plain integer.
     */
    String[] stringArray;//设备占比数据
    /**
     * Last value chosen in the proportion picker. It is also written to controllerProportion, and
     * the batch commands read that text rather than this field.
     */
    private String Proportion;//设备选择占比

    @BindView(R.id.controller_layout_button)
    LinearLayout controllerLayoutButton;//按钮布局
    @BindView(R.id.controller_open)
    TextView controllerOpen;
    @BindView(R.id.controller_stop)
    TextView controllerStop;
    @BindView(R.id.controller_close)
    TextView controllerClose;
    @BindView(R.id.controller_proportion)
    TextView controllerProportion;

    private DevicesClassifyAdapter mClassifyAdapter;//设备分类 适配器
    private String name;

    private List<DevicesParticularsFarmModel> data;
    /**
     * Value 0 lists every type and leaves controlType out of the list request. Any other value is
     * sent as a filter and also decides which batch payload the open, stop and close buttons
     * build.
     */
    private int controlType;// 控制类型,默认为0,全部


    /**
     * Stores the plot id and name in the arguments bundle. onInitIntent reads them back under the
     * same keys, so the fragment has to be created through this factory rather than the bare
     * constructor.
     */
    public static ControllerFragment newInstance(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        ControllerFragment fragment = new ControllerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_controller, null);
    }

    @Override
    protected void onInitIntent() {
        // Switches the host window to a translucent pixel format before anything is drawn.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        stringArray = getActivity().getResources().getStringArray(R.array.proportion);
        // mRecyclerView is dereferenced a few lines below, so the views have to be bound before
        // this method runs.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registers for the servicePush and devicePush subscribers. onDestroy undoes this
        // registration.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onInitView() {
        // initAdapter runs first so that mAdapter exists before any listener registered in
        // initView can fire.
        initAdapter();
        initView();
    }

    private void initView() {
        /**
         * 批量控制
         */
        controllerCkb.setChecked(false);
        // Checked: shows the open/close bar and the row checkboxes, switches to the ventilation
        // tab with controlType 96 and shows the proportion button. Unchecked: returns to the all
        // tab, hides the bar, turns row selection off and reloads with controlType 0.
        // RadioGroup.check only changes the checked state and does not click the button, so
        // clickView does not run and this listener sets controlType and reloads by itself.
        // setChecked(false) above runs before this listener is attached, so it resets the box
        // without a reload.
        controllerCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean show) {
                if (show) {//单台控制
                    controllerGroup.check(rbControlVentilation.getId());
                    rbControlVentilation.setChecked(true);
                    controllerCkb.setText("单台控制");
                    Drawable drawable4 = getResources().getDrawable(R.drawable.back6);
                    controllerCkb.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                    controllerLayoutButton.setVisibility(View.VISIBLE);
                    mAdapter.setSelected(true);
                    mAdapter.notifyDataSetChanged();

                    controllerOpen.setText("开启");
                    controllerClose.setText("关闭");
                    controllerProportion.setVisibility(View.VISIBLE);

                    // Restarts at page 1 so that getList replaces the list instead of appending to
                    // it.
                    mIndex = 1;
                    controlType = 96;
                    getList();
                } else {//批量控制
                    controllerGroup.check(rbControlAll.getId());
                    rbControlAll.setChecked(true);
                    controllerLayoutButton.setVisibility(View.INVISIBLE);
                    controllerCkb.setText("批量控制");
                    Drawable drawable = getResources().getDrawable(R.drawable.back5);
                    controllerCkb.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    mAdapter.setSelected(false);
                    mAdapter.notifyDataSetChanged();

                    mIndex = 1;
                    controlType = 0;
                    getList();
                }
            }
        });

        /**
         * 全: 全选按钮
         */
        rbControllerSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Sets the select flag on every row currently held by the adapter, then redraws
                // all rows so their checkboxes match. The batch builders read these flags. Rows
                // that load-more appends later are not touched.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(b);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 全部、通风、喷雾、补光、水阀，以及批量控制按钮
     *
     * @param view
     */
    @OnClick({R.id.rb_control_all, R.id.rb_control_aio, R.id.rb_control_ventilation, R.id.rb_control_lamp,
            R.id.rb_control_water_valve, R.id.controller_proportion, R.id.controller_stop,
            R.id.controller_open, R.id.controller_close})
    void clickView(final View view) {
        // Each tab button resets mIndex to 1, sets controlType and reloads. The lamp and water
        // valve tabs hide the batch toggle and its layout. The spray and ventilation tabs show the
        // button bar only while the batch toggle is checked. The last four ids act on the selected
        // rows for the current controlType and do nothing when none of their type checks accepts
        // it.
        switch (view.getId()) {
            case R.id.rb_control_all:
                controllerLayout.setVisibility(View.VISIBLE);
                controllerCkb.setVisibility(View.VISIBLE);
                controllerLayoutButton.setVisibility(View.INVISIBLE);

                controlType = 0;
                mIndex = 1;
                getList();
                break;
            case R.id.rb_control_aio:
                controllerLayout.setVisibility(View.VISIBLE);
                controllerCkb.setVisibility(View.VISIBLE);
                if (controllerCkb.isChecked()) {
                    controllerLayoutButton.setVisibility(View.VISIBLE);
                } else {
                    controllerLayoutButton.setVisibility(View.INVISIBLE);
                }

                // The spray batch uses only open and close, so the stop and proportion buttons are
                // hidden.
                controllerOpen.setText("全开");
                controllerClose.setText("全关");
                controllerStop.setVisibility(View.GONE);
                controllerProportion.setVisibility(View.GONE);

                mIndex = 1;
                controlType = 97;
                getList();
                break;
            case R.id.rb_control_ventilation:
                controllerLayout.setVisibility(View.VISIBLE);
                controllerCkb.setVisibility(View.VISIBLE);
                if (controllerCkb.isChecked()) {
                    controllerLayoutButton.setVisibility(View.VISIBLE);
                } else {
                    controllerLayoutButton.setVisibility(View.INVISIBLE);
                }

                controllerOpen.setText("开启");
                controllerClose.setText("关闭");
                controllerStop.setVisibility(View.GONE);
                // The ventilation batch shows the proportion picker, whose value becomes pos in
                // the open, stop and close payloads.
                controllerProportion.setVisibility(View.VISIBLE);

                mIndex = 1;
                controlType = 96;
                getList();
                break;
            case R.id.rb_control_lamp:
                controllerCkb.setVisibility(View.GONE);
                controllerLayout.setVisibility(View.GONE);

                mIndex = 1;
                controlType = 99;
                getList();
                break;
            case R.id.rb_control_water_valve:
                controllerCkb.setVisibility(View.GONE);
                controllerLayout.setVisibility(View.GONE);

                mIndex = 1;
                controlType = 100;
                getList();
                break;
            case R.id.controller_proportion:// VOC控制
                // Only works while the ventilation filter is active. It opens a single-column
                // picker over stringArray, where options1 is the chosen index, and shows that
                // entry's text on the button.
                if (DeviceType.isVentilation(controlType)) {
                    PickUtil.selectSingleCondition(getActivity(), stringArray, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            Proportion = stringArray[options1];// 返回第一项
                            controllerProportion.setText(Proportion);
                        }
                    });
                }
                break;
            case R.id.controller_stop:// VOC-停
                // Builds one batch payload for all selected rows. ie is the JSON array of their
                // serial numbers, mode is 1 and act is 0. pos comes from the proportion text, or
                // is 0 when MyTextUtils.isNotNull rejects that text. Example: two selected rows
                // with the text 30 give ie [sn1, sn2], act 0, pos 30.
                if (DeviceType.isVentilation(controlType)) {
                    //批量控制通风
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    Map<String, Object> map2 = new HashMap<>();
                    List<String> Sns = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect()) {
                                Sns.add(data.get(i).getSnNumber());
                            }
                        }
                        // Wraps the list in a JSONArray so that the JSONObject built in SetAct
                        // turns it into a JSON array.
                        map2.put("ie", new JSONArray(Sns));
                        map2.put("mode", 1);
                        map2.put("act", 0);
                        map2.put("pos", MyTextUtils.isNotNull(controllerProportion.getText().toString())
                                ? Integer.parseInt(controllerProportion.getText().toString()) : 0);
                    }
                    // Sns stays empty both when the list has no rows and when no row is selected,
                    // so this one check covers both cases: a toast asks the user to select devices
                    // and nothing is sent.
                    if (Sns.size() <= 0) {
                        tos("请选择设备");
                        return;
                    }
                    // The HashMap overload posts to the batch URL with no serial number appended.
                    actDialog("是否全停止 ?", (HashMap) map2,
                            controlType, 0, UrlConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                }
                break;
            case R.id.controller_open:// VOC-开
                // Builds one entry for each selected row that has a non-empty clst, which hasClst
                // checks so the get(0) below cannot fail. Each entry is {ie: sn, data: {clcn: 1,
                // clst: [{act: 1, sid: first sid}]}}. Only the first clst entry of each device is
                // switched. clcn is always 1 because clst holds that one map. Selected rows
                // without clst data are skipped without a message.
                if (DeviceType.isAio(controlType)) {
                    //批量控制喷雾 全开
                    controllerLayout.setVisibility(View.VISIBLE);
                    controllerCkb.setVisibility(View.VISIBLE);

                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    List<Map<String, Object>> clsts = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect() && hasClst(data.get(i))) {
                                Map<String, Object> param3 = new HashMap<>();
                                param3.put("ie", data.get(i).getSnNumber());
                                //Data
                                Map<String, Object> param4 = new HashMap<>();
                                List<Map<String, Object>> clst = new ArrayList<>();
                                Map<String, Object> param5 = new HashMap<>();
                                param5.put("act", 1);
                                // Takes sid from the device's first channel only. A device with
                                // several channels gets only that first one in the payload.
                                param5.put("sid", data.get(i).getDeviceData().getData().getClst().get(0).getSid());
                                clst.add(param5);
                                param4.put("clcn", clst.size());
                                param4.put("clst", new JSONArray(clst));

                                param3.put("data", param4);
                                clsts.add(param3);
                            }
                        }
                    }
                    // Empty when nothing is selected or when no selected row had clst data.
                    if (clsts.size() <= 0) {
                        tos("请选择设备");
                        return;
                    }
                    // The List overload sends clsts as the JSON array body.
                    actDialog("是否全开启 ?", clsts,
                            controlType, 1, UrlConstant.ACTION_BASIC_POST_CONTROL_BATCH_ATOMIZE);
                } else if (DeviceType.isVentilation(controlType)) {
                    //批量控制通风
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    // Same payload as the stop button but with act 1, and pos falls back to 100
                    // when the proportion text is empty. The confirmation shows the raw button
                    // text followed by %.
                    Map<String, Object> map2 = new HashMap<>();
                    List<String> Sns = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect()) {
                                Sns.add(data.get(i).getSnNumber());
                            }
                        }
                        map2.put("ie", new JSONArray(Sns));
                        map2.put("mode", 1);
                        map2.put("act", 1);
                        map2.put("pos", MyTextUtils.isNotNull(controllerProportion.getText().toString())
                                ? Integer.parseInt(controllerProportion.getText().toString()) : 100);
                    }
                    if (Sns.size() <= 0) {
                        tos("请选择设备");
                        return;
                    }
                    actDialog("是否全开启 " + controllerProportion.getText().toString() + "% ?", (HashMap) map2,
                            controlType, 1, UrlConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                }
                break;
            case R.id.controller_close:// VOC-关
                // Same builder as the spray open branch, with act 0 in each device's single clst
                // entry.
                if (DeviceType.isAio(controlType)) {
                    //批量控制喷雾 全关
                    controllerLayout.setVisibility(View.VISIBLE);
                    controllerCkb.setVisibility(View.VISIBLE);

                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    List<Map<String, Object>> clsts = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect() && hasClst(data.get(i))) {
                                Map<String, Object> param3 = new HashMap<>();
                                param3.put("ie", data.get(i).getSnNumber());
                                //Data
                                Map<String, Object> param4 = new HashMap<>();
                                List<Map<String, Object>> clst = new ArrayList<>();
                                Map<String, Object> param5 = new HashMap<>();
                                param5.put("act", 0);
                                param5.put("sid", data.get(i).getDeviceData().getData().getClst().get(0).getSid());
                                clst.add(param5);
                                param4.put("clcn", clst.size());
                                param4.put("clst", new JSONArray(clst));

                                param3.put("data", param4);
                                clsts.add(param3);
                            }
                        }
                    }
                    if (clsts.size() <= 0) {
                        tos("请选择设备");
                        return;
                    }
                    actDialog("是否全关闭 ?", clsts,
                            controlType, 1, UrlConstant.ACTION_BASIC_POST_CONTROL_BATCH_ATOMIZE);
                } else if (DeviceType.isVentilation(controlType)) {
                    //批量控制通风
                    List<DevicesParticularsFarmModel> data = mAdapter.getData();
                    // Ventilation close sends act 2. The ie, mode and pos rules match the open
                    // branch, including the fallback pos of 100.
                    Map<String, Object> map = new HashMap<>();
                    List<String> Sns = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect()) {
                                Sns.add(data.get(i).getSnNumber());
                            }
                        }
                        map.put("ie", new JSONArray(Sns));
                        map.put("mode", 1);
                        map.put("act", 2);
                        map.put("pos", MyTextUtils.isNotNull(controllerProportion.getText().toString())
                                ? Integer.parseInt(controllerProportion.getText().toString()) : 100);
                    }
                    if (Sns.size() <= 0) {
                        tos("请选择设备");
                        return;
                    }
                    // act 2 is passed on to SetAct together with controlType.
                    actDialog("是否全关闭 " + controllerProportion.getText().toString() + "% ?", (HashMap) map,
                            controlType, 2, UrlConstant.ACTION_PLANT_POST_CONTROL_BATCH);
                }
                break;
        }

    }

    @Override
    protected void onInitData() {
        // before() runs ahead of the first page request. getList's callbacks call after() when
        // page 1 succeeds or fails.
        before();
        getList();
    }


    /**
     * 下剧刷新
     */
    @Override
    public void onRefresh() {
        //滑动冲突解决-刷新时，recyclerView不可滑动
        mIsRefreshing = true;
        // Resets to page 1 so the response replaces the list. mIsRefreshing is cleared again in
        // getList's callbacks.
        mIndex = 1;
        getList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Relies on mIndex already pointing past the last loaded page, because each success
        // increments it. A failed load leaves mIndex unchanged, so a retry asks for the same page
        // again.
        getList();
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // Sets up pull-to-refresh, then the adapter with its load animation, load-more, row child
        // clicks and the touch guard.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mAdapter = new ControllerListAdapter();
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //滑动到最下面自动加载
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on which child view of the row was tapped. position indexes
                // mAdapter's data.
                switch (view.getId()) {
                    case R.id.rb_controller_selected://单选框按钮
                    {
                        CheckBox mCkb = (CheckBox) view;
                        // Copies the row checkbox state into the model, so the batch builders and
                        // later redraws see it.
                        mAdapter.getData().get(position).setSelect(mCkb.isChecked());
                    }
                    break;
                    case R.id.img_controller_details://设置
                    {
                        // Opens the control screen for a shutter, ventilation or lamp device and
                        // passes sn and name, plus the control type for ventilation. This happens
                        // only when the device reports Constants.STATUS_ONLINE; an offline device
                        // gets a toast, and any other type does nothing.
                        if (DeviceType.isShutter(mAdapter.getItem(position).getControlType())) {
                            if (mAdapter.getItem(position).getOnlineState() == Constants.STATUS_ONLINE) {
                                Intent intent = new Intent(getActivity(), ShutterControllerActivity.class);
                                intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                intent.putExtra("name", mAdapter.getItem(position).getName());
                                forward2(intent);
                            } else {
                                tos("设备离线无法控制");
                            }
                        } else if (DeviceType.isVentilation(mAdapter.getItem(position).getControlType())) {//VOC
                            if (mAdapter.getItem(position).getOnlineState() == Constants.STATUS_ONLINE) {
                                Intent intent = new Intent(getActivity(), VentilationControllerActivity.class);
                                intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                intent.putExtra("name", mAdapter.getItem(position).getName());
                                intent.putExtra("type", mAdapter.getItem(position).getControlType());
                                forward2(intent);
                            } else {
                                tos("设备离线无法控制");
                            }
                        } else if (DeviceType.isLamp(mAdapter.getItem(position).getControlType())) {//光合复用器
                            if (mAdapter.getItem(position).getOnlineState() == Constants.STATUS_ONLINE) {
                                Intent intent = new Intent(getActivity(), MultiplexerControllerActivity.class);
                                intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                                intent.putExtra("name", mAdapter.getItem(position).getName());
                                forward2(intent);
                            } else {
                                tos("设备离线无法控制");
                            }
                        }

                    }
                    break;
                    case R.id.tv_controller_history://操作记录
                        // Opens the operation history for this row's serial number and name,
                        // whatever the device type or online state.
                        Intent intent = new Intent(getActivity(), ControlHistoryActivity.class);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        forward2(intent);
                        break;
                    case R.id.rtmsw_controller_status://开关
                    {
                        // The tapped switch view is passed through actDialog to SetAct. On confirm
                        // it shows a pending icon, and on failure it gets an icon back.
                        TextView view1 = (TextView) view;
                        if (mAdapter.getItem(position) != null) {
                            //1.状态
                            DevicesParticularsFarmModel.DeviceDataBean deviceData =
                                    mAdapter.getItem(position).getDeviceData();
                            // Nothing happens for a row without device data.
                            if (deviceData != null) {
                                //VOC/水阀/喷雾
                                if (DeviceType.isVentilation(mAdapter.getItem(position).getControlType())) {//VOC
                                    //1.判断设备是否在线
                                    if (mAdapter.getItem(position).getOnlineState() != Constants.STATUS_ONLINE) {
                                        tos("设备离线无法控制");
                                        return;
                                    }
                                    Map<String, Object> param = new HashMap<>();
                                    // Toggles the control mode: ctrlm 0 asks for 1 and ctrlm 1
                                    // asks for 0. The same target value is passed as act, so a
                                    // confirmed switch can patch the row. Any other ctrlm is
                                    // ignored.
                                    if (deviceData.getCtrlm() == 0) {
                                        param.put("ctrlm", 1);
                                        actDialog(mAdapter.getItem(position).getName()
                                                        + "是否切换为自动?",
                                                param, mAdapter.getItem(position).getControlType()
                                                , mAdapter.getItem(position).getSnNumber()
                                                , 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA
                                                , view1);
                                    } else if (deviceData.getCtrlm() == 1) {
                                        param.put("ctrlm", 0);
                                        actDialog(mAdapter.getItem(position).getName()
                                                        + "是否切换为手动?",
                                                param, mAdapter.getItem(position).getControlType()
                                                , mAdapter.getItem(position).getSnNumber()
                                                , 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA
                                                , view1);
                                    } else {
                                        return;
                                    }
                                } else if (DeviceType.isWaterValve(mAdapter.getItem(position).getControlType())) { //水阀
                                    if (mAdapter.getItem(position).getOnlineState() != Constants.STATUS_ONLINE) {
                                        tos("设备离线无法控制");
                                        return;
                                    }
                                    // Each null or empty check returns without a message, so a
                                    // valve whose row has no clst data cannot be switched.
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                                    if (data == null)
                                        return;
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                                    if (clst == null || clst.size() <= 0)
                                        return;
                                    DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                                    if (clstBean == null)
                                        return;
                                    Map<String, Object> param = new HashMap<>();
                                    Map<String, Object> param3 = new HashMap<>();
                                    List<Map<String, Object>> clsts = new ArrayList<>();
                                    // Maps the first channel's sst to an action: sst 0 sends act 1
                                    // (open), sst 1 or 2 sends act 0 (close), and any other value
                                    // sends nothing. The body is {clcn: 1, clst: [{act, sid}]},
                                    // and SetAct appends the serial number to the URL.
                                    if (clstBean.getSst() == 0) {
                                        param3.put("act", 1);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否开启 " + mAdapter.getItem(position).getName() + " ?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(),
                                                1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, view1);
                                    } else if (clstBean.getSst() == 1) {
                                        param3.put("act", 0);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否关闭 " + mAdapter.getItem(position).getName() + " ?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(),
                                                0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, view1);
                                    } else if (clstBean.getSst() == 2) {
                                        param3.put("act", 0);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否关闭 " + mAdapter.getItem(position).getName() + " ?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(),
                                                0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, view1);
                                    }
                                } else if (DeviceType.isAio(mAdapter.getItem(position).getControlType())) {//喷雾
                                    if (mAdapter.getItem(position).getOnlineState() != Constants.STATUS_ONLINE) {
                                        tos("设备离线无法控制");
                                        return;
                                    }
                                    // Same null guards as the water valve branch.
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceData.getData();
                                    if (data == null)
                                        return;
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                                    if (clst == null || clst.size() <= 0)
                                        return;
                                    DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                                    if (clstBean == null)
                                        return;
                                    Map<String, Object> param = new HashMap<>();
                                    Map<String, Object> param3 = new HashMap<>();
                                    List<Map<String, Object>> clsts = new ArrayList<>();
                                    // Same mapping from sst to act as the water valve, posted to
                                    // the spray control URL with a prompt that leaves out the
                                    // device name.
                                    if (clstBean.getSst() == 0) {
                                        param3.put("act", 1);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否开启?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber()
                                                , 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, view1);
                                    } else if (clstBean.getSst() == 1) {
                                        param3.put("act", 0);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否关闭?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(),
                                                0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, view1);
                                    } else if (clstBean.getSst() == 2) {
                                        param3.put("act", 0);
                                        param3.put("sid", clstBean.getSid());
                                        clsts.add(param3);
                                        param.put("clcn", clsts.size());
                                        param.put("clst", new JSONArray(clsts));
                                        actDialog("是否关闭?", param,
                                                mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(),
                                                0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, view1);
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case R.id.tv_controller_device_name://编辑
                        // Passes the fragment's own name argument, not the row's device name,
                        // together with the row's type and serial number.
                        Intent intent1 = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent1.putExtra("type", mAdapter.getItem(position).getControlType());
                        intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent1.putExtra("name", name);
                        forward2(intent1);
                        break;
                    // Tapping the alarm details view does nothing here.
                    case R.id.tv_controller_device_alarm_details://报警明细
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch event, so while a refresh is running the list
                // ignores touches.
                return mIsRefreshing;//刷新时拦截触摸事件，recyclerView不可滑动
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush event) {
        // Delivered on the main thread, so the adapter calls below run on the UI thread. The
        // branch taken depends on which type check event.getNum() passes.
        if (DeviceType.isVentilation(event.getNum())) {//VOC
            MqttMessageModel model = event.getObj();
            if (model != null) {
                MqttMessageModel.ExtBean ext = model.getExt();
                if (ext != null) {
                    // Command "ok" carries a new control mode. Every row whose serial number
                    // equals ext.ie gets ctrlm set to ext.dtp and is redrawn. SetAct posts such an
                    // event itself after a confirmed mode switch, with dtp set to the requested
                    // mode.
                    if ("ok".equals(model.getCmd())) {//状态改变
                        List<DevicesParticularsFarmModel> data = mAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            DevicesParticularsFarmModel data1 = data.get(i);
                            if (data1 != null) {
                                if (data1.getSnNumber().equals(ext.getIe())) {
                                    DevicesParticularsFarmModel.DeviceDataBean deviceData = data1.getDeviceData();
                                    if (deviceData != null) {
                                        deviceData.setCtrlm(ext.getDtp());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    } else if ("removeTheAlarm".equals(model.getCmd())) {//一键警报
                        // Clearing alarms reloads from page 1 rather than patching individual
                        // rows.
                        mIndex = 1;
                        getList();
                    } else {//警报单独处理后台数据
                        // For any other command, when ext.data has type 2, the matching row's data
                        // is set to type 2 and takes the alarm count and alarm list from the push.
                        // Pushes of any other type change nothing.
                        MqttMessageModel.ExtBean.DataBean ext_data = ext.getData();
                        if (ext_data != null) {
                            //需要更新的分类的设备
                            List<DevicesParticularsFarmModel> data1 = mAdapter.getData();
                            for (int i = 0; i < data1.size(); i++) {
                                if (ext.getIe().equals(data1.get(i).getSnNumber())) {
                                    if (ext_data.getType() == 2) {
                                        data1.get(i).getDeviceData().getData().setType(2);
                                        if (ext.getData() != null) {
                                            data1.get(i).getDeviceData().getData().setAlrmlcn(ext.getData().getAlrmlcn());
                                            data1.get(i).getDeviceData().getData().setAlrmlst(ext.getData().getAlrmlst());
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (DeviceType.isWaterValve(event.getNum())) {//水阀
            MqttMessageModel model = event.getObj();
            if (model == null)
                return;

            MqttMessageModel.ExtBean ext = model.getExt();
            if (ext == null)
                return;

            MqttMessageModel.ExtBean.DataBean data = ext.getData();
            if (data == null)
                return;

            // Only pushes of type 1 with optr "cmpl" are applied. For the row with the matching
            // serial number, when the first channel sid in the push equals the row's first channel
            // sid, the row's sst is replaced and the row is redrawn. Later channels are not
            // compared.
            if (data.getType() == 1) {
                if ("cmpl".equals(data.getOptr())) {
                    //需要更新的分类的设备
                    List<DevicesParticularsFarmModel> data1 = mAdapter.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        DevicesParticularsFarmModel bean = data1.get(i);
                        if (bean == null)
                            continue;
                        if (bean.getSnNumber().equals(ext.getIe())) {
                            List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans = data.getClst();
                            if (clstBeans != null && clstBeans.size() > 0) {//只检查第一位
                                DevicesParticularsFarmModel.DeviceDataBean deviceData = bean.getDeviceData();
                                if (deviceData == null)
                                    continue;
                                DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
                                if (dataBean == null)
                                    continue;
                                List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = dataBean.getClst();
                                if (clst == null || clst.size() <= 0)
                                    continue;
                                // sid is compared with ==, so this works as a value comparison
                                // only for primitive sid getters.
                                if (clstBeans.get(0).getSid() == clst.get(0).getSid()) {
                                    clst.get(0).setSst(clstBeans.get(0).getSst());
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        } else if (DeviceType.isAio(event.getNum())) {//喷雾
            MqttMessageModel model = event.getObj();
            if (model == null)
                return;

            MqttMessageModel.ExtBean ext = model.getExt();
            if (ext == null)
                return;

            MqttMessageModel.ExtBean.DataBean data = ext.getData();
            if (data == null)
                return;

            // Applies the same first-channel sst update as the water valve branch, for spray
            // devices.
            if (data.getType() == 1) {
                if ("cmpl".equals(data.getOptr())) {
                    //需要更新的分类的设备
                    List<DevicesParticularsFarmModel> data1 = mAdapter.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).getSnNumber().equals(ext.getIe())) {
                            DevicesParticularsFarmModel bean = data1.get(i);
                            if (bean == null)
                                continue;
                            if (bean.getSnNumber().equals(ext.getIe())) {
                                List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans = data.getClst();
                                if (clstBeans != null && clstBeans.size() > 0) {//只检查第一位
                                    DevicesParticularsFarmModel.DeviceDataBean deviceData = bean.getDeviceData();
                                    if (deviceData == null)
                                        continue;
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBean = deviceData.getData();
                                    if (dataBean == null)
                                        continue;
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = dataBean.getClst();
                                    if (clst == null || clst.size() <= 0)
                                        continue;
                                    if (clstBeans.get(0).getSid() == clst.get(0).getSid()) {
                                        clst.get(0).setSst(clstBeans.get(0).getSst());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush event) {
        // A device push with number 14 reloads page 1. The same 14 is sent as firstTheDeviceId by
        // getList.
        if (14 == event.getNum()) {//光合复用器
            mIndex = 1;
            getList();//更新数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitIntent. Without it, EventBus would keep this
        // fragment registered and keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private boolean hasClst(DevicesParticularsFarmModel model) {
        // True only when the device data, its data and its clst are all non-null and clst has at
        // least one entry. This makes the get(0) calls in the spray batch builders safe to reach.
        return model.getDeviceData() != null && model.getDeviceData().getData() != null
                && model.getDeviceData().getData().getClst() != null
                && model.getDeviceData().getData().getClst().size() > 0;
    }

    /**
     * 分类查询
     */
    private void getListClassif() {
        // Posts parentId 14. On a successful body it hands the returned list to mClassifyAdapter;
        // on error it shows only the no-data toast.
        Map<String, Object> param = new HashMap<>();
        param.put("parentId", 14);//分类
        JSONObject jsonObject = new JSONObject(param);
        PostRequest<BaseModel<List<DevicesAllListFarmClassifyModel>>> request = OkGo
                .<BaseModel<List<DevicesAllListFarmClassifyModel>>>post("http://api.service.example:8081/" + UrlConstant.ACTION_PLANT_POST_LISTSECINDDEVICETYPE);
        // Tags the request with this fragment. OkGo can cancel all requests that share a tag.
        request.tag(this);
        request.upJson(jsonObject).execute(new MyAGRCallback<BaseModel<List<DevicesAllListFarmClassifyModel>>>() {
            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<List<DevicesAllListFarmClassifyModel>>> response) {
                KLog.w("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        mClassifyAdapter.setNewData(response.body().data);
                    }
                }


            }
        });
    }


    /**
     * 查询设备接口
     */
    private void getList() {
        // Posts one page request with size 10, current set to mIndex, the plot id, hasPlot 1 and,
        // when it is nonzero, the controlType filter. Both which page is loaded and whether it
        // replaces or extends the list depend on mIndex at the moment of the call.
        Map<String, Object> param = new HashMap<>();
        param.put("firstTheDeviceId", 14);
        param.put("plotId", id);
        param.put("size", 10);
        param.put("hasPlot", 1);
        param.put("current", mIndex);
        if (controlType != 0) {
            param.put("controlType", controlType);
        }
        JSONObject jsonObject = new JSONObject(param);
        PostRequest<BaseModel<DevicesAllListFarmModel>> request = OkGo
                .<BaseModel<DevicesAllListFarmModel>>post("http://api.service.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_LIST);
        request.tag(this);
        request.upJson(jsonObject).execute(new MyAGRCallback<BaseModel<DevicesAllListFarmModel>>() {
            @Override
            public void onMyError(Response response) {
                mIsRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more tells the adapter so it can offer a retry. A failed first
                // page calls after() instead.
                if (mIndex > 1) {
                    mAdapter.loadMoreFail();
                } else {
                    after();
                }
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                KLog.w("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 replaces the data (with null when data is missing), ends the
                        // refresh state and turns load-more back on. Later pages append their
                        // records.
                        if (mIndex == 1) {
                            after();
                            mIsRefreshing = false;
                            mAdapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                            mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            if (response.body().data != null) {
                                mAdapter.addData(response.body().data.getRecords());
                            }
                        }
                        if (response.body().data != null) {
                            if (response.body().data.getRecords().size() > 0) {
                                // Example: a page of 10 records calls loadMoreComplete, so
                                // scrolling can ask for the next page. A page of 7 or 0 records,
                                // or a response without data, ends loading.
                                if (response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        // Incremented only here, after a successful body, so the next load-more
                        // asks for the following page.
                        mIndex++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A response with success false shows the no-data toast when the list is
                        // empty, and otherwise marks loading as ended. On page 1 it also clears
                        // the refresh state.
                        if (mAdapter.getData().size() == 0) {
                            tos(getString(R.string.nodata));
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        if (mIndex == 1) {
                            mIsRefreshing = false;
                            swipeRefreshLayout.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.loadMoreEnd(false);
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                }
            }
        });
    }


    /**
     * 控制，提示框
     */
    private void actDialog(String message, Map<String, Object> map, int dtp, String sn, int act
            , String url, TextView view) {
        // Per-device confirmation. The positive button is labelled with R.string.cancel and only
        // dismisses. The negative button, labelled make_sure, dismisses, shows icon_switch on the
        // tapped view as a pending state and calls SetAct.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        //设置消息
        builder.setMessage(message)
                //设置正面按钮
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                        SetAct(map, dtp, sn, act, url, view);
                    }
                }).create().show();
    }

    /**
     * 控制
     */
    private void SetAct(Map<String, Object> map, int dtp, String sn, int act
            , String url, TextView view) {
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo
                .<BaseModel<OperationReturnsModel>>post("http://api.service.example:8081/" + url + sn);
        request.tag(this);
        request.upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                // On error the view gets an icon chosen from dtp and act: for ventilation, act 0
                // gives icon_self and act 1 gives icon_hand; otherwise act 0 gives icon_open and
                // act 1 gives icon_close. Any other act leaves icon_switch in place.
                if (DeviceType.isVentilation(dtp)) {//VOC
                    if (act == 0) {//自动
                        view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_self), null, null, null);
                    } else if (act == 1) {//手动
                        view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_hand), null, null, null);
                    }
                } else {
                    if (act == 0) {//关闭
                        view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
                    } else if (act == 1) {//开启
                        view.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
                    }
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                // after() runs for every successful callback, before the body is checked.
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().result != null) {
                            if ("ok".equals(response.body().result.getAck())) {
                                // A confirmed ventilation mode switch is echoed as a local
                                // servicePush with cmd "ok", ie sn and dtp act. servicePush then
                                // updates the row's ctrlm exactly as it would for a server push.
                                if (DeviceType.isVentilation(dtp)) {//VOC
                                    MqttMessageModel model = new MqttMessageModel();
                                    model.setCmd("ok");
                                    MqttMessageModel.ExtBean ext = new MqttMessageModel.ExtBean();
                                    ext.setIe(sn);
                                    ext.setDtp(act);
                                    model.setExt(ext);
                                    EventBus.getDefault().post(
                                            new EventCenter.servicePush(96, model));
                                }
                            } else {
                                // A body whose ack is not "ok" runs the same path as a network
                                // error, so the icon is set back from act.
                                onMyError(response);
                            }
                        }
                    } else {
                        onMyError(response);
                    }
                }
            }
        });
    }

    /**
     * 控制
     */
    private void actDialog(String message, HashMap map, int dtp, int act
            , String URL) {
        // Confirmation for the ventilation batch payload. Confirming posts the map unchanged.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        //设置消息
        builder.setMessage(message)
                //设置正面按钮
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SetAct(map, dtp, act, URL);
                    }
                }).create().show();
    }

    /**
     * 控制
     */
    private void SetAct(HashMap map, int dtp, int act
            , String URL) {
        // Posts to the base URL followed by URL, with no serial number. A failure shows only a
        // "send failed" toast, and a success with ack "ok" shows a "sent" toast. The list is not
        // reloaded, so rows show new states only after a push or a refresh.
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo
                .<BaseModel<OperationReturnsModel>>post("http://api.service.example:8081/" + URL);
        request.tag(this);
        request.upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                tos("发送失败");
                if (DeviceType.isVentilation(dtp)) {//VOC
                    if (act == 0) {//自动
                    } else if (act == 1) {//手动
                    }
                } else {
                    if (act == 0) {//关闭
                    } else if (act == 1) {//开启
                    }
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().result != null) {
                            if ("ok".equals(response.body().result.getAck())) {
                                tos("发送成功");
                            }
                        }
                    } else {
                        onMyError(response);
                    }
                }
            }
        });
    }

    /**
     * 控制，提示框
     */
    private void actDialog(String message, List clsts, int dtp, int act
            , String URL) {
        // Confirmation for the spray batch list built in clickView.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        //设置消息
        builder.setMessage(message)
                //设置正面按钮
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SetAct(clsts, dtp, act, URL);
                    }
                }).create().show();
    }

    /**
     * 控制
     */
    private void SetAct(List clsts, int dtp, int act
            , String URL) {
        PostRequest<BaseModel<OperationReturnsModel>> request = OkGo
                .<BaseModel<OperationReturnsModel>>post("http://api.service.example:8081/" + URL);
        request.tag(this);
        // The body is a JSON array built from clsts, one element for each device map from
        // clickView. The feedback is the same "send failed" or "sent" toast as the HashMap
        // overload.
        request.upJson(new JSONArray(clsts)).execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onMyError(Response response) {
                tos("发送失败");
                if (DeviceType.isVentilation(dtp)) {//VOC
                    if (act == 0) {//自动
                    } else if (act == 1) {//手动
                    }
                } else {
                    if (act == 0) {//关闭
                    } else if (act == 1) {//开启
                    }
                }
            }

            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().result != null) {
                            if ("ok".equals(response.body().result.getAck())) {
                                tos("发送成功");
                            }
                        }
                    } else {
                        onMyError(response);
                    }
                }
            }
        });
    }
}
