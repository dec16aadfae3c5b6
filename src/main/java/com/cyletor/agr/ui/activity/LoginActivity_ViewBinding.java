/*
 * Connects LoginActivity's view fields and click handlers to its layout. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it to the activity. It also
 * sets debouncing click listeners for the forgot, submit and register handlers and keeps those
 * three views so their listeners can be removed. unbind() nulls every field it assigned and
 * detaches the three listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296621;
  private View view2131297371;
  private View view2131297237;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing or the view is not an ImageButton.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageButton.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.phone, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The forgot-password view is fetched once and serves both the forgetPwd field and the
    // forgot() click binding.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'forgot'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    // Kept only so unbind() can remove the listener; the other two view fields serve the same
    // purpose.
    view2131296621 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'submit'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_button, "field 'registButton' and method 'register'");
    target.registButton = Utils.castView(view, R.id.regist_button, "field 'registButton'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.ckShowPwd = Utils.findRequiredViewAsType(source, R.id.ck_show_pwd, "field 'ckShowPwd'", CheckBox.class);
    target.remenberPsd = Utils.findRequiredViewAsType(source, R.id.remenber_psd, "field 'remenberPsd'", CheckBox.class);
    target.userModel = Utils.findRequiredViewAsType(source, R.id.user_model, "field 'userModel'", TextView.class);
    target.modelSpinner = Utils.findRequiredViewAsType(source, R.id.model_spinner, "field 'modelSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is copied locally before the field is nulled, so the activity's fields can still
    // be cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.userName = null;
    target.password = null;
    target.forgetPwd = null;
    target.signInButton = null;
    target.registButton = null;
    target.loadingView = null;
    target.ckShowPwd = null;
    target.remenberPsd = null;
    target.userModel = null;
    target.modelSpinner = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
  }
}
