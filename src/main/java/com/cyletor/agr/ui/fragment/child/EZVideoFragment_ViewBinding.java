/*
 * Binds EZVideoFragment's camera list and swipe-refresh layout from its inflated view, and clears
 * them again. The constructor looks each view up by id and fails if it is missing or of another
 * type; unbind nulls both fields, and a second call throws because target is already null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EZVideoFragment_ViewBinding implements Unbinder {
  private EZVideoFragment target;

  @UiThread
  public EZVideoFragment_ViewBinding(EZVideoFragment target, View source) {
    this.target = target;

    target.rvCamera = Utils.findRequiredViewAsType(source, R.id.rv_camera, "field 'rvCamera'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EZVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCamera = null;
    target.swipeRefreshLayout = null;
  }
}
