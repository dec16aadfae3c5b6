/*
 * Links the activity's annotated fields to views found under a root view and attaches click
 * listeners to the back label and both all-buttons. unbind undoes all of this. Construction must
 * happen after the activity's layout is in place, because each lookup requires the view to exist.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MultiplexerControllerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private MultiplexerControllerActivity target;

  /**
   * Kept only so unbind can remove the listener it attached to this view.
   */
  private View view2131297803;

  private View view2131297681;

  private View view2131297680;

  @UiThread
  public MultiplexerControllerActivity_ViewBinding(MultiplexerControllerActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplexerControllerActivity_ViewBinding(final MultiplexerControllerActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: it fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // This view backs both a field and a click method, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.imgMultiplexer = Utils.findRequiredViewAsType(source, R.id.img_multiplexer, "field 'imgMultiplexer'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_multiplexer, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_multiplexer_close, "field 'tvMultiplexerClose' and method 'onViewClicked'");
    target.tvMultiplexerClose = Utils.castView(view, R.id.tv_multiplexer_close, "field 'tvMultiplexerClose'", TextView.class);
    view2131297680 = view;
    // Both all-buttons call onViewClicked with the clicked view, and that method chooses the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiplexer_open, "field 'tvMultiplexerOpen' and method 'onViewClicked'");
    target.tvMultiplexerOpen = Utils.castView(view, R.id.tv_multiplexer_open, "field 'tvMultiplexerOpen'", TextView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplexerControllerActivity target = this.target;
    // A second unbind call throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.imgMultiplexer = null;
    target.mRecyclerView = null;
    target.tvMultiplexerClose = null;
    target.tvMultiplexerOpen = null;

    // Removing the listeners stops the views from calling back into an unbound activity.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
  }
}
