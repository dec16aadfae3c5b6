/*
 * Connects a ControlStrategyActivity to its layout. The constructor finds the list, the refresh
 * layout and the title views, stores them in the activity's fields and routes clicks on both
 * title-bar buttons to clickView. unbind clears those fields and removes the listeners again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ControlStrategyActivity_ViewBinding implements Unbinder {
  private ControlStrategyActivity target;

  private View titleBarRightView;

  private View titleBarLeftView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before binding, or
   * the required lookups throw.
   */
  @UiThread
  public ControlStrategyActivity_ViewBinding(ControlStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlStrategyActivity_ViewBinding(final ControlStrategyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_control_strategy, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    // The left title button is bound for its click only, with no activity field, so its view is
    // kept here only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlStrategyActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
