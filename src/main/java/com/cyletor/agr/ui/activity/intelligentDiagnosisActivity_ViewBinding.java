/*
 * Binds intelligentDiagnosisActivity's grid, title text and left title view by id, and makes
 * clicks on the left title view call closeBack. unbind nulls those fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class intelligentDiagnosisActivity_ViewBinding implements Unbinder {
  private intelligentDiagnosisActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTitleBarLeft;

  @UiThread
  public intelligentDiagnosisActivity_ViewBinding(intelligentDiagnosisActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public intelligentDiagnosisActivity_ViewBinding(final intelligentDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerDiagnosis = Utils.findRequiredViewAsType(source, R.id.recycler_diagnosis, "field 'recyclerDiagnosis'", RecyclerView.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One required lookup feeds both the tvTitleBarLeft field and the closeBack click handler.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    intelligentDiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into the exception above rather than a
    // second clearing pass.
    this.target = null;

    target.recyclerDiagnosis = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;

    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
