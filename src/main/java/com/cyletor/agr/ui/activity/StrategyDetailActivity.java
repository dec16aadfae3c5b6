package com.cyletor.agr.ui.activity;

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
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.PickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新增控制策略（extra id 为大棚 id）：名称、描述、启停、设备类别、执行动作、最多三个时间段、间隔和持续时长。
 * "校验"检查填写是否完整；后台（UrlConstant）没有保存控制策略的接口，"提交"校验后只提示暂不支持。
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
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_strategy_detail, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        mTvTitle.setText(R.string.strategy_title);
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
    }

    @Override
    protected void onInitData() {

    }

    /** 持续时长 1~60 分钟 */
    private void changeDuration(int step) {
        int duration = Integer.parseInt(tvWarningStrategyDuration.getText().toString()) + step;
        tvWarningStrategyDuration.setText(String.valueOf(Math.max(1, Math.min(60, duration))));
    }

    @OnClick({R.id.tv_warning_strategy_time1_start, R.id.tv_warning_strategy_time1_end, R.id.tv_warning_strategy_time2_start,
            R.id.tv_warning_strategy_time2_end, R.id.tv_warning_strategy_time3_start, R.id.tv_warning_strategy_time3_end,
            R.id.tv_warning_strategy_interval_hour, R.id.tv_warning_strategy_interval_minute, R.id.tv_warning_strategy_check,
            R.id.tv_warning_strategy_submit})
    void onViewClicked(View view) {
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
                String error = getError();
                tos(error != null ? error : getString(R.string.strategy_save_unsupported));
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
                view.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
            }
        });
    }

    private void selectNumber(final TextView view, int count) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.valueOf(i);
        }
        PickUtil.selectSingleCondition(this, items, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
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
            if (start.isEmpty() && end.isEmpty()) {
                continue;
            }
            if (start.isEmpty() || end.isEmpty()) {
                return "请选择完整的时间段";
            }
            if (start.compareTo(end) >= 0) {
                return "结束时间必须大于开始时间";
            }
            count++;
        }
        if (count == 0) {
            return "请至少选择一个时间段";
        }
        if ("0".equals(tvWarningStrategyIntervalHour.getText().toString()) && "0".equals(tvWarningStrategyIntervalMinute.getText().toString())) {
            return "请选择间隔时间";
        }
        return null;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
