/*
 * Binds the report screen's views to the activity's fields and connects five of them to click
 * handlers: the left title to closeBack, the right title to commit, address to selectAddress, date
 * to selectStartTime and crops to selectCross. Each view with a listener is also kept in a field
 * of this binding so unbind can detach it. The two price views and the note are bound as EditText
 * and the others as TextView, so a layout with other types fails when binding runs. unbind clears
 * the activity's fields and then all five listeners, and it throws if called again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MarketReportActivity_ViewBinding implements Unbinder {
  private MarketReportActivity target;

  /**
   * Each of these five fields holds a view with a click listener, and only unbind reads them.
   */
  private View view2131297804;

  private View view2131296308;

  private View view2131296488;

  private View view2131296484;

  private View view2131297803;

  @UiThread
  public MarketReportActivity_ViewBinding(MarketReportActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketReportActivity_ViewBinding(final MarketReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the quoted text names the field and
    // method in that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    // The right title view is stored as a field and also triggers commit, which validates the form
    // before anything is sent.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'commit'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'selectAddress'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The field is named dateTV while the id is date, and the error text uses the field name.
    view = Utils.findRequiredView(source, R.id.date, "field 'dateTV' and method 'selectStartTime'");
    target.dateTV = Utils.castView(view, R.id.date, "field 'dateTV'", TextView.class);
    view2131296488 = view;
    // The debouncing listener drops quick repeat taps, so one double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.crops, "field 'crops' and method 'selectCross'");
    target.crops = Utils.castView(view, R.id.crops, "field 'crops'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCross();
      }
    });
    // These three views are cast to EditText because the activity reads typed text from them.
    target.standardPrice = Utils.findRequiredViewAsType(source, R.id.standardPrice, "field 'standardPrice'", EditText.class);
    target.qualityPrice = Utils.findRequiredViewAsType(source, R.id.qualityPrice, "field 'qualityPrice'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketReportActivity target = this.target;
    // The target is nulled right after this check, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.address = null;
    target.dateTV = null;
    target.crops = null;
    target.standardPrice = null;
    target.qualityPrice = null;
    target.note = null;

    // Removing the listeners releases their references to the activity, and each field is nulled
    // after its listener is removed.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
