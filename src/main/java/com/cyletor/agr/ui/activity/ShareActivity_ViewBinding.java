/*
 * Connects ShareActivity's view fields and click handlers to the views of a layout. The
 * constructor looks up each view by id, casts it to the field's type, and attaches click listeners
 * that call closeBack, setPreservation and shareImg. The three clicked views are kept so that
 * unbind can later detach those listeners. unbind clears every view field and reference, and a
 * second call throws.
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

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131297803;

  private View view2131297337;

  private View view2131297804;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // This constructor searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing from the layout or the view has the wrong
    // type. The description string is only used in that error message.
    target.tvImgUpload = Utils.findRequiredViewAsType(source, R.id.tv_img_upload, "field 'tvImgUpload'", TextView.class);
    target.imgAppUpload = Utils.findRequiredViewAsType(source, R.id.img_app_upload, "field 'imgAppUpload'", ImageView.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // The debouncing listener ignores clicks that arrive before an earlier click has been fully
    // handled. A quick double tap on save therefore starts one thread, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'setPreservation'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297804 = view;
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImgUpload = null;
    target.imgAppUpload = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.seeButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
