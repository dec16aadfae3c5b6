/*
 * Edits one control strategy of a greenhouse. On start it loads the greenhouse's control devices
 * and sensor devices into two lists, and when a ruleId was passed it also fetches that rule and
 * fills every field from it. Each DeviceAdapter keeps the chosen serial numbers in its selected
 * list, which setView replaces and each checkbox tap toggles. Submitting runs getError first, and
 * only when it returns null does submit build a JSON body from the current widgets and post it,
 * closing the screen on success. TYPES and ACTIONS line up index by index with types() and
 * actions(), and both loading and saving depend on that order.
 */
package com.cyletor.agr.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ControlModel;
import com.cyletor.agr.model.DeviceAllListModel;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.PickUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制策略（extra id 为大棚 id，ruleId 为要修改的策略，新增时没有）：名称、描述、启停、设备类别、执行动作、
 * 最多三个时间段、间隔和持续时长，所控制的设备与触发的传感器。"校验"检查填写是否完整，"提交"校验后保存。
 */
public class StrategyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center) TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right) TextView mTvRight;
    @BindView(R.id.tv_warning_strategy_time1_start) TextView tvWarningStrategyTime1Start;
    @BindView(R.id.tv_warning_strategy_time1_end) TextView tvWarningStrategyTime1End;
    @BindView(R.id.tv_warning_strategy_time2_start) TextView tvWarningStrategyTime2Start;
    @BindView(R.id.tv_warning_strategy_time2_end) TextView tvWarningStrategyTime2End;
    @BindView(R.id.tv_warning_strategy_time3_start) TextView tvWarningStrategyTime3Start;
    @BindView(R.id.tv_warning_strategy_time3_end) TextView tvWarningStrategyTime3End;
    @BindView(R.id.tv_warning_strategy_interval_hour) TextView tvWarningStrategyIntervalHour;
    @BindView(R.id.tv_warning_strategy_interval_minute) TextView tvWarningStrategyIntervalMinute;
    @BindView(R.id.layout_strategy_detail_controller) LinearLayout layoutStrategyDetailController;
    @BindView(R.id.rv_warning_strategy_triggering) RecyclerView rvWarningStrategyTriggering;
    @BindView(R.id.tv_title_bar_left) TextView tvTitleBarLeft;
    @BindView(R.id.layout_title) RelativeLayout layoutTitle;
    @BindView(R.id.et_warning_strategy_name) EditText etWarningStrategyName;
    @BindView(R.id.rb_warning_strategy_start) RadioButton rbWarningStrategyStart;
    @BindView(R.id.rb_warning_strategy_pause) RadioButton rbWarningStrategyPause;
    @BindView(R.id.et_warning_strategy_description) EditText etWarningStrategyDescription;
    @BindView(R.id.iv_warning_strategy_duration_reduce) ImageView ivWarningStrategyDurationReduce;
    @BindView(R.id.tv_warning_strategy_duration) TextView tvWarningStrategyDuration;
    @BindView(R.id.iv_warning_strategy_duration_add) ImageView ivWarningStrategyDurationAdd;
    @BindView(R.id.rb_warning_strategy_water) RadioButton rbWarningStrategyWater;
    @BindView(R.id.rb_warning_strategy_light) RadioButton rbWarningStrategyLight;
    @BindView(R.id.rb_warning_strategy_switch) RadioButton rbWarningStrategySwitch;
    @BindView(R.id.rb_warning_strategy_exhaust) RadioButton rbWarningStrategyExhaust;
    @BindView(R.id.rb_warning_strategy_wind) RadioButton rbWarningStrategyWind;
    @BindView(R.id.rb_warning_strategy_roller) RadioButton rbWarningStrategyRoller;
    @BindView(R.id.tv_warning_strategy_check) TextView tvWarningStrategyCheck;
    @BindView(R.id.tv_warning_strategy_submit) TextView tvWarningStrategySubmit;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.check_2) CheckBox check2;
    @BindView(R.id.check_3) CheckBox check3;
    @BindView(R.id.check_4) CheckBox check4;
    @BindView(R.id.stateLine) LinearLayout stateLine;
    @BindView(R.id.check_5) CheckBox check5;
    @BindView(R.id.CustomRadioGroup) MyRadioGroup customRadioGroup;
    @BindView(R.id.rv_warning_deviceList) RecyclerView rvWarningDeviceList;
    /**
     * TYPES[i] is the device type of types()[i]; reordering either one breaks both setView and
     * submit.
     */
    private static final String[] TYPES = {"water", "light", "switch", "exhaust", "wind", "roller"};
    /**
     * ACTIONS[i] is the action of actions()[i], so check2 to check5 stand for open, close, stop
     * and auto.
     */
    private static final String[] ACTIONS = {"open", "close", "stop", "auto"};
    /**
     * Greenhouse id, sent as ghouseId for the rule and as plotId for the device lists.
     */
    private String id;
    /**
     * Null when creating. It decides whether onInitData loads anything, and it is sent back as id
     * when saving.
     */
    private String ruleId;
    /**
     * selected starts empty, so a new strategy starts with no devices or sensors checked.
     */
    private DeviceAdapter deviceAdapter = new DeviceAdapter();
    private DeviceAdapter triggerAdapter = new DeviceAdapter();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_strategy_detail, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        ruleId = getIntent().getStringExtra("ruleId");
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText(R.string.strategy_title);
        // The right title button is hidden; saving goes through the submit button of the form.
        mTvRight.setVisibility(View.GONE);
        ivWarningStrategyDurationReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDuration(-1);
            }
        });
        ivWarningStrategyDurationAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDuration(1);
            }
        });
        rvWarningDeviceList.setLayoutManager(new LinearLayoutManager(this));
        rvWarningDeviceList.setAdapter(deviceAdapter);
        rvWarningStrategyTriggering.setLayoutManager(new LinearLayoutManager(this));
        rvWarningStrategyTriggering.setAdapter(triggerAdapter);
    }

    @Override
    protected void onInitData() {
        // Both lists load whether or not a rule is being edited. convert reads selected at bind
        // time and setView calls notifyDataSetChanged, so the checkmarks come out right whichever
        // response arrives first.
        getDevices(14, deviceAdapter);
        getDevices(13, triggerAdapter);
        // Without a ruleId nothing is fetched, and the form keeps the values from its layout.
        if (ruleId == null) {
            return;
        }
        // The progress indicator covers only the rule request; the device requests run without it.
        before();
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        map.put("id", ruleId);
        OkGo.<BaseModel<List<ControlModel>>>get(BASE_URL + UrlConstant.ACTION_GETCTRLRULESOFGH)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<ControlModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<ControlModel>>> response) {
                        after();
                        // The query by ghouseId and id returns a list, and only its first element
                        // is used. A failed or empty answer shows the no-data toast and leaves the
                        // form as it was.
                        if (response.body().success && response.body().result != null && response.body().result.size() > 0) {
                            setView(response.body().result.get(0));
                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // An error only hides the progress indicator; the form keeps its current
                        // values.
                        after();
                    }
                });
    }

    /** 大棚中的控制设备（14）或传感设备（13） */
    private void getDevices(int type, final DeviceAdapter adapter) {
        // The request asks for page 1 with 50 entries, so at most 50 devices are listed and no
        // further page is requested.
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("firstTheDeviceId", type);
        map.put("current", 1);
        map.put("size", 50);
        OkGo.<BaseModel<DeviceAllListModel>>post("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<DeviceAllListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceAllListModel>> response) {
                        // On failure the list stays empty. onMyError does nothing, so no message
                        // appears.
                        if (response.body().success && response.body().data != null) {
                            adapter.setNewData(response.body().data.getRecords());
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }

    /**
     * Builds a new array on each call, in the same order as TYPES.
     */
    private RadioButton[] types() {
        return new RadioButton[]{rbWarningStrategyWater, rbWarningStrategyLight, rbWarningStrategySwitch,
                rbWarningStrategyExhaust, rbWarningStrategyWind, rbWarningStrategyRoller};
    }

    private CheckBox[] actions() {
        return new CheckBox[]{check2, check3, check4, check5};
    }

    /**
     * Three start/end pairs in order. setView and submit both map model times 0 to 5 onto this
     * order: period 1 start, period 1 end, period 2 start, and so on.
     */
    private TextView[] times() {
        return new TextView[]{tvWarningStrategyTime1Start, tvWarningStrategyTime1End, tvWarningStrategyTime2Start,
                tvWarningStrategyTime2End, tvWarningStrategyTime3Start, tvWarningStrategyTime3End};
    }

    private void setView(ControlModel model) {
        etWarningStrategyName.setText(model.getControlStrategyName());
        etWarningStrategyDescription.setText(model.getDesc());
        // Any state other than "1", null included, selects pause.
        radioGroup.check("1".equals(model.getState()) ? R.id.rb_warning_strategy_start : R.id.rb_warning_strategy_pause);
        // Unknown or null types give -1, and then the type selection is left as it was. For
        // example "wind" gives 4, which checks rbWarningStrategyWind.
        int type = Arrays.asList(TYPES).indexOf(model.getDeviceType());
        if (type >= 0) {
            customRadioGroup.check(types()[type].getId());
        }
        for (int i = 0; i < ACTIONS.length; i++) {
            // Every checkbox is set explicitly, so actions missing from the list are cleared, and
            // a null list clears all four.
            actions()[i].setChecked(model.getActions() != null && model.getActions().contains(ACTIONS[i]));
        }
        // Copies at most six entries. With two times, only period 1 is filled and the other fields
        // keep their text.
        for (int i = 0; model.getTimes() != null && i < times().length && i < model.getTimes().size(); i++) {
            times()[i].setText(model.getTimes().get(i));
        }
        tvWarningStrategyIntervalHour.setText(model.getIntervalHour());
        tvWarningStrategyIntervalMinute.setText(model.getIntervalMinute());
        tvWarningStrategyDuration.setText(model.getDuration());
        // A null list becomes an empty one, because the adapter calls contains, remove and add on
        // it. A non-null list is the model's own, so later taps change it.
        deviceAdapter.selected = model.getDevices() == null ? new ArrayList<String>() : model.getDevices();
        deviceAdapter.notifyDataSetChanged();
        triggerAdapter.selected = model.getTriggers() == null ? new ArrayList<String>() : model.getTriggers();
        triggerAdapter.notifyDataSetChanged();
    }

    /** 保存：有 ruleId 时修改该策略，否则在该大棚新增 */
    private void submit() {
        JSONObject body = new JSONObject();
        JSONArray actions = new JSONArray();
        JSONArray times = new JSONArray();
        try {
            // With org.json, putting a null value removes the key, so a new strategy is posted
            // without an id.
            body.put("id", ruleId);
            body.put("ghouseId", id);
            body.put("controlStrategyName", etWarningStrategyName.getText().toString().trim());
            body.put("desc", etWarningStrategyDescription.getText().toString().trim());
            // "1" for start and "0" otherwise, the same coding that setView reads.
            body.put("state", rbWarningStrategyStart.isChecked() ? "1" : "0");
            // If no type is checked, deviceType is left out. If several were checked, the last one
            // in TYPES order would win.
            for (int i = 0; i < TYPES.length; i++) {
                if (types()[i].isChecked()) {
                    body.put("deviceType", TYPES[i]);
                }
            }
            for (int i = 0; i < ACTIONS.length; i++) {
                if (actions()[i].isChecked()) {
                    actions.put(ACTIONS[i]);
                }
            }
            // All six fields are sent, empty ones as "", so each time keeps its position for
            // setView when the rule is loaded again.
            for (TextView time : times()) {
                times.put(time.getText().toString());
            }
            body.put("actions", actions);
            body.put("times", times);
            body.put("intervalHour", tvWarningStrategyIntervalHour.getText().toString());
            body.put("intervalMinute", tvWarningStrategyIntervalMinute.getText().toString());
            body.put("duration", tvWarningStrategyDuration.getText().toString());
            body.put("devices", new JSONArray(deviceAdapter.selected));
            body.put("triggers", new JSONArray(triggerAdapter.selected));
        } catch (JSONException e) {
            // If building the body fails, nothing is sent, no message appears and no progress is
            // shown, because before() comes after this block.
            return;
        }
        before();
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_POSTCTRLRULE)
                .tag(this)
                .upJson(body)
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        if (response.body().success) {
                            tos("提交成功");
                            back();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /** 持续时长 1~60 分钟 */
    private void changeDuration(int step) {
        // The text must hold an integer for parseInt. For example "60" with step 1 gives 61, which
        // is clamped to 60, and "1" with step -1 gives 0, which is raised to 1.
        int duration = Integer.parseInt(tvWarningStrategyDuration.getText().toString()) + step;
        tvWarningStrategyDuration.setText(String.valueOf(Math.max(1, Math.min(60, duration))));
    }

    @OnClick({R.id.tv_warning_strategy_time1_start, R.id.tv_warning_strategy_time1_end, R.id.tv_warning_strategy_time2_start,
            R.id.tv_warning_strategy_time2_end, R.id.tv_warning_strategy_time3_start, R.id.tv_warning_strategy_time3_end,
            R.id.tv_warning_strategy_interval_hour, R.id.tv_warning_strategy_interval_minute, R.id.tv_warning_strategy_check,
            R.id.tv_warning_strategy_submit})
    void onViewClicked(View view) {
        // The interval hour offers 0 to 23 and the minute 0 to 59. The six time fields, which have
        // no case of their own, fall to default and open the time picker.
        switch (view.getId()) {
            case R.id.tv_warning_strategy_interval_hour:
                selectNumber((TextView) view, 24);
                break;
            case R.id.tv_warning_strategy_interval_minute:
                selectNumber((TextView) view, 60);
                break;
            case R.id.tv_warning_strategy_check:
                break;
            case R.id.tv_warning_strategy_submit:
                // Submit validates again. On an error, checkData works the message out once more
                // and shows it, so nothing is posted until getError returns null.
                if (getError() != null) {
                    checkData();
                } else {
                    submit();
                }
                break;
            default:
                selectTime((TextView) view);
                break;
        }
    }

    private void selectTime(final TextView view) {
        PickUtil.selectHourMinute(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Zero-padded 24-hour HH:mm with a fixed locale, which is what lets getError
                // compare times as plain strings.
                view.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
            }
        });
    }

    private void selectNumber(final TextView view, int count) {
        // The items are "0" to count-1, so the picked index equals the number shown; count 24
        // gives 0 to 23.
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(i);
        }
        PickUtil.selectSingleCondition(this, items, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into items, which by construction is also its value.
                view.setText(String.valueOf(options1));
            }
        });
    }

    @OnClick(R.id.tv_warning_strategy_check)
    void checkData() {
        String error = getError();
        tos(error != null ? error : "校验通过");
    }

    /** 填写有误时返回提示，否则返回 null */
    private String getError() {
        // Checks run in a fixed order, and only the first failure is reported.
        if (TextUtils.isEmpty(etWarningStrategyName.getText().toString().trim())) {
            return "请填写策略名称";
        }
        if (!check2.isChecked() && !check3.isChecked() && !check4.isChecked() && !check5.isChecked()) {
            return "请选择执行动作";
        }
        TextView[][] periods = {{tvWarningStrategyTime1Start, tvWarningStrategyTime1End},
                {tvWarningStrategyTime2Start, tvWarningStrategyTime2End}, {tvWarningStrategyTime3Start, tvWarningStrategyTime3End}};
        int count = 0;
        for (TextView[] period : periods) {
            String start = period[0].getText().toString();
            String end = period[1].getText().toString();
            // A period with both ends blank is skipped, while one with only one end filled is an
            // error.
            if (start.isEmpty() && end.isEmpty()) {
                continue;
            }
            if (start.isEmpty() || end.isEmpty()) {
                return "请选择完整的时间段";
            }
            // Lexicographic order matches time order for zero-padded HH:mm. For example "09:30"
            // against "10:00" differs first at '0' < '1', so it passes. Equal times give 0 and are
            // rejected.
            if (start.compareTo(end) >= 0) {
                return "结束时间必须大于开始时间";
            }
            count++;
        }
        // All three periods blank counts as none chosen.
        if (count == 0) {
            return "请至少选择一个时间段";
        }
        // The interval is rejected only when both fields read "0". Any non-zero part passes, for
        // example 0 hours and 30 minutes.
        if ("0".equals(tvWarningStrategyIntervalHour.getText().toString()) && "0".equals(tvWarningStrategyIntervalMinute.getText().toString())) {
            return "请选择间隔时间";
        }
        return null;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /** 大棚中的设备，勾选的（selected 里的编号）属于该策略 */
    public class DeviceAdapter extends BaseQuickAdapter<DeviceAllListModel.RecordsBean, BaseViewHolder> {
        /**
         * Holds serial numbers, not positions, so the selection still holds when setNewData
         * replaces or reorders the rows.
         */
        List<String> selected = new ArrayList<>();

        public DeviceAdapter() {
            super(R.layout.item_strategy_device);
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the checkbox is registered in convert, so only it toggles. remove
                    // returns false when the number was absent, and then it is added; remove drops
                    // one occurrence only.
                    String sn = getData().get(position).getSnNumber();
                    if (!selected.remove(sn)) {
                        selected.add(sn);
                    }
                    // Only the tapped row is redrawn, and convert then reads its new state from
                    // selected.
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceAllListModel.RecordsBean item) {
            helper.setText(R.id.tv_device_name, item.getName());
            helper.setText(R.id.tv_device_number, item.getSnNumber());
            // The check state is recomputed on every bind, so a recycled row never keeps another
            // device's checkmark.
            helper.setChecked(R.id.cb_strategy_device, selected.contains(item.getSnNumber()));
            helper.addOnClickListener(R.id.cb_strategy_device);
        }
    }
}
