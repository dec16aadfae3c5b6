/*
 * Wires a RegisterActivity to its layout. The constructor looks up each view by resource id inside
 * the given source view and stores it in the activity's fields. Three views also get click
 * listeners that forward to closeBack, sendCode and submit. Those three views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind may run only once;
 * it clears both the activity's fields and the stored views.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener attached here; the same holds for the two fields
   * below.
   */
  private View tvTitleBarLeftView;
  private View btnCodeView;
  private View btnSendView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The view is fetched once and reused for both the typed field and the listener;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debounced listener suppresses rapid repeat taps, so one quick double tap does not call
    // closeBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'mobile'", EditText.class);
    target.snCode = Utils.findRequiredViewAsType(source, R.id.sn_code, "field 'snCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'sendCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.pwdFirst = Utils.findRequiredViewAsType(source, R.id.pwd_first, "field 'pwdFirst'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'submit'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.LinearLayoutUpper = Utils.findRequiredViewAsType(source, R.id.LinearLayoutUpper, "field 'LinearLayoutUpper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.mobile = null;
    target.snCode = null;
    target.btnCode = null;
    target.pwdFirst = null;
    target.btnSend = null;
    target.LinearLayoutUpper = null;

    // Removing the listeners drops the anonymous classes' references to the captured activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
