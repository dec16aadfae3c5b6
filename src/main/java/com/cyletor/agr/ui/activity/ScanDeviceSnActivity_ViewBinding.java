/*
 * Binds a ScanDeviceSnActivity to its views. The title, the serial field and the right title-bar
 * button are stored in the activity. The right button, the left button and the confirm view each
 * get a debounced listener that passes the clicked view to clickView, which tells them apart by
 * id. The three clickable views are kept here so that unbind, which may run only once, can remove
 * the listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ScanDeviceSnActivity_ViewBinding implements Unbinder {
  private ScanDeviceSnActivity target;

  private View titleBarRightView;

  private View titleBarLeftView;

  private View confirmView;

  @UiThread
  public ScanDeviceSnActivity_ViewBinding(ScanDeviceSnActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceSnActivity_ViewBinding(final ScanDeviceSnActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_device_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickView'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets clickView switch on its id.
        target.clickView(p0);
      }
    });
    // The left button and the confirm view have no field in the activity, only a listener, so they
    // are held only here.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_device_confirm, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceSnActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtNumber = null;
    target.tvTitleBarRight = null;

    // Detaching each listener drops its reference to the activity.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
