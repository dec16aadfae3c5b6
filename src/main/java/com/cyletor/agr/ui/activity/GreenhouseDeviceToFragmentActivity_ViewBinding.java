/*
 * Connects GreenhouseDeviceToFragmentActivity's annotated fields to views under a root view and
 * routes the two title buttons, left to closeBack and right to setMore. unbind reverses both
 * steps. Each findRequired lookup throws if the id is absent or the view has another type.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class GreenhouseDeviceToFragmentActivity_ViewBinding implements Unbinder {
  private GreenhouseDeviceToFragmentActivity target;

  private View view7f09060b;

  private View view7f09060c;

  @UiThread
  public GreenhouseDeviceToFragmentActivity_ViewBinding(
      GreenhouseDeviceToFragmentActivity target) {
    // Uses the window's decor view as the root, so it works only once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenhouseDeviceToFragmentActivity_ViewBinding(
      final GreenhouseDeviceToFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach exactly the listeners
    // attached here.
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'setMore'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view7f09060c = view;
    // Debounced like the left button, so a fast double tap on the right button does not open the
    // menu twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMore();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'layoutFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenhouseDeviceToFragmentActivity target = this.target;
    // The target is cleared first, so a second unbind throws rather than touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.layoutFrame = null;

    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
