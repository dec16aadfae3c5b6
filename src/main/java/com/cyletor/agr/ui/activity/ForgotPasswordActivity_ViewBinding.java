/*
 * Connects ForgotPasswordActivity's fields and click handlers to its views, and undoes the
 * connection. The constructor finds each required view under the root, casts it and stores it in
 * the activity field. For the back, code and submit views it also keeps the view and attaches a
 * debounced listener that calls closeBack, sendCode or send. unbind clears every field and
 * listener and may be called only once.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ForgotPasswordActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the activity
     * fields are nulled.
     */
    private View view2131297803;
    private View view2131296357;
    private View view2131296362;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target){
        // Uses the window's decor view as the root, so each lookup searches the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source){
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The lookup and the cast are separate steps so the uncast view can be kept and given a
        // listener. The quoted text names the field and method in the lookup's failure message.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131297803 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'mobile'", EditText.class);
        target.snCode = Utils.findRequiredViewAsType(source, R.id.sn_code, "field 'snCode'", EditText.class);
        // The code button is bound the same way, so its clicks reach sendCode.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'sendCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.sendCode();
            }
        });
        target.pwdFirst = Utils.findRequiredViewAsType(source, R.id.pwd_first, "field 'pwdFirst'", EditText.class);
        // Submit clicks reach send, which validates before making any request.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.send();
            }
        });
        target.LinearLayoutUpper = Utils.findRequiredViewAsType(source, R.id.LinearLayoutUpper, "field 'LinearLayoutUpper'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        ForgotPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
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

        // Removing the listeners drops the views' references to the activity, whose fields have
        // already been cleared.
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
    }
}
