/*
 * Binds PlantingReferenceStandardActivity's ten view fields by id and sends tv_title_bar_left
 * clicks to closeBack; unbind nulls those fields and detaches the listener. Lookups start from a
 * root view, by default the window's decor view, so each id must exist in the inflated layout with
 * the declared type, or the lookup fails with a message naming the field.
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
import com.cyletor.agr.view.CustomScrollViewPager;
import com.cyletor.agr.view.HoldTabScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlantingReferenceStandardActivity_ViewBinding implements Unbinder {
  private PlantingReferenceStandardActivity target;

  /**
   * view7f09060b keeps the left title view so unbind can remove its listener after the field has
   * been nulled.
   */
  private View view7f09060b;

  @UiThread
  public PlantingReferenceStandardActivity_ViewBinding(PlantingReferenceStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceStandardActivity_ViewBinding(final PlantingReferenceStandardActivity target,
                                                       View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One view serves both the field and the click, so it is found once and then cast; the
    // description names both for failure messages.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view7f09060b = view;
    // Rapid repeat taps are ignored, so closeBack runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    // The activity later moves this view between rlCenter and rlTop; the field keeps pointing at
    // the same view object either way.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_farmland__reference_standard, "field 'magicIndicator'", MagicIndicator.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.pagerFarmlandDetail = Utils.findRequiredViewAsType(source, R.id.pager_farmland_reference_standard, "field 'pagerFarmlandDetail'", CustomScrollViewPager.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", HoldTabScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingReferenceStandardActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.landFrame = null;
    target.magicIndicator = null;
    target.rlCenter = null;
    target.pagerFarmlandDetail = null;
    target.myScroll = null;
    target.rlTop = null;

    // view7f09060b is set in the constructor, so this relies on the constructor having completed.
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
  }
}
