/*
 * Binds VentilationControllerActivity's view fields to views found by id, and routes their clicks
 * to three handlers. The title's left text goes to closeBack. The title's right text, the round
 * image, the screenshot text and the alarm details text go to onClick(View). The submit button and
 * the stop, open and close texts go to onViewClicked(View). The nine views that get listeners are
 * kept in fields so unbind can detach them. unbind nulls every bound field on the activity,
 * removes those listeners and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.R;
import com.cyletor.agr.view.CircularProgressView;
import com.cyletor.agr.view.RoundImageView;

/**
 * Besides the target, there is one field per view that carries a click listener, nine in all.
 */
public class VentilationControllerActivity_ViewBinding implements Unbinder {
  private VentilationControllerActivity target;

  private View view2131296348;

  private View view2131297804;

  private View view2131297258;

  private View view2131297829;

  private View view2131297830;

  private View view2131297828;

  private View view2131297803;

  private View view2131297824;

  private View view2131231369;

  /**
   * Searches from the window's decor view, so every id in the activity's layout is reachable.
   */
  @UiThread
  public VentilationControllerActivity_ViewBinding(VentilationControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at bind time, naming
   * the field or method in the message.
   */
  @UiThread
  public VentilationControllerActivity_ViewBinding(final VentilationControllerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Stored so unbind can clear this listener.
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The title right text, round image, screenshot text and alarm details all go to
    // onClick(View). The clicked view is passed so the handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    // Kept for unbind, like every view that receives a listener here.
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Bound by type only, with no listener; the field name differs from its id,
    // cpv_ventilation_controller.
    target.cpvr = Utils.findRequiredViewAsType(source, R.id.cpv_ventilation_controller, "field 'cpvr'", CircularProgressView.class);
    // The round image shares onClick(View) with three other views, so that handler must tell them
    // apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.rimg_ventilation_controller, "field 'rimgVentilationController' and method 'onClick'");
    target.rimgVentilationController = Utils.castView(view, R.id.rimg_ventilation_controller, "field 'rimgVentilationController'", RoundImageView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The humidity, temperature, current and max texts and the seek bar get only field assignments
    // and no listeners.
    target.tvVentilationHumValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_hum_value, "field 'tvVentilationHumValue'", TextView.class);
    target.tvVentilationTemValue = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_tem_value, "field 'tvVentilationTemValue'", TextView.class);
    target.tvVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_current, "field 'tvVentilationControllerCurrent'", TextView.class);
    target.tvVentilationControllerMax = Utils.findRequiredViewAsType(source, R.id.tv_ventilation_controller_max, "field 'tvVentilationControllerMax'", TextView.class);
    target.seekBarVentilationControllerCurrent = Utils.findRequiredViewAsType(source, R.id.seekBar_ventilation_controller_current, "field 'seekBarVentilationControllerCurrent'", BubbleSeekBar.class);
    // The submit button and the stop, open and close texts form a second group sharing
    // onViewClicked(View), separate from onClick.
    view = Utils.findRequiredView(source, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit' and method 'onViewClicked'");
    target.btVentilationControllerSubmit = Utils.castView(view, R.id.bt_ventilation_controller_submit, "field 'btVentilationControllerSubmit'", Button.class);
    view2131296348 = view;
    // The view itself is passed through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Screenshot text, another onClick(View) source.
    view = Utils.findRequiredView(source, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot' and method 'onClick'");
    target.tvVentilationScreenshot = Utils.castView(view, R.id.tv_ventilation_screenshot, "field 'tvVentilationScreenshot'", TextView.class);
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stop, open and close each get their own listener instance, but all call the same handler
    // with their own view.
    view = Utils.findRequiredView(source, R.id.tv_ventilation_stop, "field 'tvVentilationStop' and method 'onViewClicked'");
    target.tvVentilationStop = Utils.castView(view, R.id.tv_ventilation_stop, "field 'tvVentilationStop'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_open, "field 'tvVentilationOpen' and method 'onViewClicked'");
    target.tvVentilationOpen = Utils.castView(view, R.id.tv_ventilation_open, "field 'tvVentilationOpen'", TextView.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ventilation_close, "field 'tvVentilationClose' and method 'onViewClicked'");
    target.tvVentilationClose = Utils.castView(view, R.id.tv_ventilation_close, "field 'tvVentilationClose'", TextView.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The alarm details id comes from the controller device layout while the field is named for
    // ventilation; lookup goes only by id.
    view = Utils.findRequiredView(source, R.id.tv_controller_device_alarm_details, "field 'tvVentilationAlarmText' and method 'onClick'");
    target.tvVentilationAlarmText = Utils.castView(view, R.id.tv_controller_device_alarm_details, "field 'tvVentilationAlarmText'", TextView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only as a field; no events are wired for this layout.
    target.llVentilationAlarm = Utils.findRequiredViewAsType(source, R.id.ll_controller_device_alarm_title, "field 'llVentilationAlarm'", LinearLayout.class);
  }

  /**
   * The eighteen bound fields are nulled first, then the nine stored views lose their click
   * listeners and are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    VentilationControllerActivity target = this.target;
    // Guards against a repeat call, which would otherwise fail on the listener fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.cpvr = null;
    target.rimgVentilationController = null;
    target.tvVentilationHumValue = null;
    target.tvVentilationTemValue = null;
    target.tvVentilationControllerCurrent = null;
    target.tvVentilationControllerMax = null;
    target.seekBarVentilationControllerCurrent = null;
    target.btVentilationControllerSubmit = null;
    target.tvVentilationScreenshot = null;
    target.tvVentilationStop = null;
    target.tvVentilationOpen = null;
    target.tvVentilationClose = null;
    target.tvVentilationAlarmText = null;
    target.llVentilationAlarm = null;

    // The order of detaching does not matter, because each view is held in a separate field.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
  }
}
