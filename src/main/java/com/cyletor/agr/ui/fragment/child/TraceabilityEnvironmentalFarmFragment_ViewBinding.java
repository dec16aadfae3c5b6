// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds mRecyclerView of a TraceabilityEnvironmentalFarmFragment to the rv_traceability view and
 * releases it in unbind.
 */
public class TraceabilityEnvironmentalFarmFragment_ViewBinding implements Unbinder {
  private TraceabilityEnvironmentalFarmFragment target;

  @UiThread
  public TraceabilityEnvironmentalFarmFragment_ViewBinding(TraceabilityEnvironmentalFarmFragment target,
      View source) {
    this.target = target;

    // This lookup is required: without a RecyclerView under rv_traceability in source, it throws
    // IllegalStateException quoting the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceabilityEnvironmentalFarmFragment target = this.target;
    // A second unbind throws here, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment keeps no reference to the RecyclerView.
    target.mRecyclerView = null;
  }
}
