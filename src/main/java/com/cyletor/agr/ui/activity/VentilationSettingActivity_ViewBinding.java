// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views and click handlers of VentilationSettingActivity by assigning the activity's
 * fields directly, so those fields must be reachable from this class in the same package. unbind
 * undoes the assignments and detaches the listeners.
 */
public class VentilationSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null is how a second unbind is
   * detected.
   */
  private VentilationSettingActivity target;

  /**
   * Each of these four fields keeps a view that got a click listener, so unbind can detach it.
   * Views bound only as fields need no such reference.
   */
  private View view2131231602;

  private View view2131231333;

  private View view2131231358;

  private View view2131231359;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public VentilationSettingActivity_ViewBinding(VentilationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VentilationSettingActivity_ViewBinding(final VentilationSettingActivity target,
      View source) {
    // The target is stored before any lookup, because unbind relies on it to know what to clear.
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a mismatch fails here at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView checks the found view's class against TextView and names the field in its error.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131231602 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap on back calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.ckbVentilationSettingInstallation = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_installation, "field 'ckbVentilationSettingInstallation'", CheckBox.class);
    target.llInstallation = Utils.findRequiredViewAsType(source, R.id.ll_installation, "field 'llInstallation'", LinearLayout.class);
    target.edtInstallationOverlappingSize = Utils.findRequiredViewAsType(source, R.id.edt_installation_overlapping_size, "field 'edtInstallationOverlappingSize'", EditText.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.nspInstallationGeneratorStyle = Utils.findRequiredViewAsType(source, R.id.nsp_installation_generator_style, "field 'nspInstallationGeneratorStyle'", NiceSpinner.class);
    target.nspInstallationOverloadLevel = Utils.findRequiredViewAsType(source, R.id.nsp_installation_overload_level, "field 'nspInstallationOverloadLevel'", NiceSpinner.class);
    target.ckbInstallationPipeSize6 = Utils.findRequiredViewAsType(source, R.id.ckb_installation_pipe_size_6, "field 'ckbInstallationPipeSize6'", CheckBox.class);
    target.ckbInstallationPipeSize4 = Utils.findRequiredViewAsType(source, R.id.ckb_installation_pipe_size_4, "field 'ckbInstallationPipeSize4'", CheckBox.class);
    target.nspInstallationTuyereTowards = Utils.findRequiredViewAsType(source, R.id.nsp_installation_tuyere_towards, "field 'nspInstallationTuyereTowards'", NiceSpinner.class);
    target.ckbVentilationSettingTemperature = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_temperature, "field 'ckbVentilationSettingTemperature'", CheckBox.class);
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    target.ckbVentilationSettingHighTemperature = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_high_temperature, "field 'ckbVentilationSettingHighTemperature'", CheckBox.class);
    target.llHighTemperature = Utils.findRequiredViewAsType(source, R.id.ll_high_temperature, "field 'llHighTemperature'", LinearLayout.class);
    // The submit button is both stored as a field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit' and method 'onViewClicked'");
    target.btnVentilationSettingSubmit = Utils.castView(view, R.id.btn_ventilation_setting_submit, "field 'btnVentilationSettingSubmit'", Button.class);
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onViewClicked serves the submit button and both
        // time rows and can tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.edtTemperatureOverlappingSize = Utils.findRequiredViewAsType(source, R.id.edt_temperature_overlapping_size, "field 'edtTemperatureOverlappingSize'", EditText.class);
    target.ckbNetworkOpen = Utils.findRequiredViewAsType(source, R.id.ckb_network_open, "field 'ckbNetworkOpen'", CheckBox.class);
    target.ckbNetworkClose = Utils.findRequiredViewAsType(source, R.id.ckb_network_close, "field 'ckbNetworkClose'", CheckBox.class);
    target.edtNetworkSpectrumAddress = Utils.findRequiredViewAsType(source, R.id.edt_network_spectrum_address, "field 'edtNetworkSpectrumAddress'", EditText.class);
    target.edtNetworkEmissionFrequency = Utils.findRequiredViewAsType(source, R.id.edt_network_emission_frequency, "field 'edtNetworkEmissionFrequency'", EditText.class);
    target.edtNetworkEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.edt_network_equipment_number, "field 'edtNetworkEquipmentNumber'", EditText.class);
    target.edtNetworkNumberOfDevices = Utils.findRequiredViewAsType(source, R.id.edt_network_number_of_devices, "field 'edtNetworkNumberOfDevices'", TextView.class);
    target.ckbVentilationSettingNetwork = Utils.findRequiredViewAsType(source, R.id.ckb_ventilation_setting_network, "field 'ckbVentilationSettingNetwork'", CheckBox.class);
    target.llNetwork = Utils.findRequiredViewAsType(source, R.id.ll_network, "field 'llNetwork'", LinearLayout.class);
    target.edtTemperatureCloseTemperature = Utils.findRequiredViewAsType(source, R.id.edt_temperature_close_temperature, "field 'edtTemperatureCloseTemperature'", EditText.class);
    target.edtTemperatureOpenTemperature = Utils.findRequiredViewAsType(source, R.id.edt_temperature_open_temperature, "field 'edtTemperatureOpenTemperature'", EditText.class);
    target.edtTemperatureCloseHumidity = Utils.findRequiredViewAsType(source, R.id.edt_temperature_close_humidity, "field 'edtTemperatureCloseHumidity'", EditText.class);
    target.edtTemperatureOpenHumidity = Utils.findRequiredViewAsType(source, R.id.edt_temperature_open_humidity, "field 'edtTemperatureOpenHumidity'", EditText.class);
    target.tvTemperatureEffectiveTimeHourStart = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_hour_start, "field 'tvTemperatureEffectiveTimeHourStart'", TextView.class);
    target.tvTemperatureEffectiveTimeHourEnd = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_hour_end, "field 'tvTemperatureEffectiveTimeHourEnd'", TextView.class);
    target.tvTemperatureEffectiveTimeSminStart = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_smin_start, "field 'tvTemperatureEffectiveTimeSminStart'", TextView.class);
    target.tvTemperatureEffectiveTimeSminEnd = Utils.findRequiredViewAsType(source, R.id.tv_temperature_effective_time_smin_end, "field 'tvTemperatureEffectiveTimeSminEnd'", TextView.class);
    target.ckbTemperatureEffectiveOpenDehumidifierOpen = Utils.findRequiredViewAsType(source, R.id.ckb_temperature_effective_open_dehumidifier_open, "field 'ckbTemperatureEffectiveOpenDehumidifierOpen'", CheckBox.class);
    target.ckbTemperatureEffectiveOpenDehumidifierClose = Utils.findRequiredViewAsType(source, R.id.ckb_temperature_effective_open_dehumidifier_close, "field 'ckbTemperatureEffectiveOpenDehumidifierClose'", CheckBox.class);
    target.ckbHighTemperatureWarningOpen = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_warning_open, "field 'ckbHighTemperatureWarningOpen'", CheckBox.class);
    target.ckbHighTemperatureWarningClose = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_warning_close, "field 'ckbHighTemperatureWarningClose'", CheckBox.class);
    target.ckbHighTemperatureCirculatingOpen = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_circulating_open, "field 'ckbHighTemperatureCirculatingOpen'", CheckBox.class);
    target.ckbHighTemperatureCirculatingClose = Utils.findRequiredViewAsType(source, R.id.ckb_high_temperature_circulating_close, "field 'ckbHighTemperatureCirculatingClose'", CheckBox.class);
    target.edtHighTemperatureLimitingTemperature = Utils.findRequiredViewAsType(source, R.id.edt_high_temperature_limiting_temperature, "field 'edtHighTemperatureLimitingTemperature'", EditText.class);
    // This row has no field on the activity. Only a listener is set, and view2131231358 is the one
    // reference kept so it can be detached.
    view = Utils.findRequiredView(source, R.id.ll_temperature_effective_time_end, "method 'onViewClicked'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the end row, with view2131231359 as its only reference.
    view = Utils.findRequiredView(source, R.id.ll_temperature_effective_time_start, "method 'onViewClicked'");
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reached through it.
    VentilationSettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a repeated call fails at once, even partway
    // through.
    this.target = null;

    // Nulling the activity's fields means it no longer holds the views once bindings are cleared.
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.tvTitleBarCenter = null;
    target.ckbVentilationSettingInstallation = null;
    target.llInstallation = null;
    target.edtInstallationOverlappingSize = null;
    target.layoutTitle = null;
    target.nspInstallationGeneratorStyle = null;
    target.nspInstallationOverloadLevel = null;
    target.ckbInstallationPipeSize6 = null;
    target.ckbInstallationPipeSize4 = null;
    target.nspInstallationTuyereTowards = null;
    target.ckbVentilationSettingTemperature = null;
    target.llTemperature = null;
    target.ckbVentilationSettingHighTemperature = null;
    target.llHighTemperature = null;
    target.btnVentilationSettingSubmit = null;
    target.edtTemperatureOverlappingSize = null;
    target.ckbNetworkOpen = null;
    target.ckbNetworkClose = null;
    target.edtNetworkSpectrumAddress = null;
    target.edtNetworkEmissionFrequency = null;
    target.edtNetworkEquipmentNumber = null;
    target.edtNetworkNumberOfDevices = null;
    target.ckbVentilationSettingNetwork = null;
    target.llNetwork = null;
    target.edtTemperatureCloseTemperature = null;
    target.edtTemperatureOpenTemperature = null;
    target.edtTemperatureCloseHumidity = null;
    target.edtTemperatureOpenHumidity = null;
    target.tvTemperatureEffectiveTimeHourStart = null;
    target.tvTemperatureEffectiveTimeHourEnd = null;
    target.tvTemperatureEffectiveTimeSminStart = null;
    target.tvTemperatureEffectiveTimeSminEnd = null;
    target.ckbTemperatureEffectiveOpenDehumidifierOpen = null;
    target.ckbTemperatureEffectiveOpenDehumidifierClose = null;
    target.ckbHighTemperatureWarningOpen = null;
    target.ckbHighTemperatureWarningClose = null;
    target.ckbHighTemperatureCirculatingOpen = null;
    target.ckbHighTemperatureCirculatingClose = null;
    target.edtHighTemperatureLimitingTemperature = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the activity reachable.
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
  }
}
