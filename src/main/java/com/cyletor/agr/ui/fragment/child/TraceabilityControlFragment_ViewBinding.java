/*
 * Connects TraceabilityControlFragment's RecyclerView field to the view with id rv_traceability in
 * the inflated source, failing if that view is missing, and clears the field again on unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityControlFragment_ViewBinding implements Unbinder {
  private TraceabilityControlFragment target;

  @UiThread
  public TraceabilityControlFragment_ViewBinding(TraceabilityControlFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityControlFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
