/*
 * Binds the video detail screen's views to fields of a VideoDetailActivity and routes taps on
 * seven views to its onViewClicked method. The constructor looks up each view by resource id and
 * writes six of them into the activity's fields. It also keeps private references to the seven
 * clickable views so that unbind can later detach their listeners. The views must already be in
 * the window when the constructor runs. unbind may run only once per instance, and after it the
 * activity's bound fields are null.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private VideoDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other six View fields below serve the
   * same purpose.
   */
  private View tvVideoDetailStopView;

  private View tvTitleBarRightView;

  private View tvTitleBarLeftView;

  private View ivVideoDetailUpView;

  private View ivVideoDetailDownView;

  private View ivVideoDetailLeftView;

  private View ivVideoDetailRightView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvVideoDetailName = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_name, "field 'tvVideoDetailName'", TextView.class);
    target.tvVideoDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_number, "field 'tvVideoDetailNumber'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description, naming the field
    // and method, appears in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_video_detail_stop, "field 'tvVideoDetailStop' and method 'onViewClicked'");
    target.tvVideoDetailStop = Utils.castView(view, R.id.tv_video_detail_stop, "field 'tvVideoDetailStop'", TextView.class);
    tvVideoDetailStopView = view;
    // DebouncingOnClickListener drops a rapid repeat tap. The clicked view is passed through so
    // the activity can tell the seven click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.sv_video_detail_view, "field 'mRealPlaySv'", SurfaceView.class);
    // The title bar's left view and the four arrow images are bound only for clicks; the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onViewClicked'");
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_up, "method 'onViewClicked'");
    ivVideoDetailUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_down, "method 'onViewClicked'");
    ivVideoDetailDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_left, "method 'onViewClicked'");
    ivVideoDetailLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_detail_right, "method 'onViewClicked'");
    ivVideoDetailRightView = view;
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
    VideoDetailActivity target = this.target;
    // A second call fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoDetailName = null;
    target.tvVideoDetailNumber = null;
    target.tvVideoDetailStop = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarRight = null;
    target.mRealPlaySv = null;

    // Each listener is removed so the view stops holding the anonymous class, which captures the
    // activity.
    tvVideoDetailStopView.setOnClickListener(null);
    tvVideoDetailStopView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    ivVideoDetailUpView.setOnClickListener(null);
    ivVideoDetailUpView = null;
    ivVideoDetailDownView.setOnClickListener(null);
    ivVideoDetailDownView = null;
    ivVideoDetailLeftView.setOnClickListener(null);
    ivVideoDetailLeftView = null;
    ivVideoDetailRightView.setOnClickListener(null);
    ivVideoDetailRightView = null;
  }
}
