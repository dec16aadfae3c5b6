/*
 * Fills the view fields of a SelectDeviceTypeActivity from its layout and connects two click
 * handlers: the back view calls backClose and the next view calls next. The constructor looks up
 * every view by id under the source view, and keeps the two clickable views so their listeners can
 * be removed later. unbind clears the activity's fields and those listeners, and it may run only
 * once per instance.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SelectDeviceTypeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SelectDeviceTypeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View tvTitleBarLeftView;

  /**
   * Kept only so unbind can remove the click listener from the next view.
   */
  private View tvDeviceTypeNextView;

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(SelectDeviceTypeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceTypeActivity_ViewBinding(final SelectDeviceTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'backClose'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClose();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_type_next, "field 'tvDeviceTypeNext' and method 'next'");
    target.tvDeviceTypeNext = Utils.castView(view, R.id.tv_device_type_next, "field 'tvDeviceTypeNext'", TextView.class);
    tvDeviceTypeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceTypeActivity target = this.target;
    // A second call fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.recycler = null;
    target.tvDeviceTypeNext = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvDeviceTypeNextView.setOnClickListener(null);
    tvDeviceTypeNextView = null;
  }
}
