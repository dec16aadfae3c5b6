/*
 * Edits the alarm thresholds for one plot. getRule fetches the stored strategy using the plot id
 * from the intent, setView fills the form from it, and commit validates the form with dataCheck
 * and posts it through submit. Each sensor group is a check box plus a row container; a group
 * takes part in validation only while its row is visible, and createPostData and update also
 * require its box to be checked. Plus and minus icons step the numbers within fixed bounds, and
 * the decimal fields are held to one decimal place as the user types. The loaded model, id, warnId
 * and state are shared by these methods, so once a strategy has loaded, a submit edits that same
 * object.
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

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.AlarmFarmModel;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;

public class WarningStrategyFarmActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Its checked button is set in code by ask and setView. The posted value comes from the state
     * field, not from this group, so the two must be kept in step.
     */
    @BindView(R.id.group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_start)
    RadioButton rbStart;
    @BindView(R.id.rb_stop)
    RadioButton rbStop;
    /**
     * Strategy name. It is trimmed before both validation and posting, and dataCheck rejects it
     * when nothing is left after trimming.
     */
    @BindView(R.id.et_warning_strategy_name)
    EditText etWarningStrategyName;
    @BindView(R.id.et_warning_strategy_description)
    EditText etWarningStrategyDescription;
    @BindView(R.id.iv_warning_strategy_description_next)
    ImageView ivWarningStrategyDescriptionNext;
    /**
     * Reminder delay input. Its icons step it between 0 and 30, and dataCheck enforces the same 0
     * to 30 range before the value is parsed for setRemoveTheLength.
     */
    @BindView(R.id.tv_warning_strategy_reminders_delay)
    EditText tvWarningStrategyRemindersDelay;
    @BindView(R.id.iv_warning_strategy_reminders_delay_reduce)
    ImageView ivWarningStrategyRemindersDelayReduce;
    @BindView(R.id.iv_warning_strategy_reminders_delay_add)
    ImageView ivWarningStrategyRemindersDelayAdd;
    /**
     * Its minus icon stops at 1 and its plus icon stops at 100.
     */
    @BindView(R.id.tv_warning_strategy_electricity)
    EditText tvWarningStrategyElectricity;
    @BindView(R.id.iv_warning_strategy_electricity_reduce)
    ImageView ivWarningStrategyElectricityReduce;
    @BindView(R.id.iv_warning_strategy_electricity_add)
    ImageView ivWarningStrategyElectricityAdd;
    @BindView(R.id.tv_warning_strategy_status)
    TextView tvWarningStrategyStatus;
    /**
     * In onInitView, boxes 2 to 6 and 8 to 11 each get a listener that shows or hides the row
     * container whose number is stored in the box's tag.
     */
    @BindView(R.id.check_1)
    CheckBox check1;
    /**
     * The row containers hold each group's on/off state as visibility. dataCheck validates a group
     * only while its row is visible, and createPostData and update additionally need the matching
     * box checked.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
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
    @BindView(R.id.check_2)
    CheckBox check2;
    @BindView(R.id.line2)
    LinearLayout line2;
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
    @BindView(R.id.check_3)
    CheckBox check3;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.tv_warning_strategy_up_illumination)
    EditText tvWarningStrategyUpIllumination;
    @BindView(R.id.iv_warning_strategy_up_illumination_reduce)
    ImageView ivWarningStrategyUpIlluminationReduce;
    @BindView(R.id.iv_warning_strategy_up_illumination_add)
    ImageView ivWarningStrategyUpIlluminationAdd;
    @BindView(R.id.tv_warning_strategy_down_illumination)
    EditText tvWarningStrategyDownIllumination;
    @BindView(R.id.iv_warning_strategy_down_illumination_reduce)
    ImageView ivWarningStrategyDownIlluminationReduce;
    @BindView(R.id.iv_warning_strategy_down_illumination_add)
    ImageView ivWarningStrategyDownIlluminationAdd;
    @BindView(R.id.check_4)
    CheckBox check4;
    @BindView(R.id.line4)
    LinearLayout line4;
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
    @BindView(R.id.check_5)
    CheckBox check5;
    @BindView(R.id.line5)
    LinearLayout line5;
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
    @BindView(R.id.check_6)
    CheckBox check6;
    @BindView(R.id.line6)
    LinearLayout line6;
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
    @BindView(R.id.check_7)
    CheckBox check7;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.check_8)
    CheckBox check8;
    @BindView(R.id.line8)
    LinearLayout line8;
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
    @BindView(R.id.check_9)
    CheckBox check9;
    @BindView(R.id.line9)
    LinearLayout line9;
    @BindView(R.id.tv_warning_strategy_down_ppm)
    EditText tvWarningStrategyDownPpm;
    @BindView(R.id.iv_warning_strategy_up_ppm_reduce)
    ImageView ivWarningStrategyUpPpmReduce;
    @BindView(R.id.iv_warning_strategy_up_ppm_add)
    ImageView ivWarningStrategyUpPpmAdd;
    @BindView(R.id.tv_warning_strategy_down_soil)
    EditText tvWarningStrategyUpPpm;
    @BindView(R.id.iv_warning_strategy_down_ppm_reduce)
    ImageView ivWarningStrategyDownPpmReduce;
    @BindView(R.id.iv_warning_strategy_down_ppm_add)
    ImageView ivWarningStrategyDownPpmAdd;
    @BindView(R.id.check_10)
    CheckBox check10;
    @BindView(R.id.line10)
    LinearLayout line10;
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
    @BindView(R.id.check_11)
    CheckBox check11;
    @BindView(R.id.line11)
    LinearLayout line11;
    @BindView(R.id.tv_warning_strategy_up_ph)
    EditText tvWarningStrategyUpPh;
    @BindView(R.id.iv_warning_strategy_up_ph_reduce)
    ImageView ivWarningStrategyUpPhReduce;
    @BindView(R.id.iv_warning_strategy_up_ph_add)
    ImageView ivWarningStrategyUpPhAdd;
    @BindView(R.id.tv_warning_strategy_down_ph)
    EditText tvWarningStrategyDownPh;
    /**
     * Delete button. It stays hidden until a strategy with a plot id has loaded, because only then
     * is there a warnId to delete.
     */
    @BindView(R.id.tv_warning_strategy_delete)
    TextView tvWarningStrategyDelete;
    /**
     * Runs dataCheck alone, without sending anything.
     */
    @BindView(R.id.tv_warning_strategy_check)
    TextView tvWarningStrategyCheck;
    /**
     * Starts the role check, validation and submission in commit.
     */
    @BindView(R.id.tv_warning_strategy_submit)
    TextView tvWarningStrategySubmit;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    /**
     * Opens IgnoreDeviceActivity. setView gives it its label and makes it visible; until then it
     * is hidden.
     */
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Row holding the start/stop radio pair. It is hidden for a strategy that has not loaded and
     * shown by setView.
     */
    @BindView(R.id.stateLine)
    LinearLayout stateLine;

    /**
     * Strategy state as posted. "1" pairs with rb_start and "0" with rb_stop, and the initial
     * value is "1". ask and setView are the only places that change it.
     */
    private String state = "1";
    /**
     * Taken from the intent, defaulting to true when the extra is missing. Its only use is to be
     * passed on to IgnoreDeviceActivity.
     */
    private boolean isOwner;
    /**
     * Until setView copies the loaded id, this holds the int default of 0. It forms the end of the
     * delete URL and is sent as an extra to IgnoreDeviceActivity.
     */
    private int warnId;
    /**
     * Plot id from the intent. It is appended to the fetch URL in getRule, written as the plot id
     * of the posted model, and forwarded to IgnoreDeviceActivity.
     */
    private String id;
    /**
     * Strategy kept by setView from getRule's reply. Once it is non-null, createPostData edits
     * this same object through update instead of building a new one.
     */
    private AlarmFarmModel alarmFarmModel;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_warning_strategy_farm, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing "id" extra leaves this null. String concatenation in getRule then appends the
        // text null to the request URL.
        id = getIntent().getStringExtra("id");
        isOwner = getIntent().getBooleanExtra("isOwner", true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("告警策略");
        // warnId is set only by setView after the rule loads. While it is still 0, the delete
        // button, the state row and the right title button are hidden; setView shows them again.
        if (warnId != 0) {
            tvWarningStrategyDelete.setVisibility(View.VISIBLE);
        } else {
            tvWarningStrategyDelete.setVisibility(View.GONE);
            stateLine.setVisibility(View.GONE);
            tvTitleBarRight.setVisibility(View.GONE);
        }
        //设置监听
        setListener();
        setOnCheckListener(check2);
        setOnCheckListener(check3);
        setOnCheckListener(check4);
        setOnCheckListener(check5);
        setOnCheckListener(check6);
        setOnCheckListener(check8);
        setOnCheckListener(check9);
        setOnCheckListener(check10);
        setOnCheckListener(check11);
    }

    /**
     * Shows a two-button confirmation. Type 0 comes from tapping rb_start, type 1 from rb_stop,
     * and type 2 from the delete button. By the time the dialog opens, the tap has already checked
     * the radio button. The cancel handler therefore checks the opposite button, and the confirm
     * handler keeps the tapped one; both update state to match. Example: tapping rb_start (type 0)
     * and then cancelling leaves rb_stop checked and state "0".
     */
    private void ask(String msg, final int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                // RadioGroup.check changes the selection without a click, so the
                                // @OnClick handlers, and this dialog with them, do not fire again.
                                radioGroup.check(R.id.rb_stop);
                                state = "0";
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_start);
                                state = "1";
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                radioGroup.check(R.id.rb_start);
                                state = "1";
                                break;
                            case 1:
                                radioGroup.check(R.id.rb_stop);
                                state = "0";
                                break;
                            case 2:
                                // Deletion starts only after confirmation, and deleteWarn uses
                                // whatever warnId setView stored.
                                deleteWarn();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Sends a GET whose URL ends with warnId, tagged with this activity. When the reply is marked
     * success, it shows a toast and leaves the screen through back(). Any other reply is only
     * logged, and the screen stays open.
     */
    void deleteWarn() {
        OkGo.<BaseModel<String>>get("http://api.example:8081/" + UrlConstant.ACTION_BASIC_GET_FARM_ALARMSTRATEGY_DELETE + warnId).tag(this).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response<BaseModel<String>> response) {
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // after() runs for every successful HTTP reply, including one whose success flag
                // is false.
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    tos("删除成功");
                    back();
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // The form starts empty and is filled only when getRule's reply succeeds and carries a
        // model with a plot id.
        getRule();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // Leaves through back() without submitting, so any edits in the form are dropped.
        back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void ignoreDevice() {
        // The button that reaches this method is shown only after a strategy loads, so warnId is
        // the loaded id by then.
        Intent intent = new Intent(this, IgnoreDeviceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("warnId", warnId);
        intent.putExtra("isOwner", isOwner);
        forward2(intent);
    }

    @OnClick(R.id.tv_warning_strategy_delete)
    void delete() {
        // With type 2, ask calls deleteWarn on confirmation and otherwise only closes the dialog.
        ask("确认删除该策略吗？", 2);
    }


    /**
     * The tap has already switched the radio button; ask either keeps that switch or reverts it,
     * depending on the button pressed.
     */
    @OnClick(R.id.rb_start)
    void startStrategy() {
        ask("确认启用该策略吗？", 0);
    }

    @OnClick(R.id.rb_stop)
    void stopStrategy() {
        ask("确认停用该策略吗？", 1);
    }

    @OnClick(R.id.tv_warning_strategy_check)
    void check() {
        // On failure, dataCheck has already shown its own message, so only the success case needs
        // a toast here.
        if (dataCheck()) {
            tos("数据校验正常");
        }
    }

    @OnClick(R.id.tv_warning_strategy_submit)
    void commit() {
        // When getUserModel() returns 0, only a getUserType() of 1 may submit. Any other model
        // value skips the role check. In both branches nothing is sent unless dataCheck passes.
        if (getUserModel() == 0) {
            //是否有权限
            if (getUserType() != 1) {
                tos("当前角色无法设置告警");
                return;
            }

            if (dataCheck()) {
                submit();
            }
        } else {
            if (dataCheck()) {
                submit();
            }
        }
    }

    /**
     * The box's tag must be a String holding a number. Otherwise the cast or Integer.parseInt
     * throws. Numbers outside 1 to 11 fall to the default case and change nothing. Checking a box
     * shows its row and unchecking hides it, and that visibility is what dataCheck and
     * createPostData read.
     */
    private void setOnCheckListener(final CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The tag is read on every change, so the layout's tag decides which row a box
                // controls. For example, a tag of "4" toggles line4.
                int checkBoxFlag = Integer.parseInt((String) checkBox.getTag());
                switch (checkBoxFlag) {
                    case 1:
                        line1.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 2:
                        line2.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 3:
                        line3.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 4:
                        line4.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 5:
                        line5.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 6:
                        line6.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 7:
                        line7.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 8:
                        line8.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 9:
                        line9.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 10:
                        line10.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;
                    case 11:
                        line11.setVisibility(b ? View.VISIBLE : View.GONE);
                        break;

                    default:
                        break;
                }
            }

        });
    }


    /**
     * Each icon reads its field, treats empty text as 0, steps by one and writes the result back.
     * Once the value reaches a per-field bound it is left unchanged. Text that is not a plain
     * number makes parseInt or parseDouble throw, so these fields are expected to hold only
     * numbers.
     */
    @OnClick({R.id.iv_warning_strategy_reminders_delay_reduce, R.id.iv_warning_strategy_reminders_delay_add, R.id.iv_warning_strategy_electricity_reduce, R.id.iv_warning_strategy_electricity_add, R.id.iv_warning_strategy_up_temperature_reduce, R.id.iv_warning_strategy_up_temperature_add, R.id.iv_warning_strategy_down_temperature_reduce, R.id.iv_warning_strategy_down_temperature_add, R.id.iv_warning_strategy_up_humidity_reduce, R.id.iv_warning_strategy_up_humidity_add, R.id.iv_warning_strategy_down_humidity_reduce, R.id.iv_warning_strategy_down_humidity_add, R.id.iv_warning_strategy_up_illumination_reduce, R.id.iv_warning_strategy_up_illumination_add, R.id.iv_warning_strategy_down_illumination_reduce, R.id.iv_warning_strategy_down_illumination_add, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, R.id.iv_warning_strategy_up_carbon_dioxide_add, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, R.id.iv_warning_strategy_down_carbon_dioxide_add, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, R.id.iv_warning_strategy_up_carbon_monoxide_add, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, R.id.iv_warning_strategy_down_carbon_monoxide_add, R.id.iv_warning_strategy_up_smoke_reduce, R.id.iv_warning_strategy_up_smoke_add, R.id.iv_warning_strategy_down_smoke_reduce, R.id.iv_warning_strategy_down_smoke_add, R.id.iv_warning_strategy_up_soil_temperature_reduce, R.id.iv_warning_strategy_up_soil_temperature_add, R.id.iv_warning_strategy_down_soil_temperature_reduce, R.id.iv_warning_strategy_down_soil_temperature_add, R.id.iv_warning_strategy_up_ppm_reduce, R.id.iv_warning_strategy_up_ppm_add, R.id.iv_warning_strategy_down_ppm_reduce, R.id.iv_warning_strategy_down_ppm_add, R.id.iv_warning_strategy_down_soil_reduce, R.id.iv_warning_strategy_down_soil_add, R.id.iv_warning_strategy_up_ec_reduce, R.id.iv_warning_strategy_up_ec_add, R.id.iv_warning_strategy_down_ec_reduce, R.id.iv_warning_strategy_down_ec_add, R.id.iv_warning_strategy_up_ph_reduce, R.id.iv_warning_strategy_up_ph_add})
    void clickView(View view) {
        switch (view.getId()) {

            case R.id.iv_warning_strategy_reminders_delay_reduce:
                // An empty field is set to "0" first and then read back. So a first tap on an
                // empty delay field gives 0 on minus and 1 on plus.
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString())) {
                    tvWarningStrategyRemindersDelay.setText("0");
                }
                int reduce1 = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                // Example: 5 becomes 4, and 0 stays 0.
                reduce1 = (reduce1 > 0) ? (reduce1 - 1) : reduce1;
                tvWarningStrategyRemindersDelay.setText(reduce1 + "");
                break;

            case R.id.iv_warning_strategy_reminders_delay_add:
                if (MyTextUtils.isNull(tvWarningStrategyRemindersDelay.getText().toString())) {
                    tvWarningStrategyRemindersDelay.setText("0");
                }
                int add1 = Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString());
                // Plus stops at 30: 29 becomes 30, and 30 stays 30. This matches the 0 to 30 range
                // that dataCheck enforces.
                add1 = (add1 < 30) ? (add1 + 1) : add1;
                tvWarningStrategyRemindersDelay.setText(add1 + "");
                break;

            case R.id.iv_warning_strategy_electricity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString())) {
                    tvWarningStrategyElectricity.setText("0");
                }
                int electricityReduce = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                // Minus stops at 1 rather than 0: 2 becomes 1, and 1 stays 1. A 0 from typing or
                // from the empty-field default also stays 0.
                electricityReduce = (electricityReduce > 1) ? (electricityReduce - 1) : electricityReduce;
                tvWarningStrategyElectricity.setText(electricityReduce + "");
                break;

            case R.id.iv_warning_strategy_electricity_add:
                if (MyTextUtils.isNull(tvWarningStrategyElectricity.getText().toString())) {
                    tvWarningStrategyElectricity.setText("0");
                }
                int electricityAdd = Integer.parseInt(tvWarningStrategyElectricity.getText().toString());
                // Plus stops at 100: 99 becomes 100, and 100 stays 100.
                electricityAdd = (electricityAdd < 100) ? (electricityAdd + 1) : electricityAdd;
                tvWarningStrategyElectricity.setText(electricityAdd + "");
                break;

            case R.id.iv_warning_strategy_up_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString())) {
                    tvWarningStrategyUpTemperature.setText("0");
                }
                int upTemperatureReduce = Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString());
                // Air temperature steps between -100 and 100, the same bounds checkIntTwo applies
                // to this group. So -100 stays put on minus, and 100 stays put on plus.
                upTemperatureReduce = (upTemperatureReduce > -100) ? (upTemperatureReduce - 1) : upTemperatureReduce;
                tvWarningStrategyUpTemperature.setText(upTemperatureReduce + "");
                break;
            case R.id.iv_warning_strategy_up_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString())) {
                    tvWarningStrategyUpTemperature.setText("0");
                }
                int upTemperatureAdd = Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString());
                upTemperatureAdd = (upTemperatureAdd < 100) ? (upTemperatureAdd + 1) : upTemperatureAdd;
                tvWarningStrategyUpTemperature.setText(upTemperatureAdd + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString())) {
                    tvWarningStrategyDownTemperature.setText("0");
                }
                int DownTemperatureReduce = Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString());
                DownTemperatureReduce = (DownTemperatureReduce > -100) ? (DownTemperatureReduce - 1) : DownTemperatureReduce;
                tvWarningStrategyDownTemperature.setText(DownTemperatureReduce + "");
                break;
            case R.id.iv_warning_strategy_down_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString())) {
                    tvWarningStrategyDownTemperature.setText("0");
                }
                int DownTemperatureAdd = Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString());
                DownTemperatureAdd = (DownTemperatureAdd < 100) ? (DownTemperatureAdd + 1) : DownTemperatureAdd;
                tvWarningStrategyDownTemperature.setText(DownTemperatureAdd + "");
                break;


            case R.id.iv_warning_strategy_up_humidity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString())) {
                    tvWarningStrategyUpHumidity.setText("0");
                }

                int upHumidityReduce = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                // Humidity, illumination, gas and smoke values stop at 0 on minus, so the icons
                // never make them negative.
                upHumidityReduce = (upHumidityReduce > 0) ? (upHumidityReduce - 1) : upHumidityReduce;
                tvWarningStrategyUpHumidity.setText(upHumidityReduce + "");
                break;
            case R.id.iv_warning_strategy_up_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString())) {
                    tvWarningStrategyUpHumidity.setText("0");
                }

                int upHumidityAdd = Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString());
                // Plus stops once the value reaches 9999: 9998 becomes 9999, and 9999 stays.
                upHumidityAdd = (upHumidityAdd < 9999) ? (upHumidityAdd + 1) : upHumidityAdd;
                tvWarningStrategyUpHumidity.setText(upHumidityAdd + "");
                break;
            case R.id.iv_warning_strategy_down_humidity_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString())) {
                    tvWarningStrategyDownHumidity.setText("0");
                }
                int downHumidityReduce = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                downHumidityReduce = (downHumidityReduce > 0) ? (downHumidityReduce - 1) : downHumidityReduce;
                tvWarningStrategyDownHumidity.setText(downHumidityReduce + "");
                break;
            case R.id.iv_warning_strategy_down_humidity_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString())) {
                    tvWarningStrategyDownHumidity.setText("0");
                }
                int downHumidityAdd = Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString());
                downHumidityAdd = (downHumidityAdd < 9999) ? (downHumidityAdd + 1) : downHumidityAdd;
                tvWarningStrategyDownHumidity.setText(downHumidityAdd + "");
                break;

            case R.id.iv_warning_strategy_up_illumination_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString())) {
                    tvWarningStrategyUpIllumination.setText("0");
                }
                int upIlluminationReduce = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                upIlluminationReduce = (upIlluminationReduce > 0) ? (upIlluminationReduce - 1) : upIlluminationReduce;
                tvWarningStrategyUpIllumination.setText(upIlluminationReduce + "");
                break;
            case R.id.iv_warning_strategy_up_illumination_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString())) {
                    tvWarningStrategyUpIllumination.setText("0");
                }
                int upIlluminationAdd = Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString());
                // The upper illumination value caps at 99999, the maximum checkIntTwo allows for
                // this group. The lower field's plus caps at 9999.
                upIlluminationAdd = (upIlluminationAdd < 99999) ? (upIlluminationAdd + 1) : upIlluminationAdd;
                tvWarningStrategyUpIllumination.setText(upIlluminationAdd + "");
                break;

            case R.id.iv_warning_strategy_down_illumination_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString())) {
                    tvWarningStrategyDownIllumination.setText("0");
                }
                int DownIlluminationReduce = Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString());
                DownIlluminationReduce = (DownIlluminationReduce > 0) ? (DownIlluminationReduce - 1) : DownIlluminationReduce;
                tvWarningStrategyDownIllumination.setText(DownIlluminationReduce + "");
                break;
            case R.id.iv_warning_strategy_down_illumination_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString())) {
                    tvWarningStrategyDownIllumination.setText("0");
                }
                int downIlluminationAdd = Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString());
                downIlluminationAdd = (downIlluminationAdd < 9999) ? (downIlluminationAdd + 1) : downIlluminationAdd;
                tvWarningStrategyDownIllumination.setText(downIlluminationAdd + "");
                break;

            case R.id.iv_warning_strategy_up_carbon_dioxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString())) {
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                }
                int upCarbonDioxideReduce = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                // Both carbon dioxide bounds step within 0 to 9999, the range dataCheck enforces
                // for them.
                upCarbonDioxideReduce = (upCarbonDioxideReduce > 0) ? (upCarbonDioxideReduce - 1) : upCarbonDioxideReduce;
                tvWarningStrategyUpCarbonDioxide.setText(upCarbonDioxideReduce + "");
                break;

            case R.id.iv_warning_strategy_up_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString())) {
                    tvWarningStrategyUpCarbonDioxide.setText("0");
                }
                int upCarbonDioxideAdd = Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString());
                upCarbonDioxideAdd = (upCarbonDioxideAdd < 9999) ? (upCarbonDioxideAdd + 1) : upCarbonDioxideAdd;
                tvWarningStrategyUpCarbonDioxide.setText(upCarbonDioxideAdd + "");

                break;

            case R.id.iv_warning_strategy_down_carbon_dioxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString())) {
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                }
                int downCarbonDioxideReduce = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                downCarbonDioxideReduce = (downCarbonDioxideReduce > 0) ? (downCarbonDioxideReduce - 1) : downCarbonDioxideReduce;
                tvWarningStrategyDownCarbonDioxide.setText(downCarbonDioxideReduce + "");
                break;

            case R.id.iv_warning_strategy_down_carbon_dioxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString())) {
                    tvWarningStrategyDownCarbonDioxide.setText("0");
                }
                int downCarbonDioxideAdd = Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString());
                downCarbonDioxideAdd = (downCarbonDioxideAdd < 9999) ? (downCarbonDioxideAdd + 1) : downCarbonDioxideAdd;
                tvWarningStrategyDownCarbonDioxide.setText(downCarbonDioxideAdd + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_monoxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                }

                int upCarbonMonoxideReduce = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                // Carbon monoxide also steps within 0 to 9999, the range dataCheck checks for it.
                upCarbonMonoxideReduce = (upCarbonMonoxideReduce > 0) ? (upCarbonMonoxideReduce - 1) : upCarbonMonoxideReduce;
                tvWarningStrategyUpCarbonMonoxide.setText(upCarbonMonoxideReduce + "");
                break;
            case R.id.iv_warning_strategy_up_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyUpCarbonMonoxide.setText("0");
                }
                int upCarbonMonoxideAdd = Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString());
                upCarbonMonoxideAdd = (upCarbonMonoxideAdd < 9999) ? (upCarbonMonoxideAdd + 1) : upCarbonMonoxideAdd;
                tvWarningStrategyUpCarbonMonoxide.setText(upCarbonMonoxideAdd + "");
                break;

            case R.id.iv_warning_strategy_down_carbon_monoxide_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                }
                int downCarbonMonoxideReduce = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                downCarbonMonoxideReduce = (downCarbonMonoxideReduce > 0) ? (downCarbonMonoxideReduce - 1) : downCarbonMonoxideReduce;
                tvWarningStrategyDownCarbonMonoxide.setText(downCarbonMonoxideReduce + "");
                break;
            case R.id.iv_warning_strategy_down_carbon_monoxide_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString())) {
                    tvWarningStrategyDownCarbonMonoxide.setText("0");
                }
                int downCarbonMonoxideAdd = Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString());
                downCarbonMonoxideAdd = (downCarbonMonoxideAdd < 9999) ? (downCarbonMonoxideAdd + 1) : downCarbonMonoxideAdd;
                tvWarningStrategyDownCarbonMonoxide.setText(downCarbonMonoxideAdd + "");
                break;

            case R.id.iv_warning_strategy_up_smoke_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString())) {
                    tvWarningStrategyUpSmoke.setText("0");
                }

                int upSmokeReduce = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                // Smoke steps within 0 to 9999, like the gas fields.
                upSmokeReduce = (upSmokeReduce > 0) ? (upSmokeReduce - 1) : upSmokeReduce;
                tvWarningStrategyUpSmoke.setText(upSmokeReduce + "");
                break;
            case R.id.iv_warning_strategy_up_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSmoke.getText().toString())) {
                    tvWarningStrategyUpSmoke.setText("0");
                }

                int upSmokeAdd = Integer.parseInt(tvWarningStrategyUpSmoke.getText().toString());
                upSmokeAdd = (upSmokeAdd < 9999) ? (upSmokeAdd + 1) : upSmokeAdd;
                tvWarningStrategyUpSmoke.setText(upSmokeAdd + "");
                break;

            case R.id.iv_warning_strategy_down_smoke_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString())) {
                    tvWarningStrategyDownSmoke.setText("0");
                }
                int downSmokeReduce = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                downSmokeReduce = (downSmokeReduce > 0) ? (downSmokeReduce - 1) : downSmokeReduce;
                tvWarningStrategyDownSmoke.setText(downSmokeReduce + "");
                break;
            case R.id.iv_warning_strategy_down_smoke_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSmoke.getText().toString())) {
                    tvWarningStrategyDownSmoke.setText("0");
                }
                int downSmokeAdd = Integer.parseInt(tvWarningStrategyDownSmoke.getText().toString());
                downSmokeAdd = (downSmokeAdd < 9999) ? (downSmokeAdd + 1) : downSmokeAdd;
                tvWarningStrategyDownSmoke.setText(downSmokeAdd + "");
                break;

            case R.id.iv_warning_strategy_up_soil_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString())) {
                    tvWarningStrategyUpSoilTemperature.setText("0");
                }

                int upSoilTemperatureReduce = Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString());
                // Soil temperature steps between -100 and 100, the bounds dataCheck uses for this
                // group.
                upSoilTemperatureReduce = (upSoilTemperatureReduce > -100) ? (upSoilTemperatureReduce - 1) : upSoilTemperatureReduce;
                tvWarningStrategyUpSoilTemperature.setText(upSoilTemperatureReduce + "");
                break;
            case R.id.iv_warning_strategy_up_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString())) {
                    tvWarningStrategyUpSoilTemperature.setText("0");
                }
                int upSoilTemperatureAdd = Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString());
                upSoilTemperatureAdd = (upSoilTemperatureAdd < 100) ? (upSoilTemperatureAdd + 1) : upSoilTemperatureAdd;
                tvWarningStrategyUpSoilTemperature.setText(upSoilTemperatureAdd + "");
                break;

            case R.id.iv_warning_strategy_down_soil_temperature_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString())) {
                    tvWarningStrategyDownSoilTemperature.setText("0");
                }
                int downSoilTemperatureReduce = Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString());
                downSoilTemperatureReduce = (downSoilTemperatureReduce > -100) ? (downSoilTemperatureReduce - 1) : downSoilTemperatureReduce;
                tvWarningStrategyDownSoilTemperature.setText(downSoilTemperatureReduce + "");
                break;
            case R.id.iv_warning_strategy_down_soil_temperature_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString())) {
                    tvWarningStrategyDownSoilTemperature.setText("0");
                }

                int downSoilTemperatureAdd = Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString());
                downSoilTemperatureAdd = (downSoilTemperatureAdd < 100) ? (downSoilTemperatureAdd + 1) : downSoilTemperatureAdd;
                tvWarningStrategyDownSoilTemperature.setText(downSoilTemperatureAdd + "");
                break;

            case R.id.iv_warning_strategy_down_ppm_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString())) {
                    tvWarningStrategyDownPpm.setText("0");
                }

                int downPpmReduce = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                // This lower value steps within 0 to 100, the range dataCheck applies to the pair
                // it belongs to.
                downPpmReduce = (downPpmReduce > 0) ? (downPpmReduce - 1) : downPpmReduce;
                tvWarningStrategyDownPpm.setText(downPpmReduce + "");
                break;
            case R.id.iv_warning_strategy_down_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString())) {
                    tvWarningStrategyDownPpm.setText("0");
                }
                int downPpmAdd = Integer.parseInt(tvWarningStrategyDownPpm.getText().toString());
                downPpmAdd = (downPpmAdd < 100) ? (downPpmAdd + 1) : downPpmAdd;
                tvWarningStrategyDownPpm.setText(downPpmAdd + "");
                break;

            case R.id.iv_warning_strategy_down_soil_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString())) {
                    tvWarningStrategyUpPpm.setText("0");
                }
                int downSoilReduce = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                downSoilReduce = (downSoilReduce > 0) ? (downSoilReduce - 1) : downSoilReduce;
                tvWarningStrategyUpPpm.setText(downSoilReduce + "");
                break;
            case R.id.iv_warning_strategy_down_soil_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString())) {
                    tvWarningStrategyUpPpm.setText("0");
                }
                int downSoilAdd = Integer.parseInt(tvWarningStrategyUpPpm.getText().toString());
                downSoilAdd = (downSoilAdd < 100) ? (downSoilAdd + 1) : downSoilAdd;
                tvWarningStrategyUpPpm.setText(downSoilAdd + "");
                break;

            case R.id.iv_warning_strategy_up_ec_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString())) {
                    // EC uses doubles. An empty field is set to "0.0", the step is 1.0, and the
                    // result is written in Double's string form, so 2.5 becomes 3.5 on plus.
                    // Writing the text runs the watcher from setEditPoint, which keeps one decimal
                    // place.
                    tvWarningStrategyUpEc.setText("0.0");
                }
                double upEcReduce = Double.parseDouble(tvWarningStrategyUpEc.getText().toString());
                upEcReduce = (upEcReduce > 0) ? (upEcReduce - 1) : upEcReduce;
                tvWarningStrategyUpEc.setText(upEcReduce + "");
                break;
            case R.id.iv_warning_strategy_up_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString())) {
                    tvWarningStrategyUpEc.setText("0.0");
                }
                double upEcAdd = Double.parseDouble(tvWarningStrategyUpEc.getText().toString());
                upEcAdd = (upEcAdd < 100) ? (upEcAdd + 1) : upEcAdd;
                tvWarningStrategyUpEc.setText(upEcAdd + "");
                break;

            case R.id.iv_warning_strategy_down_ec_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString())) {
                    tvWarningStrategyDownEc.setText("0.0");
                }

                double downEcReduce = Double.parseDouble(tvWarningStrategyDownEc.getText().toString());
                // Minus on a lower EC of 3.5 gives 2.5. A value of 0.0 stays, because the guard
                // needs it above 0.
                downEcReduce = (downEcReduce > 0) ? (downEcReduce - 1) : downEcReduce;
                tvWarningStrategyDownEc.setText(downEcReduce + "");
                break;
            case R.id.iv_warning_strategy_down_ec_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString())) {
                    tvWarningStrategyDownEc.setText("0.0");
                }

                double downEcAdd = Double.parseDouble(tvWarningStrategyDownEc.getText().toString());
                downEcAdd = (downEcAdd < 100) ? (downEcAdd + 1) : downEcAdd;
                tvWarningStrategyDownEc.setText(downEcAdd + "");
                break;

            case R.id.iv_warning_strategy_up_ph_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString())) {
                    tvWarningStrategyDownPh.setText("0.0");
                }
                double upPhReduce = Double.parseDouble(tvWarningStrategyDownPh.getText().toString());
                upPhReduce = (upPhReduce > 0) ? (upPhReduce - 1) : upPhReduce;
                tvWarningStrategyDownPh.setText(upPhReduce + "");
                break;
            case R.id.iv_warning_strategy_up_ph_add:
                if (MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString())) {
                    tvWarningStrategyDownPh.setText("0.0");
                }
                double upPhAdd = Double.parseDouble(tvWarningStrategyDownPh.getText().toString());
                upPhAdd = (upPhAdd < 100) ? (upPhAdd + 1) : upPhAdd;
                tvWarningStrategyDownPh.setText(upPhAdd + "");
                break;

            case R.id.iv_warning_strategy_up_ppm_reduce:
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString())) {
                    tvWarningStrategyUpPh.setText("0.0");
                }

                double upPpmReduce = Double.parseDouble(tvWarningStrategyUpPh.getText().toString());
                upPpmReduce = (upPpmReduce > 0) ? (upPpmReduce - 1) : upPpmReduce;
                tvWarningStrategyUpPh.setText(upPpmReduce + "");
                break;
            case R.id.iv_warning_strategy_up_ppm_add:
                if (MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString())) {
                    tvWarningStrategyUpPh.setText("0.0");
                }

                double upPpmAdd = Double.parseDouble(tvWarningStrategyUpPh.getText().toString());
                upPpmAdd = (upPpmAdd < 100) ? (upPpmAdd + 1) : upPpmAdd;
                tvWarningStrategyUpPh.setText(upPpmAdd + "");
                break;
            default:
                break;
        }
    }


    /**
     * Attaches setEditPoint's one-decimal formatting and focus padding to the four decimal inputs.
     * All other inputs are parsed with Integer.parseInt and get no such handling.
     */
    private void setListener() {
        setEditPoint(tvWarningStrategyUpEc);
        setEditPoint(tvWarningStrategyDownEc);
        setEditPoint(tvWarningStrategyUpPh);
        setEditPoint(tvWarningStrategyDownPh);
    }


    /**
     * Calls before(), then fetches the strategy with a GET whose URL ends in the plot id, tagged
     * with this activity. When the reply is marked success, its data goes to setView, which
     * ignores a null model.
     */
    private void getRule() {
        before();
        OkGo.<BaseModel<AlarmFarmModel>>get("http://api.example:8081/" + UrlConstant.ACTION_BASIC_GET_FARM_ALARMSTRATEGY + id).tag(this).execute(new MyCallback<BaseModel<AlarmFarmModel>>() {
            @Override
            public void onMyError(Response<BaseModel<AlarmFarmModel>> response) {
            }

            @Override
            public void onSuccess(Response<BaseModel<AlarmFarmModel>> response) {
                // after() runs on every successful HTTP reply, before the success flag is checked.
                after();
                KLog.e("11" + String.valueOf(response.body()));
                if (response.body().success) {
                    setView(response.body().data);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast: the
     * name, then the delay, then each group whose row is visible. A hidden row is skipped
     * entirely, so its fields may be empty or out of range. Example: with only line2 visible, name
     * "A", delay "5", lower "10" and upper "35", every check passes and true is returned.
     */
    private boolean dataCheck() {
        // The name is trimmed first, so a name made only of spaces counts as missing.
        if (MyTextUtils.isNotNull(etWarningStrategyName.getText().toString().trim()) == false) {
            tos("请填写策略名称");
            return false;
        }

        // The delay must be present and between 0 and 30 inclusive: 30 passes, 31 fails.
        if (checkIntOne(tvWarningStrategyRemindersDelay, 30, 0, "告警延时时长") == false) {
            return false;
        }

        if (line2.getVisibility() == View.VISIBLE) {
            if (checkIntTwo(tvWarningStrategyDownTemperature, tvWarningStrategyUpTemperature, 100, -100, "空气温度") == false) {
                return false;
            }
        }

        if (line3.getVisibility() == View.VISIBLE) {
            // Humidity is checked against 0 to 100.
            if (checkIntTwo(tvWarningStrategyDownHumidity, tvWarningStrategyUpHumidity, 100, 0, "空气湿度") == false) {
                return false;
            }
        }

        if (line4.getVisibility() == View.VISIBLE) {
            // Illumination allows 0 to 99999 for both bounds.
            if (checkIntTwo(tvWarningStrategyDownIllumination, tvWarningStrategyUpIllumination, 99999, 0, "光照强度上限") == false) {
                return false;
            }
        }

        if (line5.getVisibility() == View.VISIBLE) {
            if (checkIntTwo(tvWarningStrategyDownCarbonDioxide, tvWarningStrategyUpCarbonDioxide, 9999, 0, "二氧化碳浓度") == false) {
                return false;
            }
        }

        if (line6.getVisibility() == View.VISIBLE) {
            if (checkIntTwo(tvWarningStrategyDownCarbonMonoxide, tvWarningStrategyUpCarbonMonoxide, 9999, 0, "一氧化碳浓度") == false) {
                return false;
            }
        }

        if (line8.getVisibility() == View.VISIBLE) {
            // Soil temperature uses the same -100 to 100 range as air temperature.
            if (checkIntTwo(tvWarningStrategyDownSoilTemperature, tvWarningStrategyUpSoilTemperature, 100, -100, "土壤温度") == false) {
                return false;
            }
        }

        if (line9.getVisibility() == View.VISIBLE) {
            if (checkIntTwo(tvWarningStrategyDownPpm, tvWarningStrategyUpPpm, 100, 0, "土壤湿度") == false) {
                return false;
            }
        }

        if (line10.getVisibility() == View.VISIBLE) {
            // EC and pH go through the double version, with maxima of 10 and 20 and a minimum of
            // 0.
            if (checkDoubleTwo(tvWarningStrategyDownEc, tvWarningStrategyUpEc, 10, 0, "土壤EC值") == false) {
                return false;
            }
        }

        if (line11.getVisibility() == View.VISIBLE) {
            if (checkDoubleTwo(tvWarningStrategyDownPh, tvWarningStrategyUpPh, 20, 0, "土壤PH值") == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false with a toast when the trimmed text is missing, or when its integer value lies
     * outside min to max inclusive. Example with max 30 and min 0: "12" passes, while "45" fails
     * and the toast names the range 0-30. Text that is not an integer makes parseInt throw instead
     * of returning false.
     */
    private boolean checkIntOne(EditText editText, int max, int min, String name) {
        if (MyTextUtils.isNotNull(editText.getText().toString().trim()) == false) {
            tos("请填写" + name);
            return false;
        } else {
            String upValue = editText.getText().toString().trim();
            if (MyTextUtils.isNotNull(upValue) == false) {
                tos(name + "不能为空");
                return false;
            }
            int upValueInt = Integer.parseInt(upValue);
            if (upValueInt > max || upValueInt < min) {
                tos(name + "区间为" + min + "-" + max);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates a lower and upper pair in order. The lower text must be present and within min to
     * max, then the upper text the same, and finally the upper value must be strictly greater than
     * the lower. Each failure shows a toast naming the group and returns false. Example for air
     * temperature (max 100, min -100): lower 10 with upper 35 passes; lower 20 with upper 20 fails
     * the ordering check; lower -120 fails the lower range.
     */
    private boolean checkIntTwo(EditText editTextDown, EditText editTextUp, int max, int min, String name) {
        String downValue = editTextDown.getText().toString().trim();
        if (MyTextUtils.isNotNull(downValue)) {
            int downValueInt = Integer.parseInt(downValue);
            if (downValueInt > max || downValueInt < min) {
                tos(name + "下限区间为" + min + "至" + max);
                return false;
            }
            String upValue = editTextUp.getText().toString().trim();
            if (MyTextUtils.isNotNull(upValue) == false) {
                tos(name + "上限不能为空");
                return false;
            }
            int upValueInt = Integer.parseInt(upValue);
            if ((upValueInt > max || upValueInt < min)) {
                tos(name + "上限区间为" + min + "至" + max);
                return false;
            }

            // Equal bounds are rejected, not only an upper value below the lower one.
            if (upValueInt <= downValueInt) {
                tos(name + "上限区间不能小于下限区间");
                return false;
            }

        } else {
            // Reached only when the lower text is missing; the upper field is not examined in that
            // case.
            tos(name + "下限不能为空");
            return false;
        }
        return true;
    }

    /**
     * Same order of checks as checkIntTwo, but parsed as doubles. Because min and max are doubles,
     * the range message prints them with a decimal, such as 0.0 and 10.0 for EC. Example with max
     * 20 and min 0: lower 5.5 with upper 7.0 passes, and upper 5.5 fails because it is not
     * greater.
     */
    private boolean checkDoubleTwo(EditText editTextDown, EditText editTextUp, double max, double min, String name) {
        String downValue = editTextDown.getText().toString().trim();
        if (MyTextUtils.isNotNull(downValue)) {
            double downValueDouble = Double.parseDouble(downValue);
            if (downValueDouble > max || downValueDouble < min) {
                tos(name + "下限区间为" + min + "至" + max);
                return false;
            } else {
                String upValue = editTextUp.getText().toString().trim();
                if (MyTextUtils.isNotNull(upValue) == false) {
                    tos(name + "上限不能为空");
                    return false;
                }
                double upValueDouble = Double.parseDouble(upValue);
                if ((upValueDouble > max || upValueDouble < min)) {
                    tos(name + "上限区间为" + min + "至" + max);
                    return false;
                }
                if (upValueDouble <= downValueDouble) {
                    tos(name + "上限区间不能小于下限区间");
                    return false;
                }
            }
        } else {
            tos(name + "下限不能为空");
            return false;
        }
        return true;
    }

    /**
     * 提交
     */
    private void submit() {
        // before() is called here and after() in onSuccess. The model comes from createPostData,
        // which reuses the loaded strategy when there is one.
        before();

        AlarmFarmModel farmModel = createPostData();
        String url;
        // A non-zero model id selects the update endpoint. A strategy loaded with a non-zero id is
        // therefore updated, and every other model goes to the insert endpoint.
        if (farmModel.getId() != 0) {
            url = "http://api.example:8081/" + UrlConstant.ACTION_BASIC_POST_FARM_ALARMSTRATEGY_UPDATE;
        } else {
            url = "http://api.example:8081/" + UrlConstant.ACTION_BASIC_POST_FARM_ALARMSTRATEGY_INSERT;
        }
        // fastjson turns the model into a JSONObject and then into a string, which is sent as the
        // JSON body. The request is tagged with this activity, like the fetch and delete requests.
        OkGo.<BaseModel<String>>post(url).tag(this).upJson(((JSONObject) JSONObject.toJSON(farmModel)).toJSONString()).execute(new MyAGRCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response<BaseModel<String>> response) {

            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // Only a reply flagged success closes the screen. Otherwise the form stays as it
                // is, and since createPostData has already stored its model, a retry goes through
                // update.
                if (response.body().success) {
                    tos("设置成功");
                    back();
                }
            }
        });

    }

    /**
     * Assumes dataCheck has passed, because it parses the field text directly. With no loaded
     * model it builds a new one and stores it in alarmFarmModel, so any later submit from this
     * screen edits that same object through update.
     */
    private AlarmFarmModel createPostData() {
        if (alarmFarmModel != null) {
            return update(alarmFarmModel);
        }

        alarmFarmModel = new AlarmFarmModel();

        // 策略名称
        alarmFarmModel.setName(etWarningStrategyName.getText().toString().trim());

        //地块id
        alarmFarmModel.setPlotId(id);

        // 启用/停用
        alarmFarmModel.setState(state);

        // 告警延时时长
        alarmFarmModel.setRemoveTheLength(Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString().trim()));

        // A group is copied only when its row is visible and its box is checked. Otherwise the new
        // model's fields for that group stay as AlarmFarmModel starts them.
        if (line2.getVisibility() == View.VISIBLE && check2.isChecked()) {
            // The upper field goes to the L setter and the lower field to the S setter, the same
            // pairing setView uses when it fills the form.
            alarmFarmModel.setAtL(Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString()));
            alarmFarmModel.setAtS(Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString()));
        }
        if (line3.getVisibility() == View.VISIBLE && check3.isChecked()) {
            alarmFarmModel.setAhL(Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString()));
            alarmFarmModel.setAhS(Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString()));
        }
        if (line4.getVisibility() == View.VISIBLE && check4.isChecked()) {
            alarmFarmModel.setLucL(Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString()));
            alarmFarmModel.setLucS(Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString()));
        }
        if (line5.getVisibility() == View.VISIBLE && check5.isChecked()) {
            alarmFarmModel.setCo2L(Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString()));
            alarmFarmModel.setCo2S(Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString()));
        }
        if (line6.getVisibility() == View.VISIBLE && check6.isChecked()) {
            alarmFarmModel.setCoL(Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString()));
            alarmFarmModel.setCoS(Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString()));
        }
        if (line8.getVisibility() == View.VISIBLE && check8.isChecked()) {
            // Soil temperature pair, validated against -100 to 100 in dataCheck.
            alarmFarmModel.setStL(Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString()));
            alarmFarmModel.setStS(Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString()));

        }
        if (line9.getVisibility() == View.VISIBLE && check9.isChecked()) {
            // The soil pair takes tvWarningStrategyUpPpm as its upper value and
            // tvWarningStrategyDownPpm as its lower value, matching the order checkIntTwo receives
            // them in.
            alarmFarmModel.setShL(Integer.parseInt(tvWarningStrategyUpPpm.getText().toString()));
            alarmFarmModel.setShS(Integer.parseInt(tvWarningStrategyDownPpm.getText().toString()));

        }
        if (line10.getVisibility() == View.VISIBLE && check10.isChecked()) {
            // EC and pH are parsed as doubles. parseDouble accepts both "2.5" and a whole number
            // such as "2", so the focus padding is not needed for parsing.
            alarmFarmModel.setEcL(Double.parseDouble(tvWarningStrategyUpEc.getText().toString()));
            alarmFarmModel.setEcS(Double.parseDouble(tvWarningStrategyDownEc.getText().toString()));

        }
        if (line11.getVisibility() == View.VISIBLE && check11.isChecked()) {
            alarmFarmModel.setPhL(Double.parseDouble(tvWarningStrategyUpPh.getText().toString()));
            alarmFarmModel.setPhS(Double.parseDouble(tvWarningStrategyDownPh.getText().toString()));

        }
        return alarmFarmModel;
    }

    /**
     * Copies the form onto the strategy that getRule loaded, so fields the form does not cover
     * keep their loaded values. A threshold pair is written only while its line is visible and its
     * box is checked. Unchecking a group clears its pair in the model. Each value is
     * written only when it differs from the stored one. A stored null temperature bound is always
     * written; any other stored null is compared as -1 (or -1.0), and an empty field is compared as
     * 0. The setters parse the raw text, so this relies on dataCheck having passed first.
     */
    private AlarmFarmModel update(AlarmFarmModel alarmFarmModel) {
        // These four fields are always overwritten from the form, whatever was loaded.
        alarmFarmModel.setName(etWarningStrategyName.getText().toString().trim());
        alarmFarmModel.setPlotId(id);
        alarmFarmModel.setState(state);
        alarmFarmModel.setRemoveTheLength(Integer.parseInt(tvWarningStrategyRemindersDelay.getText().toString().trim()));

        if (line2.getVisibility() == View.VISIBLE && check2.isChecked()) {
            // Example: with AtL stored as null and the field at "30", 30 is written. With AtL
            // stored as 30 and the field at "30", the values match and nothing is written.
            if (alarmFarmModel.getAtL() == null || updateIntValue(alarmFarmModel.getAtL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpTemperature.getText().toString()) ? "0" : tvWarningStrategyUpTemperature.getText().toString()))) {
                alarmFarmModel.setAtL(Integer.parseInt(tvWarningStrategyUpTemperature.getText().toString()));
            }
            if (alarmFarmModel.getAtS() == null || updateIntValue(alarmFarmModel.getAtS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownTemperature.getText().toString()) ? "0" : tvWarningStrategyDownTemperature.getText().toString()))) {
                alarmFarmModel.setAtS(Integer.parseInt(tvWarningStrategyDownTemperature.getText().toString()));
            }
        } else {
            alarmFarmModel.setAtL(null);
            alarmFarmModel.setAtS(null);
        }
        if (line3.getVisibility() == View.VISIBLE && check3.isChecked()) {
            // Example: a stored AhL of null compares as -1, so a field of "60" differs and 60 is
            // written; a stored 60 with a field of "60" leaves 60. A skipped write leaves an equal
            // value, so the result matches an unconditional write whenever the field holds a
            // number. An empty field against a stored 0 is skipped; against any other stored
            // value, the write's parseInt throws.
            if (updateIntValue(alarmFarmModel.getAhL() == null ? -1 : alarmFarmModel.getAhL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpHumidity.getText().toString()) ? "0" : tvWarningStrategyUpHumidity.getText().toString()))) {
                alarmFarmModel.setAhL(Integer.parseInt(tvWarningStrategyUpHumidity.getText().toString()));
            }
            if (updateIntValue(alarmFarmModel.getAhS() == null ? -1 : alarmFarmModel.getAhS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownHumidity.getText().toString()) ? "0" : tvWarningStrategyDownHumidity.getText().toString()))) {
                alarmFarmModel.setAhS(Integer.parseInt(tvWarningStrategyDownHumidity.getText().toString()));
            }
        } else {
            alarmFarmModel.setAhL(null);
            alarmFarmModel.setAhS(null);
        }
        if (line4.getVisibility() == View.VISIBLE && check4.isChecked()) {
            if (updateIntValue(alarmFarmModel.getLucL() == null ? -1 : alarmFarmModel.getLucL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpIllumination.getText().toString()) ? "0" : tvWarningStrategyUpIllumination.getText().toString()))) {
                alarmFarmModel.setLucL(Integer.parseInt(tvWarningStrategyUpIllumination.getText().toString()));
            }
            if (updateIntValue(alarmFarmModel.getLucS() == null ? -1 : alarmFarmModel.getLucS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownIllumination.getText().toString()) ? "0" : tvWarningStrategyDownIllumination.getText().toString()))) {
                alarmFarmModel.setLucS(Integer.parseInt(tvWarningStrategyDownIllumination.getText().toString()));
            }
        } else {
            alarmFarmModel.setLucL(null);
            alarmFarmModel.setLucS(null);
        }
        if (line5.getVisibility() == View.VISIBLE && check5.isChecked()) {
            if (updateIntValue(alarmFarmModel.getCo2L() == null ? -1 : alarmFarmModel.getCo2L(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpCarbonDioxide.getText().toString()) ? "0" : tvWarningStrategyUpCarbonDioxide.getText().toString()))) {
                alarmFarmModel.setCo2L(Integer.parseInt(tvWarningStrategyUpCarbonDioxide.getText().toString()));
            }
            if (updateIntValue(alarmFarmModel.getCo2S() == null ? -1 : alarmFarmModel.getCo2S(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownCarbonDioxide.getText().toString()) ? "0" : tvWarningStrategyDownCarbonDioxide.getText().toString()))) {
                alarmFarmModel.setCo2S(Integer.parseInt(tvWarningStrategyDownCarbonDioxide.getText().toString()));
            }
        } else {
            alarmFarmModel.setCo2L(null);
            alarmFarmModel.setCo2S(null);
        }
        if (line6.getVisibility() == View.VISIBLE && check6.isChecked()) {
            if (updateIntValue(alarmFarmModel.getCoL() == null ? -1 : alarmFarmModel.getCoL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpCarbonMonoxide.getText().toString()) ? "0" : tvWarningStrategyUpCarbonMonoxide.getText().toString()))) {
                alarmFarmModel.setCoL(Integer.parseInt(tvWarningStrategyUpCarbonMonoxide.getText().toString()));
            }
            if (updateIntValue(alarmFarmModel.getCoS() == null ? -1 : alarmFarmModel.getCoS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownCarbonMonoxide.getText().toString()) ? "0" : tvWarningStrategyDownCarbonMonoxide.getText().toString()))) {
                alarmFarmModel.setCoS(Integer.parseInt(tvWarningStrategyDownCarbonMonoxide.getText().toString()));
            }
        } else {
            alarmFarmModel.setCoL(null);
            alarmFarmModel.setCoS(null);
        }
        if (line8.getVisibility() == View.VISIBLE && check8.isChecked()) {
            // Soil temperature follows the same rule as air temperature: a null stored bound is
            // written without comparing, so negative values need no sentinel.
            if (alarmFarmModel.getStL() == null || updateIntValue(alarmFarmModel.getStL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpSoilTemperature.getText().toString()) ? "0" : tvWarningStrategyUpSoilTemperature.getText().toString()))) {
                alarmFarmModel.setStL(Integer.parseInt(tvWarningStrategyUpSoilTemperature.getText().toString()));
            }
            if (alarmFarmModel.getStS() == null || updateIntValue(alarmFarmModel.getStS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownSoilTemperature.getText().toString()) ? "0" : tvWarningStrategyDownSoilTemperature.getText().toString()))) {
                alarmFarmModel.setStS(Integer.parseInt(tvWarningStrategyDownSoilTemperature.getText().toString()));
            }
        } else {
            alarmFarmModel.setStL(null);
            alarmFarmModel.setStS(null);
        }
        if (line9.getVisibility() == View.VISIBLE && check9.isChecked()) {
            if (updateIntValue(alarmFarmModel.getShL() == null ? -1 : alarmFarmModel.getShL(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyUpPpm.getText().toString()) ? "0" : tvWarningStrategyUpPpm.getText().toString()))) {
                alarmFarmModel.setShL(Integer.parseInt(tvWarningStrategyUpPpm.getText().toString()));
            }
            if (updateIntValue(alarmFarmModel.getShS() == null ? -1 : alarmFarmModel.getShS(), Integer.parseInt(MyTextUtils.isNull(tvWarningStrategyDownPpm.getText().toString()) ? "0" : tvWarningStrategyDownPpm.getText().toString()))) {
                alarmFarmModel.setShS(Integer.parseInt(tvWarningStrategyDownPpm.getText().toString()));
            }
        } else {
            alarmFarmModel.setShL(null);
            alarmFarmModel.setShS(null);
        }
        if (line10.getVisibility() == View.VISIBLE && check10.isChecked()) {
            // EC and pH compare as doubles, with -1.0 standing for a stored null and "0.0" for an
            // empty field. For example, a stored 2.5 with a field of "2.5" skips the write.
            if (updateDoubleValue(alarmFarmModel.getEcL() == null ? -1.0 : alarmFarmModel.getEcL(), Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyUpEc.getText().toString()) ? "0.0" : tvWarningStrategyUpEc.getText().toString()))) {
                alarmFarmModel.setEcL(Double.parseDouble(tvWarningStrategyUpEc.getText().toString()));
            }
            if (updateDoubleValue(alarmFarmModel.getEcS() == null ? -1.0 : alarmFarmModel.getEcS(), Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyDownEc.getText().toString()) ? "0.0" : tvWarningStrategyDownEc.getText().toString()))) {
                alarmFarmModel.setEcS(Double.parseDouble(tvWarningStrategyDownEc.getText().toString()));
            }
        } else {
            alarmFarmModel.setEcL(null);
            alarmFarmModel.setEcS(null);
        }
        if (line11.getVisibility() == View.VISIBLE && check11.isChecked()) {
            if (updateDoubleValue(alarmFarmModel.getPhL() == null ? -1.0 : alarmFarmModel.getPhL(), Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyUpPh.getText().toString()) ? "0.0" : tvWarningStrategyUpPh.getText().toString()))) {
                alarmFarmModel.setPhL(Double.parseDouble(tvWarningStrategyUpPh.getText().toString()));
            }
            if (updateDoubleValue(alarmFarmModel.getPhS() == null ? -1.0 : alarmFarmModel.getPhS(), Double.parseDouble(MyTextUtils.isNull(tvWarningStrategyDownPh.getText().toString()) ? "0.0" : tvWarningStrategyDownPh.getText().toString()))) {
                alarmFarmModel.setPhS(Double.parseDouble(tvWarningStrategyDownPh.getText().toString()));
            }
        } else {
            alarmFarmModel.setPhL(null);
            alarmFarmModel.setPhS(null);
        }
        return alarmFarmModel;
    }

    /**
     * Ignores a null model. The model is stored before the plot id check, so even a strategy
     * without a plot id becomes the object that update edits. In that case the form, warnId and
     * the hidden controls are left untouched.
     */
    private void setView(AlarmFarmModel alarmFarmModel) {
        if (alarmFarmModel == null) {
            return;
        }
        this.alarmFarmModel = alarmFarmModel;
        if (MyTextUtils.isNull(alarmFarmModel.getPlotId())) {
            return;
        }

        // From here on, warnId holds the loaded id, which the delete request and the ignore-device
        // screen use.
        warnId = alarmFarmModel.getId();


        tvWarningStrategyDelete.setVisibility(View.VISIBLE);
        stateLine.setVisibility(View.VISIBLE);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText("忽略设备");
        // Any state other than "0", including null, is shown and kept as "1".
        state = "0".equals(alarmFarmModel.getState()) ? "0" : "1";
        // Checking in code does not fire the @OnClick handlers, so no confirmation dialog appears
        // while loading.
        radioGroup.check(state.equals("1") ? R.id.rb_start : R.id.rb_stop);

        etWarningStrategyName.setText(alarmFarmModel.getName());
        tvWarningStrategyRemindersDelay.setText(alarmFarmModel.getRemoveTheLength() + "");

        // Each group is filled only when both of its stored bounds are non-null. Otherwise its box
        // and row stay as the layout or earlier taps left them.
        setViewValueTow(check2, line2, tvWarningStrategyUpTemperature, tvWarningStrategyDownTemperature, alarmFarmModel.getAtL(), alarmFarmModel.getAtS());

        setViewValueTow(check3, line3, tvWarningStrategyUpHumidity, tvWarningStrategyDownHumidity, alarmFarmModel.getAhL(), alarmFarmModel.getAhS());

        setViewValueTow(check4, line4, tvWarningStrategyUpIllumination, tvWarningStrategyDownIllumination, alarmFarmModel.getLucL(), alarmFarmModel.getLucS());

        setViewValueTow(check5, line5, tvWarningStrategyUpCarbonDioxide, tvWarningStrategyDownCarbonDioxide, alarmFarmModel.getCo2L(), alarmFarmModel.getCo2S());

        setViewValueTow(check6, line6, tvWarningStrategyUpCarbonMonoxide, tvWarningStrategyDownCarbonMonoxide, alarmFarmModel.getCoL(), alarmFarmModel.getCoS());

        setViewValueTow(check8, line8, tvWarningStrategyUpSoilTemperature, tvWarningStrategyDownSoilTemperature, alarmFarmModel.getStL(), alarmFarmModel.getStS());

        setViewValueTow(check9, line9, tvWarningStrategyUpPpm, tvWarningStrategyDownPpm, alarmFarmModel.getShL(), alarmFarmModel.getShS());

        // EC and pH use the Double version, so their text keeps a decimal point, for example "7.0"
        // rather than "7".
        setViewValueOne(check10, line10, tvWarningStrategyUpEc, tvWarningStrategyDownEc, alarmFarmModel.getEcL(), alarmFarmModel.getEcS());

        setViewValueOne(check11, line11, tvWarningStrategyUpPh, tvWarningStrategyDownPh, alarmFarmModel.getPhL(), alarmFarmModel.getPhS());

    }

    /**
     * Requires both bounds; if either is null, the group is left untouched. setChecked fires the
     * box's change listener when the checked state changes, and the row is also made visible
     * directly, so it shows even without that listener. Example: 30 and 10 put "30" in the upper
     * field and "10" in the lower field.
     */
    private void setViewValueTow(CheckBox checkBox, LinearLayout linearLayout, EditText editTextUp, EditText editTextDown, Integer valueUp, Integer ValueDown) {
        if (valueUp == null || ValueDown == null) {
            return;
        }
        checkBox.setChecked(true);
        linearLayout.setVisibility(View.VISIBLE);
        editTextUp.setText(valueUp + "");
        editTextDown.setText(ValueDown + "");
    }

    /**
     * Double version. Values are written in Double's string form, and on the EC and pH fields the
     * setEditPoint watcher runs as the text is set. A value such as 6.55 therefore ends up as
     * "6.5".
     */
    private void setViewValueOne(CheckBox checkBox, LinearLayout linearLayout, EditText editTextUp, EditText editTextDown, Double valueUp, Double ValueDown) {
        if (valueUp == null || ValueDown == null) {
            return;
        }
        checkBox.setChecked(true);
        linearLayout.setVisibility(View.VISIBLE);
        editTextUp.setText(valueUp + "");
        editTextDown.setText(ValueDown + "");
    }

    /**
     * Keeps a decimal field to at most one digit after the point while typing, and pads a whole
     * number with ".0" when focus leaves. Calling setText inside onTextChanged runs the watcher
     * again on the new text before the outer call continues with its own local copy.
     */
    public void setEditPoint(final EditText editText){

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(".")) {
                    // Counts the characters after the first point, and if there is more than one,
                    // cuts the text to one decimal place. Example: "3.14" has its point at index 1
                    // and two digits after it, so it becomes "3.1" with the cursor at the end.
                    if(s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor after the zero. substring(0) returns
                // the whole trimmed text, so this matches only when the text is exactly one point.
                if(s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(1);
                }

                // A leading zero followed by anything other than a point collapses to "0": typing
                // "05" leaves "0" with the cursor at the start, while "0.5" is kept.
                if(s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if(!s.toString().substring(1, 2).equals(".")) {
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
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Nothing happens on gaining focus; all normalising is done when focus leaves.
                if(hasFocus) {

                } else {
                    String str = editText.getText().toString().trim();
                    // Text that already contains a point is left as it is.
                    if(str.toString().contains(".")) {

                    } else {
                        // Empty text becomes "0.0", and a whole number such as "7" becomes "7.0",
                        // so the field shows a decimal once the user moves on.
                        if(str.length() == 0){
                            editText.setText("0.0");
                        }else{
                            editText.setText(str + ".0");
                        }

                    }
                }
            }
        });
    }

    /**
     * True when the stored and entered doubles differ, and update writes the field only then. The
     * comparison is exact, so "2.50" parsed from text equals a stored 2.5, while any tiny
     * difference counts as a change.
     */
    private boolean updateDoubleValue(double V1, double V2) {
        return V1 != V2;
    }

    /**
     * True when the stored and entered ints differ; update writes the field only in that case.
     */
    private boolean updateIntValue(int V1, int V2) {
        return V1 != V2;
    }
}
