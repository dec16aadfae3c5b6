/*
 * Binds a ControllerClassifyFragment to its inflated layout. The constructor finds the
 * RecyclerView and the SwipeRefreshLayout by id in the given root view and writes them into the
 * fragment's fields; unbind() later sets those fields back to null. Both lookups are required, so
 * a layout lacking either id fails when binding rather than later.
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

public class ControllerClassifyFragment_ViewBinding implements Unbinder {
  private ControllerClassifyFragment target;

  @UiThread
  public ControllerClassifyFragment_ViewBinding(ControllerClassifyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.controller_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind() call
    // finds null and throws instead of repeating the cleanup.
    ControllerClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
