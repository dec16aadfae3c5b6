/*
 * Looks up the quote price detail screen's views by id in a source view and stores each one in the
 * matching field of the target activity. The title bar's left view also gets a click listener that
 * calls the activity's closeBack. Binding runs once, in the constructor. unbind reverses it by
 * clearing every field and removing that listener, and a second unbind call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MarketQuotePriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MarketQuotePriceDetailActivity target;

  /**
   * Keeps the one view that has a listener, so unbind can detach it later.
   */
  private View view2131297803;

  @UiThread
  public MarketQuotePriceDetailActivity_ViewBinding(MarketQuotePriceDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketQuotePriceDetailActivity_ViewBinding(final MarketQuotePriceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The lookup and the cast are two steps here because this one view needs both a field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one fast double tap
    // calls closeBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.reporter = Utils.findRequiredViewAsType(source, R.id.reporter, "field 'reporter'", TextView.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'reportDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.crops = Utils.findRequiredViewAsType(source, R.id.crops, "field 'crops'", TextView.class);
    target.standardPrice = Utils.findRequiredViewAsType(source, R.id.standardPrice, "field 'standardPrice'", TextView.class);
    target.qualityPrice = Utils.findRequiredViewAsType(source, R.id.qualityPrice, "field 'qualityPrice'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketQuotePriceDetailActivity target = this.target;
    // The target is read and then nulled first, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.reporter = null;
    target.reportDate = null;
    target.address = null;
    target.date = null;
    target.crops = null;
    target.standardPrice = null;
    target.qualityPrice = null;
    target.note = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
  }
}
