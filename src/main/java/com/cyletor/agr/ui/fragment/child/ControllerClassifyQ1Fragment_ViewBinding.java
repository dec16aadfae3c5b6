/*
 * Attaches a ControllerClassifyQ1Fragment to its layout by looking up two required views, a
 * RecyclerView and a SwipeRefreshLayout, in the root view passed to the constructor and assigning
 * them to the fragment. unbind() reverses this by nulling both fields, so the fragment stops
 * referencing views after its view is torn down.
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

public class ControllerClassifyQ1Fragment_ViewBinding implements Unbinder {
  private ControllerClassifyQ1Fragment target;

  @UiThread
  public ControllerClassifyQ1Fragment_ViewBinding(ControllerClassifyQ1Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.controller_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerClassifyQ1Fragment target = this.target;
    // A cleared target marks a binding that was already released, so calling unbind() twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
