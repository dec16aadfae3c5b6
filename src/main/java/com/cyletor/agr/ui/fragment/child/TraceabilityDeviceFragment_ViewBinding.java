/*
 * Connects rv_traceability in the inflated layout to TraceabilityDeviceFragment's mRecyclerView
 * field and clears it on unbind; binding fails if that view is missing or is not a RecyclerView.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityDeviceFragment_ViewBinding implements Unbinder {
  private TraceabilityDeviceFragment target;

  @UiThread
  public TraceabilityDeviceFragment_ViewBinding(TraceabilityDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityDeviceFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
