/*
 * Binds the SettleAccountsActivity layout's views to its fields and wires two click targets. The
 * left title view calls clickView, while the submit view calls startPay and then clickView with
 * the same view. Required-view lookups throw if an id is missing or mistyped. The two clickable
 * views are held so unbind can remove their listeners once the activity's fields and target have
 * been cleared; a second unbind throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.RoundImageView;

public class SettleAccountsActivity_ViewBinding implements Unbinder {
    private SettleAccountsActivity target;

    private View tvTitleBarLeftClickView;
    /**
     * The submit view, kept so its combined listener can be removed in unbind.
     */
    private View submitClickView;

    @UiThread
    public SettleAccountsActivity_ViewBinding(SettleAccountsActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be
        // attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleAccountsActivity_ViewBinding(final SettleAccountsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        // clickView's tv_title_bar_left case calls back(), so this view closes the screen.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickView'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // These views, including the radio buttons and group, get no listener here; radio changes
        // are handled by the activity's own listener.
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.rivSettleAccountsImage = Utils.findRequiredViewAsType(source, R.id.riv_settle_accounts_image, "field 'rivSettleAccountsImage'", RoundImageView.class);
        target.tvSettleAccountsSum = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_sum, "field 'tvSettleAccountsSum'", TextView.class);
        target.tvSettleAccountsContent = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_content, "field 'tvSettleAccountsContent'", TextView.class);
        target.cbSettleAccountsAlipay = Utils.findRequiredViewAsType(source, R.id.cb_settle_accounts_alipay, "field 'cbSettleAccountsAlipay'", RadioButton.class);
        target.cbSettleAccountsWeixin = Utils.findRequiredViewAsType(source, R.id.cb_settle_accounts_weixin, "field 'cbSettleAccountsWeixin'", RadioButton.class);
        target.CustomRadioGroup = Utils.findRequiredViewAsType(source, R.id.CustomRadioGroup, "field 'CustomRadioGroup'", MyRadioGroup.class);
        // Two annotated methods share this id, so ButterKnife installs one listener that calls
        // both.
        view = Utils.findRequiredView(source, R.id.tv_settle_accounts_submit, "field 'tvSettleAccountsSubmit', method 'startPay', and method 'clickView'");
        target.tvSettleAccountsSubmit = Utils.castView(view, R.id.tv_settle_accounts_submit, "field 'tvSettleAccountsSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // startPay runs first and starts the payment; clickView then hits its submit case,
                // which does nothing.
                target.startPay();
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleAccountsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.rivSettleAccountsImage = null;
        target.tvSettleAccountsSum = null;
        target.tvSettleAccountsContent = null;
        target.cbSettleAccountsAlipay = null;
        target.cbSettleAccountsWeixin = null;
        target.CustomRadioGroup = null;
        target.tvSettleAccountsSubmit = null;

        // Only these two views had listeners, so only they are detached.
        tvTitleBarLeftClickView.setOnClickListener(null);
        tvTitleBarLeftClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
