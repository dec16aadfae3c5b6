/*
 * Shows one category of farm controller devices in a swipe-to-refresh list and lets the user open
 * detail screens or toggle a device. The fragment never fetches its list itself: refresh and
 * load-more post devicePushClassify events, and the list arrives back through deviceDataClassify
 * events. A toggle tap builds a JSON body from the row's current state, asks for confirmation in
 * actDialog, and SetAct posts it. Live state arrives through servicePush events, which find rows
 * by serial number and patch their data in place. SetAct also posts one such event itself after a
 * successful ventilation mode change. The fragment is registered on the default EventBus from
 * onInitIntent until onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class ControllerClassifyFragment  extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rv_controller)
    RecyclerView mRecyclerView;
    @BindView(R.id.controller_replye)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read by the touch listener in initAdapter, which consumes every touch on the list while this
     * is true.
     */
    private boolean mIsRefreshing = false;
    private ControllerListAdapter mAdapter;
    private int mIndex = 1;
    /**
     * Size threshold in deviceDataClassify: a batch with fewer items than this is treated as the
     * last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Category id and display name, read from the arguments in onInitIntent. The name is passed on
     * to DeviceSettingActivity instead of the item's own name.
     */
    private String id;
    private String name;

    /**
     * Stores both values in the argument Bundle so they can be read back in onInitIntent, and
     * survive when the system recreates the fragment.
     */
    public static ControllerClassifyFragment newInstance(String id, String name) {
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putString("name",name);
        ControllerClassifyFragment fragment = new ControllerClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_controller, null);
    }

    @Override
    protected void onInitIntent() {
        // Changes the pixel format of the whole host activity's window, not just this fragment's
        // view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        id=getArguments().getString("id");
        name=getArguments().getString("name");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must be balanced by the unregister call in onDestroy. EventBus throws if the same
        // subscriber is registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    public void onRefresh() {
        // Asks for the first page; the list comes back as a deviceDataClassify event with num 0.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(0));
    }

    @Override
    public void onLoadMoreRequested() {
        // Posts num 1 for the next page. deviceDataClassify below only acts on num 0, so other
        // replies are ignored here.
        EventBus.getDefault().post(new EventCenter.devicePushClassify(1));
    }

    @Override
    protected void onInitData() {

    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Replaces the layout manager set in onInitIntent with an explicit vertical, non-reversed
        // one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mAdapter = new ControllerListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binding the listener to the RecyclerView lets the adapter trigger onLoadMoreRequested
        // when the user scrolls to the footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_controller_details: //控制详情
                        // Each of the three device types opens its own control activity with the
                        // same sn/name extras. Any other control type does nothing on this tap.
                        if(DeviceType.shutter==mAdapter.getItem(position).getControlType()){
                            Intent intent = new Intent(getActivity(), ShutterControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }else if(DeviceType.ventilation==mAdapter.getItem(position).getControlType()){ //通风
                            Intent intent = new Intent(getActivity(), VentilationControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }else if(DeviceType.lamp==mAdapter.getItem(position).getControlType()){ //路灯
                            Intent intent = new Intent(getActivity(), MultiplexerControllerActivity.class);
                            intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                            intent.putExtra("name", mAdapter.getItem(position).getName());
                            forward2(intent);
                        }
                        break;
                    case R.id.rtmsw_controller_status: //设备开关
                        // The switch child view must be a TextView, because its left drawable is
                        // used later as the pending and failure indicator.
                        TextView icon =(TextView)view;
                        if(mAdapter.getItem(position)!=null){
                            DevicesParticularsFarmModel.DeviceDataBean deviceDataBean = mAdapter.getItem(position).getDeviceData();
                            if(deviceDataBean!=null){
                                if(DeviceType.ventilation==mAdapter.getItem(position).getControlType()){
                                    Map<String, Object> param = new HashMap<>();
                                    // The request asks for the opposite of the current ctrlm mode.
                                    // Current 0 sends ctrlm 1 with act 1, and current 1 sends
                                    // ctrlm 0 with act 0. Any other ctrlm value shows no dialog.
                                    if(deviceDataBean.getCtrlm()==0){
                                        param.put("ctrlm", 1);
                                        actDialog(mAdapter.getItem(position).getName()+"是否切换为自动?", param,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA,icon);
                                    }else if(deviceDataBean.getCtrlm()==1){
                                        param.put("ctrlm", 0);
                                        actDialog(mAdapter.getItem(position).getName()+"是否切换为手动?", param,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA,icon);
                                    }
                                }else if(DeviceType.water_valve==mAdapter.getItem(position).getControlType()){
                                    // Only the first clst entry is used. A missing data object, or
                                    // a null first entry, ends the click with no dialog, and an
                                    // empty list also does nothing.
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBeanBean = deviceDataBean.getData();
                                    if(dataBeanBean==null){
                                        return;
                                    }
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clstBeans =dataBeanBean.getClst();
                                    if(clstBeans!=null&&clstBeans.size()>0){
                                        DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clstBeans.get(0);
                                        if(clstBean==null){
                                            return;
                                        }
                                        Map<String, Object> paramBean = new HashMap<>();
                                        Map<String, Object> map=  new HashMap<>();
                                        List<Map<String, Object>> list=  new ArrayList<>();
                                        // act is the inverse of the current sst. For example, sid
                                        // 3 with sst 0 gives the body
                                        // {"clcn":1,"clst":[{"act":1,"sid":3}]}. clcn always
                                        // equals the list size, which is 1 here.
                                        if(clstBean.getSst()==0){//关
                                            map.put("act",1);
                                            map.put("sid",clstBean.getSid());
                                            list.add(map);
                                            paramBean.put("clcn", list.size());
                                            paramBean.put("clst", new JSONArray(list));
                                            actDialog("是否开启 "+mAdapter.getItem(position).getName()+" ?", paramBean,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC,icon);
                                        }else if(clstBean.getSst()==1){ //开
                                            map.put("act",0);
                                            map.put("sid",clstBean.getSid());
                                            list.add(map);
                                            paramBean.put("clcn", list.size());
                                            paramBean.put("clst", new JSONArray(list));
                                            actDialog("是否关闭 "+mAdapter.getItem(position).getName()+" ?", paramBean,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC,icon);
                                        }
                                    }
                                }else if(DeviceType.aio==mAdapter.getItem(position).getControlType()){ //AIO
                                    // Same request shape as the water-valve branch, but it posts
                                    // to the ATOMIZE endpoint and its prompt does not include the
                                    // device name.
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBeanBean = deviceDataBean.getData();
                                    if(dataBeanBean==null){
                                        return;
                                    }
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clstBeans =dataBeanBean.getClst();
                                    if(clstBeans!=null&&clstBeans.size()>0){
                                        DevicesParticularsFarmModel.DeviceDataBean.ClstBean clstBean = clstBeans.get(0);
                                        if(clstBean==null){
                                            return;
                                        }
                                        Map<String, Object> paramBean = new HashMap<>();
                                        Map<String, Object> map=  new HashMap<>();
                                        List<Map<String, Object>> list=  new ArrayList<>();
                                        if(clstBean.getSst()==0){ //关
                                            map.put("act",1);
                                            map.put("sid",clstBean.getSid());
                                            list.add(map);
                                            paramBean.put("clcn", list.size());
                                            paramBean.put("clst", new JSONArray(list));
                                            actDialog("是否开启?", paramBean,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 1, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE,icon);
                                        }else if(clstBean.getSst()==1){ //开
                                            map.put("act",0);
                                            map.put("sid",clstBean.getSid());
                                            list.add(map);
                                            paramBean.put("clcn", list.size());
                                            paramBean.put("clst", new JSONArray(list));
                                            actDialog("是否关闭?", paramBean,mAdapter.getItem(position).getControlType(), mAdapter.getItem(position).getSnNumber(), 0, UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE,icon);
                                        }
                                    }
                                }

                            }

                        }
                        break;
                    case R.id.tv_controller_device_alarm_details:
                        // Shows a fixed warning toast only; no alarm data is opened.
                        tos("警告");
                        break;
                    case R.id.tv_controller_device_name: //设备详情
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", mAdapter.getItem(position).getControlType());
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        // Uses the fragment's category name from the arguments; the other branches
                        // pass the item's own name.
                        intent.putExtra("name", name);
                        forward2(intent);
                        break;
                    case R.id.tv_controller_history:
                        Intent intent1 = new Intent(getActivity(), ControlHistoryActivity.class);
                        intent1.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent1.putExtra("name", mAdapter.getItem(position).getName());
                        forward2(intent1);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        //实现RecyclerView的滑动监听，判断当前是否是下拉刷新，如果是，则不可滑动
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so scrolling is blocked while a refresh is
                // flagged.
                return mIsRefreshing; //返回true，拦截不处理滑动
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void servicePush(EventCenter.servicePush event){
        // `getNum` holds a `DeviceType` value, and `getObj` returns the pushed `MqttMessageModel`.
        if(DeviceType.ventilation==event.getNum()){
            MqttMessageModel model= event.getObj();
            if(model!=null){
                MqttMessageModel.ExtBean extBean= model.getExt();
                if(extBean==null){
                    return;
                }
                // Only "ok" commands update rows. SetAct posts exactly such a model after a
                // successful mode change, with dtp set to the requested act, so the row's ctrlm
                // becomes that act.
                if("ok".equals(model.getCmd())){
                    List<DevicesParticularsFarmModel> devicesParticularsFarmModellist=  mAdapter.getData();
                    for(int i=0;i<devicesParticularsFarmModellist.size();i++){
                        DevicesParticularsFarmModel farm=devicesParticularsFarmModellist.get(i);
                        if(farm!=null&&farm.getSnNumber().equals(extBean.getIe())){
                            DevicesParticularsFarmModel.DeviceDataBean deviceDataBean= farm.getDeviceData();
                            if (deviceDataBean==null){
                                // A matching row without device data is skipped, and the loop goes
                                // on to later rows.
                                continue;
                            }
                            deviceDataBean.setCtrlm(extBean.getDtp());
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }else if(DeviceType.water_valve==event.getNum()){ //阀门
            MqttMessageModel model= event.getObj();
            if(model!=null){
                MqttMessageModel.ExtBean extBean= model.getExt();
                if(extBean==null){
                    return;
                }
                MqttMessageModel.ExtBean.DataBean dataBean= extBean.getData();
                if(dataBean==null){
                    return;
                }
                // Only type 1 messages with optr "cmpl" change a valve row. Any other push for
                // this type is ignored.
                if(dataBean.getType()==1){ //阀门数据
                    if("cmpl".equals(dataBean.getOptr())){
                        List<DevicesParticularsFarmModel> devicesParticularsFarmModellist=  mAdapter.getData();
                        for(int i=0;i<devicesParticularsFarmModellist.size();i++){
                            DevicesParticularsFarmModel farm=devicesParticularsFarmModellist.get(i);
                            if(farm!=null&&farm.getSnNumber().equals(extBean.getIe())){
                                List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans=dataBean.getClst();
                                // An empty or missing pushed clst returns from the whole handler,
                                // not just this row.
                                if(clstBeans==null||clstBeans.size()<=0){
                                    return;
                                }
                                DevicesParticularsFarmModel.DeviceDataBean deviceDataBean= farm.getDeviceData();
                                if (deviceDataBean==null){
                                    continue;
                                }
                                DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBeanBean = deviceDataBean.getData();
                                if(dataBeanBean!=null){
                                    List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clstBeans1 = dataBeanBean.getClst();
                                    if(clstBeans1!=null&&clstBeans1.size()>0){
                                        // Only the first entry of each list is compared. The sst
                                        // is copied only when the pushed sid equals the row's sid,
                                        // so a push for another channel of the same device leaves
                                        // the row unchanged.
                                        if(clstBeans.get(0).getSid()==clstBeans1.get(0).getSid()){
                                            clstBeans1.get(0).setSst(clstBeans.get(0).getSst());
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else if(DeviceType.aio==event.getNum()){ //AIO
            MqttMessageModel model= event.getObj();
            if(model!=null){
                MqttMessageModel.ExtBean extBean= model.getExt();
                if(extBean==null){
                    return;
                }
                MqttMessageModel.ExtBean.DataBean dataBean= extBean.getData();
                if(dataBean==null){
                    return;
                }
                if(dataBean.getType()==1){ //AIO数据
                    if("cmpl".equals(dataBean.getOptr())){
                        List<DevicesParticularsFarmModel> devicesParticularsFarmModellist=  mAdapter.getData();
                        for(int i=0;i<devicesParticularsFarmModellist.size();i++){
                            // The serial check here runs before the null check on the row, which
                            // is repeated on the next line.
                            if(devicesParticularsFarmModellist.get(i).getSnNumber().equals(extBean.getIe())){
                                DevicesParticularsFarmModel farm=devicesParticularsFarmModellist.get(i);
                                if(farm!=null&&farm.getSnNumber().equals(extBean.getIe())){
                                    List<MqttMessageModel.ExtBean.DataBean.ClstBean> clstBeans=dataBean.getClst();
                                    if(clstBeans==null||clstBeans.size()<=0){
                                        return;
                                    }
                                    DevicesParticularsFarmModel.DeviceDataBean deviceDataBean= farm.getDeviceData();
                                    if (deviceDataBean==null){
                                        continue;
                                    }
                                    DevicesParticularsFarmModel.DeviceDataBean.DataBean dataBeanBean = deviceDataBean.getData();
                                    if(dataBeanBean!=null){
                                        List<DevicesParticularsFarmModel.DeviceDataBean.ClstBean> clstBeans1 = dataBeanBean.getClst();
                                        if(clstBeans1!=null&&clstBeans1.size()>0){
                                            if(clstBeans.get(0).getSid()==clstBeans1.get(0).getSid()){ //判断设备传入的SID是否相同
                                                clstBeans1.get(0).setSst(clstBeans.get(0).getSst());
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceDataClassify(EventCenter.deviceDataClassify event){
        // Only num 0 batches are handled. A non-null list replaces the adapter data whole, via
        // setNewData.
        if(event.getNum()==0){
            if(event.getData()!=null){ //下拉刷新
                // Each batch is the whole list collected so far, so it replaces the list and stops
                // the refresh spinner.
                if(event.getData().size()<PAGE_SIZE){//数据全部加载完毕
                    mIsRefreshing=false;
                    mAdapter.setEnableLoadMore(true);   //打开加载更多功能
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(event.getData());
                }else {
                    mAdapter.loadMoreEnd(false); //数据还没加载完
                    swipeRefreshLayout.setEnabled(true);//开启刷新
                    swipeRefreshLayout.setRefreshing(false);
                    mAdapter.setNewData(event.getData());
                }
                if(event.getData()!=null&&event.getData().size()>0&&event.getData().size()>=PAGE_SIZE){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
                mAdapter.notifyDataSetChanged();
            }else {
                // A null list with an empty adapter shows the no-data toast. With rows already
                // shown, it only marks the footer as ended.
                if(mAdapter.getData().size()==0){
                    tos(getString(R.string.nodata));
                }else {
                    mAdapter.loadMoreEnd(false); //数据已全部加载
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops pushes from reaching a destroyed fragment whose views and
        // adapter are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The button labelled with the cancel string only dismisses the dialog. The one labelled
     * make_sure dismisses it, shows icon_switch on the tapped view as a pending state, then sends
     * the request. The view is left showing icon_switch until a push or the error path changes it.
     */
    private void actDialog(String msg, Map<String, Object> param,int type,String SnNumber,int act,String URL,TextView icon) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(msg).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        })
                .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        icon.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                        SetAct(param,type,SnNumber,act,URL,icon);
                    }
                })
                .create().show();
    }

    /**
     * The endpoint is the fixed host plus URL plus the serial number, and param is sent as a JSON
     * body. The request is tagged with this fragment so OkGo can cancel it by tag.
     */
    private void SetAct(Map<String, Object> param,int type,String SnNumber,int act,String URL,TextView icon) {
        OkGo.<BaseModel<OperationReturnsModel>>post("http://api.farm.example:8081/"+URL+SnNumber)
                .tag(this)
                .upJson(new JSONObject(param))
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11"+String.valueOf(response.body()));
                        // Any non-success outcome calls onMyError to put back a state icon: a null
                        // body, success false, a null result or an ack other than "ok". The checks
                        // below then find nothing to do, so only one of the two paths takes
                        // effect.
                        if(response.body()==null||!response.body().success||response.body().result==null||!"ok".equals(response.body().result.getAck())){
                            onMyError(response);
                        }
                        if(response.body()!=null&&response.body().success){
                            if(response.body().result!=null){
                                if("ok".equals(response.body().result.getAck())){
                                    // Only ventilation gets a local follow-up. A synthetic "ok"
                                    // push with ie = serial and dtp = act goes through
                                    // servicePush, which updates the row's ctrlm. Valve and AIO
                                    // rows wait for a real "cmpl" push instead.
                                    if(DeviceType.ventilation==type){
                                        MqttMessageModel model=new MqttMessageModel();
                                        model.setCmd("ok");
                                        MqttMessageModel.ExtBean extBean= new MqttMessageModel.ExtBean();
                                        extBean.setIe(SnNumber);
                                        extBean.setDtp(act);
                                        model.setExt(extBean);
                                        EventBus.getDefault().post(new EventCenter.servicePush(DeviceType.ventilation,model));
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        // Picks the drawable from type and act. Ventilation shows icon_self for
                        // act 0 and icon_hand for act 1. Other types show icon_open for act 0 and
                        // icon_close for act 1. Other act values leave icon_switch in place.
                        if(DeviceType.ventilation==type){
                            if(act==0){
                                icon.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_self), null, null, null);
                            }else if (act==1){
                                icon.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_hand), null, null, null);
                            }
                        }else {
                            if(act==0){
                                icon.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_open), null, null, null);
                            }else if(act==1){
                                icon.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_close), null, null, null);
                            }
                        }
                    }
                });
    }

}
