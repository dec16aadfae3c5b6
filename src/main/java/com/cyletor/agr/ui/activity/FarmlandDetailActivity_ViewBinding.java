/*
 * Finds the activity's indicator and pager by id under a root view and assigns them to its fields.
 * unbind clears those fields again and may be called only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FarmlandDetailActivity_ViewBinding implements Unbinder {
  private FarmlandDetailActivity target;

  @UiThread
  public FarmlandDetailActivity_ViewBinding(FarmlandDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmlandDetailActivity_ViewBinding(FarmlandDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type; the description string
    // names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_farmland_detail, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_farmland_detail, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmlandDetailActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
