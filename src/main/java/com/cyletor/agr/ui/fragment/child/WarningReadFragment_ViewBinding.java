// Generated code from Butter Knife. Do not modify!
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyletor.agr.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects WarningReadFragment's SwipeRefreshLayout and RecyclerView fields to views in source.
 * The fragment can use them only between construction and unbind.
 */
public class WarningReadFragment_ViewBinding implements Unbinder {
  private WarningReadFragment target;

  @UiThread
  public WarningReadFragment_ViewBinding(WarningReadFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view class differs, so a layout without
    // both views fails at bind time. The swipeRefreshLayout id is the same one the
    // planting-guidance binding uses.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_warning, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningReadFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
