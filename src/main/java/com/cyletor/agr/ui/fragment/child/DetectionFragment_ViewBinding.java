/*
 * Binds a DetectionFragment to its layout. The constructor fills rvDetection and
 * swipeRefreshLayout from their required ids, and unbind() nulls both once the view is torn down.
 * The fragment's onInitView configures these two fields, so they must be bound before it runs.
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

public class DetectionFragment_ViewBinding implements Unbinder {
  private DetectionFragment target;

  @UiThread
  public DetectionFragment_ViewBinding(DetectionFragment target, View source) {
    this.target = target;

    target.rvDetection = Utils.findRequiredViewAsType(source, R.id.rv_detection, "field 'rvDetection'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.detection_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionFragment target = this.target;
    // This throws on a second unbind(), because the target reference was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetection = null;
    target.swipeRefreshLayout = null;
  }
}
