/*
 * Binds MeteorologicalClassifyFragment's RecyclerView and SwipeRefreshLayout fields by id and
 * clears them on unbind. A missing or wrongly typed view makes Utils throw, naming the field.
 * Because target is nulled first, a second unbind throws IllegalStateException.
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

public class MeteorologicalClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; becoming null marks this binding as cleared.
   */
  private MeteorologicalClassifyFragment target;

  @UiThread
  public MeteorologicalClassifyFragment_ViewBinding(MeteorologicalClassifyFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meteorological, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.meteorological_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteorologicalClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
