/*
 * Binds VisitorAuthorizationActivity's title, add button, refresh layout and visitor list by id,
 * and routes taps on the title bar's left and right views to clickBack. The right view is both
 * stored in mTvAdd and made clickable, while the left view only gets a listener. unbind nulls the
 * four fields and detaches both listeners. A second call to unbind throws IllegalStateException.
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

public class VisitorAuthorizationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as its already-cleared marker.
   */
  private VisitorAuthorizationActivity target;

  private View tvTitleBarRightView;

  private View tvTitleBarLeftView;

  @UiThread
  public VisitorAuthorizationActivity_ViewBinding(VisitorAuthorizationActivity target) {
    // Searches from the decor view, so every id must be in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAuthorizationActivity_ViewBinding(final VisitorAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvAdd' and method 'clickBack'");
    target.mTvAdd = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvAdd'", TextView.class);
    tvTitleBarRightView = view;
    // Passing the clicked view lets clickBack switch on its id, and the debouncing listener drops
    // a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_visitor_authorization, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickBack'");
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAdd = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, because each one captures the
    // activity.
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
