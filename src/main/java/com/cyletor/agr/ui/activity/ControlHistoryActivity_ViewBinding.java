/*
 * Connects a ControlHistoryActivity to the views in its layout: the constructor finds each
 * required view by id, stores it in the activity's fields and attaches click handlers, and unbind
 * reverses all of that. Eight views get listeners. The two title-bar buttons and the day, week,
 * month and customize radio buttons call the activity's clickView with the clicked view, while the
 * start and end views call selectTime1 and selectTime2. Those eight views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's fields are
 * cleared. Each instance binds once and can be unbound at most once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ControlHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ControlHistoryActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can remove
   * the listener even after it has nulled the matching field on the activity.
   */
  private View titleBarLeftView;

  private View titleBarRightView;

  private View dayView;

  private View weekView;

  private View monthView;

  private View customizeView;

  private View startView;

  private View endView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set on the
   * window, or the required lookups below throw.
   */
  @UiThread
  public ControlHistoryActivity_ViewBinding(ControlHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlHistoryActivity_ViewBinding(final ControlHistoryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field, remembered in
    // this object for unbind, then given a listener.
    View view;
    // A findRequired lookup throws IllegalStateException naming the quoted field when the id is
    // absent, and the AsType variant also checks the class. A layout that drops or retypes a view
    // therefore fails here at bind time rather than later in the activity.
    target.mCustomizeLayout = Utils.findRequiredViewAsType(source, R.id.layout_control_history_customize, "field 'mCustomizeLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_control_history, "field 'mRecyclerView'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap reaches clickView once; the clicked view is passed on so clickView can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickView'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_control_history_day, "field 'tvControlHistoryDay' and method 'clickView'");
    target.tvControlHistoryDay = Utils.castView(view, R.id.tv_control_history_day, "field 'tvControlHistoryDay'", RadioButton.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_history_week, "field 'tvControlHistoryWeek' and method 'clickView'");
    target.tvControlHistoryWeek = Utils.castView(view, R.id.tv_control_history_week, "field 'tvControlHistoryWeek'", RadioButton.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_history_month, "field 'tvControlHistoryMonth' and method 'clickView'");
    target.tvControlHistoryMonth = Utils.castView(view, R.id.tv_control_history_month, "field 'tvControlHistoryMonth'", RadioButton.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_history_customize, "field 'tvControlHistoryCustomize' and method 'clickView'");
    target.tvControlHistoryCustomize = Utils.castView(view, R.id.tv_control_history_customize, "field 'tvControlHistoryCustomize'", RadioButton.class);
    customizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    // The start and end views call separate methods that take no arguments, instead of going
    // through clickView.
    view = Utils.findRequiredView(source, R.id.tv_control_history_start, "field 'tvControlHistoryStart' and method 'selectTime1'");
    target.tvControlHistoryStart = Utils.castView(view, R.id.tv_control_history_start, "field 'tvControlHistoryStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTime1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_history_end, "field 'tvControlHistoryEnd' and method 'selectTime2'");
    target.tvControlHistoryEnd = Utils.castView(view, R.id.tv_control_history_end, "field 'tvControlHistoryEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTime2();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes a repeated unbind hit the exception above
    // instead of working on fields that are already cleared.
    this.target = null;

    // After this, code in the activity that still runs sees these view fields as null.
    target.mCustomizeLayout = null;
    target.mRecyclerView = null;
    target.group = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvControlHistoryDay = null;
    target.tvControlHistoryWeek = null;
    target.tvControlHistoryMonth = null;
    target.tvControlHistoryCustomize = null;
    target.tvControlHistoryStart = null;
    target.tvControlHistoryEnd = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the anonymous listener, which still refers to the activity,
    // from the view; the local reference is then cleared too.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    customizeView.setOnClickListener(null);
    customizeView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
