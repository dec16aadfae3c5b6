/*
 * Connects GreenhouseDeviceSensorClassifyActivity's annotated fields to views under a root view
 * and routes clicks on the left title button to closeBack. unbind reverses both steps. Each
 * findRequired lookup throws if the id is absent or the view has another type, so layout and field
 * types must agree.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GreenhouseDeviceSensorClassifyActivity_ViewBinding implements Unbinder {
  private GreenhouseDeviceSensorClassifyActivity target;

  private View view7f09060b;

  @UiThread
  public GreenhouseDeviceSensorClassifyActivity_ViewBinding(
      GreenhouseDeviceSensorClassifyActivity target) {
    // Uses the window's decor view as the root, so this can only find the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenhouseDeviceSensorClassifyActivity_ViewBinding(
      final GreenhouseDeviceSensorClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_greenhouse, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_greenhouse, "field 'mViewPager'", ViewPager.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // The clicked view is kept so unbind can detach its listener after the target's fields are
    // cleared.
    view7f09060b = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call closeBack
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenhouseDeviceSensorClassifyActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;

    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
  }
}
