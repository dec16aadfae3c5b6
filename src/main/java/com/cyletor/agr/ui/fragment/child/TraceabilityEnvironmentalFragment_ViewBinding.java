/*
 * Binds the fragment's RecyclerView field: the constructor looks up rv_traceability in the source
 * view and assigns it, and unbind sets the field back to null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityEnvironmentalFragment_ViewBinding implements Unbinder {
  private TraceabilityEnvironmentalFragment target;

  @UiThread
  public TraceabilityEnvironmentalFragment_ViewBinding(TraceabilityEnvironmentalFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityEnvironmentalFragment target = this.target;
    // Unbinding can happen only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
  }
}
