/*
 * Fills PlantingGuidanceActivity's indicator, pager and title fields from its layout and forwards
 * clicks on the left title-bar view to clickView, passing the clicked view. Lookups fail if an id
 * is missing or the view has the wrong type. The left title-bar view is held here only for its
 * listener and is not stored in an activity field.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlantingGuidanceActivity_ViewBinding implements Unbinder {
  private PlantingGuidanceActivity target;

  private View viewTitleBarLeft;

  @UiThread
  public PlantingGuidanceActivity_ViewBinding(PlantingGuidanceActivity target) {
    // Roots the lookups at the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingGuidanceActivity_ViewBinding(final PlantingGuidanceActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_planting_guidance, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_planting_guidance, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id clickView switches on.
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingGuidanceActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.mTvTitle = null;

    // Detaching the listener releases its reference to the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
