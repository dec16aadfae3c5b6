/*
 * Wires MarketListActivity's fields to the views found under a source view, and attaches click
 * listeners that call the activity's closeBack, chart, selectTime and iReport. The constructor
 * looks up each view by id and casts it to the field's type. The message strings name the field
 * and method for the error raised when a view is absent or has the wrong type. The four clickable
 * views are also kept in their own fields so unbind can detach their listeners. unbind works once:
 * it clears every target field, removes the listeners and drops the references.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class MarketListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are already cleared.
   */
  private MarketListActivity target;

  private View view2131297803;

  private View view2131297804;

  private View view2131296490;

  private View view2131297243;

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketListActivity_ViewBinding(final MarketListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views are found as plain Views first so the same reference can be stored for
    // unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'chart'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chart();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.varietiesSpinner = Utils.findRequiredViewAsType(source, R.id.varieties_spinner, "field 'varietiesSpinner'", NiceSpinner.class);
    target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.area_spinner, "field 'areaSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'selectTime'");
    target.dateSpinner = Utils.castView(view, R.id.date_spinner, "field 'dateSpinner'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.provinceName = Utils.findRequiredViewAsType(source, R.id.provinceName, "field 'provinceName'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.countyName = Utils.findRequiredViewAsType(source, R.id.countyName, "field 'countyName'", TextView.class);
    target.varietiesName = Utils.findRequiredViewAsType(source, R.id.varietiesName, "field 'varietiesName'", TextView.class);
    target.highQualityName = Utils.findRequiredViewAsType(source, R.id.highQualityName, "field 'highQualityName'", TextView.class);
    target.standardName = Utils.findRequiredViewAsType(source, R.id.standardName, "field 'standardName'", TextView.class);
    target.recyclerMarket = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerMarket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'iReport'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", LinearLayout.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iReport();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListActivity target = this.target;
    // A second unbind fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.varietiesSpinner = null;
    target.areaSpinner = null;
    target.dateSpinner = null;
    target.provinceName = null;
    target.cityName = null;
    target.countyName = null;
    target.varietiesName = null;
    target.highQualityName = null;
    target.standardName = null;
    target.recyclerMarket = null;
    target.report = null;
    target.swipeRefreshLayout = null;

    // Each listener refers to the activity through target, so it is removed from its view before
    // the stored reference is dropped.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
