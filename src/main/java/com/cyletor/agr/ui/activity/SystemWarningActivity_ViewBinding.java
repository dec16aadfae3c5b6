/*
 * Fills SystemWarningActivity's indicator, pager and title fields from a root view. It routes
 * clicks on the left and right title-bar views to clickView, passing the view that was tapped.
 * unbind clears these fields and listeners.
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

public class SystemWarningActivity_ViewBinding implements Unbinder {
  private SystemWarningActivity target;

  private View view2131297803;

  private View view2131297804;

  @UiThread
  public SystemWarningActivity_ViewBinding(SystemWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemWarningActivity_ViewBinding(final SystemWarningActivity target, View source) {
    this.target = target;

    View view;
    // The warning screen uses its own indicator and pager ids, but shares the title-bar ids with
    // other screens.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_warning, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_warning, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The left view is bound only for its click, with no field, so clickView has to tell the two
    // views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickView'");
    view2131297803 = view;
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
    SystemWarningActivity target = this.target;
    // Guards against a second call after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    // Clearing both listeners releases their references to the activity.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
  }
}
