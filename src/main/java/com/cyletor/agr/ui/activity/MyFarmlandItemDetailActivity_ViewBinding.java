/*
 * Fills the view fields of MyFarmlandItemDetailActivity and links the two title-bar views to
 * closeBack and qrGo through debounced listeners. unbind clears all of this exactly once.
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

public class MyFarmlandItemDetailActivity_ViewBinding implements Unbinder {
  private MyFarmlandItemDetailActivity target;

  /**
   * Kept so unbind can detach the closeBack listener.
   */
  private View tvTitleBarLeftView;

  /**
   * Kept so unbind can detach the qrGo listener. The activity may have hidden this view, but the
   * listener is still attached.
   */
  private View tvTitleBarRightView;

  @UiThread
  public MyFarmlandItemDetailActivity_ViewBinding(MyFarmlandItemDetailActivity target) {
    // Searches from the decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandItemDetailActivity_ViewBinding(final MyFarmlandItemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The right title view is found, cast and stored just like the left one. Its clicks call qrGo.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'qrGo'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrGo();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The scroll, pager and indicator fields bound here must all exist before onInitView uses
    // them. A missing id makes binding fail immediately.
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_farmland_detail, "field 'magicIndicator'", MagicIndicator.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.pagerFarmlandDetail = Utils.findRequiredViewAsType(source, R.id.pager_farmland_detail, "field 'pagerFarmlandDetail'", CustomScrollViewPager.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", HoldTabScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. Nulling the fields lets the activity's views be
   * released, and later field access then sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFarmlandItemDetailActivity target = this.target;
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

    // Detaching the listeners drops the captured activity reference held by each view.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
