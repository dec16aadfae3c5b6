/*
 * Loads one device's ventilation configuration from the server, lets the user edit it in four
 * collapsible sections, and posts back only the values that changed. The device key arrives as the
 * "sn" intent extra and is appended to the same URL for the GET in getData and the POST in
 * setData. getData parses the reply into dataJson, and setView copies that model into the widgets.
 * submit compares each widget with dataJson, validates the text fields in a fixed order and hands
 * the differing keys to setData. A confirmed save calls getData again, so dataJson stays the
 * baseline for the next comparison. Temperatures and humidities are shown divided by 10 and sent
 * multiplied by 10.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.OperationReturnsModel;
import com.cyletor.agr.model.VentilationSettingModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.PickUtil;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 高级设置
 */
@SuppressLint("NewApi")
public class VentilationSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    /**
     * Header checkbox of the installation section. With the temperature, high-temperature and
     * network headers it forms an accordion, which setViewShow wires up so that at most one
     * section is open.
     */
    @BindView(R.id.ckb_ventilation_setting_installation)
    CheckBox ckbVentilationSettingInstallation;
    @BindView(R.id.ll_installation)
    LinearLayout llInstallation;
    @BindView(R.id.edt_installation_overlapping_size)
    EditText edtInstallationOverlappingSize;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.nsp_installation_generator_style)
    NiceSpinner nspInstallationGeneratorStyle;
    @BindView(R.id.nsp_installation_overload_level)
    NiceSpinner nspInstallationOverloadLevel;
    /**
     * The two pipe-size boxes form an either-or pair. setView checks the 6 box for ctype 0 and the
     * 4 box for ctype 1, and submit turns the 6 box back into 0 and anything else into 1.
     */
    @BindView(R.id.ckb_installation_pipe_size_6)
    CheckBox ckbInstallationPipeSize6;
    @BindView(R.id.ckb_installation_pipe_size_4)
    CheckBox ckbInstallationPipeSize4;
    @BindView(R.id.nsp_installation_tuyere_towards)
    NiceSpinner nspInstallationTuyereTowards;
    @BindView(R.id.ckb_ventilation_setting_temperature)
    CheckBox ckbVentilationSettingTemperature;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.ckb_ventilation_setting_high_temperature)
    CheckBox ckbVentilationSettingHighTemperature;
    @BindView(R.id.ll_high_temperature)
    LinearLayout llHighTemperature;
    @BindView(R.id.btn_ventilation_setting_submit)
    Button btnVentilationSettingSubmit;
    @BindView(R.id.edt_temperature_overlapping_size)
    EditText edtTemperatureOverlappingSize;
    @BindView(R.id.ckb_network_open)
    CheckBox ckbNetworkOpen;
    @BindView(R.id.ckb_network_close)
    CheckBox ckbNetworkClose;
    @BindView(R.id.edt_network_spectrum_address)
    EditText edtNetworkSpectrumAddress;
    @BindView(R.id.edt_network_emission_frequency)
    EditText edtNetworkEmissionFrequency;
    @BindView(R.id.edt_network_equipment_number)
    EditText edtNetworkEquipmentNumber;
    /**
     * Declared as a TextView, so the device count is display-only here. setView fills it and
     * submit never reads it.
     */
    @BindView(R.id.edt_network_number_of_devices)
    TextView edtNetworkNumberOfDevices;
    @BindView(R.id.ckb_ventilation_setting_network)
    CheckBox ckbVentilationSettingNetwork;
    @BindView(R.id.ll_network)
    LinearLayout llNetwork;
    @BindView(R.id.edt_temperature_close_temperature)
    EditText edtTemperatureCloseTemperature;
    @BindView(R.id.edt_temperature_open_temperature)
    EditText edtTemperatureOpenTemperature;
    @BindView(R.id.edt_temperature_close_humidity)
    EditText edtTemperatureCloseHumidity;
    @BindView(R.id.edt_temperature_open_humidity)
    EditText edtTemperatureOpenHumidity;
    /**
     * Hour and minute of the effective window are held as text in these four views. setView or the
     * time pickers fill them, and submit parses them with Integer.parseInt.
     */
    @BindView(R.id.tv_temperature_effective_time_hour_start)
    TextView tvTemperatureEffectiveTimeHourStart;
    @BindView(R.id.tv_temperature_effective_time_hour_end)
    TextView tvTemperatureEffectiveTimeHourEnd;
    @BindView(R.id.tv_temperature_effective_time_smin_start)
    TextView tvTemperatureEffectiveTimeSminStart;
    @BindView(R.id.tv_temperature_effective_time_smin_end)
    TextView tvTemperatureEffectiveTimeSminEnd;
    @BindView(R.id.ckb_temperature_effective_open_dehumidifier_open)
    CheckBox ckbTemperatureEffectiveOpenDehumidifierOpen;
    @BindView(R.id.ckb_temperature_effective_open_dehumidifier_close)
    CheckBox ckbTemperatureEffectiveOpenDehumidifierClose;
    @BindView(R.id.ckb_high_temperature_warning_open)
    CheckBox ckbHighTemperatureWarningOpen;
    @BindView(R.id.ckb_high_temperature_warning_close)
    CheckBox ckbHighTemperatureWarningClose;
    @BindView(R.id.ckb_high_temperature_circulating_open)
    CheckBox ckbHighTemperatureCirculatingOpen;
    @BindView(R.id.ckb_high_temperature_circulating_close)
    CheckBox ckbHighTemperatureCirculatingClose;
    @BindView(R.id.edt_high_temperature_limiting_temperature)
    EditText edtHighTemperatureLimitingTemperature;


    /**
     * Taken from the "sn" intent extra and concatenated onto the config URL for both the GET and
     * the POST requests.
     */
    private String sn;
    /**
     * Last configuration parsed from a successful GET. It is null until then, or after a reply
     * that parses to nothing, and submit does nothing while it is null. Every changed-or-not
     * decision in submit compares against this object.
     */
    VentilationSettingModel dataJson;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_ventilation_setting, null);
    }

    @Override
    protected void onInitIntent() {
        // If the extra is absent, sn stays null, and the string concatenation in getData and
        // setData then appends the text null to the URL.
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        // setViewShow runs first so the installation section is open and every checkbox listener
        // exists before data arrives. initSpinner then attaches the string arrays whose lengths
        // setView later checks against.
        tvTitleBarCenter.setText("高级设置");
        setViewShow();
        initSpinner();
    }


    /**
     * Each spinner shows one string array resource. The same arrays bound the indexes setView
     * applies, and submit reads the position back with getSelectedIndex and sends it as the stored
     * value, so array order defines the numeric codes.
     */
    private void initSpinner() {
        nspInstallationGeneratorStyle.setTextColor(Color.parseColor("#ff3d8bed"));
        nspInstallationOverloadLevel.setTextColor(Color.parseColor("#ff3d8bed"));
        nspInstallationTuyereTowards.setTextColor(Color.parseColor("#ff3d8bed"));
        nspInstallationGeneratorStyle.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.generator_style)));
        nspInstallationOverloadLevel.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.overload_level)));

        nspInstallationTuyereTowards.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.tuyere_towards)));
        nspInstallationGeneratorStyle.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        nspInstallationOverloadLevel.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        nspInstallationTuyereTowards.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Wires the four section headers as an accordion and each open/close checkbox pair as an
     * either-or choice. Both patterns depend on CompoundButton.setChecked firing the listener only
     * when the state actually changes, which is what stops the mutual updates from looping.
     */
    private void setViewShow() {
        // The listener is only registered below, so this setChecked fires nothing. The layout
        // visibility and the back4 arrow are therefore set by hand to match the checked state.
        ckbVentilationSettingInstallation.setChecked(true);
        llInstallation.setVisibility(View.VISIBLE);
        ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);

        // Checking this header shows its layout with the back4 arrow and unchecks the other three
        // headers; their own listeners then hide their layouts and switch to back3. Unchecking it
        // just collapses it, so all four sections can be closed at once.
        ckbVentilationSettingInstallation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llInstallation.setVisibility(View.VISIBLE);
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);
                } else {
                    ckbVentilationSettingInstallation.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llInstallation.setVisibility(View.GONE);
                }
            }
        });

        // Same accordion rule for the temperature section: opening it closes installation, high
        // temperature and network through their listeners.
        ckbVentilationSettingTemperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbVentilationSettingTemperature.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llTemperature.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);
                } else {
                    ckbVentilationSettingTemperature.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llTemperature.setVisibility(View.GONE);
                }
            }
        });
        ckbVentilationSettingHighTemperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbVentilationSettingHighTemperature.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llHighTemperature.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingNetwork.setChecked(false);
                } else {
                    ckbVentilationSettingHighTemperature.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llHighTemperature.setVisibility(View.GONE);
                }
            }
        });
        ckbVentilationSettingNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbVentilationSettingNetwork.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back4), null);
                    llNetwork.setVisibility(View.VISIBLE);
                    ckbVentilationSettingInstallation.setChecked(false);
                    ckbVentilationSettingTemperature.setChecked(false);
                    ckbVentilationSettingHighTemperature.setChecked(false);
                } else {
                    ckbVentilationSettingNetwork.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back3), null);
                    llNetwork.setVisibility(View.GONE);
                }
            }
        });

        // Keeps exactly one pipe size checked after a tap. Checking 4 sets 6 to false, and 6's
        // listener then calls setChecked(true) on 4, which is already true, so no further callback
        // fires. Unchecking 4 rechecks 6 in the same way, so the user cannot clear both.
        ckbInstallationPipeSize4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbInstallationPipeSize6.setChecked(false);
                } else {
                    ckbInstallationPipeSize6.setChecked(true);
                }
            }
        });
        ckbInstallationPipeSize6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbInstallationPipeSize4.setChecked(false);
                } else {
                    ckbInstallationPipeSize4.setChecked(true);
                }
            }
        });

        // Open/close pair for the dehumidifier flag, using the same either-or rule. submit sends 1
        // when the open box is checked and 0 otherwise.
        ckbTemperatureEffectiveOpenDehumidifierOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbTemperatureEffectiveOpenDehumidifierClose.setChecked(false);
                } else {
                    ckbTemperatureEffectiveOpenDehumidifierClose.setChecked(true);
                }
            }
        });
        ckbTemperatureEffectiveOpenDehumidifierClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbTemperatureEffectiveOpenDehumidifierOpen.setChecked(false);
                } else {
                    ckbTemperatureEffectiveOpenDehumidifierOpen.setChecked(true);
                }
            }
        });
        // The high-temperature warning and circulating pairs below follow the same pattern and map
        // to htalarm and htfresh in submit.
        ckbHighTemperatureWarningOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbHighTemperatureWarningClose.setChecked(false);
                } else {
                    ckbHighTemperatureWarningClose.setChecked(true);
                }
            }
        });
        ckbHighTemperatureWarningClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbHighTemperatureWarningOpen.setChecked(false);
                } else {
                    ckbHighTemperatureWarningOpen.setChecked(true);
                }
            }
        });
        ckbHighTemperatureCirculatingOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbHighTemperatureCirculatingClose.setChecked(false);
                } else {
                    ckbHighTemperatureCirculatingClose.setChecked(true);
                }
            }
        });
        ckbHighTemperatureCirculatingClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbHighTemperatureCirculatingOpen.setChecked(false);
                } else {
                    ckbHighTemperatureCirculatingOpen.setChecked(true);
                }
            }
        });
        // Network open/close pair with the same mutual rule. setView sets it, but submit does not
        // read it.
        ckbNetworkOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbNetworkClose.setChecked(false);
                } else {
                    ckbNetworkClose.setChecked(true);
                }
            }
        });
        ckbNetworkClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckbNetworkOpen.setChecked(false);
                } else {
                    ckbNetworkOpen.setChecked(true);
                }
            }
        });
    }


    /**
     * The before() call here is matched by the after() at the end of setView, which runs once the
     * GET parses into a model.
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
     * Handles the two time-row taps and the submit button. A time pick only changes the displayed
     * text; nothing is sent until submit runs.
     */
    @OnClick({R.id.btn_ventilation_setting_submit, R.id.ll_temperature_effective_time_end, R.id.ll_temperature_effective_time_start})
    public void onViewClicked(View v) {
        OnTimeSelectListener listener = null;
        switch (v.getId()) {
            case R.id.ll_temperature_effective_time_start:
                // The listener writes the picked hour and minute as DateUtil text into the start
                // pair. submit later parses those strings as integers, so they must stay plain
                // digits.
                listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTemperatureEffectiveTimeHourStart.setText(DateUtil.getHour(date));
                        tvTemperatureEffectiveTimeSminStart.setText(DateUtil.getMinute(date));
                    }

                };
                PickUtil.selectHourMinute(this, listener);
                break;
            case R.id.ll_temperature_effective_time_end:
                listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTemperatureEffectiveTimeHourEnd.setText(DateUtil.getHour(date));
                        tvTemperatureEffectiveTimeSminEnd.setText(DateUtil.getMinute(date));
                    }

                };
                PickUtil.selectHourMinute(this, listener);
                break;
            case R.id.btn_ventilation_setting_submit:
                submit();
                break;
        }
    }

    /**
     * Copies dataJson into every widget. The pair listeners are live here, so each setChecked can
     * flip its partner; for values of 0 or 1 each pair ends with exactly one box checked.
     */
    private void setView() {
        // The stored index is applied only when it is less than the number of entries in the array
        // initSpinner attached. For example, a three-entry array accepts up to 2, and a larger
        // value leaves the spinner's current selection unchanged.
        if (dataJson.getMtype() < getResources().getStringArray(R.array.generator_style).length)
            nspInstallationGeneratorStyle.setSelectedIndex(dataJson.getMtype());
        if (dataJson.getOllevel() < getResources().getStringArray(R.array.overload_level).length)
            nspInstallationOverloadLevel.setSelectedIndex(dataJson.getOllevel());

        ckbInstallationPipeSize6.setChecked(dataJson.getCtype() == 0);
        ckbInstallationPipeSize4.setChecked(dataJson.getCtype() == 1);
        if (dataJson.getDirct() < getResources().getStringArray(R.array.tuyere_towards).length)

            nspInstallationTuyereTowards.setSelectedIndex(dataJson.getDirct());

        // The overlap value is shown as stored with no scaling, unlike the temperature fields
        // below.
        edtInstallationOverlappingSize.setText(dataJson.getOverlap() + "");
        // Stored values are divided by 10 for display. submit multiplies the entered whole number
        // by 10 before comparing or sending, so an entry of 26 is compared and sent as 260.
        edtTemperatureOverlappingSize.setText(dataJson.getOptemp() / 10 + "");
        edtTemperatureCloseTemperature.setText(dataJson.getClstemp() / 10 + "");
        edtTemperatureOpenTemperature.setText(dataJson.getOpntemp() / 10 + "");
        edtTemperatureCloseHumidity.setText(dataJson.getClshum() / 10 + "");
        edtTemperatureOpenHumidity.setText(dataJson.getOpnhum() / 10 + "");
        // The time parts are shown as their raw numbers, for example shour 7 becomes "7". submit
        // parses them back with no scaling.
        tvTemperatureEffectiveTimeHourStart.setText(dataJson.getShour() + "");
        tvTemperatureEffectiveTimeSminStart.setText(dataJson.getSmin() + "");
        tvTemperatureEffectiveTimeHourEnd.setText(dataJson.getEhour() + "");
        tvTemperatureEffectiveTimeSminEnd.setText(dataJson.getEmin() + "");

        // A value of 1 checks the open box and 0 checks the close box. The listeners keep the
        // partner consistent as each line runs.
        ckbTemperatureEffectiveOpenDehumidifierOpen.setChecked(dataJson.getDehum() == 1);
        ckbTemperatureEffectiveOpenDehumidifierClose.setChecked(dataJson.getDehum() == 0);
        ckbHighTemperatureWarningOpen.setChecked(dataJson.getHtalarm() == 1);
        ckbHighTemperatureWarningClose.setChecked(dataJson.getHtalarm() == 0);
        ckbHighTemperatureCirculatingOpen.setChecked(dataJson.getHtfresh() == 1);
        ckbHighTemperatureCirculatingClose.setChecked(dataJson.getHtfresh() == 0);
        edtHighTemperatureLimitingTemperature.setText(dataJson.getLmtemp() / 10 + "");
        ckbNetworkOpen.setChecked(dataJson.getHtfresh() == 1);
        ckbNetworkClose.setChecked(dataJson.getHtfresh() == 0);
        edtNetworkSpectrumAddress.setText(dataJson.getPanid() + "");
        edtNetworkEmissionFrequency.setText(dataJson.getTxpower() + "");
        edtNetworkEquipmentNumber.setText(dataJson.getDevid() + "");
        edtNetworkNumberOfDevices.setText(dataJson.getDevcnt() + "");

        // Ends the before()/after() pair started by onInitData or setData. It is reached only when
        // a GET parses into a model.
        after();

    }

    /**
     * Builds a map of changed fields and posts it only if every text check passes. Checks run in a
     * fixed nested order, and a later field is examined only when all earlier ones pass. Diffs
     * collected before a failure are discarded because setData is reached only at the innermost
     * branch.
     */
    private void submit() {
        if (dataJson == null) {
            return;
        }
        // Keys are the JSON field names of the POST body. A key is added only when the widget
        // value differs from dataJson, so an unchanged screen yields an empty map.
        Map<String, Object> map = new HashMap<>();
        String message = "";
        if (dataJson.getMtype() != nspInstallationGeneratorStyle.getSelectedIndex()) {
            map.put("mtype", nspInstallationGeneratorStyle.getSelectedIndex());
        }
        if (dataJson.getOllevel() != nspInstallationOverloadLevel.getSelectedIndex()) {
            map.put("ollevel", nspInstallationOverloadLevel.getSelectedIndex());
        }
        // The same 0/1 mapping as setView: the 6 box checked gives 0, otherwise 1. If ctype was 1
        // and the user checks 6, ctype 0 is sent.
        if (dataJson.getCtype() != (ckbInstallationPipeSize6.isChecked() ? 0 : 1)) {
            map.put("ctype", ckbInstallationPipeSize6.isChecked() ? 0 : 1);
        }
        if (dataJson.getDirct() != nspInstallationTuyereTowards.getSelectedIndex()) {
            map.put("dirct", nspInstallationTuyereTowards.getSelectedIndex());
        }
        // Each field is validated in turn; the first failing check decides the message
        if (!MyTextUtils.isNotNull(edtInstallationOverlappingSize.getText().toString()) || "0".equals(edtInstallationOverlappingSize.getText().toString()) || "00".equals(edtInstallationOverlappingSize.getText().toString()) || "000".equals(edtInstallationOverlappingSize.getText().toString())) {
            message = "重叠大小不能为空不能为0";
        } else {
            // Overlap is compared and sent unscaled. An entry of 12 against a stored 12 adds
            // nothing to the map.
            if (dataJson.getOverlap() != Integer.parseInt(edtInstallationOverlappingSize.getText().toString())) {
                map.put("overlap", Integer.parseInt(edtInstallationOverlappingSize.getText().toString()));
            }
            if (!MyTextUtils.isNotNull(edtTemperatureOverlappingSize.getText().toString()) || "0".equals(edtTemperatureOverlappingSize.getText().toString()) || "00".equals(edtTemperatureOverlappingSize.getText().toString()) || "000".equals(edtTemperatureOverlappingSize.getText().toString())) {
                message = "最佳温度不能为空不能为0";
            } else {
                // The entered temperature is multiplied by 10 before comparing. If the stored
                // optemp is 250 and the entry is 25, nothing is added; an entry of 26 adds optemp
                // 260.
                if (dataJson.getOptemp() != Integer.parseInt(edtTemperatureOverlappingSize.getText().toString()) * 10) {
                    map.put("optemp", Integer.parseInt(edtTemperatureOverlappingSize.getText().toString()) * 10);
                }
                if (!MyTextUtils.isNotNull(edtTemperatureCloseTemperature.getText().toString()) || "0".equals(edtTemperatureCloseTemperature.getText().toString()) || "00".equals(edtTemperatureCloseTemperature.getText().toString()) || "000".equals(edtTemperatureCloseTemperature.getText().toString())) {
                    message = "关棚温度不能为空不能为0";
                } else {
                    if (dataJson.getClstemp() != Integer.parseInt(edtTemperatureCloseTemperature.getText().toString()) * 10) {
                        map.put("clstemp", Integer.parseInt(edtTemperatureCloseTemperature.getText().toString()) * 10);
                    }
                    if (!MyTextUtils.isNotNull(edtTemperatureOpenTemperature.getText().toString()) || "0".equals(edtTemperatureOpenTemperature.getText().toString()) || "00".equals(edtTemperatureOpenTemperature.getText().toString()) || "000".equals(edtTemperatureOpenTemperature.getText().toString())) {
                        message = "开棚温度不能为空不能为0";
                    } else {
                        if (dataJson.getOpntemp() != Integer.parseInt(edtTemperatureOpenTemperature.getText().toString()) * 10) {
                            map.put("opntemp", Integer.parseInt(edtTemperatureOpenTemperature.getText().toString()) * 10);
                        }
                        // Compares the whole-number entries before scaling. Close 30 with open 25
                        // is rejected, and equal values pass.
                        if (Integer.parseInt(edtTemperatureCloseTemperature.getText().toString()) > Integer.parseInt(edtTemperatureOpenTemperature.getText().toString())) {
                            message = "关棚温度不能大于开棚温度";
                        } else if (!MyTextUtils.isNotNull(edtTemperatureCloseHumidity.getText().toString()) || "0".equals(edtTemperatureCloseHumidity.getText().toString()) || "00".equals(edtTemperatureCloseHumidity.getText().toString())) {
                            message = "开棚湿度不能为空不能为0";
                        } else {
                            if (dataJson.getClshum() != Integer.parseInt(edtTemperatureCloseHumidity.getText().toString()) * 10) {
                                map.put("clshum", Integer.parseInt(edtTemperatureCloseHumidity.getText().toString()) * 10);
                            }
                            if (!MyTextUtils.isNotNull(edtTemperatureOpenHumidity.getText().toString()) || "0".equals(edtTemperatureOpenHumidity.getText().toString()) || "00".equals(edtTemperatureOpenHumidity.getText().toString())) {
                                message = "开棚湿度不能为空不能为0";
                            } else {
                                if (dataJson.getOpnhum() != Integer.parseInt(edtTemperatureOpenHumidity.getText().toString()) * 10) {
                                    map.put("opnhum", Integer.parseInt(edtTemperatureOpenHumidity.getText().toString()) * 10);
                                }
                                // The humidity order rule matches the temperature one. Close 60
                                // with open 50 is rejected, and 50 with 60 passes.
                                if (Integer.parseInt(edtTemperatureCloseHumidity.getText().toString()) > Integer.parseInt(edtTemperatureOpenHumidity.getText().toString())) {
                                    message = "关棚湿度不能大于开棚湿度";
                                } else {
                                    // The time texts come from setView or the pickers and are not
                                    // checked for emptiness. Each part is compared separately, so
                                    // changing only the start minute sends only smin.
                                    if (dataJson.getShour() != Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString())) {
                                        map.put("shour", Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString().trim()));
                                    }
                                    if (dataJson.getSmin() != Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString())) {
                                        map.put("smin", Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString().trim()));
                                    }
                                    if (dataJson.getEhour() != Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString())) {
                                        map.put("ehour", Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString().trim()));
                                    }
                                    if (dataJson.getEmin() != Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString())) {
                                        map.put("emin", Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString().trim()));
                                    }
                                    // Only an identical start and end is refused, and it shows its
                                    // own toast and returns at once instead of setting message. A
                                    // window that crosses midnight, such as 22:00 to 06:00, passes
                                    // this check.
                                    if (Integer.parseInt(tvTemperatureEffectiveTimeHourStart.getText().toString().trim()) == Integer.parseInt(tvTemperatureEffectiveTimeHourEnd.getText().toString().trim()) && Integer.parseInt(tvTemperatureEffectiveTimeSminStart.getText().toString().trim()) == Integer.parseInt(tvTemperatureEffectiveTimeSminEnd.getText().toString().trim())) {
                                        tos("开始加不能等于结束时间");
                                        return;
                                    }

                                    // The three flags are sent as 1 when the open box is checked
                                    // and 0 otherwise. The either-or pairs make the close box the
                                    // exact complement.
                                    if (dataJson.getDehum() != (ckbTemperatureEffectiveOpenDehumidifierOpen.isChecked() ? 1 : 0)) {
                                        map.put("dehum", ckbTemperatureEffectiveOpenDehumidifierOpen.isChecked() ? 1 : 0);
                                    }
                                    if (dataJson.getHtalarm() != (ckbHighTemperatureWarningOpen.isChecked() ? 1 : 0)) {
                                        map.put("htalarm", ckbHighTemperatureWarningOpen.isChecked() ? 1 : 0);
                                    }
                                    if (dataJson.getHtfresh() != (ckbHighTemperatureCirculatingOpen.isChecked() ? 1 : 0)) {
                                        map.put("htfresh", ckbHighTemperatureCirculatingOpen.isChecked() ? 1 : 0);
                                    }

                                    // The limit temperature is trimmed before the empty and zero
                                    // checks. It is then multiplied by 10 like the other
                                    // temperatures, so 40 is sent as 400.
                                    if (!MyTextUtils.isNotNull(edtHighTemperatureLimitingTemperature.getText().toString().trim()) || "0".equals(edtHighTemperatureLimitingTemperature.getText().toString().trim()) || "00".equals(edtHighTemperatureLimitingTemperature.getText().toString().trim())) {
                                        message = "开棚湿度不能为空不能为0";
                                    } else {
                                        if (dataJson.getLmtemp() != Integer.parseInt(edtHighTemperatureLimitingTemperature.getText().toString()) * 10) {
                                            map.put("lmtemp", Integer.parseInt(edtHighTemperatureLimitingTemperature.getText().toString().trim()) * 10);
                                        }
                                        // A non-empty map is posted, and the return skips the
                                        // toast below. With no differences the user is instead
                                        // told to change a parameter first.
                                        if (map.size() > 0) {
                                            setData(map);
                                            return;
                                        }
                                        message = "请先修改参数";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check or an unchanged form. Every such path assigns message
        // first, so the toast never receives the empty initial value.
        tos(message);

    }

    /**
     * Fetches the configuration and, on a successful reply with a parsable body, replaces dataJson
     * and refreshes the widgets. It runs on start and again after a confirmed save.
     */
    private void getData() {
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<String>>get("http://server.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA + sn)
                .tag(this)
                .execute(new MyAGRCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.e("11" + response.body());
                        // Any reply without a body or with success false leaves dataJson and the
                        // widgets unchanged, and after() is not reached.
                        if (response.body() != null) {
                            if (response.body().success) {
                                String da = response.body().data;
                                String data = da == null ? "" : da;
                                // The data field is a JSON string that may carry escaping
                                // backslashes. Every backslash is removed before parsing, so
                                // {\"mtype\":1} becomes {"mtype":1}; backslashes inside values are
                                // removed as well.
                                data = data.replace("\\", "");
                                Gson gson = new Gson();
                                // A null data field becomes an empty string here, which Gson
                                // parses to null. dataJson is then set to null, setView is
                                // skipped, and submit will do nothing until a later GET succeeds.
                                dataJson = gson.fromJson(data, new TypeToken<VentilationSettingModel>() {
                                }.getType());
                                if (dataJson != null) {
                                    setView();
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Posts only the changed keys as a JSON object to the same URL the GET uses. Success requires
     * the success flag, a non-null result and an ack of "ok"; every other outcome, including a
     * transport error, shows the failure toast.
     */
    private void setData(Map<String, Object> map) {
        // before() is called again here. On success the after() that matches it comes from
        // setView once the reload below parses; on failure it is called in the callback.
        before();
        // new JSONObject(map) turns the Integer values into JSON numbers, for example
        // {"optemp":260,"dehum":1}.
        OkGo.<BaseModel<OperationReturnsModel>>post("http://server.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA + sn)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<OperationReturnsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OperationReturnsModel>> response) {
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                if (response.body().result != null) {
                                    // After the confirmation, getData reloads the stored
                                    // configuration, so dataJson matches the server and the same
                                    // edits are not sent again on the next submit.
                                    if ("ok".equals(response.body().result.getAck())) {
                                        tos("发送成功");
                                        getData();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached when the reply has no body, the success flag is false, the
                        // result is null or the ack is not "ok"; all of these are reported as a
                        // failed send.
                        after();
                        tos("发送失败");
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("发送失败");
                    }
                });
    }
}
