/*
 * Connects EnvironmentDetailFarmActivity to its layout. The constructor looks up each bound view
 * by id in source, casts it into the matching activity field, and attaches debouncing click
 * listeners that call closeBack, selectTime1, selectTime2 and search. The four clicked views are
 * also kept here so that unbind can detach their listeners after it clears the activity fields.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnvironmentDetailFarmActivity_ViewBinding implements Unbinder {
  private EnvironmentDetailFarmActivity target;

  private View tvTitleBarLeftView;
  private View select1View;
  private View select2View;
  private View searchView;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window.
   */
  @UiThread
  public EnvironmentDetailFarmActivity_ViewBinding(EnvironmentDetailFarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils raise an error
   * naming the given field or method description.
   */
  @UiThread
  public EnvironmentDetailFarmActivity_ViewBinding(final EnvironmentDetailFarmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Looked up as a plain view first, so the same instance gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap reaches closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbCustomize = Utils.findRequiredViewAsType(source, R.id.rb_customize, "field 'rbCustomize'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'selectTime1'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", TextView.class);
    select1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime1();
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'selectTime2'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", TextView.class);
    select2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime2();
      }
    });
    target.customizeLayout = Utils.findRequiredViewAsType(source, R.id.customizeLayout, "field 'customizeLayout'", LinearLayout.class);
    target.charts = Utils.findRequiredViewAsType(source, R.id.charts, "field 'charts'", LinearLayout.class);
    target.rbHour = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'rbHour'", RadioButton.class);
    target.rbMinute20 = Utils.findRequiredViewAsType(source, R.id.rb_minute20, "field 'rbMinute20'", RadioButton.class);
    target.rbMinute5 = Utils.findRequiredViewAsType(source, R.id.rb_minute5, "field 'rbMinute5'", RadioButton.class);
    target.timeGroup = Utils.findRequiredViewAsType(source, R.id.timeGroup, "field 'timeGroup'", RadioGroup.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", ScrollView.class);
    // The search view has no field, only a click handler, so it is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentDetailFarmActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.rbToday = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbCustomize = null;
    target.group = null;
    target.select1 = null;
    target.select2 = null;
    target.customizeLayout = null;
    target.charts = null;
    target.rbHour = null;
    target.rbMinute20 = null;
    target.rbMinute5 = null;
    target.timeGroup = null;
    target.magicIndicator = null;
    target.myScroll = null;

    // Removing the listeners drops their captured reference to the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
