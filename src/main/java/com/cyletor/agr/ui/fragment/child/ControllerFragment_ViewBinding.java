/*
 * Connects a ControllerFragment to its layout and its click handling. The constructor looks up two
 * RecyclerViews, a SwipeRefreshLayout, radio buttons, check boxes, layouts and text views by id,
 * and stores each one in a fragment field. Nine of these views also get a click listener that
 * forwards to the fragment's clickView(View), so a single method handles every button. The binding
 * keeps its own reference to each clickable view, which lets unbind() detach those listeners after
 * it has nulled the fragment's fields.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ControllerFragment_ViewBinding implements Unbinder {
  private ControllerFragment target;

  /**
   * These are the views that hold a click listener. They are kept here so unbind() can still
   * remove the listeners after the matching fragment fields are cleared.
   */
  private View rbControlAllView;
  private View rbControlVentilationView;
  private View rbControlAioView;
  private View rbControlWaterValveView;
  private View rbControlLampView;
  private View controllerOpenView;
  private View controllerCloseView;
  private View controllerProportionView;
  private View controllerStopView;

  @UiThread
  public ControllerFragment_ViewBinding(final ControllerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewClassif = Utils.findRequiredViewAsType(source, R.id.rv_controller_classify, "field 'mRecyclerViewClassif'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.controller_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This variable is reused for every clickable view: each view is found once as a plain View,
    // cast for the field, then given its listener.
    View view;
    // findRequiredView and castView are split so one lookup serves both the typed field and the
    // listener. The description names both uses, so an error message points at the field and at
    // clickView.
    view = Utils.findRequiredView(source, R.id.rb_control_all, "field 'rbControlAll' and method 'clickView'");
    target.rbControlAll = Utils.castView(view, R.id.rb_control_all, "field 'rbControlAll'", RadioButton.class);
    rbControlAllView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a single tap runs clickView only once. The clicked view is passed through, so
    // clickView receives the control that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_ventilation, "field 'rbControlVentilation' and method 'clickView'");
    target.rbControlVentilation = Utils.castView(view, R.id.rb_control_ventilation, "field 'rbControlVentilation'", RadioButton.class);
    rbControlVentilationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_aio, "field 'rbControlAio' and method 'clickView'");
    target.rbControlAio = Utils.castView(view, R.id.rb_control_aio, "field 'rbControlAio'", RadioButton.class);
    rbControlAioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_water_valve, "field 'rbControlWaterValve' and method 'clickView'");
    target.rbControlWaterValve = Utils.castView(view, R.id.rb_control_water_valve, "field 'rbControlWaterValve'", RadioButton.class);
    rbControlWaterValveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_control_lamp, "field 'rbControlLamp' and method 'clickView'");
    target.rbControlLamp = Utils.castView(view, R.id.rb_control_lamp, "field 'rbControlLamp'", RadioButton.class);
    rbControlLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These four views get no listener, so each is found and cast in one call and needs no stored
    // view reference.
    target.controllerGroup = Utils.findRequiredViewAsType(source, R.id.controller_group, "field 'controllerGroup'", RadioGroup.class);
    target.controllerCkb = Utils.findRequiredViewAsType(source, R.id.controller_ckb, "field 'controllerCkb'", CheckBox.class);
    target.controllerLayout = Utils.findRequiredViewAsType(source, R.id.controller_layout, "field 'controllerLayout'", LinearLayout.class);
    target.controllerLayoutButton = Utils.findRequiredViewAsType(source, R.id.controller_layout_button, "field 'controllerLayoutButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.controller_open, "field 'controllerOpen' and method 'clickView'");
    target.controllerOpen = Utils.castView(view, R.id.controller_open, "field 'controllerOpen'", TextView.class);
    controllerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_close, "field 'controllerClose' and method 'clickView'");
    target.controllerClose = Utils.castView(view, R.id.controller_close, "field 'controllerClose'", TextView.class);
    controllerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_proportion, "field 'controllerProportion' and method 'clickView'");
    target.controllerProportion = Utils.castView(view, R.id.controller_proportion, "field 'controllerProportion'", TextView.class);
    controllerProportionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.controller_stop, "field 'controllerStop' and method 'clickView'");
    target.controllerStop = Utils.castView(view, R.id.controller_stop, "field 'controllerStop'", TextView.class);
    controllerStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This view is bound last, after all the listeners. Like the others it is required, so a
    // missing id makes the constructor throw.
    target.rbControllerSelected = Utils.findRequiredViewAsType(source, R.id.rb_controller_selected, "field 'rbControllerSelected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerFragment target = this.target;
    // A null target means this binding was already released; a second unbind() fails here instead
    // of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment no longer holds the views.
    target.mRecyclerView = null;
    target.mRecyclerViewClassif = null;
    target.swipeRefreshLayout = null;
    target.rbControlAll = null;
    target.rbControlVentilation = null;
    target.rbControlAio = null;
    target.rbControlWaterValve = null;
    target.rbControlLamp = null;
    target.controllerGroup = null;
    target.controllerCkb = null;
    target.controllerLayout = null;
    target.controllerLayoutButton = null;
    target.controllerOpen = null;
    target.controllerClose = null;
    target.controllerProportion = null;
    target.controllerStop = null;
    target.rbControllerSelected = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null by this point. Without this step each view would keep its anonymous listener, and
    // through it the fragment.
    rbControlAllView.setOnClickListener(null);
    rbControlAllView = null;
    rbControlVentilationView.setOnClickListener(null);
    rbControlVentilationView = null;
    rbControlAioView.setOnClickListener(null);
    rbControlAioView = null;
    rbControlWaterValveView.setOnClickListener(null);
    rbControlWaterValveView = null;
    rbControlLampView.setOnClickListener(null);
    rbControlLampView = null;
    controllerOpenView.setOnClickListener(null);
    controllerOpenView = null;
    controllerCloseView.setOnClickListener(null);
    controllerCloseView = null;
    controllerProportionView.setOnClickListener(null);
    controllerProportionView = null;
    controllerStopView.setOnClickListener(null);
    controllerStopView = null;
  }
}
