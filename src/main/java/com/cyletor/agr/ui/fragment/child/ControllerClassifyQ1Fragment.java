/*
 * Shows one category of farm controllers as a pull-to-refresh, paged list, and lets the user open
 * a device's screens or toggle its state from its row. Refresh and load-more only post a
 * devicePushClassify event carrying 0 or 1. The rows are replaced when a deviceDataClassify event
 * with num 1 comes back over EventBus. A tap on a row's status switch builds a JSON command from
 * the row's current fan mode or first sub-channel state, asks for confirmation in actDialog, and
 * then SetAct posts the command to the server. State changes reach the rows through servicePush
 * events, which match rows by serial number and redraw them; for fans, an "ok" reply from the
 * server is itself turned into such an event.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ControllerListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.activity.ControlHistoryActivity;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.MultiplexerControllerActivity;
import com.cyletor.agr.ui.activity.ShutterControllerActivity;
import com.cyletor.agr.ui.activity.VentilationControllerActivity;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.CustomDialog;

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
 * Acts as its own refresh and load-more listener, so both gestures arrive in onRefresh and
 * onLoadMoreRequested below.
 */
public class ControllerClassifyQ1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    @BindView(R.id.controller_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the rows. Every handler below reads devices through getData() or getItem(position) and
     * redraws with notifyItemChanged, so the adapter's list is the only copy of device state this
     * fragment keeps.
     */
    private ControllerListAdapter mAdapter;
    /**
     * Read by the touch listener set in initAdapter; while it is true the RecyclerView swallows
     * every touch. Only deviceDataClassify writes it, setting it to false when a page shorter than
     * PAGE_SIZE arrives.
     */
    private boolean mIsRefreshing = false;
    /**
     * Both come from the arguments set in newInstance. name is passed as the "name" extra to
     * DeviceSettingActivity, while the other screens get the device's own name from its row.
     */
    private String id;
    private String name;

    /**
     * Page length used by deviceDataClassify: a delivered list shorter than this ends paging, and
     * one of this size or more keeps load-more open.
     */
    private final int PAGE_SIZE = 10;
    private int mIndex = 1;

    /**
     * Stores id and the second argument under the keys "id" and "name". onInitIntent reads them
     * back with the same keys, so renaming a key means changing both places.
     */
    public static ControllerClassifyQ1Fragment newInstance(String id, String s) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", s);
        ControllerClassifyQ1Fragment fragment = new ControllerClassifyQ1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_controller, null);
    }

    @Override
    protected void onInitIntent() {
        // Switches the hosting activity's window to a translucent pixel format; the setting
        // applies to the whole window, not only to this fragment's views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Balanced by unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);//注册EventBus
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new EventCenter.devicePushClassify(0));
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more posts the same event with 1. deviceDataClassify hands whatever arrives to
        // setNewData, which replaces the rows, so the list on screen is always exactly the last
        // one delivered.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(1));
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Replaces the manager set in onInitIntent with an explicit vertical, non-reversed one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ControllerListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binding load-more to mRecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // One listener serves every clickable child of a row and dispatches on the view id;
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // The detail screen depends on the control type. Shutter, ventilation and lamp
                    // each open their own activity with the row's sn and name, and any other type
                    // does nothing.
                    case R.id.img_controller_details://设备的详情
                        if (DeviceType.shutter == mAdapter.getItem(position).getControlType()) {//遮阳
                            Intent intent = new Intent(getActivity(), ShutterControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        } else if (DeviceType.ventilation == mAdapter.getItem(position).getControlType()) {

                            Intent intent = new Intent(getActivity(), VentilationControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        } else if (DeviceType.lamp == mAdapter.getItem(position).getControlType()) {
                            Intent intent = new Intent(getActivity(), MultiplexerControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }
                        break;
                    case R.id.tv_controller_device_name:
                        // Besides sn, the settings screen receives the row's control type under
                        // "type"; the "name" extra is the fragment's argument, not the row's name.
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", mAdapter.getItem(position).getControlType());
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("name", name);
                        forward2(intent);

                        break;
                    case R.id.tv_controller_device_alarm_details:
                        // Alarm details only show a toast; no screen is opened.
                        tos("警告");
                        break;
                    case R.id.tv_controller_history:
                        Intent intentHistory = new Intent(getActivity(), ControlHistoryActivity.class);
                        intentHistory.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intentHistory.putExtra("name", mAdapter.getItem(position).getName());
                        forward2(intentHistory);
                        break;
                    case R.id.rtmsw_controller_status://切换设备状态
                        // The status switch is a TextView whose left drawable shows the state. It
                        // is passed down so that actDialog and SetAct can swap that icon as the
                        // request progresses.
                        TextView tv = (TextView) view;
                        // Each null check returns without showing a dialog, so a row with missing
                        // device data ignores the tap.
                        if (mAdapter.getItem(position) == null) {
                            return;
                        }
                        // Device data holds the live state the switch toggles: ctrlm for fans, and
                        // a sub-list whose entries carry sst and sid for valves and spray units.
                        DevicesParticularsFarmModel.DeviceDataBean deviceDatum = mAdapter.getItem(position).getDeviceData();
                        if (deviceDatum == null) {
                            return;
                        }
                        if (DeviceType.ventilation == mAdapter.getItem(position).getControlType()) {//处理风机
                            Map<String, Object> map = new HashMap<>();
                            String str = "";
                            // The request flips ctrlm. A fan in mode 0 is sent ctrlm 1 with b = 1,
                            // and one in mode 1 is sent ctrlm 0 with b = 0; any other mode shows
                            // no dialog. b travels to SetAct, where it picks the icon to restore
                            // on failure and the mode written on success.
                            switch (deviceDatum.getCtrlm()) {
                                case 0://手动
                                    map.put("ctrlm", 1);
                                    str = mAdapter.getItem(position).getName() + "是否切换为自动?";
                                    // The URL constant picks the endpoint: fans use
                                    // ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA, valves
                                    // ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC and spray units
                                    // ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE.
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA, tv);
                                    break;
                                case 1://自动
                                    map.put("ctrlm", 0);
                                    str = mAdapter.getItem(position).getName() + "是否切换为手动?";
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA, tv);
                                    break;
                                default:
                                    break;
                            }

                        } else if (DeviceType.water_valve == mAdapter.getItem(position).getControlType()) {//处理水阀
                            // Only the first entry of the row's sub-list is used. Its sst decides
                            // whether to open or close, and its sid names the channel in the
                            // command.
                            DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDatum.getData();
                            if (data == null) {
                                return;
                            }
                            List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                            if (clst == null || clst.size() <= 0) {
                                return;
                            }
                            DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                            if (clstBean == null) {
                                return;
                            }

                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> map1 = new HashMap<>();
                            List menusList = new ArrayList();
                            String str = "";
                            // For sst 0 the command opens (act 1, b = 1), and for sst 1 it closes
                            // (act 0, b = 0); other values show nothing. For a stopped valve the
                            // body becomes {"clcn":1,"clst":[{"act":1,"sid":<its sid>}]}. clcn is
                            // the size of the one-entry list, so it is always 1 here.
                            switch (clstBean.getSst()) {
                                case 0://停止
                                    map1.put("act", 1);// 动作，0 关闭，1 打开
                                    map1.put("sid", clstBean.getSid());
                                    menusList.add(map1);
                                    map.put("clcn", menusList.size());// 子列表数量
                                    // The list of maps is wrapped in a JSONArray so that new
                                    // JSONObject(m) in SetAct writes it out as an array of objects
                                    // rather than as a string.
                                    map.put("clst", new JSONArray(menusList));// 子列表
                                    str = "是否开启 " + mAdapter.getItem(position).getName() + " ?";
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, tv);
                                    break;
                                case 1://开始
                                    map1.put("act", 0);
                                    map1.put("sid", clstBean.getSid());
                                    menusList.add(map1);
                                    map.put("clcn", menusList.size());// 子列表数量
                                    map.put("clst", new JSONArray(menusList));// 子列表
                                    str = "是否关闭 " + mAdapter.getItem(position).getName() + " ?";
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, tv);
                                    break;
                                default:
                                    break;
                            }
                        } else if (DeviceType.aio == mAdapter.getItem(position).getControlType()) {//处理喷淋
                            // Builds the same command as the valve branch, from the same first
                            // sub-entry. Only the prompt, which leaves out the device name, and
                            // the endpoint differ.
                            DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDatum.getData();
                            if (data == null) {
                                return;
                            }
                            List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                            if (clst == null || clst.size() <= 0) {
                                return;
                            }
                            DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                            if (clstBean == null) {
                                return;
                            }

                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> map1 = new HashMap<>();
                            String str = "";
                            List menusList = new ArrayList();
                            switch (clstBean.getSst()) {
                                case 0://停止
                                    map1.put("act", 1);// 动作，0 关闭，1 打开
                                    map1.put("sid", clstBean.getSid());
                                    menusList.add(map1);
                                    map.put("clcn", menusList.size());// 子列表数量
                                    map.put("clst", new JSONArray(menusList));// 子列表
                                    str = "是否开启?";
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, tv);
                                    break;
                                case 1://开始
                                    map1.put("act", 0);
                                    map1.put("sid", clstBean.getSid());
                                    menusList.add(map1);
                                    map.put("clcn", menusList.size());// 子列表数量
                                    map.put("clst", new JSONArray(menusList));// 子列表
                                    str = "是否关闭?";
                                    actDialog(str, map, mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, tv);
                                    break;
                                default:
                                    break;
                            }

                        }

                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        //刷新数据中时拦截所有触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the event as handled so the RecyclerView never sees it;
                // returning false lets scrolling and clicks through.
                return mIsRefreshing;
            }
        });
    }

    /**
     * Runs on the main thread because it changes adapter rows and calls notifyItemChanged. getNum
     * tells which device kind the push is about, and each branch patches the matching rows in
     * place. The loops do not stop at the first match, so every row with the same serial is
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush servicePush) {
        if (DeviceType.ventilation == servicePush.getNum()) {
            MqttMessageModel s = servicePush.getObj();
            if (s != null) {
                MqttMessageModel.ExtBean ext = s.getExt();
                if (ext == null) {
                    return;
                }

                // Only cmd "ok" is applied, and the new mode is taken from ext.getDtp(). SetAct
                // builds exactly such a push with dtp = b after an "ok" ack. A confirmed request
                // for b = 1 therefore sets ctrlm to 1, and the next tap offers the switch to mode
                // 0.
                if ("ok".equals(s.getCmd())) {
                    List<DevicesParticularsFarmModel> ventilator = mAdapter.getData();
                    for (int i = 0; i < ventilator.size(); i++) {
                        DevicesParticularsFarmModel devicesParticularsFarmModel = ventilator.get(i);
                        if (devicesParticularsFarmModel == null) {
                            continue;
                        }

                        // Rows are matched by serial number: getSnNumber must equal the push's ie
                        // field. Only ctrlm changes; the rest of the row is left as it was.
                        if (devicesParticularsFarmModel.getSnNumber().equals(ext.getIe())) {
                            DevicesParticularsFarmModel.DeviceDataBean deviceDatum = devicesParticularsFarmModel.getDeviceData();
                            if (deviceDatum == null) {
                                continue;
                            }

                            deviceDatum.setCtrlm(ext.getDtp());
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }

            }

        } else if (DeviceType.water_valve == servicePush.getNum()) {
            MqttMessageModel s = servicePush.getObj();
            if (s != null) {
                MqttMessageModel.ExtBean ext = s.getExt();
                if (ext == null) {
                    return;
                }

                MqttMessageModel.ExtBean.DataBean data = ext.getData();
                if (data == null) {
                    return;
                }
                // A valve row changes only for pushes of type 1 whose optr is "cmpl"; all other
                // pushes are ignored.
                if (data.getType() == 1) {
                    if ("cmpl".equals(data.getOptr())) {
                        List<DevicesParticularsFarmModel> ventilator = mAdapter.getData();
                        for (int i = 0; i < ventilator.size(); i++) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = ventilator.get(i);
                            if (devicesParticularsFarmModel == null) {
                                continue;
                            }

                            if (devicesParticularsFarmModel.getSnNumber().equals(ext.getIe())) {
                                //找的这个对象了
                                List<MqttMessageModel.ExtBean.DataBean.ClstBean> clst1 = data.getClst();
                                if (clst1 == null || clst1.size() <= 0) {
                                    continue;
                                }
                                DevicesParticularsFarmModel.DeviceDataBean deviceDatum = devicesParticularsFarmModel.getDeviceData();
                                if (deviceDatum == null) {
                                    continue;
                                }

                                DevicesParticularsFarmModel.DeviceDataBean.DataBean data1 = deviceDatum.getData();
                                if (data1 == null) {
                                    continue;
                                }
                                List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data1.getClst();
                                if (clst == null || clst.size() <= 0) {
                                    continue;
                                }
                                // The first sub-entries of the push and of the row must have the
                                // same sid before the row's sst is overwritten. For example, a
                                // push with sst 1 for the row's sid turns a stopped valve into a
                                // running one, and the next tap on its switch sends act 0.
                                if (clst1.get(0).getSid() == clst.get(0).getSid()) {
                                    clst.get(0).setSst(clst1.get(0).getSst());
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }


            }

        } else if (DeviceType.aio == servicePush.getNum()) {
            MqttMessageModel s = servicePush.getObj();
            if (s != null) {
                MqttMessageModel.ExtBean ext = s.getExt();
                if (ext == null) {
                    return;
                }
                MqttMessageModel.ExtBean.DataBean data = ext.getData();
                if (data == null) {
                    return;
                }
                // Follows the valve branch's rules: type 1, optr "cmpl", a matching serial and a
                // matching first sid; then sst is copied and the row is redrawn.
                if (data.getType() == 1) {
                    if ("cmpl".equals(data.getOptr())) {
                        List<DevicesParticularsFarmModel> ventilator = mAdapter.getData();
                        for (int i = 0; i < ventilator.size(); i++) {
                            if (ventilator.get(i).getSnNumber().equals(ext.getIe())) {
                                //找的这个对象了
                                DevicesParticularsFarmModel devicesParticularsFarmModel = ventilator.get(i);
                                if (devicesParticularsFarmModel == null) {
                                    continue;
                                }

                                if (devicesParticularsFarmModel.getSnNumber().equals(ext.getIe())) {
                                    List<MqttMessageModel.ExtBean.DataBean.ClstBean> clst1 = data.getClst();
                                    if (clst1 == null || clst1.size() <= 0) {
                                        continue;
                                    }
                                    DevicesParticularsFarmModel.DeviceDataBean deviceDatum = devicesParticularsFarmModel.getDeviceData();
                                    if (deviceDatum == null) {
                                        continue;
                                    }

                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data1 = deviceDatum.getData();
                                    if (data1 == null) {
                                        continue;
                                    }
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data1.getClst();
                                    if (clst == null || clst.size() <= 0) {
                                        continue;
                                    }
                                    if (clst1.get(0).getSid() == clst.get(0).getSid()) {
                                        clst.get(0).setSst(clst1.get(0).getSst());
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
    public void deviceDataClassify(EventCenter.deviceDataClassify devicePush) {
        if (1 == devicePush.getNum()) {
            if (devicePush.getData() != null) {
                // A short page, such as 7 rows against a PAGE_SIZE of 10, also clears
                // mIsRefreshing and re-enables load-more, after which the check below immediately
                // calls loadMoreEnd. A full page of 10 first calls loadMoreEnd(false) and
                // re-enables swiping, and loadMoreComplete below then reopens load-more.
                if (devicePush.getData().size() < PAGE_SIZE) {//页数不足时
                    mIsRefreshing = false;
                    mAdapter.setEnableLoadMore(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(devicePush.getData());
                } else {
                    mAdapter.loadMoreEnd(false);
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(devicePush.getData());
                }


                // Sets the final load-more state from the same size: fewer than PAGE_SIZE rows,
                // including zero, end paging; otherwise the footer is reset so that another load
                // can be requested.
                if (devicePush.getData() == null || devicePush.getData().size() <= 0 || devicePush.getData().size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();

            } else {
                // When no list arrives, an empty adapter shows the no-data toast, and a non-empty
                // one ends paging but keeps its current rows.
                if (mAdapter.getData().size() == 0) {
                    tos(getString(R.string.nodata));
                } else {
                    mAdapter.loadMoreEnd(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onInitIntent; without it EventBus would keep a reference
        // to this fragment and go on delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);//解除消息的订阅
    }

    /**
     * Shows a confirmation with msg. Only on confirm does it swap the switch's icon to icon_switch
     * and pass every argument unchanged to SetAct. The positive slot carries the cancel label and
     * only dismisses; the confirm action sits on the negative slot.
     */
    private void actDialog(String msg, final Map<String, Object> m, final int type, final String sn, final int b, final String URL, final TextView views) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        views.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                        SetAct(m, type, sn, b, URL, views);
                    }
                })
                .create()
                .show();
    }

    private void SetAct(Map<String, Object> m, final int type, final String sn, final int b, String URL, final TextView views) {
        // Posts m as a JSON body to the base address followed by URL and then sn, tagged with this
        // fragment so that OkGo can cancel the request by tag. b is the requested state: 1 asks
        // for mode 1 or opening, 0 for mode 0 or closing.
        OkGo.<BaseModel<OperationReturnsModel>>post("http://api.example:8081/" + URL + sn)
                .tag(this)
                .upJson(new JSONObject(m))
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        // Puts back the icon of the state before the request, which is the
                        // opposite of b. For a fan, b 0 means it was in mode 1 and gets icon_self,
                        // and b 1 means it was in mode 0 and gets icon_hand. For valves and spray
                        // units, b 0 means open (icon_open) and b 1 means closed (icon_close).
                        if (DeviceType.ventilation == type) {
                            if (b == 0) {
                                views.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_self), null, null, null);
                            } else if (b == 1) {
                                views.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_hand), null, null, null);
                            }
                        } else {
                            if (b == 0) {
                                views.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
                            } else if (b == 1) {
                                views.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        // after() runs before the body is examined, on every success callback.
                        // When the body is null neither branch runs, so the switch keeps the
                        // icon_switch icon that was set on confirm.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Only an "ok" ack counts. For a fan, the fragment then posts a
                                // push shaped like a device confirmation: cmd "ok", ie set to sn,
                                // dtp set to b. servicePush then updates ctrlm and redraws the row
                                // the same way it does for a real pushed reply. Valve and spray
                                // rows are not touched here; they change only when a "cmpl" push
                                // arrives. When success is false or the ack differs, onMyError
                                // puts back the icon of the state before the request.
                                if (response.body().result != null && "ok".equals(response.body().result.getAck())) {
                                    if (DeviceType.ventilation == type) {
                                        MqttMessageModel mqttMessageModel = new MqttMessageModel();
                                        mqttMessageModel.setCmd("ok");
                                        MqttMessageModel.ExtBean ext = new MqttMessageModel.ExtBean();
                                        ext.setIe(sn);
                                        ext.setDtp(b);//0 手动 1 自动
                                        mqttMessageModel.setExt(ext);
                                        EventBus.getDefault().post(new EventCenter.servicePush(DeviceType.ventilation, mqttMessageModel));
                                    }

                                } else {
                                    onMyError(response);
                                }
                            } else {
                                onMyError(response);
                            }
                        }
                    }
                });
    }
}
