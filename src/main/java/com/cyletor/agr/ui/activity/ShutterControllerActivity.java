/*
 * Drives the control screen for one shutter device. It reads the serial and name from the
 * launching intent and fetches the device's current state over HTTP. It then follows MQTT status
 * pushes delivered through EventBus. Up and down commands are only sent once the slide-to-unlock
 * view has reported unlocked, and unlocking also posts a lock-state request. Stop can be sent at
 * any time. A one-second Handler timer counts down while the slider is unlocked and the device is
 * stopped. Button appearance goes through setStatus, which is called from clicks, command
 * callbacks, the initial fetch and pushes.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.SlideUnlockView;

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
 * Turns off lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class ShutterControllerActivity extends BaseActivity {

    /**
     * ButterKnife assigns these view fields in ShutterControllerActivity_ViewBinding and sets them
     * back to null in its unbind.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * The unlock callback of this slider decides whether the up and down buttons send commands.
     */
    @BindView(R.id.suv_shutter)
    SlideUnlockView suvShutter;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_shutter_stop)
    TextView tvShutterStop;
    @BindView(R.id.tv_shutter_open)
    TextView tvShutterOpen;
    @BindView(R.id.tv_shutter_close)
    TextView tvShutterClose;

    /**
     * Device serial from the "sn" extra. It is appended to the request URLs, sent as "ie" in the
     * lock request, and compared with ext.getIe() to pick out pushes meant for this device.
     */
    private String sn;
    private String name;
    /**
     * Channel id copied from the first clst entry in the getData response. It stays 0 until that
     * response arrives, so any command sent before then carries sid 0.
     */
    private int sid;
    /**
     * Holds the last value passed to the unlock listener. The up and down buttons and the timer
     * tick both read it.
     */
    private boolean unlocked = false;
    /**
     * Seconds left before the slider is reset. It only drops while unlocked and stopped are both
     * true, and goes back to 60 whenever the device reports moving. For example, after 60 ticks
     * unlocked and stopped, it reaches 0 and suvShutter.reset() runs.
     */
    private int time = 60;
    //设备处于停止状态时倒计时才递减
    private boolean stopped = false;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, so every
     * timer tick runs on that thread alongside the view updates.
     */
    Handler TimerHandler = new Handler();
    /**
     * Assigned in onInitView and null before that, which is why onDestroy checks it before
     * removing callbacks.
     */
    Runnable myTimerRun;

    /**
     * Returns the inflated screen layout with no parent view.
     */
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_shutter_controller, null);
    }

    /**
     * Registers with EventBus here, and onDestroy unregisters, so pushes reach servicePush only
     * while the activity is alive.
     */
    @Override
    protected void onInitIntent() {
        this.sn = getIntent().getStringExtra("sn");
        this.name = getIntent().getStringExtra("name");
        //订阅
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(name);
        //注册监听
        suvShutter.setUnlockListener(new SlideUnlockView.UnlockListener() {
            @Override
            public void onUnlock(boolean unlock) {
                // removeCallbacks comes before postDelayed so that unlocking again does not start
                // a second self-reposting chain. Without it, each unlock would add one more
                // countdown step per second. An unlock of false posts nothing, and an already
                // running chain keeps ticking but skips the countdown.
                if (unlock) {
                    TimerHandler.removeCallbacks(myTimerRun);
                    TimerHandler.postDelayed(myTimerRun, 1000);  //在TimerHandler中处理,每隔1秒,让Runnable运行一次
                    SetLock(unlock);
                }
                // Set after the first tick is scheduled. That tick runs one second later, so it
                // already sees the new value.
                unlocked = unlock;
            }
        });
        // Reposts itself at the end of every run whatever the state, so it runs every second from
        // the first unlock until onDestroy removes it.
        myTimerRun = new Runnable() {
            @Override
            public void run() {
                if (unlocked) {
                    //停止状态下开始倒数
                    if (stopped) {
                        time -= 1;
                    }
                    // time goes back to 60 in the same tick that reaches 0, so it never goes
                    // negative and the next countdown starts full.
                    if (time == 0) {
                        suvShutter.reset();
                        time = 60;
                    }
                }
                TimerHandler.postDelayed(this, 1000);  //TimerHandler继续运行myTimerRun,此句如没有，计时器只会执行一次
            }
        };
    }

    /**
     * before() is followed here by getData, whose two callbacks both call after().
     */
    @Override
    protected void onInitData() {
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * Each accepted click first marks its own action as sending (phase 1) and then posts the
     * command, using the action code as act. Stop skips the unlock check. Up and down only show
     * the prompt toast while the slider is locked, and send nothing.
     */
    @OnClick({R.id.tv_shutter_stop, R.id.tv_shutter_open, R.id.tv_shutter_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shutter_stop:
                //暂停
                setStatus(0, 1);
                SetAct(sn, 0, sid);
                break;
            case R.id.tv_shutter_open:
                if (unlocked) {
                    //上行
                    setStatus(1, 1);
                    SetAct(sn, 1, sid);
                } else {
                    tos("请先滑动解锁");
                }
                break;
            case R.id.tv_shutter_close:
                if (unlocked) {
                    //下行
                    setStatus(2, 1);
                    SetAct(sn, 2, sid);
                } else {
                    tos("请先滑动解锁");
                }
                break;
        }
    }

    //mqtt推送设备状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush servicePush) {
        // Only shutter-type pushes are handled. A type 1 message with optr "cmpl" for this serial
        // carries a completed status report. A type 0 message with lock 1 means the device locked
        // itself, so the slider is put back to its locked position.
        if (DeviceType.isShutter(servicePush.getNum())) {
            MqttMessageModel msg = servicePush.getObj();
            if (msg != null) {
                MqttMessageModel.ExtBean ext = msg.getExt();
                if (ext != null) {
                    MqttMessageModel.ExtBean.DataBean data = ext.getData();
                    if (data != null) {
                        if (data.getType() == 1 && "cmpl".equals(data.getOptr())) {
                            if (sn.equals(ext.getIe())) {
                                after();
                                MqttMessageModel.ExtBean.DataBean data1 = ext.getData();
                                if (data1 != null) {
                                    List<MqttMessageModel.ExtBean.DataBean.ClstBean> clst = data1.getClst();
                                    if (clst != null && clst.size() > 0) {
                                        // Only the first clst entry is read. For example, sst 1
                                        // clears stopped, refills time to 60 and calls
                                        // setStatus(1, 4), which greys out up and down and leaves
                                        // only stop enabled. sst 0 sets stopped so the countdown
                                        // resumes, and calls setStatus(0, 0).
                                        int sst = clst.get(0).getSst();
                                        if (sst == 0) {
                                            stopped = true;
                                        } else {
                                            time = 60;
                                            stopped = false;
                                        }
                                        if (sst == 0) {
                                            setStatus(sst, 0);
                                        } else {
                                            setStatus(sst, 4);
                                        }
                                    }
                                }
                            }
                        } else if (data.getType() == 0 && data.getLock() == 1) {
                            // Whether this reset also fires the unlock listener, and so clears
                            // unlocked, depends on SlideUnlockView.
                            suvShutter.reset();
                            tos("自动锁定");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onInitIntent.
        EventBus.getDefault().unregister(this); //注销了EventBus
        stopped = false;
        // Removing the callbacks stops the self-reposting timer, which would otherwise keep
        // running after the activity is gone.
        if (myTimerRun != null){
            TimerHandler.removeCallbacks(myTimerRun);
        }
    }

    /**
     * Posts {"ie": sn, "lock": 0} when unlock is true and lock 1 when it is false, so the call
     * from the unlock listener always sends 0. The acknowledgement is read from body().data. A
     * failed request shows the unlock-failure toast.
     */
    private void SetLock(boolean unlock) {
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("ie", sn);
        params.put("lock", unlock ? 0 : 1);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<BaseModel<OperationReturnsModel>>post("http://backend.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER_LOCK)
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    String ack = response.body().data.getAck();
                                    if ("ok".equals(ack)) {
                                        after();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        tos("解锁失败");
                    }
                });
    }

    /**
     * Sends one command as JSON. For example, act 1 and sid 5 give
     * {"clcn":1,"clst":[{"act":1,"sid":5}]}, because clcn is the size of a list that always holds
     * one entry. The parameters are final so the callbacks can read act.
     */
    private void SetAct(final String sn, final int act, final int sid) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("act", act);
        param.put("sid", sid);

        List<Map<String, Object>> clst = new ArrayList<>();
        clst.add(param);
        params.put("clcn", clst.size());
        JSONArray jsonArray = new JSONArray(clst);
        params.put("clst", jsonArray);

        JSONObject jsonObject = new JSONObject(params);
        // The device serial is appended to the command path.
        OkGo.<BaseModel<OperationReturnsModel>>post("http://backend.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER + sn)
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                // Unlike SetLock, this reads the acknowledgement from result. An
                                // "ok" moves the clicked action's label to phase 2.
                                if (response.body().result != null) {
                                    String ack = response.body().result.getAck();
                                    if ("ok".equals(ack)) {
                                        setStatus(act, 2);
                                    }
                                }
                            }
                        }
                    }

                    // On failure, status -1 re-enables and relabels all three buttons so the user
                    // can retry.
                    @Override
                    public void onMyError(Response<BaseModel<OperationReturnsModel>> response) {
                        setStatus(-1, 0);
                    }
                });
    }

    /**
     * Posts an empty JSON object to the device-data URL for this serial. Then it walks the nested
     * response, and any null level or empty clst leaves the screen and fields unchanged. From the
     * first clst entry it stores sid for later commands and applies the same sst handling as
     * servicePush.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<BaseModel<DeviceModel>>post("http://backend.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_DATA + sn)
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyAGRCallback<BaseModel<DeviceModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().data != null) {
                                    DeviceModel deviceModel = response.body().data;
                                    if (deviceModel != null) {
                                        DeviceModel.DataBeanX dataBeanX = deviceModel.getData();
                                        if (dataBeanX != null) {
                                            DeviceModel.DataBeanX.ExtBean ext = dataBeanX.getExt();
                                            if (ext != null) {
                                                DeviceModel.DataBeanX.ExtBean.DataBean dataBean = ext.getData();
                                                if (dataBean != null) {
                                                    List<DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean> clstBeans = dataBean.getClst();
                                                    if (clstBeans != null && clstBeans.size() > 0) {
                                                        DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean clstBean = clstBeans.get(0);
                                                        // Later SetAct calls send this value as sid.
                                                        sid = clstBean.getSid();
                                                        //0-停止,1-上行,2-下行
                                                        int sst = clstBean.getSst();
                                                        if (sst == 0) {
                                                            stopped = true;
                                                        } else {
                                                            time = 60;
                                                            stopped = false;
                                                        }
                                                        if (sst == 0) {
                                                            setStatus(sst, 0);
                                                        } else {
                                                            setStatus(sst, 4);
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

                    @Override
                    public void onMyError(Response<BaseModel<DeviceModel>> response) {
                        after();
                        tos("获取设备数据失败");
                    }
                });
    }

    /**
     * -1-复位,0-停止,1-上行,2-下行
     * 0-等待,1-发送,2-成功,4-运行中
     */
    public void setStatus(int status, int is) {
        // Status 0 greys out stop and enables up and down. Status 1 or 2 greys out both up and
        // down and enables stop, so only stop is usable while moving. Only the button for the
        // given status gets a phase label, and a phase other than 0, 1, 2 or 4 leaves that label
        // unchanged. A status outside -1 to 2 changes nothing. For example, setStatus(2, 1) greys
        // out down with its sending label, greys out up, and enables stop.
        if (status == 0) {
            tvShutterStop.setClickable(false);
            tvShutterStop.setTextColor(getResources().getColor(R.color.base_text99));
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_stop), null, null);
            if (is == 0) {
                tvShutterStop.setText("暂停");
            } else if (is == 1) {
                tvShutterStop.setText("发送暂停");
            } else if (is == 2) {
                tvShutterStop.setText("发送成功");
            } else if (is == 4){
                tvShutterOpen.setText("暂停中");
            }
            tvShutterOpen.setClickable(true);
            tvShutterOpen.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
            tvShutterOpen.setText("上行");
            tvShutterClose.setClickable(true);
            tvShutterClose.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
            tvShutterClose.setText("下行");
        } else if (status == 1) {
            tvShutterOpen.setClickable(false);
            tvShutterOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            if (is == 0) {
                tvShutterOpen.setText("上行");
            } else if (is == 1) {
                tvShutterOpen.setText("发送上行");
            } else if (is == 2) {
                tvShutterOpen.setText("发送成功");
            } else if (is == 4){
                tvShutterOpen.setText("上行中");
            }
            tvShutterClose.setClickable(false);
            tvShutterClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            tvShutterClose.setText("下行");
            tvShutterStop.setClickable(true);
            tvShutterStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvShutterStop.setText("暂停");
        } else if (status == 2) {
            tvShutterClose.setClickable(false);
            tvShutterClose.setTextColor(getResources().getColor(R.color.base_text99));
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
            if (is == 0) {
                tvShutterClose.setText("下行");
            } else if (is == 1) {
                tvShutterClose.setText("发送下行");
            } else if (is == 2) {
                tvShutterClose.setText("发送成功");
            } else if (is == 4){
                tvShutterClose.setText("下行中");
            }
            tvShutterOpen.setClickable(false);
            tvShutterOpen.setTextColor(getResources().getColor(R.color.base_text99));
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
            tvShutterOpen.setText("上行");
            tvShutterStop.setClickable(true);
            tvShutterStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvShutterStop.setText("暂停");
        } else if (status == -1) {
            tvShutterStop.setClickable(true);
            tvShutterStop.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterStop.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.stop), null, null);
            tvShutterStop.setText("暂停");
            tvShutterOpen.setClickable(true);
            tvShutterOpen.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
            tvShutterOpen.setText("上行");
            tvShutterClose.setClickable(true);
            tvShutterClose.setTextColor(getResources().getColor(R.color.text_primary));
            tvShutterClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
            tvShutterClose.setText("下行");
        }
    }
}
