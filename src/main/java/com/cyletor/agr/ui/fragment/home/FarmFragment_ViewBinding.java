/*
 * Wires FarmFragment's annotated fields and its icon click to views found under a root view. The
 * constructor looks up each view by id and stores it on the target, and unbind reverses every one
 * of those assignments. The binding keeps both the target and the clickable view so that unbind
 * can null the fields and remove the listener.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FarmFragment_ViewBinding implements Unbinder {
  private FarmFragment target;

  private View myaddView;

  @UiThread
  public FarmFragment_ViewBinding(final FarmFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_farm, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_farm, "field 'mViewPager'", ViewPager.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.baseSpinner = Utils.findRequiredViewAsType(source, R.id.base_spinner, "field 'baseSpinner'", NiceSpinner.class);
    // The icon is looked up once and then cast, because the same view serves both the
    // ivMeteorological field and the myadd click.
    view = Utils.findRequiredView(source, R.id.iv_meteorological, "field 'ivMeteorological' and method 'myadd'");
    target.ivMeteorological = Utils.castView(view, R.id.iv_meteorological, "field 'ivMeteorological'", ImageView.class);
    myaddView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable task posted by the previous click, so a double tap calls myadd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myadd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmFragment target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.baseSpinner = null;
    target.ivMeteorological = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class, so the view no longer keeps it alive.
    myaddView.setOnClickListener(null);
    myaddView = null;
  }
}
