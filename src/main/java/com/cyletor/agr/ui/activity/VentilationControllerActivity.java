/*
 * Shows one ventilation device, picked by the serial in the launching intent, and lets the user
 * open it fully, close it fully, move it to a chosen position, pause it, or ask for a camera
 * snapshot. Device state arrives from three places: the status request at start (which may also
 * start a full data request), replies to control commands, and event-bus pushes. Each writes into
 * the shared data model and ends in setView, which redraws readings, alarms, the seek bar and the
 * open and close controls. A timer that reposts itself on the main-thread handler advances the
 * progress ring while a move runs; isFlag gates it and onDestroy stops it. setStatus,
 * setButtonStatus and setReset switch the controls between their sending, busy and idle looks.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.DeviceModel.DataBeanX;
import com.cyletor.agr.model.DeviceModel.DataBeanX.ExtBean;
import com.cyletor.agr.model.DeviceModel.DataBeanX.ExtBean.DataBean;
import com.cyletor.agr.model.DeviceModel.DataBeanX.ExtBean.DataBean.alrmlstBean;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.UiUtil;
import com.cyletor.agr.view.CircularProgressView;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The overridden hooks split setup: onInitIntent reads the extras and registers for events,
 * onInitView prepares the views and builds the timer, and onInitData starts the network requests.
 * Everything after that is driven by clicks, HTTP callbacks and pushes.
 */
