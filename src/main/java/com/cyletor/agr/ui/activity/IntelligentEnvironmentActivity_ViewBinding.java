/*
 * Attaches IntelligentEnvironmentActivity to the views of its layout and wires its click handlers,
 * then undoes both on request. The constructor looks up each view by resource id in a source view
 * tree, casts it to the expected widget type and assigns it to a field of the activity. Six of
 * those views also get a debounced click listener: the title-bar left text calls closeBack, four
 * up/down temperature icons call clickView, and the submit text calls submit. Those six views are
 * also kept in this object's own fields so unbind can detach the listeners after it has cleared
 * the activity's fields. The binding must be built on the UI thread once the layout exists, and
 * unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Holds the only link between the activity and its bound listeners; the listeners capture the
 * activity, so they stay reachable until unbind removes them.
 */
public class IntelligentEnvironmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that clearing has
   * already happened.
   */
  private IntelligentEnvironmentActivity target;

  /**
   * These six fields point at the clickable views only, because unbind needs them to remove
   * listeners after the matching activity fields are already null.
   */
  private View tvTitleBarLeftView;
  private View ivWarningStrategyUpTemperatureReduceView;
  private View ivWarningStrategyUpTemperatureAddView;
  private View ivWarningStrategyDownTemperatureReduceView;
  private View ivWarningStrategyDownTemperatureAddView;
  private View submitView;

  @UiThread
  public IntelligentEnvironmentActivity_ViewBinding(IntelligentEnvironmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentEnvironmentActivity_ViewBinding(final IntelligentEnvironmentActivity target,
      View source) {
    // Stored before any lookup, so a lookup that throws midway still leaves earlier activity
    // fields assigned.
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException if the id is missing or the view is not a
    // TextView, and the quoted description is used in that message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Lookup and cast are split here because the raw view is needed again for the listener and for
    // the field unbind uses; the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not reach
    // closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutAddStandard = Utils.findRequiredViewAsType(source, R.id.layout_add_standard, "field 'layoutAddStandard'", LinearLayout.class);
    target.tvIntelligentGuidanceName = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_guidance_name, "field 'tvIntelligentGuidanceName'", TextView.class);
    target.layoutIntelligentEnvironment = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_environment, "field 'layoutIntelligentEnvironment'", LinearLayout.class);
    target.layoutIntelligentControl = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_control, "field 'layoutIntelligentControl'", LinearLayout.class);
    target.layoutIntelligentGuidanceDevice = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_guidance_device, "field 'layoutIntelligentGuidanceDevice'", LinearLayout.class);
    // All four temperature icons share clickView and pass the clicked view, so the activity must
    // tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce'", ImageView.class);
    ivWarningStrategyUpTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Text field for the upper temperature, placed between its reduce and add icons; it has no
    // listener, so nothing here clears it.
    target.tvWarningStrategyUpTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_temperature, "field 'tvWarningStrategyUpTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd'", ImageView.class);
    ivWarningStrategyUpTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce'", ImageView.class);
    ivWarningStrategyDownTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Text field for the lower temperature, bound like the upper one with no listener.
    target.tvWarningStrategyDownTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_temperature, "field 'tvWarningStrategyDownTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd'", ImageView.class);
    ivWarningStrategyDownTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // The submit text calls submit with no argument, unlike the icons.
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit' and method 'submit'");
    target.tvIntelligentGuidanceSubmit = Utils.castView(view, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is cleared right after the check.
    IntelligentEnvironmentActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop views of a layout that is being torn down.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.layoutAddStandard = null;
    target.tvIntelligentGuidanceName = null;
    target.layoutIntelligentEnvironment = null;
    target.layoutIntelligentControl = null;
    target.layoutIntelligentGuidanceDevice = null;
    target.ivWarningStrategyUpTemperatureReduce = null;
    target.tvWarningStrategyUpTemperature = null;
    target.ivWarningStrategyUpTemperatureAdd = null;
    target.ivWarningStrategyDownTemperatureReduce = null;
    target.tvWarningStrategyDownTemperature = null;
    target.ivWarningStrategyDownTemperatureAdd = null;
    target.tvIntelligentGuidanceSubmit = null;

    // Removing each listener frees the anonymous listener and with it its captured activity
    // reference; this must go through the private view fields since the activity's fields are
    // already null.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    ivWarningStrategyUpTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyUpTemperatureReduceView = null;
    ivWarningStrategyUpTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyUpTemperatureAddView = null;
    ivWarningStrategyDownTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyDownTemperatureReduceView = null;
    ivWarningStrategyDownTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyDownTemperatureAddView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
