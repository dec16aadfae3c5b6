/*
 * Binds AgriculturalInputsListActivity's views and its back-button click for ButterKnife. The
 * one-argument constructor looks up views under the window's decor view. The two-argument
 * constructor assigns each annotated field and attaches a debounced listener that calls closeBack.
 * unbind reverses this and may run only once.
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

public class AgriculturalInputsListActivity_ViewBinding implements Unbinder {
  private AgriculturalInputsListActivity target;

  /**
   * This view is kept so that unbind can detach its click listener.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public AgriculturalInputsListActivity_ViewBinding(AgriculturalInputsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriculturalInputsListActivity_ViewBinding(final AgriculturalInputsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception if the id is missing or the view has another
    // type, and the quoted description names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A single lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener ignores a click arriving right after another, so one tap cannot call
    // closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.rvAgriculturalInputsList = Utils.findRequiredViewAsType(source, R.id.rv_agricultural_inputs_list, "field 'rvAgriculturalInputsList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriculturalInputsListActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.rvAgriculturalInputsList = null;
    target.swipeRefreshLayout = null;

    // The listener is removed so the view no longer holds a callback into the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
