/*
 * Connects PlantingFragmentQ1's annotated fields and click handlers to the views under a given
 * root. The constructor fills the title bar, weather and environment texts, land state labels,
 * crop image and name, list, refresh layout, spinner, indicator and pager fields with a required
 * lookup each. Four views are both fields and click targets: the right title text, the add-land
 * text, the detail row and the warning icon, whose clicks forward to myMore, clickAddLand,
 * landDetail and warnList. unbind, allowed once, nulls every field and detaches those four
 * listeners.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlantingFragmentQ1_ViewBinding implements Unbinder {
  private PlantingFragmentQ1 target;

  /**
   * Holds the tv_title_bar_right view; the next three fields hold the addland, showDetail and
   * warning views, kept only so unbind can clear their click listeners.
   */
  private View view2131297804;

  private View view2131296306;

  private View view2131297366;

  private View view2131297957;

  @UiThread
  public PlantingFragmentQ1_ViewBinding(final PlantingFragmentQ1 target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView result is reused:
    // castView checks the class for the field and the same view gets the listener and is stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'myMore'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
    // Debouncing drops repeat clicks that arrive while one is being handled, so a quick double tap
    // calls myMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myMore();
      }
    });
    // Plain field bindings; a missing id or a view of another class makes binding fail here rather
    // than later at first use.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.temper = Utils.findRequiredViewAsType(source, R.id.temper, "field 'temper'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.singingState = Utils.findRequiredViewAsType(source, R.id.singingState, "field 'singingState'", TextView.class);
    target.environmentState1 = Utils.findRequiredViewAsType(source, R.id.environmentState1, "field 'environmentState1'", TextView.class);
    target.environmentState2 = Utils.findRequiredViewAsType(source, R.id.environmentState2, "field 'environmentState2'", TextView.class);
    target.environmentState3 = Utils.findRequiredViewAsType(source, R.id.environmentState3, "field 'environmentState3'", TextView.class);
    target.recyclerAddLand = Utils.findRequiredViewAsType(source, R.id.recycler_addland, "field 'recyclerAddLand'", RecyclerView.class);
    // The add-land text is cast to TextView for its field, and its clicks go to clickAddLand.
    view = Utils.findRequiredView(source, R.id.addland, "field 'addLand' and method 'clickAddLand'");
    target.addLand = Utils.castView(view, R.id.addland, "field 'addLand'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddLand();
      }
    });
    target.landNo = Utils.findRequiredViewAsType(source, R.id.landNo, "field 'landNo'", TextView.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state1, "field 'state1'", TextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    // The detail row binds as a LinearLayout, so the layout must use that class or a subclass for
    // showDetail, or the cast fails.
    view = Utils.findRequiredView(source, R.id.showDetail, "field 'showDetail' and method 'landDetail'");
    target.showDetail = Utils.castView(view, R.id.showDetail, "field 'showDetail'", LinearLayout.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landDetail();
      }
    });
    // The warning icon binds as an ImageView, and its clicks open the warning list through
    // warnList.
    view = Utils.findRequiredView(source, R.id.warning, "field 'warning' and method 'warnList'");
    target.warning = Utils.castView(view, R.id.warning, "field 'warning'", ImageView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warnList();
      }
    });
    target.temperIcon = Utils.findRequiredViewAsType(source, R.id.temperIcon, "field 'temperIcon'", ImageView.class);
    target.cropUrl = Utils.findRequiredViewAsType(source, R.id.cropUrl, "field 'cropUrl'", ImageView.class);
    target.cropName = Utils.findRequiredViewAsType(source, R.id.cropName, "field 'cropName'", TextView.class);
    // The last four bindings use third-party and support-library widgets; their declared classes
    // must match the layout or the required lookup fails.
    target.srlLand = Utils.findRequiredViewAsType(source, R.id.srl_land, "field 'srlLand'", SwipeRefreshLayout.class);
    target.varietiesSpinner = Utils.findRequiredViewAsType(source, R.id.varieties_spinner, "field 'varietiesSpinner'", NiceSpinner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_greenhouse, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_greenhouse, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingFragmentQ1 target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be freed while the fragment object lives on; fields set
    // to null here must not be used until the fragment is bound again.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.temper = null;
    target.location = null;
    target.weather = null;
    target.singingState = null;
    target.environmentState1 = null;
    target.environmentState2 = null;
    target.environmentState3 = null;
    target.recyclerAddLand = null;
    target.addLand = null;
    target.landNo = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.state4 = null;
    target.showDetail = null;
    target.warning = null;
    target.temperIcon = null;
    target.cropUrl = null;
    target.cropName = null;
    target.srlLand = null;
    target.varietiesSpinner = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Only these four views had listeners attached, so these are the only ones to detach.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
