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
 * Connects FarmingRecordFragment's recycler and swipeRefreshLayout fields to views inside source,
 * and releases them on unbind. Binding and unbinding each happen once, in that order.
 */
public class FarmingRecordFragment_ViewBinding implements Unbinder {
  private FarmingRecordFragment target;

  @UiThread
  public FarmingRecordFragment_ViewBinding(FarmingRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another class, so the layout must contain both views.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rl_farming_record, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.farming_record_replye, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmingRecordFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeRefreshLayout = null;
  }
}
