/*
 * Binds the ten status text views of EnvironmentalResourcesFragment from its inflated view, and
 * clears them again. The constructor must run on the UI thread and throws if any id is missing
 * from the layout or is not a TextView. unbind nulls every bound field so the fragment holds no
 * view references, and it can succeed only once.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class EnvironmentalResourcesFragment_ViewBinding implements Unbinder {
  private EnvironmentalResourcesFragment target;

  @UiThread
  public EnvironmentalResourcesFragment_ViewBinding(EnvironmentalResourcesFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that the library uses in its error message when the
    // view is absent or has the wrong type.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status_4, "field 'tvStatus4'", TextView.class);
    target.tvStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_status_5, "field 'tvStatus5'", TextView.class);
    target.tvStatus6 = Utils.findRequiredViewAsType(source, R.id.tv_status_6, "field 'tvStatus6'", TextView.class);
    target.tvStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_status_7, "field 'tvStatus7'", TextView.class);
    target.tvStatus8 = Utils.findRequiredViewAsType(source, R.id.tv_status_8, "field 'tvStatus8'", TextView.class);
    target.tvStatus9 = Utils.findRequiredViewAsType(source, R.id.tv_status_9, "field 'tvStatus9'", TextView.class);
    target.tvStatus10 = Utils.findRequiredViewAsType(source, R.id.tv_status_10, "field 'tvStatus10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentalResourcesFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.tvStatus5 = null;
    target.tvStatus6 = null;
    target.tvStatus7 = null;
    target.tvStatus8 = null;
    target.tvStatus9 = null;
    target.tvStatus10 = null;
  }
}
