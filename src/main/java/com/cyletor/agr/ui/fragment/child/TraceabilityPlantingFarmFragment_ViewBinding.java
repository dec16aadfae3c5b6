/*
 * Binds the fragment's single view field for ButterKnife. The constructor looks up rv_traceability
 * in the source view and assigns it, and unbind sets it back to null.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityPlantingFarmFragment_ViewBinding implements Unbinder {
  private TraceabilityPlantingFarmFragment target;

  @UiThread
  public TraceabilityPlantingFarmFragment_ViewBinding(TraceabilityPlantingFarmFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityPlantingFarmFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
