// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IgnoreDeviceActivity_ViewBinding implements Unbinder {
  private IgnoreDeviceActivity target;

  private View view2131231602;

  @UiThread
  public IgnoreDeviceActivity_ViewBinding(IgnoreDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IgnoreDeviceActivity_ViewBinding(final IgnoreDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.rvIgnoreDevice = Utils.findRequiredViewAsType(source, R.id.rv_ignore_device, "field 'rvIgnoreDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IgnoreDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.rvIgnoreDevice = null;

    view2131231602.setOnClickListener(null);
    view2131231602 = null;
  }
}
