/*
 * Binds ChangePasswordActivity's three input fields and its title view from a root view. Clicks on
 * the title-bar left view and the submit view both go to the same clickBack method, which tells
 * them apart by view id. Both clicked views are kept in fields so that unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131297803;

  private View view2131297518;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the activity's window decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLod = Utils.findRequiredViewAsType(source, R.id.et_change_password_old, "field 'mEtLod'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'mEtNew'", EditText.class);
    target.mEtAgain = Utils.findRequiredViewAsType(source, R.id.et_change_password_again, "field 'mEtAgain'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'clickBack'");
    view2131297803 = view;
    // The debouncing listener drops rapid repeat taps, so submit is not sent twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so clickBack can switch on its id.
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password_submit, "method 'clickBack'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLod = null;
    target.mEtNew = null;
    target.mEtAgain = null;
    target.mTvTitle = null;

    // Each stored view has its listener removed before its reference is dropped.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
