/*
 * Connects the views of AgriculturalCollegeActivity to its annotated fields and routes clicks on
 * three of them to the activity's handlers: the left title bar to closeBack, college4 to Newsload
 * and i_upload to iUpload. Each handler is wrapped in a debouncing listener. Each clickable view
 * is also kept in its own field so that unbind can detach its listener. unbind clears every bound
 * field and then the listeners, and it throws if called again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AgriculturalCollegeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private AgriculturalCollegeActivity target;

  /**
   * The three view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View viewTitleBarLeft;

  private View viewCollege4;

  private View viewIUpload;

  @UiThread
  public AgriculturalCollegeActivity_ViewBinding(AgriculturalCollegeActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriculturalCollegeActivity_ViewBinding(final AgriculturalCollegeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable ids are found once with findRequiredView so the same view can be cast into the
    // field and given a listener; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.college1 = Utils.findRequiredViewAsType(source, R.id.college1, "field 'college1'", TextView.class);
    target.college2 = Utils.findRequiredViewAsType(source, R.id.college2, "field 'college2'", TextView.class);
    target.college3 = Utils.findRequiredViewAsType(source, R.id.college3, "field 'college3'", TextView.class);
    // college4 follows the same pattern, routing its clicks to Newsload.
    view = Utils.findRequiredView(source, R.id.college4, "field 'college4' and method 'Newsload'");
    target.college4 = Utils.castView(view, R.id.college4, "field 'college4'", TextView.class);
    viewCollege4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Newsload();
      }
    });
    target.college5 = Utils.findRequiredViewAsType(source, R.id.college5, "field 'college5'", TextView.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    // The field iUpload and the method iUpload share a name; the field holds the TextView, and the
    // listener calls the method.
    view = Utils.findRequiredView(source, R.id.i_upload, "field 'iUpload' and method 'iUpload'");
    target.iUpload = Utils.castView(view, R.id.i_upload, "field 'iUpload'", TextView.class);
    viewIUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iUpload();
      }
    });
    // Views without a click handler are located and cast in one step.
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SwipeRefreshLayout.class);
    target.listPlayContainer = Utils.findRequiredViewAsType(source, R.id.listPlayContainer, "field 'listPlayContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriculturalCollegeActivity target = this.target;
    // Reads target once into a local so the activity's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.college1 = null;
    target.college2 = null;
    target.college3 = null;
    target.college4 = null;
    target.college5 = null;
    target.recyclerVideo = null;
    target.iUpload = null;
    target.srlVideo = null;
    target.listPlayContainer = null;

    // Listeners are removed after the fields are nulled, which is why the kept view references are
    // needed: the activity fields are already cleared by then.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewCollege4.setOnClickListener(null);
    viewCollege4 = null;
    viewIUpload.setOnClickListener(null);
    viewIUpload = null;
  }
}
