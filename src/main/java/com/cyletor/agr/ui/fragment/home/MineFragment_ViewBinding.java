/*
 * Connects MineFragment's annotated fields and handlers to the views of a given root view. The
 * constructor looks up each required view, stores it in the matching fragment field, and attaches
 * listeners that forward clicks to the fragment's methods. The four clickable views are also kept
 * here so unbind can detach their listeners and null every fragment field; unbind may be called
 * only once.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyGridLayout;
import com.cyletor.agr.view.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds the layout_greenhouse view; the next three fields hold the account, layout_device and
   * layout_campus views in the same way, each kept only so unbind can remove its listeners.
   */
  private View view2131296833;

  private View view2131296275;

  private View view2131296827;

  private View view2131296822;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the inflated layout or the
    // view is not of the requested class.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.gridMine = Utils.findRequiredViewAsType(source, R.id.grid_mine, "field 'gridMine'", MyGridLayout.class);
    target.numGreenhouse = Utils.findRequiredViewAsType(source, R.id.num_greenhouse, "field 'numGreenhouse'", TextView.class);
    target.numCampus = Utils.findRequiredViewAsType(source, R.id.num_campus, "field 'numCampus'", TextView.class);
    target.numDevice = Utils.findRequiredViewAsType(source, R.id.num_device, "field 'numDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_greenhouse, "method 'myLand'");
    view2131296833 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap opens MyFarmlandActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "method 'myAccount'");
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_device, "method 'clickDevice'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDevice();
      }
    });
    // One lookup serves both annotations: a click goes to clickCampus and a long press to
    // Longclick, whose boolean decides whether the press is consumed.
    view = Utils.findRequiredView(source, R.id.layout_campus, "method 'clickCampus' and method 'Longclick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCampus();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.Longclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.headImg = null;
    target.name = null;
    target.company = null;
    target.gridMine = null;
    target.numGreenhouse = null;
    target.numCampus = null;
    target.numDevice = null;

    // Removing listeners breaks the views' references to the fragment; layout_campus needs both
    // its click and long-click listeners cleared.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296822.setOnClickListener(null);
    view2131296822.setOnLongClickListener(null);
    view2131296822 = null;
  }
}
