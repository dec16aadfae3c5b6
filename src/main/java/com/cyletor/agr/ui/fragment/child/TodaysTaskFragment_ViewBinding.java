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
 * Sets the rlTodaysTaskFinished and Replye fields of a TodaysTaskFragment from its view, and sets
 * them back to null in unbind.
 */
public class TodaysTaskFragment_ViewBinding implements Unbinder {
  private TodaysTaskFragment target;

  @UiThread
  public TodaysTaskFragment_ViewBinding(TodaysTaskFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException
    // naming the quoted field, so binding fails at once.
    target.rlTodaysTaskFinished = Utils.findRequiredViewAsType(source, R.id.rl_todays_task_finished, "field 'rlTodaysTaskFinished'", RecyclerView.class);
    target.Replye = Utils.findRequiredViewAsType(source, R.id.todays_task_replye, "field 'Replye'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw at the check above.
    this.target = null;

    target.rlTodaysTaskFinished = null;
    target.Replye = null;
  }
}
