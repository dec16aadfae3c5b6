// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  private BindDeviceActivity target;

  private View view2131231602;

  private View view2131231604;

  private View view2131230964;

  @UiThread
  public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.etBindDeviceVideoStreamAddress = Utils.findRequiredViewAsType(source, R.id.et_bind_device_video_stream_address, "field 'etBindDeviceVideoStreamAddress'", EditText.class);
    target.llBindDeviceVideoStreamAddress = Utils.findRequiredViewAsType(source, R.id.ll_bind_device_video_stream_address, "field 'llBindDeviceVideoStreamAddress'", LinearLayout.class);
    target.etBindDeviceName = Utils.findRequiredViewAsType(source, R.id.et_bind_device_name, "field 'etBindDeviceName'", EditText.class);
    target.tvBindDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_device_number, "field 'tvBindDeviceNumber'", TextView.class);
    target.tvBindDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_bind_device_type, "field 'tvBindDeviceType'", TextView.class);
    target.tvBindFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_bind_farmland_name, "field 'tvBindFarmlandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'clickView'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_device_confirm, "method 'clickView'");
    view2131230964 = view;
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
    BindDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.etBindDeviceVideoStreamAddress = null;
    target.llBindDeviceVideoStreamAddress = null;
    target.etBindDeviceName = null;
    target.tvBindDeviceNumber = null;
    target.tvBindDeviceType = null;
    target.tvBindFarmlandName = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;

    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
