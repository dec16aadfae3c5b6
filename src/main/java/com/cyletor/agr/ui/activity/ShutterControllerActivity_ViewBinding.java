/*
 * Connects ShutterControllerActivity's annotated fields to views found under a root view, and
 * attaches debounced click listeners that forward to closeBack and onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the view fields and
 * detaches the four listeners. It can run only once, because a second call throws
 * IllegalStateException.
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
import com.cyletor.agr.view.SlideUnlockView;

public class ShutterControllerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and null once the bindings have been cleared.
   */
  private ShutterControllerActivity target;

  /**
   * These four fields keep the views that got click listeners so unbind can detach them later.
   */
  private View view2131297803;

  private View view2131297770;

  private View view2131297769;

  private View view2131297768;

  @UiThread
  public ShutterControllerActivity_ViewBinding(ShutterControllerActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShutterControllerActivity_ViewBinding(final ShutterControllerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // description string names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.suvShutter = Utils.findRequiredViewAsType(source, R.id.suv_shutter, "field 'suvShutter'", SlideUnlockView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The stop, up and down buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_shutter_stop, "field 'tvShutterStop' and method 'onViewClicked'");
    target.tvShutterStop = Utils.castView(view, R.id.tv_shutter_stop, "field 'tvShutterStop'", TextView.class);
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_open, "field 'tvShutterOpen' and method 'onViewClicked'");
    target.tvShutterOpen = Utils.castView(view, R.id.tv_shutter_open, "field 'tvShutterOpen'", TextView.class);
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shutter_close, "field 'tvShutterClose' and method 'onViewClicked'");
    target.tvShutterClose = Utils.castView(view, R.id.tv_shutter_close, "field 'tvShutterClose'", TextView.class);
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShutterControllerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.suvShutter = null;
    target.layoutTitle = null;
    target.tvShutterStop = null;
    target.tvShutterOpen = null;
    target.tvShutterClose = null;

    // Each listener is set to null before the view reference is dropped, so the views no longer
    // hold the activity through their listeners.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
  }
}
