/*
 * Connects MyDeviceActivity's bound fields and its clickView method to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor fills four view fields and gives the left title bar a debouncing click
 * listener that calls clickView. unbind works only once, because it sets target to null and a
 * second call throws.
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

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewTitleBarLeft;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent or of another type; the string names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_device, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'mTvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    viewTitleBarLeft = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvAdd = null;

    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
