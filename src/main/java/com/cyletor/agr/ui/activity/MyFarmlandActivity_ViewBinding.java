/*
 * Binds MyFarmlandActivity's views and click handlers in ButterKnife's generated form. The
 * constructor finds each annotated view under a root view, assigns it to the activity's field and
 * attaches debounced click listeners that call closeBack, addNew and setAuthor. unbind reverses
 * this by setting those fields to null and detaching the three listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MyFarmlandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyFarmlandActivity target;

  /**
   * This and the two views below are kept only so that unbind can remove their click listeners.
   */
  private View titleLeftView;

  private View titleRightView;

  private View authorizeView;

  @UiThread
  public MyFarmlandActivity_ViewBinding(MyFarmlandActivity target) {
    // The activity form searches from the window's decor view, so any id in the whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandActivity_ViewBinding(final MyFarmlandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_farmland, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_farmland, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is found first and cast afterwards because the same view also receives a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'addNew'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNew();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_farmland_authorize, "field 'ivMyFarmlandAuthorize' and method 'setAuthor'");
    target.ivMyFarmlandAuthorize = Utils.castView(view, R.id.iv_my_farmland_authorize, "field 'ivMyFarmlandAuthorize'", ImageView.class);
    authorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAuthor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFarmlandActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.ivMyFarmlandAuthorize = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    authorizeView.setOnClickListener(null);
    authorizeView = null;
  }
}
