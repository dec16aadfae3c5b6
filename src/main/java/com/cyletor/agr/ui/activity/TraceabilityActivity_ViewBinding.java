/*
 * Connects TraceabilityActivity's annotated view fields to views found by id, and routes their
 * events to its handlers. The image's long press goes to OnClick, the title's left and right texts
 * go to closeBack and setPreservation, and the share button goes to shareImg. Each view that gets
 * a listener is also kept in its own field so unbind can detach it. unbind nulls the activity's
 * view fields, removes those listeners and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Holds the target plus the four views that got listeners; all of them are dropped in unbind.
 */
public class TraceabilityActivity_ViewBinding implements Unbinder {
  private TraceabilityActivity target;

  private View view2131297337;

  private View view2131297804;

  private View view2131296668;

  private View view2131297803;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public TraceabilityActivity_ViewBinding(TraceabilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, and the message names the field
   * or method that needed it. Casts check that the view has the declared type.
   */
  @UiThread
  public TraceabilityActivity_ViewBinding(final TraceabilityActivity target, View source) {
    this.target = target;

    View view;
    target.tvImgUpload = Utils.findRequiredViewAsType(source, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_app_upload, "field 'imgAppUpload' and method 'OnClick'");
    target.imgAppUpload = Utils.castView(view, R.id.img_app_upload, "field 'imgAppUpload'", ImageView.class);
    // Kept so unbind can remove the long-click listener.
    view2131296668 = view;
    // The handler's return value is passed on, and true marks the long press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      public boolean onLongClick(View p0) {
        return target.OnClick();
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so one tap
    // cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'setPreservation'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
    // Same debouncing, so rapid taps cannot start several saves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPreservation();
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.see_button, "field 'seeButton' and method 'shareImg'");
    target.seeButton = Utils.castView(view, R.id.see_button, "field 'seeButton'", Button.class);
    view2131297337 = view;
    // Opens the share dialog through shareImg, which does nothing while no bitmap exists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
  }

  /**
   * The listeners are removed as well as the fields being nulled, so the views no longer call into
   * the released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TraceabilityActivity target = this.target;
    // A second call finds target already null and fails instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImgUpload = null;
    target.imgAppUpload = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.seeButton = null;

    view2131296668.setOnLongClickListener(null);
    view2131296668 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