@SuppressLint("NewApi")
public class VentilationControllerActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.rimg_ventilation_controller)
    RoundImageView rimgVentilationController;
    @BindView(R.id.tv_ventilation_screenshot)
    TextView tvVentilationScreenshot;
    @BindView(R.id.tv_ventilation_hum_value)
    TextView tvVentilationHumValue;
    @BindView(R.id.tv_ventilation_tem_value)
    TextView tvVentilationTemValue;
    @BindView(R.id.tv_ventilation_controller_current)
    TextView tvVentilationControllerCurrent;
    @BindView(R.id.seekBar_ventilation_controller_current)
    BubbleSeekBar seekBarVentilationControllerCurrent;
    @BindView(R.id.tv_ventilation_controller_max)
    TextView tvVentilationControllerMax;
    @BindView(R.id.bt_ventilation_controller_submit)
    Button btVentilationControllerSubmit;
    @BindView(R.id.tv_ventilation_open)
    TextView tvVentilationOpen;
    @BindView(R.id.tv_ventilation_close)
    TextView tvVentilationClose;
    @BindView(R.id.tv_ventilation_stop)
    TextView tvVentilationStop;

    /**
     * Alarm bar; setView shows it only when the device data carries type 2.
     */
    @BindView(R.id.ll_controller_device_alarm_title)
    LinearLayout llVentilationAlarm;
    @BindView(R.id.tv_controller_device_alarm_details)
    TextView tvVentilationAlarmText;
    /**
     * Progress ring. While a move runs it shows a percentage that myTimerRun advances; when the
     * device is idle it shows the position in cm.
     */
    @BindView(R.id.cpv_ventilation_controller)
    CircularProgressView cpvr;

    /**
     * Movement state read by the timer. ppos is the target position, lastPos and current are the
     * positions the move is measured from, status is the action code (0 stop, 1 open, 2 close, as
     * SetAct sends them), time is the last computed duration, and percent is the ring value from
     * the status fetch.
     */
    private int ppos, time, status, lastPos, current, percent;
    private String sn;
    private int type;
    private String name;
    /**
     * True when the movement fields came from a status fetch showing a running move. It makes the
     * timer measure from current instead of lastPos and makes setView show percent on the ring. A
     * completion push clears it.
     */
    private boolean isTag = false;
    /**
     * Raw list from getImgList. Its first element is loaded into the thumbnail, and the whole list
     * is handed to the image dialog.
     */
    private List list;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ventilation_controller, null);
    }


    @Override
    protected void onInitIntent() {
        Intent intent = getIntent();
        // sn goes into every request URL and is compared with ext.ie to pick out pushes meant for
        // this device.
        sn = intent.getStringExtra("sn");
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
        // Balanced by the unregister in onDestroy; without this registration servicePush receives
        // no device pushes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.setting), null, null, null);
        tvTitleBarCenter.setText(name);

        cpvr.setBackWidth(UiUtil.dip2px(10));   // 圆弧背景的画笔宽度
        cpvr.setProgWidth(UiUtil.dip2px(10));   // 圆弧进度的画笔宽度
        cpvr.setBackColor(R.color.base_text9e);   // 圆弧背景画笔颜色
        cpvr.setProgColor(R.color.white);   // 圆弧进度画笔颜色
        // Only ventilation_2 hides the snapshot button and the thumbnail. Other types keep them,
        // although getImgList is called only for the plain ventilation type.
        if (type != DeviceType.ventilation) {
            if (type == DeviceType.ventilation_2) {
                tvVentilationScreenshot.setVisibility(View.GONE);
                rimgVentilationController.setVisibility(View.GONE);
            }
        }
        // 运行中每次将环形进度加1，最多到99%
        myTimerRun = new Runnable() {
            @Override
            public void run() {
                // Each tick reposts itself only while isFlag is true, so clearing isFlag ends the
                // loop at the next tick even without removing the callback.
                if (isFlag) {
                    if (!isTag) {
                        // time is the duration of the move in ms: the position difference divided
                        // by 9/32, times 1000. Example: status 1, ppos 50, lastPos 41 gives 9 /
                        // 0.28125 = 32, so time is 32000. Status 0 gives 1, and any other status
                        // leaves time as it was.
                        switch (status) {
                            case 0:
                                time = 1;
                                break;
                            case 1:
                                time = (int) Math.round(1000 * ((ppos - lastPos) / (9 / 32.)));
                                break;
                            case 2:
                                time = (int) Math.round(1000 * ((lastPos - ppos) / (9 / 32.)));
                                break;
                        }
                        Log.i("data", "time:" + time + " ppos:" + ppos + " lastPos:" + lastPos + " current:" + current + " percent:" + percent);
                        // The ring climbs one point per tick but never passes 99: progress 97
                        // becomes 98, while 98 or more is pinned at 99. That leaves 100 for the
                        // completion push.
                        if ((cpvr.getProgress() + 1) < 100 - 1) {
                            cpvr.setProgress(cpvr.getProgress() + 1);
                            cpvr.setText((cpvr.getProgress() + 1) + "%");
                        } else {
                            cpvr.setProgress(99);
                        }
                    } else {
                        // Same calculation as the branch above, but measured from current, the
                        // position reported by the status fetch, instead of lastPos.
                        switch (status) {
                            case 0:
                                time = 1;
                                break;
                            case 1:
                                time = (int) Math.round(1000 * ((ppos - current) / (9 / 32.)));
                                break;
                            case 2:
                                time = (int) Math.round(1000 * ((current - ppos) / (9 / 32.)));
                                break;
                        }
                        Log.i("data", "time:" + time + " ppos:" + ppos + " lastPos:" + lastPos + " current:" + current + " percent:" + percent);
                        if ((cpvr.getProgress() + 1) < 100 - 1) {
                            cpvr.setProgress(cpvr.getProgress() + 1);
                            cpvr.setText((cpvr.getProgress() + 1) + "%");
                        } else {
                            cpvr.setProgress(99);
                        }
                    }
                    // The delay is (time + 500) / 100 in integer ms. For time 32000 that is 32500
                    // / 100 = 325 ms per point, so the ring reaches 99 after about 32 s. Status 0
                    // gives (1 + 500) / 100 = 5 ms.
                    TimerHandler.postDelayed(this, (time + 500) / 100);
                }
            }
        };
    }

    /**
     * Keeps the timer loop alive. A status fetch showing a running move or an accepted open or
     * close command sets it; a stop, a completion push and onDestroy clear it.
     */
    private boolean isFlag;
    /**
     * Created without a looper argument, so it posts to the thread that built the activity, the
     * main thread, where the ring may be changed.
     */
    Handler TimerHandler = new Handler();
    Runnable myTimerRun;

    @Override
    protected void onInitData() {
        before();
        // Status comes first and may in turn call getData for the full model. The image list is
        // loaded only for the plain ventilation type.
        getStatusData();
        if (type == DeviceType.ventilation) {
            getImgList();
        }


    }

    /**
     * Navigation clicks that work without device data. Settings and alarm details both open
     * VentilationSettingActivity with the serial and name. The thumbnail opens the image dialog
     * only after getImgList has stored a non-empty list.
     */
    @OnClick({R.id.rimg_ventilation_controller, R.id.tv_title_bar_right, R.id.tv_ventilation_screenshot, R.id.tv_controller_device_alarm_details})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                intent = new Intent(this, VentilationSettingActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("name",name);
                forward2(intent);
                break;
            case R.id.tv_ventilation_screenshot:
                // getCapImg disables this button itself, so a second tap cannot send another
                // request.
                getCapImg();
                break;
            case R.id.tv_controller_device_alarm_details:
                intent = new Intent(this, VentilationSettingActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("name",name);
                forward2(intent);
                break;
            case R.id.rimg_ventilation_controller:
                if (list != null && list.size() > 0) {
                    new ImgViewpagerDialog(VentilationControllerActivity.this, list).show();
                }
                break;
        }
    }

    /**
     * Control clicks do nothing until data holds the whole chain down to DataBean, because every
     * command needs mode, ppos and psize from it.
     */
    @OnClick({R.id.tv_ventilation_stop, R.id.tv_ventilation_open, R.id.tv_ventilation_close, R.id.bt_ventilation_controller_submit})
    public void onViewClicked(View view) {
        if (data != null && data.getData() != null && data.getData().getExt() != null && data.getData().getExt().getData() != null) {
            DataBean b = data.getData().getExt().getData();
            switch (view.getId()) {
                case R.id.tv_ventilation_stop:
                    // Stop sends act 0 with the seek bar value as position, the present ppos as
                    // last position, and current 0.
                    SetAct(sn, 0, b.getMode(), seekBarVentilationControllerCurrent.getProgress(), b.getPpos(), b.getPsize(), 0);
                    setStatus(0);
                    break;
                case R.id.tv_ventilation_open:
                    // Open sends the full extent psize as target and close sends 0. Both pass the
                    // present ppos as last position.
                    SetAct(sn, 1, b.getMode(), b.getPsize(), b.getPpos(), b.getPsize(), 0);
                    setStatus(1);
                    break;
                case R.id.tv_ventilation_close:
                    SetAct(sn, 2, b.getMode(), 0, b.getPpos(), b.getPsize(), 0);
                    setStatus(2);
                    break;
                case R.id.bt_ventilation_controller_submit:
                    // Submit moves to the seek bar value. Example: with ppos 30 and psize 100, a
                    // bar value of 60 sends act 1 to 60 from 30, and a value of 10 sends act 2. A
                    // bar at 0 or at psize first marks close or open as sending, then
                    // setButtonStatus overwrites the same buttons.
                    if (seekBarVentilationControllerCurrent.getProgress() != b.getPpos()) {
                        if (seekBarVentilationControllerCurrent.getProgress() == 0) {
                            setStatus(2);
                        } else if (seekBarVentilationControllerCurrent.getProgress() == b.getPsize()) {
                            setStatus(1);
                        }
                        if (seekBarVentilationControllerCurrent.getProgress() > b.getPpos()) {
                            SetAct(sn, 1, b.getMode(), seekBarVentilationControllerCurrent.getProgress(), b.getPpos(), b.getPsize(), 0);
                            setButtonStatus(1);
                        } else {
                            SetAct(sn, 2, b.getMode(), seekBarVentilationControllerCurrent.getProgress(), b.getPpos(), b.getPsize(), 0);
                            setButtonStatus(2);
                        }
                    } else {
                        // When the bar equals the current position nothing is sent, and the user
                        // is asked to choose how far to move.
                        tos("请确定您要打开或关闭多少");
                    }
                    break;
            }
        }
    }

    /**
     * Shared device model. getData, getStatusData and servicePush write it; the click handlers and
     * setView read it. It stays null until a request succeeds.
     */
    private DeviceModel data;

    /**
     * Runs on the main thread, so views are changed directly. Only events whose number
     * DeviceType.isVentilation accepts are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush push) {

        if (DeviceType.isVentilation(push.getNum())) {
            MqttMessageModel model = push.getObj();

            if (model != null) {
                // imginfo means a snapshot finished. The snapshot button that getCapImg disabled
                // is restored, and the thumbnails are reloaded for the plain ventilation type.
                if ("imginfo".equals(model.getCmd())) {
                    tvVentilationScreenshot.setText("抓图");
                    tvVentilationScreenshot.setClickable(true);
                    tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.screenshot), null, null);
                    tvVentilationScreenshot.setTextColor(getResources().getColor(R.color.text_primary));
                    if (type == DeviceType.ventilation) {
                        getImgList();
                    }
                } else if ("removeTheAlarm".equals(model.getCmd())) {
                    // An alarm removal is answered by refetching status rather than by editing
                    // data locally.
                    getStatusData();
                } else {
                    MqttMessageModel.ExtBean ext = model.getExt();
                    if (ext != null) {
                        MqttMessageModel.ExtBean.DataBean pushData = ext.getData();
                        if (pushData != null) {
                            // Type 1 with optr cmpl for this serial is a finished move: the timer
                            // stops and the controls unlock. The ring is set to 100, but when data
                            // is complete, setView then resets it to 0 with the cm text, because
                            // isTag was just cleared.
                            if (pushData.getType() == 1 && "cmpl".equals(pushData.getOptr()) && sn.equals(ext.getIe())) {
                                isFlag = false;
                                isTag = false;
                                setReset();
                                cpvr.setProgress(100);
                                if (data == null) return;
                                if (data.getData() == null) return;
                                if (data.getData().getExt() == null) return;
                                if (data.getData().getExt().getData() == null) return;
                                data.getData().getExt().getData().setPpos(pushData.getPpos());
                                // Humidity and temperature are copied only as a pair; if either is
                                // missing, both keep their old values.
                                if (pushData.getAh() != null && pushData.getAt() != null) {
                                    data.getData().getExt().getData().setAh(pushData.getAh());
                                    data.getData().getExt().getData().setAt(pushData.getAt());
                                }
                                setView(data);
                            } else if (pushData.getType() == 0 && sn.equals(ext.getIe())) {
                                if (!isFinishing()) {
                                    setReset();
                                    if (status == 2 && pushData.getPpos() == 0) {
                                        status = 2;
                                    }
                                }
                                if (data == null) return;
                                if (data.getData() == null) return;
                                if (data.getData().getExt() == null) return;
                                if (data.getData().getExt().getData() == null) return;
                                data.getData().getExt().getData().setPpos(pushData.getPpos());
                                if (pushData.getAh() != null && pushData.getAt() != null) {
                                    data.getData().getExt().getData().setAh(pushData.getAh());
                                    data.getData().getExt().getData().setAt(pushData.getAt());
                                }
                                if (isFinishing()) {
                                    return;
                                }
                                setView(data);
                            } else if (pushData.getType() == 2 && sn.equals(ext.getIe())) {
                                if (data == null) return;
                                if (data.getData() == null) return;
                                if (data.getData().getExt() == null) return;
                                if (data.getData().getExt().getData() == null) return;
                                data.getData().getExt().getData().setType(pushData.getType());
                                MqttMessageModel.ExtBean.DataBean extinfo = model.getExt().getData();
                                if (extinfo == null) return;
                                data.getData().getExt().getData().setAlrmlcn(extinfo.getAlrmlcn());
                                data.getData().getExt().getData().setAlrmlst(extinfo.getAlrmlst());
                                setView(data);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isFlag and removing the callback together ensure no tick runs on a destroyed
        // activity.
        isFlag = false;
        isTag = false;
        if (myTimerRun != null)
            TimerHandler.removeCallbacks(myTimerRun);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Redraws every reading and control from the given model. It returns without change if any
     * link of the chain is null.
     */
    public void setView(DeviceModel data) {
        if (null != data &&
                null != data.getData() &&
                null != data.getData().getExt() &&
                null != data.getData().getExt().getData()) {
            DataBean dataBean = data.getData().getExt().getData();
            // When isTag is false the ring shows 0% with the position in cm; after a status fetch
            // of a running move it shows percent.
            if (!isTag) {
                cpvr.setProgress(0);
                cpvr.setText(dataBean.getPpos() + "cm");
            } else {
                cpvr.setProgress(percent);
                cpvr.setText(percent + "%");
            }
            if (dataBean.getType() == 2) {
                tvVentilationAlarmText.setSelected(true);

                llVentilationAlarm.setVisibility(View.VISIBLE);
                List<alrmlstBean> alarm = dataBean.getAlrmlst();
                // Builds a comma-joined alarm text. For each alarm, DeviceType.getAlarm gives a
                // pair: element 0 goes first, and for ovld, htmp and hhum the current, temperature
                // or humidity value follows with element 1 after it. Other codes get element 0
                // only. With an empty list the bar stays visible with its old text.
                if (alarm != null && alarm.size() > 0) {

                    String alarmTxt = "";
                    for (int i = 0; i < alarm.size(); i++) {
                        if (i != 0) {
                            alarmTxt += ",";
                        }
                        String[] dName = DeviceType.getAlarm(alarm.get(i).getAlarm());
                        alarmTxt = alarmTxt + dName[0];
                        if (alarm.get(i).getAlarm().equals("ovld")) {
                            alarmTxt = alarmTxt + alarm.get(i).getCur() + dName[1];
                        } else if (alarm.get(i).getAlarm().equals("htmp")) {
                            alarmTxt = alarmTxt + alarm.get(i).getAt() + dName[1];
                        } else if (alarm.get(i).getAlarm().equals("hhum")) {
                            alarmTxt = alarmTxt + alarm.get(i).getAh() + dName[1];
                        }
                    }
                    tvVentilationAlarmText.setText(alarmTxt);
                }
            } else {
                llVentilationAlarm.setVisibility(View.GONE);
            }

            // A missing reading shows a dash placeholder instead of null.
            tvVentilationHumValue.setText(dataBean.getAh() == null ? "- -" : dataBean.getAh());
            tvVentilationTemValue.setText(dataBean.getAt() == null ? "- -" : dataBean.getAt());
            tvVentilationControllerMax.setText(dataBean.getPsize() + "");
            // The seek bar is rebuilt on every redraw, so its range is 0 to psize and its thumb
            // sits at ppos. Any value the user had not submitted is dropped.
            seekBarVentilationControllerCurrent.getConfigBuilder()
                    .max(dataBean.getPsize())
                    .min(0)
                    .progress(dataBean.getPpos())
                    .sectionTextPosition(2).build();
            // Open is disabled at full extent and close at 0; neither branch enables anything
            // again, which is left to setReset. When psize and ppos are both 0, only open is
            // disabled.
            if (dataBean.getPpos() == dataBean.getPsize()) {
                tvVentilationOpen.setClickable(false);
                tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
                tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            } else if (dataBean.getPpos() == 0) {
                tvVentilationClose.setClickable(false);
                tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
                tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            }
        }
    }

    /**
     * Full device model fetch. On success it replaces data and redraws; errors are ignored, so
     * data keeps its previous value.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<BaseModel<DeviceModel>>post("http://api.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_DATA + sn)//
                .tag(this)//
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null) {
                                after();
                                data = response.body().data;
                                setView(data);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<DeviceModel>> response) {

                    }
                });
    }

    /*获取设备当前状态
     * */
    private void getStatusData() {
        // Fetches the live status. A failed request, or a reply without humidity, falls back to
        // getData.
        OkGo.<BaseModel<DeviceModel>>get("http://api.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_CONTROL_DATA + sn)//
                .tag(this)//
                .execute(new MyAGRCallback<BaseModel<DeviceModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {

                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success) {
                            if (response.body().data != null) {
                                if (response.body().data.getAh() != null) {
                                    // An idle device (act 0) also starts the full fetch, and
                                    // whichever response arrives last sets data.
                                    if (response.body().data.getAct() == 0) {
                                        getData();
                                    }

                                    after();
                                    DataBean b;
                                    // Builds a minimal model from the status reply: humidity,
                                    // temperature, pos as ppos, and psize. The serial is stored as
                                    // ie.
                                    data = null;
                                    data = new DeviceModel();
                                    data.setIe(sn);
                                    DataBeanX b1 = new DataBeanX();
                                    ExtBean b2 = new ExtBean();
                                    b = new DataBean();
                                    b.setAh(response.body().data.getAh());
                                    b.setAt(response.body().data.getAt());
                                    b.setPpos(response.body().data.getPos());
                                    b.setPsize(response.body().data.getPsize());
                                    data.setData(b1);
                                    b1.setExt(b2);
                                    b2.setData(b);

                                    // The timing fields are copied before the timer is reposted
                                    // below, so its first tick already uses the new ppos, current,
                                    // lastPos and percent.
                                    getDataSetValue(response.body().data);
                                    isTag = true;
                                    isFlag = true;
                                    // A move counts as running unless both current and act are 0;
                                    // in that case both flags end up false.
                                    if (response.body().data.getCurrent() == 0 && response.body().data.getAct() == 0) {
                                        isTag = false;
                                        isFlag = false;
                                    }
                                    // The seek bar is disabled here; for an idle device setReset
                                    // below re-enables it. The timer is posted either way; with
                                    // isFlag false it exits at once.
                                    seekBarVentilationControllerCurrent.setEnabled(false);
                                    TimerHandler.removeCallbacks(myTimerRun);
                                    TimerHandler.postDelayed(myTimerRun, 500);

                                    // A running move gets the sending look for its action, and an
                                    // idle device gets all controls back.
                                    if (isFlag) {
                                        setStatus(response.body().data.getAct());
                                    } else {
                                        setReset();
                                    }
                                    // These action-specific busy labels overwrite the ones
                                    // setStatus has just set.
                                    if (response.body().data.getAct() == 1) {
                                        btVentilationControllerSubmit.setText("开启中");
                                        tvVentilationOpen.setText("开启中");
                                    } else if (response.body().data.getAct() == 2) {
                                        btVentilationControllerSubmit.setText("关闭中");
                                        tvVentilationClose.setText("关闭中");
                                    }
                                    setView(data);
                                } else {
                                    getData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<DeviceModel>> response) {
                        getData();
                    }
                });
    }

    /**
     * Copies pos, act, current, lastPos and percent from the status reply into the fields the
     * timer and setView read.
     */
    public void getDataSetValue(DeviceModel model) {
        ppos = model.getPos();
        status = model.getAct();
        current = model.getCurrent();
        lastPos = model.getLastPos();
        percent = model.getPercent();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /*抓图
     * */
    private void getCapImg() {
        // Disabling the snapshot button first blocks duplicate requests. It is enabled again by
        // the imginfo push or by setReset on failure; if the reply has no body or no result, it
        // stays disabled.
        tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_screenshot), null, null);
        tvVentilationScreenshot.setTextColor(getResources().getColor(R.color.base_text99));
        tvVentilationScreenshot.setClickable(false);
        tvVentilationScreenshot.setText("发送抓图");
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<BaseModel<OperationReturnsModel>>post("http://api.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_TAKEPHOTO + sn)//
                .tag(this)//
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().result == null) return;
                                // ok only means the request was accepted; the label shows the
                                // snapshot as in progress until the imginfo push.
                                if ("ok".equals(response.body().result.getAck())) {
                                    tvVentilationScreenshot.setText("抓图中");
                                } else if ("error".equals(response.body().result.getAck())) {
                                    // setReset restores every control, not only the snapshot
                                    // button.
                                    setReset();
                                    tos("抓图失败");
                                }
                            } else {
                                setReset();
                                tos("抓图失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        setReset();
                        tos("抓图失败");
                    }

                });
    }

    /*获取图片列表
     */
    private void getImgList() {
        // Fetches the image list; errors are ignored.
        OkGo.<BaseModel<List>>get("http://api.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_GET_DEVICE_CONTROL_FACILITYING + sn)//
                .tag(this)//
                .execute(new MyAGRCallback<BaseModel<List>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {

                                if (response.body().data != null && response.body().data.size() > 0) {
                                    list = response.body().data;
                                    // Glide shows the placeholder while loading, the fallback when
                                    // the first item is null, and the error image if loading
                                    // fails; centerCrop fills the round view.
                                    RequestOptions myOptions = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.drawable.bg_wait_land)
                                            .fallback(R.drawable.bg_default_land)
                                            .error(R.drawable.bg_err_land);
                                    Glide.with(VentilationControllerActivity.this)
                                            .load(response.body().data.get(0))
                                            .apply(myOptions)
                                            .into(rimgVentilationController);
                                } else {
                                    // An empty reply shows the default picture but leaves list
                                    // unchanged, so the dialog can still open with an earlier
                                    // list.
                                    rimgVentilationController.setImageResource(R.drawable.bg_default_land);
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List>> response) {

                    }
                });
    }

    /*发送控制指令
     */
    private void SetAct(String sn, int act, int mode, int pos, int lastpos, int psize, int current) {
        // All values go into the URL path in the order sn, act, mode, pos, lastpos, current, with
        // an empty JSON body. psize is not sent; it only picks which label to change.
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<BaseModel<OperationReturnsModel>>post("http://api.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL + sn + "/" + act + "/" + mode + "/" + pos + "/" + lastpos + "/" + current)//
                .tag(this)//
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().result == null) return;
                                if ("ok".equals(response.body().result.getAck())) {
                                    // On ok the local state follows the command. Stop clears
                                    // isFlag, so the timer ends at its next tick.
                                    if (act == 0) {
                                        status = 0;
                                        tvVentilationStop.setText("暂停中");
                                        isFlag = false;
                                    } else if (act == 1) {
                                        seekBarVentilationControllerCurrent.setEnabled(false);
                                        status = 1;
                                        ppos = pos;
                                        lastPos = lastpos;
                                        isFlag = true;
                                        TimerHandler.removeCallbacks(myTimerRun);
                                        TimerHandler.postDelayed(myTimerRun, 100);
                                        // A full-extent target changes the open label; any other
                                        // target changes the submit label.
                                        if (pos != psize) {
                                            btVentilationControllerSubmit.setText("开启中");
                                        } else {
                                            tvVentilationOpen.setText("全开中");
                                        }
                                    } else if (act == 2) {
                                        seekBarVentilationControllerCurrent.setEnabled(false);
                                        status = 2;
                                        ppos = pos;
                                        lastPos = lastpos;
                                        isFlag = true;
                                        TimerHandler.removeCallbacks(myTimerRun);
                                        TimerHandler.postDelayed(myTimerRun, 100);
                                        if (pos != 0) {
                                            btVentilationControllerSubmit.setText("关闭中");
                                        } else {
                                            tvVentilationClose.setText("全关中");
                                        }
                                    }

                                } else if ("error".equals(response.body().result.getAck())) {
                                    setReset();
                                    tos("控制失败");
                                } else if ("0".equals(response.body().result.getAck())) {
                                    setReset();
                                } else if ("1".equals(response.body().result.getAck())) {
                                    tos("设备已被控制");
                                    setStatus(1);
                                    tvVentilationOpen.setText("开启中");
                                } else if ("2".equals(response.body().result.getAck())) {
                                    tos("设备已被控制");
                                    setStatus(2);
                                    tvVentilationClose.setText("关闭中");
                                }
                            } else {
                                // A false success flag, like a network error, unlocks everything
                                // and reports the failure. A null body changes nothing.
                                setReset();
                                tos("控制失败");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        setReset();
                        tos("控制失败");
                    }

                });
    }

    /**
     * Look for a submitted partial move. Submit shows the sending text for the direction, stop
     * stays available, and open and close are greyed. Values other than 1 and 2 change nothing.
     */
    private void setButtonStatus(int status) {
        if (status == 1) {
            btVentilationControllerSubmit.setClickable(false);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.button_shape_select_gray);
            btVentilationControllerSubmit.setText("发送开启");

            tvVentilationStop.setClickable(true);
            tvVentilationStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvVentilationStop.setText("暂停");

            tvVentilationOpen.setClickable(false);
            tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvVentilationOpen.setText("全开");

            tvVentilationClose.setClickable(false);
            tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvVentilationClose.setText("全关");
        } else if (status == 2) {
            btVentilationControllerSubmit.setClickable(false);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.button_shape_select_gray);
            btVentilationControllerSubmit.setText("发送关闭");

            tvVentilationStop.setClickable(true);
            tvVentilationStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvVentilationStop.setText("暂停");

            tvVentilationOpen.setClickable(false);
            tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvVentilationOpen.setText("全开");

            tvVentilationClose.setClickable(false);
            tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvVentilationClose.setText("全关");
        }
    }


    /**
     * Idle look: seek bar, stop, open, close, snapshot and submit are enabled with their default
     * labels and icons. Used after completion and position pushes, failed requests and an idle
     * status fetch.
     */
    public void setReset() {
        seekBarVentilationControllerCurrent.setEnabled(true);
        tvVentilationStop.setClickable(true);
        tvVentilationStop.setTextColor(getResources().getColor(R.color.text_primary));
        tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
        tvVentilationStop.setText("暂停");

        tvVentilationOpen.setClickable(true);
        tvVentilationOpen.setTextColor(getResources().getColor(R.color.text_primary));
        tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
        tvVentilationOpen.setText("全开");

        tvVentilationClose.setClickable(true);
        tvVentilationClose.setTextColor(getResources().getColor(R.color.text_primary));
        tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
        tvVentilationClose.setText("全关");

        tvVentilationScreenshot.setClickable(true);
        tvVentilationScreenshot.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.screenshot), null, null);
        tvVentilationScreenshot.setTextColor(getResources().getColor(R.color.text_primary));
        tvVentilationScreenshot.setText("抓图");

        btVentilationControllerSubmit.setClickable(true);
        btVentilationControllerSubmit.setBackgroundResource(R.drawable.selector_next_button);
        btVentilationControllerSubmit.setText("提交");

    }

    /**
     * Sending look for a command. The chosen control shows its sending label, the others are
     * greyed, and submit is greyed. For 1 and 2, stop stays enabled so a running move can be
     * paused; for 0, stop is greyed too. Other values change nothing.
     */
    public void setStatus(int status) {
        if (status == 0) {
            tvVentilationStop.setClickable(false);
            tvVentilationStop.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_stop), null, null);
            tvVentilationStop.setText("发送暂停");

            tvVentilationOpen.setClickable(false);
            tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvVentilationOpen.setText("全开");

            tvVentilationClose.setClickable(false);
            tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvVentilationClose.setText("全关");

            btVentilationControllerSubmit.setClickable(false);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.button_shape_select_gray);
            btVentilationControllerSubmit.setText("提交");
        } else if (status == 1) {
            tvVentilationOpen.setClickable(false);
            tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvVentilationOpen.setText("发送全开");

            tvVentilationStop.setClickable(true);
            tvVentilationStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvVentilationStop.setText("暂停");

            tvVentilationClose.setClickable(false);
            tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvVentilationClose.setText("全关");

            btVentilationControllerSubmit.setClickable(false);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.button_shape_select_gray);
            btVentilationControllerSubmit.setText("提交");
        } else if (status == 2) {
            tvVentilationClose.setClickable(false);
            tvVentilationClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvVentilationClose.setText("发送全关");

            tvVentilationOpen.setClickable(false);
            tvVentilationOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvVentilationOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvVentilationOpen.setText("全开");

            tvVentilationStop.setClickable(true);
            tvVentilationStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvVentilationStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvVentilationStop.setText("暂停");

            btVentilationControllerSubmit.setClickable(false);
            btVentilationControllerSubmit.setBackgroundResource(R.drawable.button_shape_select_gray);
            btVentilationControllerSubmit.setText("提交");

        }
    }

}
