/*
 * Connects DeviceSettingActivity's annotated fields and click methods to the views in its layout,
 * and undoes that in unbind. The one-argument constructor looks views up under the window's decor
 * view, so the content view must already be set. Each required lookup throws if its id is absent
 * or of the wrong type, naming the field or method in the message. The two clickable views are
 * kept so unbind can remove their listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  /**
   * Holds the left title-bar view so unbind can clear its listener.
   */
  private View view2131297803;

  /**
   * Holds the submit button so unbind can clear its listener.
   */
  private View view2131297422;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs closeBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", TextView.class);
    target.tvBindCampus = Utils.findRequiredViewAsType(source, R.id.tv_bind_campus, "field 'tvBindCampus'", TextView.class);
    target.tvBindGreenhouse = Utils.findRequiredViewAsType(source, R.id.tv_bind_greenhouse, "field 'tvBindGreenhouse'", TextView.class);
    // The submit button has no field; it is found only to attach onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSn = null;
    target.tvType = null;
    target.edtName = null;
    target.tvBindCampus = null;
    target.tvBindGreenhouse = null;

    // Removing the listeners drops their references to the activity.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
  }
}
