/*
 * Edits the alarm rule of one greenhouse. The greenhouse id arrives in the intent, getRule fetches
 * the rule, and setView fills the form; a rule with a name switches the screen into edit mode by
 * recording warnId. Eleven checkbox rows hold thresholds. Each row's visibility is the one flag
 * that both dataCheck and createPostData read, so hidden rows are neither checked nor sent. Plus
 * and minus images step fields through clickView, and four temperature fields get decimal rules
 * from setEditPoint. Enable, disable and delete go through a confirm dialog in ask, and submit
 * posts the model built by createPostData.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AlarmItemModel;
import com.cyletor.agr.model.AlarmRuleModel;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnParamModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WarningStrategyActivity extends BaseActivity {
    /**
     * Greenhouse id read from the "ghouseId" extra. getRule sends it as the "ghouseId" query
     * parameter, createPostData sends it as greenId, and ignoreDevice forwards it as the "id"
     * extra.
     */
    private String id;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_warning_strategy_delete)
    TextView tvWarningStrategyDelete;
    @BindView(R.id.tv_warning_strategy_status)
    TextView tvWarningStrategyStatus;
    @BindView(R.id.group)
    RadioGroup radioGroup;
    //规则
    @BindView(R.id.et_warning_strategy_name)
    EditText etWarningStrategyName;
    /**
     * Repeat count. clickView steps it between 0 and 3 and dataCheck accepts 0 to 3.
     * createPostData sends its trimmed text as repeatRemindsNumber without parsing it.
     */
    @BindView(R.id.tv_warning_strategy_reminders_number)
    EditText tvWarningStrategyRemindersNumber;
    @BindView(R.id.iv_warning_strategy_reminders_number_reduce)
    ImageView ivWarningStrategyRemindersNumberReduce;
    @BindView(R.id.iv_warning_strategy_reminders_number_add)
    ImageView ivWarningStrategyRemindersNumberAdd;
    /**
     * Repeat interval. It is stepped and validated in the range 0 to 30 and sent as
     * repeatRemindsInterval.
     */
    @BindView(R.id.tv_warning_strategy_reminders_interval)
    EditText tvWarningStrategyRemindersInterval;
    @BindView(R.id.iv_warning_strategy_reminders_interval_reduce)
    ImageView ivWarningStrategyRemindersIntervalReduce;
    @BindView(R.id.iv_warning_strategy_reminders_interval_add)
    ImageView ivWarningStrategyRemindersIntervalAdd;
    /**
     * Alarm delay. It is stepped and validated in the range 0 to 30 and sent as delayAlarm.
     */
    @BindView(R.id.tv_warning_strategy_reminders_delay)
    EditText tvWarningStrategyRemindersDelay;
    @BindView(R.id.iv_warning_strategy_reminders_delay_reduce)
    ImageView ivWarningStrategyRemindersDelayReduce;
    @BindView(R.id.iv_warning_strategy_reminders_delay_add)
    ImageView ivWarningStrategyRemindersDelayAdd;
    //选择的项
    @BindView(R.id.line1)
    LinearLayout line1;
    /**
     * Each checkbox's tag must parse to the number of its row, because setOnCheckListener uses
     * that number to pick the row to show or hide. dataCheck and createPostData read the
     * visibility of line1 to line11, not the checked state of the boxes.
     */
    @BindView(R.id.check_1)
    CheckBox check1;
    /**
     * Low-battery threshold for row 1. clickView keeps it between 1 and 100 and dataCheck accepts
     * 1 to 100. It is the only value of the DEVCHARGE item and is sent under the key "top".
     */
    @BindView(R.id.tv_warning_strategy_electricity)
    EditText tvWarningStrategyElectricity;
    @BindView(R.id.iv_warning_strategy_electricity_reduce)
    ImageView ivWarningStrategyElectricityReduce;
    @BindView(R.id.iv_warning_strategy_electricity_add)
    ImageView ivWarningStrategyElectricityAdd;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.check_2)
    CheckBox check2;
    /**
     * Air-temperature upper bound. The code parses only this field, its lower-bound partner and
     * the two soil-temperature fields as double, and only these four are formatted by
     * setEditPoint, so they may hold one decimal digit.
     */
    @BindView(R.id.tv_warning_strategy_up_temperature)
    EditText tvWarningStrategyUpTemperature;
    @BindView(R.id.iv_warning_strategy_up_temperature_reduce)
    ImageView ivWarningStrategyUpTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_up_temperature_add)
    ImageView ivWarningStrategyUpTemperatureAdd;
    @BindView(R.id.tv_warning_strategy_down_temperature)
    EditText tvWarningStrategyDownTemperature;
    @BindView(R.id.iv_warning_strategy_down_temperature_reduce)
    ImageView ivWarningStrategyDownTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_down_temperature_add)
    ImageView ivWarningStrategyDownTemperatureAdd;
    /**
     * Row 3 holds the air-humidity pair. Like every paired row, it is validated by checkIntTwo and
     * sent with both "top" and "bottom" entries.
     */
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.check_3)
    CheckBox check3;
    @BindView(R.id.tv_warning_strategy_up_humidity)
    EditText tvWarningStrategyUpHumidity;
    @BindView(R.id.iv_warning_strategy_up_humidity_reduce)
    ImageView ivWarningStrategyUpHumidityReduce;
    @BindView(R.id.iv_warning_strategy_up_humidity_add)
    ImageView ivWarningStrategyUpHumidityAdd;
    @BindView(R.id.tv_warning_strategy_down_humidity)
    EditText tvWarningStrategyDownHumidity;
    @BindView(R.id.iv_warning_strategy_down_humidity_reduce)
    ImageView ivWarningStrategyDownHumidityReduce;
    @BindView(R.id.iv_warning_strategy_down_humidity_add)
    ImageView ivWarningStrategyDownHumidityAdd;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.check_4)
    CheckBox check4;
    @BindView(R.id.tv_warning_strategy_up_illumination)
    EditText tvWarningStrategyUpIllumination;
    @BindView(R.id.iv_warning_strategy_up_illumination_reduce)
    ImageView ivWarningStrategyUpIlluminationReduce;
    @BindView(R.id.iv_warning_strategy_up_illumination_add)
    ImageView ivWarningStrategyUpIlluminationAdd;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.check_5)
    CheckBox check5;
    @BindView(R.id.tv_warning_strategy_up_carbon_dioxide)
    EditText tvWarningStrategyUpCarbonDioxide;
    @BindView(R.id.iv_warning_strategy_up_carbon_dioxide_reduce)
    ImageView ivWarningStrategyUpCarbonDioxideReduce;
    @BindView(R.id.iv_warning_strategy_up_carbon_dioxide_add)
    ImageView ivWarningStrategyUpCarbonDioxideAdd;
    @BindView(R.id.tv_warning_strategy_down_carbon_dioxide)
    EditText tvWarningStrategyDownCarbonDioxide;
    @BindView(R.id.iv_warning_strategy_down_carbon_dioxide_reduce)
    ImageView ivWarningStrategyDownCarbonDioxideReduce;
    @BindView(R.id.iv_warning_strategy_down_carbon_dioxide_add)
    ImageView ivWarningStrategyDownCarbonDioxideAdd;
    @BindView(R.id.line6)
    LinearLayout line6;
    @BindView(R.id.check_6)
    CheckBox check6;
    @BindView(R.id.tv_warning_strategy_up_carbon_monoxide)
    EditText tvWarningStrategyUpCarbonMonoxide;
    @BindView(R.id.iv_warning_strategy_up_carbon_monoxide_reduce)
    ImageView ivWarningStrategyUpCarbonMonoxideReduce;
    @BindView(R.id.iv_warning_strategy_up_carbon_monoxide_add)
    ImageView ivWarningStrategyUpCarbonMonoxideAdd;
    @BindView(R.id.tv_warning_strategy_down_carbon_monoxide)
    EditText tvWarningStrategyDownCarbonMonoxide;
    @BindView(R.id.iv_warning_strategy_down_carbon_monoxide_reduce)
    ImageView ivWarningStrategyDownCarbonMonoxideReduce;
    @BindView(R.id.iv_warning_strategy_down_carbon_monoxide_add)
    ImageView ivWarningStrategyDownCarbonMonoxideAdd;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.check_7)
    CheckBox check7;
    @BindView(R.id.tv_warning_strategy_up_smoke)
    EditText tvWarningStrategyUpSmoke;
    @BindView(R.id.iv_warning_strategy_up_smoke_reduce)
    ImageView ivWarningStrategyUpSmokeReduce;
    @BindView(R.id.iv_warning_strategy_up_smoke_add)
    ImageView ivWarningStrategyUpSmokeAdd;
    @BindView(R.id.tv_warning_strategy_down_smoke)
    EditText tvWarningStrategyDownSmoke;
    @BindView(R.id.iv_warning_strategy_down_smoke_reduce)
    ImageView ivWarningStrategyDownSmokeReduce;
    @BindView(R.id.iv_warning_strategy_down_smoke_add)
    ImageView ivWarningStrategyDownSmokeAdd;
    @BindView(R.id.line8)
    LinearLayout line8;
    @BindView(R.id.check_8)
    CheckBox check8;
    @BindView(R.id.tv_warning_strategy_up_soil_temperature)
    EditText tvWarningStrategyUpSoilTemperature;
    @BindView(R.id.iv_warning_strategy_up_soil_temperature_reduce)
    ImageView ivWarningStrategyUpSoilTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_up_soil_temperature_add)
    ImageView ivWarningStrategyUpSoilTemperatureAdd;
    @BindView(R.id.tv_warning_strategy_down_soil_temperature)
    EditText tvWarningStrategyDownSoilTemperature;
    @BindView(R.id.iv_warning_strategy_down_soil_temperature_reduce)
    ImageView ivWarningStrategyDownSoilTemperatureReduce;
    @BindView(R.id.iv_warning_strategy_down_soil_temperature_add)
    ImageView ivWarningStrategyDownSoilTemperatureAdd;
    @BindView(R.id.line9)
    LinearLayout line9;
    @BindView(R.id.check_9)
    CheckBox check9;
    /**
     * In dataCheck, createPostData and setView this field holds the soil-humidity upper bound, the
     * item coded SOILHUMIDITY. In clickView the down_soil plus and minus images step it.
     */
    @BindView(R.id.tv_warning_strategy_down_soil)
    EditText tvWarningStrategyUpPpm;
    @BindView(R.id.iv_warning_strategy_up_ppm_reduce)
    ImageView ivWarningStrategyUpPpmReduce;
    @BindView(R.id.iv_warning_strategy_up_ppm_add)
    ImageView ivWarningStrategyUpPpmAdd;
    @BindView(R.id.tv_warning_strategy_down_ppm)
    EditText tvWarningStrategyDownPpm;
    @BindView(R.id.iv_warning_strategy_down_ppm_reduce)
    ImageView ivWarningStrategyDownPpmReduce;
    @BindView(R.id.iv_warning_strategy_down_ppm_add)
    ImageView ivWarningStrategyDownPpmAdd;
    @BindView(R.id.line10)
    LinearLayout line10;
    @BindView(R.id.check_10)
    CheckBox check10;
    @BindView(R.id.tv_warning_strategy_up_ec)
    EditText tvWarningStrategyUpEc;
    @BindView(R.id.iv_warning_strategy_up_ec_reduce)
    ImageView ivWarningStrategyUpEcReduce;
    @BindView(R.id.iv_warning_strategy_up_ec_add)
    ImageView ivWarningStrategyUpEcAdd;
    @BindView(R.id.tv_warning_strategy_down_ec)
    EditText tvWarningStrategyDownEc;
    @BindView(R.id.iv_warning_strategy_down_ec_reduce)
    ImageView ivWarningStrategyDownEcReduce;
    @BindView(R.id.iv_warning_strategy_down_ec_add)
    ImageView ivWarningStrategyDownEcAdd;
    @BindView(R.id.line11)
    LinearLayout line11;
    @BindView(R.id.check_11)
    CheckBox check11;
    @BindView(R.id.tv_warning_strategy_up_ph)
    EditText tvWarningStrategyUpPh;
    @BindView(R.id.iv_warning_strategy_up_ph_reduce)
    ImageView ivWarningStrategyUpPhReduce;
    @BindView(R.id.iv_warning_strategy_up_ph_add)
    ImageView ivWarningStrategyUpPhAdd;
    @BindView(R.id.tv_warning_strategy_down_ph)
    EditText tvWarningStrategyDownPh;
    @BindView(R.id.tv_warning_strategy_check)
    TextView tvWarningStrategyCheck;
    @BindView(R.id.tv_warning_strategy_submit)
    TextView tvWarningStrategySubmit;
    @BindView(R.id.iv_warning_strategy_description_next)
    ImageView ivWarningStrategyDescriptionNext;
    @BindView(R.id.et_warning_strategy_description)
    EditText etWarningStrategyDescription;
    /**
     * Row that holds the enable and disable radio buttons. It is shown together with the delete
     * button only once warnId is known.
     */
    @BindView(R.id.stateLine)
    LinearLayout stateLine;
    /**
     * Rule state sent with each submit. "1" goes with rb_start and "0" with rb_stop. It starts as
     * "1", so a rule posted without a loaded state goes out as "1".
     */
    private String state = "1";
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.rb_start)
    RadioButton rbStart;
    @BindView(R.id.rb_stop)
    RadioButton rbStop;
    /**
     * Whether the user may change this rule. showTips reads it before every write action: the
     * confirm and cancel buttons in ask, deleteWarn and commit.
     */
    private boolean isOwner;

    @Override
    protected View addContentView() {
        // Returns the form layout inflated with no parent view.
        return View.inflate(this, R.layout.activity_warning_strategy, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("ghouseId");
        // The extra defaults to true, so only callers that pass false get the read-only behaviour.
        isOwner = getIntent().getBooleanExtra("isOwner", true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("告警策略");
        // warnId is assigned only in setView, so this branch picks edit mode only when a rule has
        // already been loaded. When a named rule arrives later, setView reveals the same three
        // views itself.
        if (warnId != null) {
            tvWarningStrategyDelete.setVisibility(View.VISIBLE);
            stateLine.setVisibility(View.VISIBLE);
            tvTitleBarRight.setText("忽略设备");
        } else {
            tvWarningStrategyDelete.setVisibility(View.GONE);
            stateLine.setVisibility(View.GONE);
            tvTitleBarRight.setVisibility(View.GONE);
        }
        // Only the four temperature fields get decimal handling. The other fields hold whole
        // numbers, which clickView and the validators parse with Integer.parseInt.
        setListener();
        // This default selection matches the starting state "1". Because the check is made in
        // code, it opens no dialog.
        radioGroup.check(R.id.rb_start);
        // Every checkbox gets the same listener, and the tag on the box picks the row to toggle.
        setOnCheckListener(check1);
        setOnCheckListener(check2);
        setOnCheckListener(check3);
        setOnCheckListener(check4);
        setOnCheckListener(check5);
        setOnCheckListener(check6);
        setOnCheckListener(check7);
        setOnCheckListener(check8);
        setOnCheckListener(check9);
        setOnCheckListener(check10);
        setOnCheckListener(check11);
    }


    /**
     * Shows a confirm dialog for type 0 (enable), type 1 (disable) or type 2 (delete). The
     * positive button carries the 取消 label and the negative button carries 确认. Each handler acts
     * on its label, not on the button role.
     */
    private void ask(String msg, final int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        // The 取消 branch puts the radio group back on the button that matches state, which only
        // a confirmation changes. The click has already checked the clicked button before the
        // dialog opened. Type 2 has no case here, so cancelling a delete only closes the dialog.
        builder.setMessage(msg).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                // A non-owner gets the permission toast from either button, and the switch below
                // is skipped.
                if (showTips()) {
                    return;
                }
                switch (type) {
                    case 0:
                    case 1:
                        radioGroup.check("1".equals(state) ? R.id.rb_start : R.id.rb_stop);
                        break;
                }
            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                if (showTips()) {
                    return;
                }
                // A confirm of type 0 or 1 changes only the local state and the radio selection.
                // The server gets the new state only with the next submit, through createPostData.
                // A confirm of type 2 calls the server at once through deleteWarn.
                switch (type) {
                    case 0:
                        // The click has already checked the button, so this call and the
                        // assignment below keep the radio group and state in step.
                        radioGroup.check(R.id.rb_start);
                        state = "1";
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_stop);
                        state = "0";
                        break;
                    case 2:
                        deleteWarn();
                        break;
                }
            }
        }).create().show();
    }

    /**
     * Returns true after a toast when the user is not the owner. Each caller returns at once on
     * true, so nothing is written for a non-owner.
     */
    private boolean showTips() {
        if (!isOwner) {
            tos("您没有次功能的操作权限");
            return true;
        }
        return false;
    }

    /**
     * Deletes the loaded rule by warnId with a GET request tagged with this activity. It is called
     * from the 确认 branch of ask with type 2, which has already run showTips, so the owner check
     * here runs a second time.
     */
    void deleteWarn() {
        if (showTips()) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // warnId is null until setView loads a rule, and the delete button that leads here stays
        // hidden until then.
        map.put("id", warnId);
        // The delete endpoint is built from BaseActivity.BASE_URL, the same base that submit uses.
        OkGo.<BaseModel<JSONObject>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_DELALARMRULE)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JSONObject>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        // after() runs before the body is inspected, so the loading state ends
                        // whether or not the server reports success.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Only a body with success true leads to the toast and closes the screen.
                        // A false body leaves the screen as it was and shows no message.
                        if (response.body().success) {
                            tos("删除成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    @Override
    protected void onInitData() {
        // The one data load on this screen: it fetches the greenhouse's rule, and setView fills
        // the form from it.
        getRule();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void ignoreDevice() {
        // Opens the device-ignore screen for this greenhouse and rule and passes the owner flag
        // on. The button is made visible where warnId is known, either in onInitView or in
        // setView, which assigns warnId right after showing it.
        Intent intent = new Intent(this, IgnoreDeviceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("warnId", warnId);
        intent.putExtra("isOwner", isOwner);
        forward2(intent);
    }

    @OnClick(R.id.tv_warning_strategy_delete)
    void delete() {
        // The dialog comes first. deleteWarn runs only from its 确认 button, and 取消 just closes it.
        ask("确认删除该策略吗？", 2);
    }

    /**
     * RadioButton toggles itself before its click listener runs. By the time this dialog opens,
     * rb_start is already checked, and ask() puts it back to match state when the user cancels.
     */
    @OnClick(R.id.rb_start)
    void startStrategy() {
        ask("确认启用该策略吗？", 0);
    }

    @OnClick(R.id.rb_stop)
    void stopStrategy() {
        // Works like startStrategy with type 1. Confirming checks rb_stop and sets state to "0";
        // cancelling restores the button that matches state.
        ask("确认停用该策略吗？", 1);
    }

    /**
     * Runs dataCheck and only reports the result; nothing is sent. A failure shows the toast of
     * the first failing field, and a pass shows 数据校验正常.
     */
    @OnClick(R.id.tv_warning_strategy_check)
    void check() {
        //检查告警内容是否全部填写正确。
        if (dataCheck()) {
            tos("数据校验正常");
        }
    }

    /**
     * The owner check comes first, so a non-owner gets the permission toast and no validation
     * messages. A valid form is then posted by submit.
     */
    @OnClick(R.id.tv_warning_strategy_submit)
    void commit() {
        if (showTips()) {
            return;
        }
        //判断并提交属性
        if (dataCheck()) {
            submit();
        }
    }

    /**
     * Shows or hides row N when the box tagged N changes. Row visibility is what dataCheck and
     * createPostData read, so unchecking a box drops that item from validation and from the next
     * submit. The numbers typed in the row stay in their fields and come back when the box is
     * checked again.
     */
    private void setOnCheckListener(final CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag must be a String that holds a whole number. A non-String tag throws
                // ClassCastException, and a number outside 1 to 11 matches no case and changes
                // nothing.
                switch (Integer.parseInt((String) checkBox.getTag())) {
                    case 1:
                        //设备电量
                        line1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        //空气温度
                        line2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 3:
                        //空气湿度
                        line3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 4:
                        //光照强度
                        line4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 5:
                        //二氧化碳浓度
                        line5.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 6:
                        //一氧化碳浓度
                        line6.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 7:
                        //烟雾浓度
                        line7.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 8:
                        //土壤温度
                        line8.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 9:
                        //土壤湿度
                        line9.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 10:
                        //土壤EC值
                        line10.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                    case 11:
                        //土壤PH值
                        line11.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * One handler for every plus and minus image. Each case writes "0" into an empty field, parses
     * it, steps by one only while the old value is inside the case's limit, and writes the result
     * back. Because the limit test runs on the value before the step, a value typed outside the
     * range is not pulled back in. For example, 150 in the battery field stays 150 on plus and
     * becomes 149 on minus.
     */
    @OnClick({R.id.iv_warning_strategy_reminders_number_reduce,
            R.id.iv_warning_strategy_reminders_number_add,
            R.id.iv_warning_strategy_reminders_interval_reduce,
            R.id.iv_warning_strategy_reminders_interval_add,
            R.id.iv_warning_strategy_reminders_delay_reduce,
            R.id.iv_warning_strategy_reminders_delay_add,
            R.id.iv_warning_strategy_electricity_reduce,
            R.id.iv_warning_strategy_electricity_add,
            R.id.iv_warning_strategy_up_temperature_reduce,
            R.id.iv_warning_strategy_up_temperature_add,
            R.id.iv_warning_strategy_down_temperature_reduce,
            R.id.iv_warning_strategy_down_temperature_add,
            R.id.iv_warning_strategy_up_ec_reduce,
            R.id.iv_warning_strategy_up_ec_add,
            R.id.iv_warning_strategy_up_ppm_reduce,
            R.id.iv_warning_strategy_up_ppm_add,
            R.id.iv_warning_strategy_down_soil_reduce,
            R.id.iv_warning_strategy_down_soil_add,
            R.id.iv_warning_strategy_up_soil_temperature_reduce,
            R.id.iv_warning_strategy_up_soil_temperature_add,
            R.id.iv_warning_strategy_down_soil_temperature_reduce,
            R.id.iv_warning_strategy_down_soil_temperature_add,
            R.id.iv_warning_strategy_up_smoke_reduce,
            R.id.iv_warning_strategy_up_smoke_add,
            R.id.iv_warning_strategy_down_smoke_reduce,
            R.id.iv_warning_strategy_down_smoke_add,
            R.id.iv_warning_strategy_up_carbon_dioxide_reduce,
            R.id.iv_warning_strategy_up_carbon_dioxide_add,
            R.id.iv_warning_strategy_down_carbon_dioxide_reduce,
            R.id.iv_warning_strategy_down_carbon_dioxide_add,
            R.id.iv_warning_strategy_up_illumination_reduce,
            R.id.iv_warning_strategy_up_illumination_add,
            R.id.iv_warning_strategy_up_carbon_monoxide_reduce,
            R.id.iv_warning_strategy_up_carbon_monoxide_add,
            R.id.iv_warning_strategy_down_carbon_monoxide_reduce,
            R.id.iv_warning_strategy_down_carbon_monoxide_add,
            R.id.iv_warning_strategy_up_humidity_reduce,
            R.id.iv_warning_strategy_up_humidity_add,
            R.id.iv_warning_strategy_down_humidity_reduce,
            R.id.iv_warning_strategy_down_humidity_add,
            R.id.iv_warning_strategy_up_ph_reduce,
            R.id.iv_warning_strategy_up_ph_add,
            R.id.iv_warning_strategy_down_ppm_reduce,
            R.id.iv_warning_strategy_down_ppm_add,
            R.id.iv_warning_strategy_down_ec_add,
            R.id.iv_warning_strategy_down_ec_reduce
    })
    void clickView(View view) {
        // Whole-number working value for the integer cases. The double cases use temp1, which is
        // declared in the first temperature case and reused by the later ones.
        int temp;
        switch (view.getId()) {
            case R.id.iv_warning_strategy_electricity_reduce:
                // An empty field is written as "0" first so that the parse below reads a number.
                // Text that is not a whole number, such as "2.5", makes Integer.parseInt throw
                // NumberFormatException.
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString())) {
                    tvWarningStrategyElectricity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                // The floor here is 1, not 0, to match the 1 to 100 range that dataCheck enforces:
                // at 1 the value stays 1, and at 2 it becomes 1.
                if (temp > 1) {
                    temp--;
                }
                tvWarningStrategyElectricity.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_electricity_add:
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString())) {
                    tvWarningStrategyElectricity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                // At 100 the value stays 100; at 99 it becomes 100. Starting from an empty field,
                // one press gives "1".
                if (temp < 100) {
                    temp++;
                }
                tvWarningStrategyElectricity.setText(temp + "");
                break;

            case R.id.iv_warning_strategy_reminders_number_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersNumber.getText().toString())) {
                    tvWarningStrategyRemindersNumber.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersNumber.getText().toString());
                // The reminder count has a floor of 0, and the plus case below caps it at 3.
                // Pressing plus four times from empty gives 1, 2, 3, 3.
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyRemindersNumber.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_reminders_number_add:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersNumber.getText().toString())) {
                    tvWarningStrategyRemindersNumber.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersNumber.getText().toString());
                if (temp < 3) {
                    temp++;
                }
                tvWarningStrategyRemindersNumber.setText(temp + "");
                break;

            case R.id.iv_warning_strategy_reminders_interval_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersInterval.getText().toString())) {
                    tvWarningStrategyRemindersInterval.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersInterval.getText().toString());
                // The interval steps between 0 and 30, the same range that dataCheck accepts for
                // it.
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyRemindersInterval.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_reminders_interval_add:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersInterval.getText().toString())) {
                    tvWarningStrategyRemindersInterval.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersInterval.getText().toString());
                if (temp < 30) {
                    temp++;
                }
                tvWarningStrategyRemindersInterval.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_reminders_delay_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString())) {
                    tvWarningStrategyRemindersDelay.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                // The delay also steps between 0 and 30, matching its dataCheck range.
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyRemindersDelay.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_reminders_delay_add:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString())) {
                    tvWarningStrategyRemindersDelay.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                if (temp < 30) {
                    temp++;
                }
                tvWarningStrategyRemindersDelay.setText(temp + "");
                break;

            case R.id.iv_warning_strategy_up_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString())) {
                    tvWarningStrategyUpTemperature.setText("0");
                }
                // temp1 is declared in this case, but its scope is the whole switch, so the later
                // double cases assign it without declaring it again. Because it is a double, the
                // text written back takes Java's double form: "25" becomes "24.0".
                double temp1 = Double.parseDouble(tvWarningStrategyUpTemperature.getText().toString());
                if (temp1 > -100) {
                    temp1 -= 1;
                }
                tvWarningStrategyUpTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_up_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString())) {
                    tvWarningStrategyUpTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyUpTemperature.getText().toString());
                // The upper step applies only while the value is below 100. For example, "25.0"
                // becomes "26.0", and "100.0" stays "100.0".
                if (temp1 < 100) {
                    temp1 += 1;
                }
                tvWarningStrategyUpTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString())) {
                    tvWarningStrategyDownTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyDownTemperature.getText().toString());
                if (temp1 > -100) {
                    temp1 -= 1;
                }
                tvWarningStrategyDownTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString())) {
                    tvWarningStrategyDownTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyDownTemperature.getText().toString());
                if (temp1 < 100) {
                    temp1 += 1;
                }
                tvWarningStrategyDownTemperature.setText(temp1 + "");
                break;

            case R.id.iv_warning_strategy_up_ppm_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString())) {
                    tvWarningStrategyUpPh.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpPh.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpPh.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString())) {
                    tvWarningStrategyUpPh.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpPh.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpPh.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_ph_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString())) {
                    tvWarningStrategyDownPh.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownPh.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownPh.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_ph_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString())) {
                    tvWarningStrategyDownPh.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownPh.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownPh.setText(temp + "");
                break;

            // These two images step tvWarningStrategyUpPpm, the soil-humidity upper bound, between
            // 0 and 100.
            case R.id.iv_warning_strategy_down_soil_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString())) {
                    tvWarningStrategyUpPpm.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpPpm.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_soil_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString())) {
                    tvWarningStrategyUpPpm.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                if (temp < 100) {
                    temp++;
                }
                tvWarningStrategyUpPpm.setText(temp + "");
                break;

            // Soil-humidity lower bound, stepped between 0 and 100.
            case R.id.iv_warning_strategy_down_ppm_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString())) {
                    tvWarningStrategyDownPpm.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownPpm.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString())) {
                    tvWarningStrategyDownPpm.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                if (temp < 100) {
                    temp++;
                }
                tvWarningStrategyDownPpm.setText(temp + "");
                break;
            // EC upper bound, stepped between 0 and 9999. The lower bound below uses the same
            // limits.
            case R.id.iv_warning_strategy_up_ec_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString())) {
                    tvWarningStrategyUpEc.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpEc.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpEc.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString())) {
                    tvWarningStrategyUpEc.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpEc.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpEc.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_ec_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString())) {
                    tvWarningStrategyDownEc.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownEc.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownEc.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString())) {
                    tvWarningStrategyDownEc.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownEc.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownEc.setText(temp + "");
                break;

            // The soil-temperature fields step as doubles between -100 and 100, in the same way as
            // the air-temperature fields, and reuse temp1.
            case R.id.iv_warning_strategy_up_soil_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString())) {
                    tvWarningStrategyUpSoilTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyUpSoilTemperature.getText().toString());
                if (temp1 > -100) {
                    temp1 -= 1;
                }
                tvWarningStrategyUpSoilTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_up_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString())) {
                    tvWarningStrategyUpSoilTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyUpSoilTemperature.getText().toString());
                if (temp1 < 100) {
                    temp1 += 1;
                }
                tvWarningStrategyUpSoilTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_down_soil_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString())) {
                    tvWarningStrategyDownSoilTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyDownSoilTemperature.getText().toString());
                if (temp1 > -100) {
                    temp1 -= 1;
                }
                tvWarningStrategyDownSoilTemperature.setText(temp1 + "");
                break;
            case R.id.iv_warning_strategy_down_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString())) {
                    tvWarningStrategyDownSoilTemperature.setText("0");
                }
                temp1 = Double.parseDouble(tvWarningStrategyDownSoilTemperature.getText().toString());
                if (temp1 < 100) {
                    temp1 += 1;
                }
                tvWarningStrategyDownSoilTemperature.setText(temp1 + "");
                break;

            // The air-humidity bounds step as whole numbers from 0 to 9999. dataCheck checks the
            // same range for both ends.
            case R.id.iv_warning_strategy_up_humidity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString())) {
                    tvWarningStrategyUpHumidity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpHumidity.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString())) {
                    tvWarningStrategyUpHumidity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpHumidity.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_humidity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString())) {
                    tvWarningStrategyDownHumidity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownHumidity.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString())) {
                    tvWarningStrategyDownHumidity.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownHumidity.setText(temp + "");
                break;

            // The smoke bounds step from 0 to 9999. The lower and upper fields are stepped on
            // their own, so only dataCheck makes sure the upper value is larger.
            case R.id.iv_warning_strategy_up_smoke_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString())) {
                    tvWarningStrategyUpSmoke.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpSmoke.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString())) {
                    tvWarningStrategyUpSmoke.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpSmoke.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_smoke_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString())) {
                    tvWarningStrategyDownSmoke.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownSmoke.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString())) {
                    tvWarningStrategyDownSmoke.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownSmoke.setText(temp + "");
                break;
            //二氧化碳浓度
            case R.id.iv_warning_strategy_up_carbon_dioxide_reduce:
                // The CO2 bounds step as whole numbers from 0 to 9999.
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString())) {
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpCarbonDioxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString())) {
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                }

                temp = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpCarbonDioxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_dioxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString())) {
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownCarbonDioxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString())) {
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownCarbonDioxide.setText(temp + "");
                break;

            //一氧化碳浓度
            case R.id.iv_warning_strategy_up_carbon_monoxide_reduce:
                // The CO bounds step as whole numbers from 0 to 9999.
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpCarbonMonoxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpCarbonMonoxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_monoxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyDownCarbonMonoxide.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyDownCarbonMonoxide.setText(temp + "");
                break;

            // Illumination has only an upper bound, stepped from 0 to 9999.
            case R.id.iv_warning_strategy_up_illumination_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString())) {
                    tvWarningStrategyUpIllumination.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                if (temp > 0) {
                    temp--;
                }
                tvWarningStrategyUpIllumination.setText(temp + "");
                break;
            case R.id.iv_warning_strategy_up_illumination_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString())) {
                    tvWarningStrategyUpIllumination.setText("0");
                }
                temp = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                if (temp < 9999) {
                    temp++;
                }
                tvWarningStrategyUpIllumination.setText(temp + "");
                break;
        }
    }

    /**
     * Gives the four temperature fields, the only ones parsed as double elsewhere, the one-decimal
     * input rules and the ".0" suffix on losing focus from setEditPoint.
     */
    private void setListener() {
        setEditPoint(tvWarningStrategyUpTemperature);
        setEditPoint(tvWarningStrategyDownTemperature);
        setEditPoint(tvWarningStrategyUpSoilTemperature);
        setEditPoint(tvWarningStrategyDownSoilTemperature);
    }

    /**
     * Post body, built afresh by createPostData on each submit.
     */
    private AlarmRuleModel alarmRuleModel;
    /**
     * Id of the loaded rule. It stays null until setView receives a rule with a non-empty name.
     * Once set, createPostData puts it in the post as id, deleteWarn deletes by it, and
     * ignoreDevice passes it on as "warnId".
     */
    private String warnId;

    /**
     * Shows the loading state with before(), then requests the rule for greenhouse id. The request
     * is tagged with this activity.
     */
    private void getRule() {
        before();
        Map<String, String> map = new HashMap<String, String>();
        // The query key is "ghouseId", the same name as the intent extra.
        map.put("ghouseId", id);
        OkGo.<BaseModel<AlarmRuleModel>>get("http://cloud.example:8081/" + UrlConstant.ACTION_GETALARMRULE)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<AlarmRuleModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<AlarmRuleModel>> response) {
                        // after() pairs with the before() above.
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // A body with success false leaves the form in create mode. setView also
                        // keeps create mode when the result is null or has no name.
                        if (response.body().success) {
                            setView(response.body().result);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Validates the form from top to bottom and stops at the first failure, whose toast is the
     * only message shown. The name and the three reminder fields are always checked, while each
     * threshold row is checked only while it is visible. It returns true when every check passes,
     * and commit submits only on true.
     */
    private boolean dataCheck() {
        // The name is trimmed first, so a name made only of spaces counts as missing.
        if (!MyTextUtils.isNotNull(etWarningStrategyName.getText().toString().trim())) {
            tos("请填写策略名称");
            return false;
        }
        // Reminder fields, all inclusive ranges: count 0 to 3, interval 0 to 30, delay 0 to 30.
        if (!checkIntOne(tvWarningStrategyRemindersNumber, 3, 0, "重复次数")) {
            return false;
        } else if (!checkIntOne(tvWarningStrategyRemindersInterval, 30, 0, "重复间隔")) {
            return false;
        } else if (!checkIntOne(tvWarningStrategyRemindersDelay, 30, 0, "告警延时时长")) {
            return false;
        }
        //设备电池电量
        if (line1.getVisibility() == View.VISIBLE) {
            // The battery threshold must lie between 1 and 100. A value of 0 fails with the
            // message 设备低电量下限区间为1-100.
            if (!checkIntOne(tvWarningStrategyElectricity, 100, 1, "设备低电量下限")) {
                return false;
            }
        }
        //空气温度
        if (line2.getVisibility() == View.VISIBLE) {
            // Temperature pairs are decimals from -100 to 100, and the upper value must be
            // strictly greater than the lower.
            if (!checkDoubleTwo(tvWarningStrategyDownTemperature, tvWarningStrategyUpTemperature, 100, -100, "空气温度")) {
                return false;
            }
        }
        //空气湿度
        if (line3.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownHumidity, tvWarningStrategyUpHumidity, 9999, 0, "空气湿度")) {
                return false;
            }
        }
        //光照强度
        if (line4.getVisibility() == View.VISIBLE) {
            // Illumination has a single upper bound, checked with checkIntOne against 0 to 9999.
            if (!checkIntOne(tvWarningStrategyUpIllumination, 9999, 0, "光照强度上限")) {
                return false;
            }
        }
        //二氧化碳浓度
        if (line5.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownCarbonDioxide, tvWarningStrategyUpCarbonDioxide, 9999, 0, "二氧化碳浓度")) {
                return false;
            }
        }
        //一氧化碳浓度
        if (line6.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownCarbonMonoxide, tvWarningStrategyUpCarbonMonoxide, 9999, 0, "一氧化碳浓度")) {
                return false;
            }
        }
        //烟雾浓度
        if (line7.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownSmoke, tvWarningStrategyUpSmoke, 9999, 0, "烟雾浓度")) {
                return false;
            }
        }
        //土壤温度
        if (line8.getVisibility() == View.VISIBLE) {
            if (!checkDoubleTwo(tvWarningStrategyDownSoilTemperature, tvWarningStrategyUpSoilTemperature, 100, -100, "土壤温度")) {
                return false;
            }
        }
        //土壤湿度
        if (line9.getVisibility() == View.VISIBLE) {
            // Soil humidity pairs the Down and Up Ppm fields with limits 0 to 9999.
            if (!checkIntTwo(tvWarningStrategyDownPpm, tvWarningStrategyUpPpm, 9999, 0, "土壤湿度")) {
                return false;
            }
        }
        //土壤EC
        if (line10.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownEc, tvWarningStrategyUpEc, 9999, 0, "土壤EC值")) {
                return false;
            }
        }
        //土壤PH
        if (line11.getVisibility() == View.VISIBLE) {
            if (!checkIntTwo(tvWarningStrategyDownPh, tvWarningStrategyUpPh, 9999, 0, "土壤PH值")) {
                return false;
            }
        }
        // Reached only when every visible row has passed.
        return true;
    }

    /**
     * Checks one whole-number field: it must not be empty after trimming, and its value must
     * satisfy min ≤ value ≤ max. For the interval field with max 30, "31" fails with 重复间隔区间为0-30,
     * and "30" passes.
     */
    private boolean checkIntOne(EditText upEditText, int max, int min, String title) {
        if (!MyTextUtils.isNotNull(upEditText.getText().toString().trim())) {
            tos("请填写" + title);
            return false;
        }
        String up = upEditText.getText().toString().trim();
        if (!MyTextUtils.isNotNull(up)) {
            tos(title + "不能为空");
            return false;
        }
        // Text with a decimal point, or a value outside int range, makes parseInt throw
        // NumberFormatException instead of returning false.
        int temp1 = Integer.parseInt(upEditText.getText().toString().trim());
        if (temp1 > max || temp1 < min) {
            tos( title + "区间为" + min + "-" + max);
            return false;
        }
        return true;
    }


    /**
     * Checks a pair of whole-number fields in order: lower present and in range, upper present and
     * in range, then upper strictly above lower. Every call in dataCheck passes 0 as min, so -min
     * is also 0 and the range is 0 to max. With max 9999, down 20 and up 20 fail the last test,
     * while down 20 and up 21 pass.
     */
    private boolean checkIntTwo(EditText downEditText, EditText upEditText, int max, int min, String title) {
        int temp1;
        String up;
        String down = downEditText.getText().toString().trim();
        if (!MyTextUtils.isNotNull(down)) {
            tos( title + "下限不能为空");
            return false;
        }
        // down is not empty at this point, but text with a decimal point still makes parseInt
        // throw NumberFormatException.
        temp1 = Integer.parseInt(down);
        // the lower bound is compared against the negated minimum
        if (temp1 > max || temp1 < -min) {
            tos( title + "下限区间为" + min + "至" + max);
            return false;
        }
        up = upEditText.getText().toString().trim();

        if (!MyTextUtils.isNotNull(up)) {
            tos( title + "上限不能为空");
            return false;
        }
        int temp2 = Integer.parseInt(up);
        if (temp2 > max || temp2 < -min) {
            tos(title + "上限区间为" + min + "至" + max);
            return false;
        }
        // Equal bounds fail too, so the upper value must be at least the lower value plus one.
        if (temp2 <= temp1) {
            tos( title + "上限区间不能小于下限区间");
            return false;
        }
        return true;
    }


    /**
     * Decimal form of checkIntTwo for the temperature pairs, using min as given. With -100 and
     * 100, down -5.5 and up 30.0 pass, and an upper value of -101 fails the range test.
     */
    private boolean checkDoubleTwo(EditText downEditText, EditText upEditText, double max, double min, String title) {
        double temp1, temp2;
        String up;
        String down = downEditText.getText().toString().trim();
        if (!MyTextUtils.isNotNull(down)) {
            tos( title + "下限不能为空");
            return false;
        }
        // parseDouble accepts the "12.3" and "-5.0" forms that setEditPoint produces. A lone "-"
        // makes it throw NumberFormatException.
        temp1 = Double.parseDouble(down);
        if (temp1 > max || temp1 < min) {
            tos(title + "下限区间为" + min + "至" + max);
            return false;
        }
        up = upEditText.getText().toString().trim();

        if (!MyTextUtils.isNotNull(up)) {
            tos(title + "上限不能为空");
            return false;
        }
        temp2 = Double.parseDouble(up);
        if (temp2 > max || temp2 < min) {
            tos(title + "上限区间为" + min + "至" + max);
            return false;
        }
        // Equal values fail: down 20.0 and up 20.0 give the 上限区间不能小于下限区间 toast.
        if (temp2 <= temp1) {
            tos(title + "上限区间不能小于下限区间");
            return false;
        }
        return true;
    }

    /**
     * Posts the form as JSON. createPostData builds a fresh AlarmRuleModel, and fastjson turns it
     * into a JSON object and then into the string that forms the body. It is called from commit
     * after the owner check and dataCheck.
     */
    private void submit() {
        before();
        // Unlike getRule and deleteWarn, this request uses MyAGRCallback, and its error handler
        // also ends the loading state.
        OkGo.<BaseModel<AlarmRuleModel>>post(BASE_URL + UrlConstant.ACTION_POSTALARMRULE)
                .tag(this)
                .upJson(((com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.toJSON(createPostData())).toJSONString())
                .execute(new MyAGRCallback<BaseModel<AlarmRuleModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<AlarmRuleModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // On a success body the screen closes after a toast. A false body only
                        // ends loading and leaves the form open for another try.
                        if (response.body().success) {
                            tos("设置成功");
                            back();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // A failed request ends the loading state and keeps the form, so the user
                        // can submit again.
                        after();
                    }
                });
    }

    /**
     * The model is built once per submit, from the values that the form holds then. Items are
     * added in row order 1 to 11, and only for rows that are visible. Each item has checked set to
     * true and a filedList with a "top" entry. A "bottom" entry follows only for the paired items.
     * The item codes and the "top"/"bottom" keys must stay identical to the strings setView
     * matches on, or a saved rule will not load back into its rows.
     */
    private AlarmRuleModel createPostData() {
        // A new model is built on each call, so items from an earlier submit never carry over.
        alarmRuleModel = new AlarmRuleModel();
        alarmRuleModel.setStrategyName(etWarningStrategyName.getText().toString().trim());
        // Header values are trimmed, while the threshold values below are sent as the raw field
        // text.
        alarmRuleModel.setRepeatRemindsInterval(tvWarningStrategyRemindersInterval.getText().toString().trim());
        alarmRuleModel.setRepeatRemindsNumber(tvWarningStrategyRemindersNumber.getText().toString().trim());
        // The greenhouse id goes out as greenId, though it came in as the "ghouseId" extra.
        alarmRuleModel.setGreenId(id);
        // With no loaded rule no id is set, and the body carries none.
        if (warnId != null) {
            alarmRuleModel.setId(warnId);
        }
        alarmRuleModel.setDelayAlarm(tvWarningStrategyRemindersDelay.getText().toString().trim());
        alarmRuleModel.setDescription(etWarningStrategyDescription.getText().toString().trim());
        // The state field starts as "1", takes the loaded rule's state in setView and changes
        // through a confirmed choice in ask().
        alarmRuleModel.setState(state);
        // Gets one item for each visible row, in row order.
        ArrayList<AlarmItemModel> list = new ArrayList<>();
        if (line1.getVisibility() == View.VISIBLE) {
            //设备电量
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("DEVCHARGE");
            alarmItemModel.setItemName("设备电量");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel warnParamModel = new WarnParamModel();
            warnParamModel.setFieldKey("top");
            // Sent as text exactly as it stands in the field, for example "20". dataCheck has
            // already confirmed that it parses and is in range while this row is visible.
            warnParamModel.setFieldVal(tvWarningStrategyElectricity.getText().toString());
            filedList.add(warnParamModel);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line2.getVisibility() == View.VISIBLE) {
            //空气温度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("AIRTEMPRATURE");
            alarmItemModel.setItemName("空气温度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            // Paired items list "top", from the upper field, before "bottom", from the lower
            // field. setView reads them by key, so the order does not matter when loading.
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpTemperature.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownTemperature.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line3.getVisibility() == View.VISIBLE) {
            //空气湿度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("AIRHUMIDITY");
            alarmItemModel.setItemName("空气湿度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpHumidity.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownHumidity.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line4.getVisibility() == View.VISIBLE) {
            //光照强度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            // Illumination, like battery, sends only a "top" entry.
            alarmItemModel.setItemCode("AIRLUX");
            alarmItemModel.setItemName("光照强度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpIllumination.getText().toString());
            filedList.add(top);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line5.getVisibility() == View.VISIBLE) {
            //二氧化碳浓度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("AIRCO2");
            alarmItemModel.setItemName("二氧化碳浓度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpCarbonDioxide.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownCarbonDioxide.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line6.getVisibility() == View.VISIBLE) {
            //一氧化碳浓度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("AIRCO");
            alarmItemModel.setItemName("一氧化碳浓度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpCarbonMonoxide.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownCarbonMonoxide.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }

        if (line7.getVisibility() == View.VISIBLE) {
            //烟雾浓度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setItemCode("AIRSMOKE");
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemName("烟雾浓度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpSmoke.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownSmoke.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line8.getVisibility() == View.VISIBLE) {
            //土壤温度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("SOILTEMPRATURE");
            alarmItemModel.setItemName("土壤温度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpSoilTemperature.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownSoilTemperature.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line9.getVisibility() == View.VISIBLE) {
            //土壤湿度
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("SOILHUMIDITY");
            alarmItemModel.setItemName("土壤湿度");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            // Soil humidity takes its top from tvWarningStrategyUpPpm and its bottom from
            // tvWarningStrategyDownPpm.
            top.setFieldVal(tvWarningStrategyUpPpm.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownPpm.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line10.getVisibility() == View.VISIBLE) {
            //土壤Ec值
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemCode("SOILEC");
            alarmItemModel.setItemName("土壤EC值");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpEc.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownEc.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        if (line11.getVisibility() == View.VISIBLE) {
            //土壤PH值
            AlarmItemModel alarmItemModel = new AlarmItemModel();
            alarmItemModel.setItemCode("SOILPH");
            alarmItemModel.setChecked(true);
            alarmItemModel.setItemName("土壤PH值");
            ArrayList<WarnParamModel> filedList = new ArrayList<>();
            WarnParamModel top = new WarnParamModel();
            top.setFieldKey("top");
            top.setFieldVal(tvWarningStrategyUpPh.getText().toString());
            WarnParamModel bottom = new WarnParamModel();
            bottom.setFieldKey("bottom");
            bottom.setFieldVal(tvWarningStrategyDownPh.getText().toString());
            filedList.add(top);
            filedList.add(bottom);
            alarmItemModel.setFiledList(filedList);
            list.add(alarmItemModel);
        }
        // With no row visible the list is empty, but it is still set on the model.
        alarmRuleModel.setAlarmitems(list);
        return alarmRuleModel;
    }

    /**
     * Copies a loaded rule into the form and switches the screen to edit mode. It returns early,
     * keeping create mode, when the result is null or its name is empty. It only checks boxes and
     * fills fields, so rows whose items are missing keep the state they already had.
     */
    private void setView(AlarmRuleModel result) {
        if (result == null) {
            return;
        }
        if (MyTextUtils.isNull(result.getStrategyName())) {
            return;
        }
        // Reveals the ignore-device link, the delete button and the state row, which onInitView
        // also shows when warnId is already known.
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText("忽略设备");
        // From here on createPostData includes this id and deleteWarn deletes by it.
        warnId = result.getId();
        tvWarningStrategyDelete.setVisibility(View.VISIBLE);
        stateLine.setVisibility(View.VISIBLE);
        etWarningStrategyName.setText(result.getStrategyName());
        // These setters take the server's strings as they are. A value outside the ranges is shown
        // here and caught only by dataCheck on submit.
        tvWarningStrategyRemindersNumber.setText(result.getRepeatRemindsNumber());
        tvWarningStrategyRemindersInterval.setText(result.getRepeatRemindsInterval());
        tvWarningStrategyRemindersDelay.setText(result.getDelayAlarm());
        // An empty description leaves the field untouched rather than clearing it.
        if (MyTextUtils.isNotNull(result.getDescription())) {
            etWarningStrategyDescription.setText(result.getDescription());
        }
        // state takes the server value. Cancelling the dialog in ask then restores the matching
        // radio button, and the next submit sends the state back unchanged.
        state = result.getState();
        // Any state other than "1" selects rb_stop.
        radioGroup.check(result.getState().equals("1") ? R.id.rb_start : R.id.rb_stop);
        // Each item is compared with every code in turn. An unknown code matches none and is
        // ignored, and an empty or null list leaves all rows as they are.
        if (result.getAlarmitems() != null && result.getAlarmitems().size() > 0) {
            for (int j = 0; j < result.getAlarmitems().size(); j++) {
                AlarmItemModel model = result.getAlarmitems().get(j);
                //设备电量
                if (model.getItemCode().equals("DEVCHARGE")) {
                    // Checking the box also fires the listener from setOnCheckListener, which
                    // shows the row. The setVisibility call after it sets the same state directly.
                    check1.setChecked(true);
                    line1.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            // Only the "top" key applies to battery, and other keys are ignored.
                            // If several "top" entries come, the last one wins.
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyElectricity.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //空气温度
                if (model.getItemCode().equals("AIRTEMPRATURE")) {
                    check2.setChecked(true);
                    line2.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            // Keys are matched exactly: "top" fills the upper field and "bottom"
                            // the lower, in any order.
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpTemperature.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownTemperature.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //空气湿度
                if (model.getItemCode().equals("AIRHUMIDITY")) {
                    check3.setChecked(true);
                    line3.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpHumidity.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownHumidity.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //光照强度
                if (model.getItemCode().equals("AIRLUX")) {
                    check4.setChecked(true);
                    line4.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpIllumination.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //二氧化碳浓度
                if (model.getItemCode().equals("AIRCO2")) {
                    check5.setChecked(true);
                    line5.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpCarbonDioxide.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownCarbonDioxide.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //一氧化碳浓度
                if (model.getItemCode().equals("AIRCO")) {
                    check6.setChecked(true);
                    line6.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpCarbonMonoxide.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownCarbonMonoxide.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //烟雾浓度
                if (model.getItemCode().equals("AIRSMOKE")) {
                    check7.setChecked(true);
                    line7.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpSmoke.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownSmoke.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //土壤温度
                if (model.getItemCode().equals("SOILTEMPRATURE")) {
                    check8.setChecked(true);
                    line8.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpSoilTemperature.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownSoilTemperature.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //土壤湿度
                if (model.getItemCode().equals("SOILHUMIDITY")) {
                    check9.setChecked(true);
                    line9.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpPpm.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownPpm.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //土壤Ec值
                if (model.getItemCode().equals("SOILEC")) {
                    check10.setChecked(true);
                    line10.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpEc.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownEc.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
                //土壤PH值
                if (model.getItemCode().equals("SOILPH")) {
                    check11.setChecked(true);
                    line11.setVisibility(View.VISIBLE);
                    if (model.getFiledList() != null && model.getFiledList().size() > 0) {
                        for (int k = 0; k < model.getFiledList().size(); k++) {
                            if (model.getFiledList().get(k).getFieldKey().equals("top")) {
                                tvWarningStrategyUpPh.setText(model.getFiledList().get(k).getFieldVal());
                            }
                            if (model.getFiledList().get(k).getFieldKey().equals("bottom")) {
                                tvWarningStrategyDownPh.setText(model.getFiledList().get(k).getFieldVal());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one-decimal input rules and a suffix on losing focus to a field. The watcher rewrites
     * the text inside onTextChanged. Each setText fires the watcher again on the new text, which
     * then passes unchanged, and the outer call carries on with its updated local s.
     */
    public void setEditPoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most one digit after the point. In "12.345" the point is at index 2 and
                // 6 - 1 - 2 = 3 digits follow it, so the text becomes "12.3" with the cursor at
                // the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only a lone ".". It
                // becomes "0." with the cursor at index 1.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(1);
                }
                // A leading zero may be followed only by the point. "05" is cut back to "0" with
                // the cursor at index 0, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(0);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On losing focus a whole number gets ".0", so the field matches the double form that
        // clickView writes. For example, "25" becomes "25.0" and "-5" becomes "-5.0".
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String temp = editText.getText().toString().trim();
                    // Text that already holds a point, even a trailing one as in "12.", counts as
                    // formatted and is left alone.
                    if (temp.toString().contains(".")) {
                        return;
                    }
                    // An empty field becomes "0.0", which checkDoubleTwo then reads as zero.
                    if (temp.length() == 0) {
                        editText.setText("0.0");
                    } else {
                        editText.setText(temp + ".0");
                    }
                }
            }
        });
    }


}
