/*
 * Binds each annotated view field of the activity to the view with its layout id, wires the left
 * title-bar view to closeBack, and clears all of this again in unbind. The one-argument
 * constructor uses the window's decor view as the search root. A missing id makes findRequiredView
 * throw, and the message names the field. A second unbind throws IllegalStateException, because
 * the first one nulls target.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class MyDeviceManageActivity_ViewBinding implements Unbinder {
  private MyDeviceManageActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View titleBarLeftView;

  @UiThread
  public MyDeviceManageActivity_ViewBinding(MyDeviceManageActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceManageActivity_ViewBinding(final MyDeviceManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // ButterKnife's debouncing listener drops a second click in the same frame, so closeBack does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recyclerAddLand = Utils.findRequiredViewAsType(source, R.id.rv_my_greenhouse_list, "field 'recyclerAddLand'", RecyclerView.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_my_device_list, "field 'rvDeviceList'", RecyclerView.class);
    target.tvAddCropFarmland = Utils.findRequiredViewAsType(source, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland'", NiceSpinner.class);
    target.srlLand = Utils.findRequiredViewAsType(source, R.id.srl_land, "field 'srlLand'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceManageActivity target = this.target;
    // A null target means unbind has already run, so the bindings cannot be cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.recyclerAddLand = null;
    target.rvDeviceList = null;
    target.tvAddCropFarmland = null;
    target.srlLand = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
