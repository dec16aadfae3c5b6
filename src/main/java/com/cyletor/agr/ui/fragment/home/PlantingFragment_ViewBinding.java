/*
 * Wires a PlantingFragment to its inflated layout and later tears that wiring down. The
 * constructor looks up each id under source, casts it to the expected widget type and stores it in
 * the fragment's field; clickable views also get a listener that calls a fragment method. Each
 * clickable view is also kept in a view… field so that unbind can detach its listener. The
 * constructor must run before unbind, and unbind can run only once.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class PlantingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; null afterwards marks the bindings as cleared, which is
   * how unbind detects a second call.
   */
  private PlantingFragment target;

  /**
   * Each of these ten fields holds one clickable view, and unbind uses them to remove its
   * listener; three of them have no matching fragment field.
   */
  private View view2131297804;

  private View view2131296306;

  private View view2131297366;

  private View view2131296509;

  private View view2131296506;

  private View view2131296505;

  private View view2131297957;

  private View view2131296585;

  private View view2131296510;

  private View view2131296508;

  /**
   * Runs on the UI thread; source must be the root that contains every id looked up below, because
   * each lookup is required and fails if the view is absent.
   */
  @UiThread
  public PlantingFragment_ViewBinding(final PlantingFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so it can be both cast into a field and
    // given a listener before the next lookup.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // The description string names both the field and the handler and appears in the error if the
    // id is missing; the cast on the next line fails the same way if the widget is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'myMore'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, not the this.target field, so
        // this call does not depend on whether unbind has run.
        target.myMore();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.temper = Utils.findRequiredViewAsType(source, R.id.temper, "field 'temper'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.singingState = Utils.findRequiredViewAsType(source, R.id.singingState, "field 'singingState'", TextView.class);
    target.environmentState1 = Utils.findRequiredViewAsType(source, R.id.environmentState1, "field 'environmentState1'", TextView.class);
    target.environmentState2 = Utils.findRequiredViewAsType(source, R.id.environmentState2, "field 'environmentState2'", TextView.class);
    target.environmentState3 = Utils.findRequiredViewAsType(source, R.id.environmentState3, "field 'environmentState3'", TextView.class);
    target.recyclerAddLand = Utils.findRequiredViewAsType(source, R.id.recycler_addland, "field 'recyclerAddLand'", RecyclerView.class);
    // Same pattern as the title button: look up, cast into addLand, remember the view for unbind,
    // then attach the clickAddLand listener.
    view = Utils.findRequiredView(source, R.id.addland, "field 'addLand' and method 'clickAddLand'");
    target.addLand = Utils.castView(view, R.id.addland, "field 'addLand'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddLand();
      }
    });
    target.landNo = Utils.findRequiredViewAsType(source, R.id.landNo, "field 'landNo'", TextView.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state1, "field 'state1'", TextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showDetail, "field 'showDetail' and method 'landDetail'");
    target.showDetail = Utils.castView(view, R.id.showDetail, "field 'showDetail'", LinearLayout.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landDetail();
      }
    });
    // goGreenHouse gets the clicked view p0, so one handler serves six views: these three lists
    // plus the three views bound at the end.
    view = Utils.findRequiredView(source, R.id.device_sensor_List, "field 'deviceSensorList' and method 'goGreenHouse'");
    target.deviceSensorList = Utils.castView(view, R.id.device_sensor_List, "field 'deviceSensorList'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets goGreenHouse tell which of its six views was tapped.
        target.goGreenHouse(p0);
      }
    });
    target.sensorNumber = Utils.findRequiredViewAsType(source, R.id.sensor_number, "field 'sensorNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_controller_List, "field 'deviceControllerList' and method 'goGreenHouse'");
    target.deviceControllerList = Utils.castView(view, R.id.device_controller_List, "field 'deviceControllerList'", LinearLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGreenHouse(p0);
      }
    });
    target.addlandLayout = Utils.findRequiredViewAsType(source, R.id.addland_layout, "field 'addlandLayout'", LinearLayout.class);
    target.controllerNumber = Utils.findRequiredViewAsType(source, R.id.controller_number, "field 'controllerNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_List, "field 'deviceList' and method 'goGreenHouse'");
    target.deviceList = Utils.castView(view, R.id.device_List, "field 'deviceList'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGreenHouse(p0);
      }
    });
    target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.warning, "field 'warning' and method 'warnList'");
    // The warning view must be an ImageView, unlike the other clickables, which are TextViews or
    // LinearLayouts.
    target.warning = Utils.castView(view, R.id.warning, "field 'warning'", ImageView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warnList();
      }
    });
    target.temperIcon = Utils.findRequiredViewAsType(source, R.id.temperIcon, "field 'temperIcon'", ImageView.class);
    target.cropUrl = Utils.findRequiredViewAsType(source, R.id.cropUrl, "field 'cropUrl'", ImageView.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.cropName, "field 'cropName'", TextView.class);
    target.plantingWarnStrategyNum = Utils.findRequiredViewAsType(source, R.id.tv_planting_warn_strategy_num, "field 'plantingWarnStrategyNum'", TextView.class);
    target.plantingStandardName = Utils.findRequiredViewAsType(source, R.id.tv_planting_standard_name, "field 'plantingStandardName'", TextView.class);
    target.srlLand = Utils.findRequiredViewAsType(source, R.id.srl_land, "field 'srlLand'", SwipeRefreshLayout.class);
    // The spinner is a project NiceSpinner; if the layout holds a different class at this id, the
    // cast fails.
    target.varietiesSpinner = Utils.findRequiredViewAsType(source, R.id.varieties_spinner, "field 'varietiesSpinner'", NiceSpinner.class);
    // Bound only for its click: the fragment has no field for this view, so view2131296585 is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.farm_manage, "method 'goGreenHouse'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGreenHouse(p0);
      }
    });
    // Also has no fragment field and is another goGreenHouse view.
    view = Utils.findRequiredView(source, R.id.device_warn_strategy, "method 'goGreenHouse'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGreenHouse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_planting_standard, "method 'goGreenHouse'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGreenHouse(p0);
      }
    });
  }

  /**
   * Releases every reference the constructor created; any subclass that overrides it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantingFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a step below fails, a later call still sees
    // the bindings as cleared.
    this.target = null;

    // Nulls every bound field in the fragment so it no longer points at views from a layout that
    // is being discarded.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.temper = null;
    target.location = null;
    target.weather = null;
    target.singingState = null;
    target.environmentState1 = null;
    target.environmentState2 = null;
    target.environmentState3 = null;
    target.recyclerAddLand = null;
    target.addLand = null;
    target.landNo = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.state4 = null;
    target.showDetail = null;
    target.deviceSensorList = null;
    target.sensorNumber = null;
    target.deviceControllerList = null;
    target.addlandLayout = null;
    target.controllerNumber = null;
    target.deviceList = null;
    target.deviceNumber = null;
    target.warning = null;
    target.temperIcon = null;
    target.cropUrl = null;
    target.cropName = null;
    target.plantingWarnStrategyNum = null;
    target.plantingStandardName = null;
    target.srlLand = null;
    target.varietiesSpinner = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the fragment reachable; the view fields are then nulled as well.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
