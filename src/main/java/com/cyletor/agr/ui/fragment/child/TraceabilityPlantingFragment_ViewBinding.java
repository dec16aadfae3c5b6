/*
 * Connects the fragment's RecyclerView field to its layout: the constructor looks up
 * rv_traceability in the given view and assigns it, and unbind clears it again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityPlantingFragment_ViewBinding implements Unbinder {
  private TraceabilityPlantingFragment target;

  @UiThread
  public TraceabilityPlantingFragment_ViewBinding(TraceabilityPlantingFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityPlantingFragment target = this.target;
    // A second unbind throws, because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
