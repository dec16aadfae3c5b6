/*
 * Screen for one greenhouse's environmental ventilation settings. On start it fetches a guidance
 * page and turns its lists of standards, sensor summaries and control logs into inflated rows. It
 * fills the two temperature threshold fields from the latest saved log and embeds a device
 * fragment in a frame. The user changes the thresholds with plus/minus buttons or by typing, and
 * input watchers keep each value to one decimal place. Submit checks both values against -100..100
 * and posts them as a JSON log string. The id returned by the first successful post is kept, so
 * later submits send it back with the log.
 */
package com.cyletor.agr.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IdModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntelligentEnvironmentActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_warning_strategy_up_temperature_reduce)
    ImageView ivWarningStrategyUpTemperatureReduce;
    @BindView(R.id.tv_warning_strategy_up_temperature)
    EditText tvWarningStrategyUpTemperature;
    @BindView(R.id.iv_warning_strategy_up_temperature_add)
    ImageView ivWarningStrategyUpTemperatureAdd;
    @BindView(R.id.iv_warning_strategy_down_temperature_reduce)
    ImageView ivWarningStrategyDownTemperatureReduce;
    @BindView(R.id.tv_warning_strategy_down_temperature)
    EditText tvWarningStrategyDownTemperature;
    @BindView(R.id.iv_warning_strategy_down_temperature_add)
    ImageView ivWarningStrategyDownTemperatureAdd;
    @BindView(R.id.layout_add_standard)
    LinearLayout layoutAddStandard;
    @BindView(R.id.layout_intelligent_environment)
    LinearLayout layoutIntelligentEnvironment;
    @BindView(R.id.layout_intelligent_control)
    LinearLayout layoutIntelligentControl;
    @BindView(R.id.tv_intelligent_guidance_name)
    TextView tvIntelligentGuidanceName;
    @BindView(R.id.layout_intelligent_guidance_device)
    LinearLayout layoutIntelligentGuidanceDevice;
    @BindView(R.id.tv_intelligent_guidance_submit)
    TextView tvIntelligentGuidanceSubmit;
    /**
     * Greenhouse id: sent as "ghouseId" in both requests and passed to the device fragment.
     */
    private String id;
    /**
     * Sent as "soId" in both the fetch and the submit request.
     */
    private String sId;
    /**
     * Set in onInitIntent and defaults to true when the extra is missing; together with state it
     * decides whether the thresholds can be edited.
     */
    private boolean isPermission;
    /**
     * Only compared with "0" in showEditState; a missing extra leaves it null, which counts as not
     * "0".
     */
    private String state;
    /**
     * Null until a submit succeeds, then holds the id the server returned; publish adds it as "id"
     * only when it is non-null.
     */
    private String logId;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_environment, null);

    }

    @Override
    protected void onInitIntent() {
        sId = getIntent().getStringExtra("sId");
        state = getIntent().getStringExtra("state");
        id = getIntent().getStringExtra("id");
        isPermission = getIntent().getBooleanExtra("isPermission", true);
    }


    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能放风");

        setEditPoint(tvWarningStrategyUpTemperature);
        setEditPoint(tvWarningStrategyDownTemperature);
        // Depends on isPermission and state, which onInitIntent must already have read from the
        // intent.
        showEditState(isPermission, state);
    }

    @Override
    protected void onInitData() {
        getData();
        loadDevice();
    }

    private void loadDevice() {
        // The fragment gets the greenhouse id and replaces whatever the deviceFrame container
        // holds, so calling this again swaps the fragment instead of adding a second one.
        TraceabilityDeviceFragment fragment = new TraceabilityDeviceFragment(null, 0, id, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceFrame, fragment).commit();

    }


    /**
     * Appends one name/content row to the standards list; nothing here removes earlier rows, so a
     * second load would add duplicates.
     */
    private void addStandardView(String name, String content) {

        View inflate = View.inflate(this, R.layout.item_recording, null);
        TextView tv_recording_name = inflate.findViewById(R.id.tv_recording_name);
        TextView tv_recording_content = inflate.findViewById(R.id.tv_recording_content);
        tv_recording_name.setText(name);
        tv_recording_content.setText(content);
        layoutAddStandard.addView(inflate);

    }

    /**
     * Appends one sensor-summary row; the tag label is shown only when isCurrentDay is true, so it
     * marks the first row of each scope group.
     */
    private void addRecordingView(String name, String content, boolean isCurrentDay, String scope) {
        View inflate = View.inflate(this, R.layout.item_environment, null);
        TextView tv_recording_name = inflate.findViewById(R.id.name);
        TextView tv_temperature_high = inflate.findViewById(R.id.tv_temperature_high);

        tv_recording_name.setText(name);
        TextView tagTv = inflate.findViewById(R.id.tagTv);
        if (isCurrentDay) {
            tagTv.setVisibility(View.VISIBLE);
            // "scope3" selects the same-day label; any other scope gets the last-20-minutes label.
            tagTv.setText(scope.equals("scope3") ? "当日" : "最近20分钟");
        } else {
            tagTv.setVisibility(View.GONE);
        }
        tv_temperature_high.setText(content);

        layoutIntelligentEnvironment.addView(inflate);
    }

    private void addControlRecordingView(String name, String content) {
        View inflate = View.inflate(this, R.layout.item_recording, null);
        TextView tv_recording_name = inflate.findViewById(R.id.tv_recording_name);
        TextView tv_recording_content = inflate.findViewById(R.id.tv_recording_content);
        tv_recording_name.setText(name);
        tv_recording_content.setText(content);
        layoutIntelligentControl.addView(inflate);
    }

    /**
     * Device name and state are shown, while alarms is only stored as the status view's tag for
     * later lookup.
     */
    private void addDeviceView(String name, String state, String alarms) {
        View inflate = View.inflate(this, R.layout.item_intelligent_guidance_device, null);
        TextView tv_device_name = inflate.findViewById(R.id.tv_device_name);
        TextView tv_device_status = inflate.findViewById(R.id.tv_device_status);
        tv_device_name.setText(name);
        tv_device_status.setText(state);
        tv_device_status.setTag(alarms);
        layoutIntelligentGuidanceDevice.addView(inflate);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    //获取接口数据
    private void getData() {
        before();
        Map<String, String> params = new HashMap<>();
        params.put("soId", sId);
        params.put("ghouseId", id);
        params.put("logType", "ENVIRONMENTAL");
        OkGo.<BaseModel<GuidancePageListDTO>>get(BASE_URL + UrlConstant.ACTION_FINDSCIENCE)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<GuidancePageListDTO>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GuidancePageListDTO>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // setView calls after() itself on every path, so it is not called
                            // again here.
                            setView(response.body().result);


                        } else {
                            after();
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    private void setView(GuidancePageListDTO result) {
        // A successful response with no result still has to end the before()/after() pair.
        if (result == null) {
            after();
            return;
        }

        if (null != result.getStandardDtoList()) {
            for (int i = 0; i < result.getStandardDtoList().size(); i++) {
                addStandardView(result.getStandardDtoList().get(i).getType(), result.getStandardDtoList().get(i).getDesc());
            }
        }

        if (null != result.getIotDateSummaryDTOS()) {
            // isCurrentDay is true for the first row and whenever the scope changes from the
            // previous row. For example, scopes scope3, scope3, scope1 give true, false, true, so
            // each scope group gets one tag.
            boolean isCurrentDay;
            String currentScpoe = "";
            for (int i = 0; i < result.getIotDateSummaryDTOS().size(); i++) {
                IotDateSummaryModel iotDateSummaryModel = result.getIotDateSummaryDTOS().get(i);
                // getDevice returns a pair: index 0 is used as the row label and index 1 as the
                // unit suffix.
                String[] device = DeviceType.getDevice(iotDateSummaryModel.getDataType());
                // Wind direction shows only the average, turned into a direction by
                // Util.getJDaiDirection. Air lux shows max, min and average through
                // NumberUtil.getUnitProgression. Every other type shows max, min and average
                // through Util.format.
                String content = DeviceType.WINDDIRECTION.equals(iotDateSummaryModel.getDataType())?
                        Util.getJDaiDirection(iotDateSummaryModel.getAvgValue())+device[1]
                :DeviceType.AIRLUX.equals(iotDateSummaryModel.getDataType())?""
                        +"最高: "+NumberUtil.getUnitProgression(iotDateSummaryModel.getMaxValue())+device[1]+
                        " 最低: "+NumberUtil.getUnitProgression(iotDateSummaryModel.getMinValue())+device[1]+
                        " 平均: "+NumberUtil.getUnitProgression(iotDateSummaryModel.getAvgValue())+device[1]

                        :""
                        +"最高: "+Util.format(iotDateSummaryModel.getMaxValue())+device[1]+
                        " 最低: "+Util.format(iotDateSummaryModel.getMinValue())+device[1]+
                        " 平均: "+Util.format(iotDateSummaryModel.getAvgValue())+device[1]
                ;
                String scope = iotDateSummaryModel.getScope();
                isCurrentDay = (i!= 0 && scope.equals(currentScpoe)) ? false : true;
                addRecordingView(device[0], content, isCurrentDay, scope);
                currentScpoe = scope;
            }
        }

        // Each control log becomes a row with its control date as the name and its description as
        // the content.
        if (null != result.getControlLogsDTOS() && result.getControlLogsDTOS().size() != 0) {
            for (int i = 0; i < result.getControlLogsDTOS().size(); i++) {
                addControlRecordingView(result.getControlLogsDTOS().get(i).getControlDate(), result.getControlLogsDTOS().get(i).getLogDesc());
            }
        }

        // Only the first "now" entry and its first logInfo are used. Setting the text runs the
        // watchers added by setEditPoint.
        if (null!=result.getLogNowDtoList()&&result.getLogNowDtoList().size()>0){
            LogInfoModel logInfoModel = result.getLogNowDtoList().get(0).getLogInfo().get(0);
            tvWarningStrategyDownTemperature.setText(logInfoModel.getMinTemperature());
            tvWarningStrategyUpTemperature.setText(logInfoModel.getMaxTemperature());
        }
        after();

    }

    /**
     * Locks the thresholds only when permission is missing and state is not "0". For example,
     * (false, "1") or (false, null) hides the buttons and submit, while (false, "0") or any case
     * with permission leaves them editable.
     */
    private void showEditState(boolean isPermission, String state) {
        if (!isPermission && !"0".equals(state)) {
            ivWarningStrategyUpTemperatureReduce.setVisibility(View.GONE);
            ivWarningStrategyUpTemperatureAdd.setVisibility(View.GONE);
            ivWarningStrategyDownTemperatureReduce.setVisibility(View.GONE);
            ivWarningStrategyDownTemperatureAdd.setVisibility(View.GONE);
            tvWarningStrategyDownTemperature.setClickable(false);
            tvWarningStrategyDownTemperature.setFocusable(false);
            // Clearing the key listener stops typing even if the field still gets focus some other
            // way.
            tvWarningStrategyDownTemperature.setKeyListener(null);
            tvWarningStrategyUpTemperature.setClickable(false);
            tvWarningStrategyUpTemperature.setFocusable(false);
            tvWarningStrategyUpTemperature.setKeyListener(null);
            tvIntelligentGuidanceSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_warning_strategy_up_temperature_reduce, R.id.iv_warning_strategy_up_temperature_add, R.id.iv_warning_strategy_down_temperature_reduce, R.id.iv_warning_strategy_down_temperature_add})
    void clickView(View v) {
        double num;
        double downNum;
        switch (v.getId()) {

            case R.id.iv_warning_strategy_up_temperature_reduce://降低上限


                // readNumber reads the current field text; an empty field counts as 0, as on
                // focus loss.
                num = readNumber(tvWarningStrategyUpTemperature);
                if (num > -100)
                num -= 1;
                // Concatenating a double always gives at least one decimal, e.g. 26 becomes
                // "26.0". That keeps the text in the form the focus listener produces.
                tvWarningStrategyUpTemperature.setText(num + "");
                break;
            case R.id.iv_warning_strategy_up_temperature_add://升高上限
                num = readNumber(tvWarningStrategyUpTemperature);
                if (num < 100)
                num += 1;
                tvWarningStrategyUpTemperature.setText(num + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_reduce://降低下限
                downNum = readNumber(tvWarningStrategyDownTemperature);
                if (downNum > -100)
                downNum -= 1;
                tvWarningStrategyDownTemperature.setText(downNum + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_add://增加下限
                downNum = readNumber(tvWarningStrategyDownTemperature);
                if(downNum<100)
                downNum += 1;
                tvWarningStrategyDownTemperature.setText(downNum + "");
                break;
        }
    }

    /**
     * An empty or whitespace-only field counts as 0; any other text goes straight to
     * Double.parseDouble.
     */
    private double readNumber(EditText editText) {
        String s = editText.getText().toString().trim();
        return s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    @OnClick(R.id.tv_intelligent_guidance_submit)
    void submit() {
        // before() is only called once validation passes; publish's callbacks close it with
        // after().
        if (dataCheck()) {
          before();
            publish(createLogsJson());
        }
    }

    private boolean dataCheck() {
       // The same 100 and -100 bounds apply to both fields, and "温度" is the label used in the
       // messages.
       return checkDoubleTwo(tvWarningStrategyUpTemperature, tvWarningStrategyDownTemperature, 100, -100, "温度");
    }
    /**
     * Checks the upper field first and then the lower one, stopping at the first failure with a
     * toast. Bounds are inclusive: -100 and 100 pass, while 100.1 fails. The upper field is
     * reported with the 白天 prefix and the lower one with 晚上.
     */
    private boolean checkDoubleTwo(EditText upEditText, EditText downEditText, double upMax, double upMin, String upStr) {
        String upData = upEditText.getText().toString().trim();
        if (MyTextUtils.isNotNull(upData)) {
            double upDouble = Double.parseDouble(upData);
            if (upDouble > upMax || upDouble < upMin) {
                tos("白天" + upStr + "区间为" + upMin + "至" + upMax);
                return false;
            }
        } else {
            tos("白天" + upStr + "不能为空");
            return false;
        }
        String downData = downEditText.getText().toString().trim();
        if (MyTextUtils.isNotNull(downData)) {
            double downDouble = Double.parseDouble(downData);
            if (downDouble > upMax || downDouble < upMin) {
                tos("晚上" + upStr + "区间为" + upMin + "至" + upMax);
                return false;
            }
        } else {
            tos("晚上" + upStr + "不能为空");
            return false;
        }
        return true;
    }

    /**
     * @param json 日志数据
     * @desc 发送环境日志
     **/
    private void publish(String json) {
        // The map becomes the JSON request body through org.json's JSONObject. logInfo is sent as
        // a string holding the serialized array, not as a nested array.
        Map<String, String> params = new HashMap();
        params.put("ghouseId", id);
        params.put("soId", sId);
        params.put("username", getUserName());
        params.put("logInfo", json);
        params.put("logType", "ENVIRONMENTAL");
        // Once a first submit has succeeded, later submits include this id alongside the same
        // greenhouse and type.
        if (logId != null) params.put("id", logId);
        OkGo.<BaseModel<IdModel>>post(BASE_URL + UrlConstant.ACTION_POSTDAILYLOG)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<IdModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<IdModel>> response) {
                        // after() runs before the body is checked, so the pairing holds even when
                        // success is false.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("提交成功");
                            // This id is sent back as "id" on the next submit from this screen.
                            logId = response.body().result.getId();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("提交失败");
                    }
                });
    }


    //生成日志json
    private String createLogsJson() {
        // Builds a one-element array whose object has the keys minTemperature, maxTemperature and
        // groupType. The temperatures go in as the trimmed field text, so they are strings such as
        // "10.0", not numbers.
        JSONArray array = new JSONArray();
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("minTemperature", tvWarningStrategyDownTemperature.getText().toString().trim());
        obj.put("maxTemperature", tvWarningStrategyUpTemperature.getText().toString().trim());
        obj.put("groupType", "ENVIRONMENTAL");
        array.add(obj);
        return array.toString();
    }

    /**
     * Adds two rules to the field: a text watcher that normalizes input as it is typed, and a
     * focus listener that appends ".0" to whole numbers when focus leaves.
     */
    public void setEditPoint(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Cuts the text to one digit after the point, e.g. "12.345" becomes "12.3",
                    // and puts the cursor at the end. setText runs the watcher again, but the
                    // shortened text no longer meets this condition.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 1) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 2);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this only matches input that is
                // exactly "."; it becomes "0." with the cursor after the zero.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                    editText.setSelection(1);
                }

                // A leading zero followed by anything other than a point is cut back to "0", e.g.
                // "05" becomes "0". The cursor moves to the start, and the method returns without
                // checking further.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(charSequence.subSequence(0, 1));
                        editText.setSelection(0);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Acts only when focus is lost. Text that already has a point is left alone, empty
                // text becomes "0.0", and "25" becomes "25.0".
                if (b) return;
                String s = editText.getText().toString().trim();
                if (s.toString().contains(".")) return;
                if (s.length() == 0) {
                    editText.setText("0.0");
                } else {
                    editText.setText(s + ".0");
                }
            }
        });
    }

}
