/*
 * Connects EnvironmentDetailActivity's annotated fields and click methods to views found under a
 * root view, and unbind() undoes this. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, and ButterKnife's Utils throws with the quoted
 * field or method text when an id is missing or the view has the wrong type. The four clickable
 * views are also kept here so that unbind() can remove their listeners. unbind() may succeed once;
 * after that the cleared target makes it throw.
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

public class EnvironmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private EnvironmentDetailActivity target;

  /**
   * Kept only so that unbind() can detach this view's click listener.
   */
  private View view2131297803;

  private View view2131297340;

  private View view2131297339;

  private View view2131297325;

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(EnvironmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentDetailActivity_ViewBinding(final EnvironmentDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The same view is stored in tvTitleBarLeft and also wired to closeBack().
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the click to
    // the activity.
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
    // select1 and select2 are bound in the same way, each as a field and also as the trigger for
    // its picker method.
    view = Utils.findRequiredView(source, R.id.select1, "field 'select1' and method 'selectTime1'");
    target.select1 = Utils.castView(view, R.id.select1, "field 'select1'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime1();
      }
    });
    view = Utils.findRequiredView(source, R.id.select2, "field 'select2' and method 'selectTime2'");
    target.select2 = Utils.castView(view, R.id.select2, "field 'select2'", TextView.class);
    view2131297340 = view;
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
    // The search view is not stored in the activity; it is looked up only to attach the click that
    // calls search().
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view2131297325 = view;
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
    EnvironmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views once unbinding is done.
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

    // Removing the listeners stops these views from keeping references to the activity through
    // their click handlers.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}
