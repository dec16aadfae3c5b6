/*
 * Binds PlantingReferenceStandardActivity1's views to its fields and wires tv_title_bar_left
 * clicks to closeBack; unbind undoes both. The single-argument constructor searches from the
 * window's decor view, so the content view must already be set, and a missing view or a wrong type
 * fails with a message naming the field or method.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class PlantingReferenceStandardActivity1_ViewBinding implements Unbinder {
  private PlantingReferenceStandardActivity1 target;

  /**
   * Holds the tv_title_bar_left view so unbind can clear its click listener; the activity has no
   * field for this view.
   */
  private View view7f09060b;

  @UiThread
  public PlantingReferenceStandardActivity1_ViewBinding(PlantingReferenceStandardActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantingReferenceStandardActivity1_ViewBinding(final PlantingReferenceStandardActivity1 target,
                                                        View source) {
    this.target = target;

    View view;
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
    // Looked up only for the click; the description text appears in the failure message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    view7f09060b = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling closeBack.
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
    PlantingReferenceStandardActivity1 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landFrame = null;
    target.tabLayout = null;
    target.communityContainerTabContainer = null;
    target.viewPager = null;
    target.activityMain = null;

    // Removing the listener drops its reference to the activity.
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
  }
}
