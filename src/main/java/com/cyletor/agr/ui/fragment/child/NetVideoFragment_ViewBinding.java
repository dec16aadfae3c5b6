/*
 * Binds NetVideoFragment's views and its click handler. The constructor looks up the video view,
 * cover image, album layout and video layout as required views. On the album layout it installs a
 * debouncing listener that calls startVideo. It keeps that view so unbind can remove the listener,
 * then nulls the fragment's fields; calling unbind twice throws.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;

public class NetVideoFragment_ViewBinding implements Unbinder {
  private NetVideoFragment target;

  /**
   * Holds the clicked view only so unbind can detach its listener.
   */
  private View view2131296310;

  @UiThread
  public NetVideoFragment_ViewBinding(final NetVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'startVideo'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    view2131296310 = view;
    // The debouncing listener filters rapid repeat clicks, so startVideo is not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideo();
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.albumImage = null;
    target.albumLayout = null;
    target.videoLayout = null;

    // The anonymous listener captures the target fragment, so removing it stops the view from
    // keeping the fragment reachable.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
