// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's title and tip TextViews and wires the left title button to closeBack;
 * unbind releases all of them.
 */
public class EZRealPlayActivity_ViewBinding implements Unbinder {
  private EZRealPlayActivity target;

  /**
   * Keeps the left title view so that unbind can detach its click listener.
   */
  private View view2131231602;

  @UiThread
  public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target) {
    // This form looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EZRealPlayActivity_ViewBinding(final EZRealPlayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_ez_real_play_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
    view2131231602 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid taps
    // on the left button lead to a single closeBack.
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
    EZRealPlayActivity target = this.target;
    // A second unbind fails here rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTip = null;

    // Detaching the listener drops the anonymous listener that still refers to the activity.
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
  }
}
