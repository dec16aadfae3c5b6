/*
 * Shows a list of controller devices and lets the user switch them or open related screens.
 * Pull-to-refresh and load-more do not fetch anything here; they post devicePushClassify events,
 * and the list is filled only from deviceDataClassify events whose num is 2. Tapping a row's
 * switch view builds a JSON payload for the row's device type, asks for confirmation in actDialog,
 * then SetAct posts it with OkGo. A successful ventilation request is turned into a local
 * servicePush event, so the row updates through the same handler that applies pushed device
 * messages. The fragment registers with EventBus in onInitIntent and unregisters in onDestroy.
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
import com.lzy.okgo.request.PostRequest;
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
 * 设备Q2
 */
public class ControllerClassifyQ2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * While true, the RecyclerView's touch listener returns true and so swallows every touch on
     * the list. In the shown code it is only ever assigned false, in deviceDataClassify.
     */
    private boolean mIsRefreshing = false;
    private int mIndex = 1;


    private String id;
    /**
     * Holds the "name" argument. It is sent as the "name" extra to DeviceSettingActivity, where
     * other screens get the tapped item's own name instead.
     */
    private String name;
    /**
     * Stores id and name in the argument Bundle, so they are restored if the framework re-creates
     * the fragment. onInitIntent reads them back under the same keys "id" and "name".
     */
    public static ControllerClassifyQ2Fragment newInstance(String id, String name){
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putString("name",name);
        ControllerClassifyQ2Fragment controllerClassifyFragment=new ControllerClassifyQ2Fragment();
        controllerClassifyFragment.setArguments(bundle);
        return controllerClassifyFragment;
    }
    /**
     * ButterKnife fills this from R.id.rv_controller in the layout inflated by addContentView.
     * Binding must have run before onInitIntent and initAdapter use it.
     */
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    /**
     * The adapter's data list is the one copy of the rows. The click handler reads items from it,
     * and servicePush changes its entries in place and then refreshes single rows.
     */
    private ControllerListAdapter mAdapter;

    @BindView(R.id.controller_replye)
    SwipeRefreshLayout swipeRefreshLayout;



    @Override
    protected View addContentView() {
        // Inflates with a null parent, so the layout is not attached here; the base class decides
        // where it goes.
        return View.inflate(getContext(), R.layout.fragment_controller, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {


        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);//屏幕变透明
        // getArguments() is null when the fragment was built without newInstance, and this line
        // would then throw.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pairs with unregister in onDestroy. EventBus throws if the same subscriber is registered
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        // The adapter, refresh colours and listeners are all set up in initAdapter.
        initAdapter();
    }

    /**
     * Row count that decides the load-more state in deviceDataClassify. A batch of 7 takes the
     * first branch and then loadMoreEnd(). A batch of 12 takes the else branch with
     * loadMoreEnd(false) and then loadMoreComplete().
     */
    private final int PAGE_SIZE = 10;
    @Override
    public void onRefresh() {
        // Asks another subscriber for data with code 0. The spinner stays visible until a
        // deviceDataClassify event with num 2 arrives and calls setRefreshing(false).
        EventBus.getDefault().post(new EventCenter.devicePushClassify(0));
    }
    @Override
    public void onLoadMoreRequested() {
        // Same hand-off as onRefresh, but with code 1. The load-more footer is settled later in
        // deviceDataClassify.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(1));
    }
    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//设置刷新三原色
        // Lets the SwipeRefreshLayout call onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ControllerListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Passing the RecyclerView lets BaseQuickAdapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Dispatches on the id of the child view tapped within a row. Each case reads the row
        // model through mAdapter.getItem(position).
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rtmsw_controller_status:
                        // The switch view is passed down to actDialog and SetAct, which swap its
                        // left drawable to show pending, success or failure.
                        TextView textView = (TextView) view;
                        if(mAdapter.getItem(position)!=null){
                            DevicesParticularsFarmModel.DeviceDataBean deviceDataBean = mAdapter.getItem(position).getDeviceData();
                            if(deviceDataBean!=null){
                                // For ventilation, the request flips the control mode. A row with
                                // ctrlm 0 sends {"ctrlm":1} with act 1 and asks to switch to
                                // automatic. A row with ctrlm 1 sends {"ctrlm":0} with act 0. Any
                                // other ctrlm value does nothing.
                                if(DeviceType.ventilation==mAdapter.getItem(position).getControlType()){
                                    Map<String, Object> map = new HashMap<>();
                                    switch (deviceDataBean.getCtrlm()){
                                        case 0:
                                            map.put("ctrlm",1);
                                            actDialog(mAdapter.getItem(position).getName()+"是否切换为自动?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA,textView);
                                            break;
                                        case 1:
                                            map.put("ctrlm",0);
                                            actDialog(mAdapter.getItem(position).getName()+"是否切换为手动?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA,textView);
                                            break;
                                    }

                                }else if(DeviceType.water_valve==mAdapter.getItem(position).getControlType()){
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDataBean.getData();
                                    if(data!=null){
                                        List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                                        if(clst!=null&&clst.size()>0){
                                            DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                                            if(clstBean!=null){
                                                Map<String, Object> map = new HashMap<>();
                                                Map<String,Object> playClstBean = new HashMap<>();
                                                List<Map<String,Object>> list = new ArrayList<>();
                                                switch (clstBean.getSst()){
                                                    case 0:
                                                        playClstBean.put("act",1);
                                                        playClstBean.put("sid",clstBean.getSid());
                                                        list.add(playClstBean);
                                                        map.put("clcn",list.size());
                                                        // new JSONArray(list) wraps each map as a
                                                        // JSONObject, so the later new JSONObject(map) in
                                                        // SetAct serializes clst as an array of objects.
                                                        map.put("clst",new JSONArray(list));
                                                        actDialog("是否开启 "+ mAdapter.getItem(position).getName()+" ?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC,textView);
                                                        break;
                                                    case 1:
                                                        playClstBean.put("act",0);
                                                        playClstBean.put("sid",clstBean.getSid());
                                                        list.add(playClstBean);
                                                        map.put("clcn",list.size());
                                                        map.put("clst",new JSONArray(list));
                                                        actDialog("是否关闭 "+mAdapter.getItem(position).getName()+" ?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC,textView);
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                }else if(DeviceType.aio==mAdapter.getItem(position).getControlType()){
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDataBean.getData();
                                    if(data!=null){
                                        List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst = data.getClst();
                                        if(clst!=null&&clst.size()>0){
                                            DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clst.get(0);
                                            if(clstBean!=null){
                                                Map<String, Object> map = new HashMap<>();
                                                Map<String,Object> playClstBean = new HashMap<>();
                                                List<Map<String,Object>> list = new ArrayList<>();
                                                switch (clstBean.getSst()){
                                                    case 0:
                                                        playClstBean.put("act",1);
                                                        playClstBean.put("sid",clstBean.getSid());
                                                        list.add(playClstBean);
                                                        map.put("clcn",list.size());
                                                        map.put("clst",new JSONArray(list));
                                                        actDialog("是否开启?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE,textView);
                                                        break;
                                                    case 1:
                                                        playClstBean.put("act",0);
                                                        playClstBean.put("sid",clstBean.getSid());
                                                        list.add(playClstBean);
                                                        map.put("clcn",list.size());
                                                        map.put("clst",new JSONArray(list));
                                                        actDialog("是否关闭?",map,mAdapter.getItem(position).getControlType(),mAdapter.getItem(position).getSnNumber(),0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE,textView);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_controller_device_alarm_details:
                        // The alarm detail view only shows a toast; no screen is opened.
                        tos("警告");
                        break;
                    case R.id.img_controller_details:
                        // Only shutter, ventilation and lamp rows open a detail screen, each given
                        // the row's sn and name. Other device types ignore this tap.
                        if(DeviceType.shutter==mAdapter.getItem(position).getControlType()){
                            Intent intent = new Intent(getActivity(), ShutterControllerActivity.class);
                            intent.putExtra("sn",mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name",mAdapter.getItem(position).getName());
                            forward2(intent);
                        }else if(DeviceType.ventilation==mAdapter.getItem(position).getControlType()){
                            Intent intent = new Intent(getActivity(), VentilationControllerActivity.class);
                            intent.putExtra("sn",mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name",mAdapter.getItem(position).getName());
                            forward2(intent);
                        }else if(DeviceType.lamp==mAdapter.getItem(position).getControlType()){
                            Intent intent = new Intent(getActivity(), MultiplexerControllerActivity.class);
                            intent.putExtra("sn",mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name",mAdapter.getItem(position).getName());
                            forward2(intent);
                        }
                        break;
                    case R.id.tv_controller_history:
                        // Opens the control history for the tapped row's serial number.
                        Intent intent = new Intent(getActivity(), ControlHistoryActivity.class);
                        intent.putExtra("sn",mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("name",mAdapter.getItem(position).getName());
                        forward2(intent);
                        break;
                    case R.id.tv_controller_device_name:
                        Intent intent1 = new Intent(getActivity(), DeviceSettingActivity.class);
                        // The device settings screen gets the control type and sn from the row,
                        // but the fragment's own name argument.
                        intent1.putExtra("type",mAdapter.getItem(position).getControlType());
                        intent1.putExtra("sn",mAdapter.getItem(position).getSnNumber());
                        intent1.putExtra("name",name);
                        forward2(intent1);
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while mIsRefreshing is set.
                return mIsRefreshing;
            }
        });
    }

    /**
     * Runs on the main thread, as adapter notifications need. It handles three device types,
     * chosen by servicePush.getNum(), and changes row models in place before redrawing the matched
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush servicePush){
        // Ventilation updates need cmd "ok" and an ext. Every row whose sn equals ext.ie gets
        // ctrlm = ext.dtp. SetAct posts exactly this shape with dtp set to act. For example,
        // confirming "automatic" on sn X posts dtp 1, and that row's ctrlm becomes 1.
        if(DeviceType.ventilation==servicePush.getNum()){
            MqttMessageModel mqttMessageModel = servicePush.getObj();
            if(mqttMessageModel!=null){
                MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                if(extBean!=null){
                    String cmd = mqttMessageModel.getCmd();
                    if("ok".equals(cmd)){
                        List<DevicesParticularsFarmModel> area = mAdapter.getData();
                        for(int i=0;i<area.size();i++){
                            DevicesParticularsFarmModel devicesParticularsFarmModel = area.get(i);
                            if(devicesParticularsFarmModel!=null&&devicesParticularsFarmModel.getSnNumber().equals(extBean.getIe())){
                                DevicesParticularsFarmModel.DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                if(deviceDataBean!=null){
                                    deviceDataBean.setCtrlm(extBean.getDtp());
                                    mAdapter.notifyItemChanged(i);
                                }
                            }

                        }
                    }
                }
            }

        }else if(DeviceType.water_valve==servicePush.getNum()){
            MqttMessageModel mqttMessageModel = servicePush.getObj();
            if(mqttMessageModel!=null){
                MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                if(extBean!= null){
                    MqttMessageModel.ExtBean.DataBean dataBean= extBean.getData();
                    if(dataBean!=null&&dataBean.getType()==1&&"cmpl".equals(dataBean.getOptr())){
                        List<DevicesParticularsFarmModel> area = mAdapter.getData();
                        for (int i = 0; i < area.size(); i++) {
                            DevicesParticularsFarmModel devicesParticularsFarmModel = area.get(i);
                            if(devicesParticularsFarmModel!=null){
                                if(devicesParticularsFarmModel.getSnNumber().equals(extBean.getIe())){
                                    List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans = dataBean.getClst();
                                    if(clstBeans!=null&&clstBeans.size()>0){
                                        DevicesParticularsFarmModel.DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                        if(deviceDataBean!=null){
                                            DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDataBean.getData();
                                            if(data!=null){
                                                List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst  = data.getClst();
                                                if(clst!=null&&clst.size()>0){
                                                    if(clstBeans.get(0).getSid()==clst.get(0).getSid()){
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
                }
                

            }
        }else if(DeviceType.aio==servicePush.getNum()){
            MqttMessageModel mqttMessageModel = servicePush.getObj();
            if(mqttMessageModel!=null){
                MqttMessageModel.ExtBean extBean = mqttMessageModel.getExt();
                if(extBean!= null){
                    MqttMessageModel.ExtBean.DataBean dataBean= extBean.getData();
                    if(dataBean!=null&&dataBean.getType()==1&&"cmpl".equals(dataBean.getOptr())){
                        List<DevicesParticularsFarmModel> area = mAdapter.getData();
                        for (int i = 0; i < area.size(); i++) {
                            if(area.get(i).getSnNumber().equals(extBean.getIe())){
                                DevicesParticularsFarmModel devicesParticularsFarmModel = area.get(i);
                                if(devicesParticularsFarmModel!=null){
                                    if(devicesParticularsFarmModel.getSnNumber().equals(extBean.getIe())){
                                        List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans = dataBean.getClst();
                                        if(clstBeans!=null&&clstBeans.size()>0){
                                            DevicesParticularsFarmModel.DeviceDataBean deviceDataBean = devicesParticularsFarmModel.getDeviceData();
                                            if(deviceDataBean!=null){
                                                DevicesParticularsFarmModel.DeviceDataBean.DataBean data = deviceDataBean.getData();
                                                if(data!=null){
                                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clst  = data.getClst();
                                                    if(clst!=null&&clst.size()>0){
                                                        if(clstBeans.get(0).getSid()==clst.get(0).getSid()){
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
                    }
                }
            }
        }



    }

    /**
     * Only events with num 2 change the list; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceDataClassify(EventCenter.deviceDataClassify deviceDataClassify){
        if(2==deviceDataClassify.getNum()){
            if(deviceDataClassify.getData()!=null){
                // Each batch is the whole list collected so far, so it replaces the list and stops
                // the refresh spinner.
                if (deviceDataClassify.getData().size()<PAGE_SIZE) {
                    mIsRefreshing = false;
                    mAdapter.setEnableLoadMore(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(deviceDataClassify.getData());
                } else {
                    mAdapter.loadMoreEnd(false);
                    swipeRefreshLayout.setEnabled(true);
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(deviceDataClassify.getData());
                }
                // The data is known to be non-null here. Ten or more rows means more may follow,
                // so loadMoreComplete keeps load-more open. Fewer rows, including zero, ends it
                // with loadMoreEnd().
                if (deviceDataClassify.getData()!=null&&deviceDataClassify.getData().size() > 0&&deviceDataClassify.getData().size()>=PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            }else
            if(mAdapter.getData().size()==0){
                tos(getString(R.string.nodata));
            }else {
                mAdapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once unregistered, servicePush and deviceDataClassify events no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
    //控制
    private void actDialog(String msg, Map<String, Object> map, int dtp, String sn, int act, String url,TextView textView){
        CustomDialog.Builder builder =new CustomDialog.Builder(mContext);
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
                        // The switch icon goes on before the request starts. onMyError puts back
                        // the icon for the state before the request, and onSuccess does the same
                        // when the server does not accept the request.
                        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch),null,null,null);
                        SetAct(map,dtp,sn,act,url,textView);
                    }
                }).create().show();
    }
    private void SetAct(Map<String, Object> map, int dtp, String sn, int act, String url,TextView textView){
        // The endpoint is the base address, then the action path, then the device serial number.
        // tag(this) marks the request with this fragment, so it can be cancelled by tag through
        // OkGo.
        PostRequest postRequest =  OkGo.<BaseModel<OperationReturnsModel>>post("http://prod.server.example:8081/" + url + sn).tag(this);
        // The map is sent as a JSON request body.
        postRequest.upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                after();
                KLog.e("11"+response.body());
                // Success needs both body.success and a result whose ack is "ok". Anything else
                // goes to onMyError, which only resets the icon and leaves the row model
                // unchanged.
                if(response.body()!=null&&response.body().success){
                    OperationReturnsModel operationReturnsModel = response.body().result;
                    if(operationReturnsModel!=null&&"ok".equals(operationReturnsModel.getAck())){
                        // Only ventilation turns the server reply into a local servicePush event.
                        // Water valve and all-in-one rows change only when a matching device push
                        // arrives.
                        if(DeviceType.ventilation==dtp){
                            MqttMessageModel mqttMessageModel = new MqttMessageModel();
                            mqttMessageModel.setCmd("ok");
                            MqttMessageModel.ExtBean extBeann = new MqttMessageModel.ExtBean();
                            extBeann.setIe(sn);
                            extBeann.setDtp(act);
                            mqttMessageModel.setExt(extBeann);
                            EventBus.getDefault().post(new EventCenter.servicePush(DeviceType.ventilation, mqttMessageModel));
                        }

                    }else {
                        onMyError(response);
                    }
                }else {
                    onMyError(response);
                }
            }

            @Override
            public void onMyError(com.lzy.okgo.model.Response response) {
                // Restores the icon for the state before the request. For ventilation, a failed
                // act 1 shows icon_hand and a failed act 0 shows icon_self. For other types, a
                // failed act 1 shows icon_close and a failed act 0 shows icon_open.
                if (DeviceType.ventilation==dtp){
                    //通风
                    switch (act){
                        case 1:
                            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_hand),null,null,null);
                            break;
                        case 0:
                            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_self),null,null,null);
                            break;
                    }
                }else {
                    //灌溉
                    switch (act){
                        case 1:
                            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close),null,null,null);
                            break;
                        case 0:
                            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open),null,null,null);
                            break;
                    }
                }



            }
        });
    }
}
