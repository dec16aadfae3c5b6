/*
 * Binds the views of QuickSubmitLogSelectorActivity into the activity's fields and wires the left
 * title-bar view to closeBack, then undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view. Each required lookup throws if the id is missing or the
 * view has the wrong type, naming the quoted field in the message.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class QuickSubmitLogSelectorActivity_ViewBinding implements Unbinder {
  private QuickSubmitLogSelectorActivity target;

  /**
   * Kept so unbind can detach the click listener it set on this view.
   */
  private View tvTitleBarLeftView;

  @UiThread
  public QuickSubmitLogSelectorActivity_ViewBinding(QuickSubmitLogSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickSubmitLogSelectorActivity_ViewBinding(final QuickSubmitLogSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.rvQuickMyFarmlandSelector = Utils.findRequiredViewAsType(source, R.id.rv_quick_my_farmland_selector, "field 'rvQuickMyFarmlandSelector'", RecyclerView.class);
    target.srlQuickMyFarmlandSelector = Utils.findRequiredViewAsType(source, R.id.srl_quick_my_farmland_selector, "field 'srlQuickMyFarmlandSelector'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSubmitLogSelectorActivity target = this.target;
    // A second unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.rvQuickMyFarmlandSelector = null;
    target.srlQuickMyFarmlandSelector = null;

    // Removing the listener drops the view's reference to the listener that calls into the
    // activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
  }
}
