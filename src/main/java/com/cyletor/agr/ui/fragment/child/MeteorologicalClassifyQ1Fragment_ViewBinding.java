/*
 * Connects the fragment's two bound fields to views in an inflated layout and clears them again.
 * The constructor looks up both views by id in source and casts them. unbind nulls the fields, so
 * it may run only once per binding.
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

public class MeteorologicalClassifyQ1Fragment_ViewBinding implements Unbinder {
    private MeteorologicalClassifyQ1Fragment target;

    @UiThread
    public MeteorologicalClassifyQ1Fragment_ViewBinding(MeteorologicalClassifyQ1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meteorological, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.meteorological_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeteorologicalClassifyQ1Fragment target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
