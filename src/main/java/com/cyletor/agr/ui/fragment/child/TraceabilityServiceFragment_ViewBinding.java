/*
 * Binds the rv_traceability view to the fragment's mRecyclerView field and clears that field again
 * on unbind.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class TraceabilityServiceFragment_ViewBinding implements Unbinder {
    private TraceabilityServiceFragment target;

    @UiThread
    public TraceabilityServiceFragment_ViewBinding(TraceabilityServiceFragment target, View source) {
        this.target = target;

        // Fails if the layout has no rv_traceability view or if it is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_traceability, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TraceabilityServiceFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
