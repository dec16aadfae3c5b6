/*
 * Binds MyAccountActivity's annotated fields and click handler in the Butter Knife manner. The
 * constructor finds each view by id in the source view and assigns it to the activity's field. For
 * five clickable views it installs a debouncing listener that forwards the view to clickBack.
 * unbind clears the activity's fields and removes those listeners, using references the binder
 * keeps for itself. This covers the change-password view, which has no field on the activity.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.RoundImageView;

public class MyAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyAccountActivity target;
    /**
     * Views given click listeners, held so unbind can detach them even after the activity's own
     * fields are nulled.
     */
    private View tvTitleBarLeftView;
    private View ivMyAccountOrganizationView;
    private View ivMyAccountCharacterView;
    private View tvMyAccountSubmitView;
    private View tvMyAccountChangePasswordView;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account_number, "field 'mTvAccount'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_my_account_name, "field 'mTvName'", EditText.class);
        target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_my_account_character, "field 'mTvCharacter'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_account_phone, "field 'mTvPhone'", TextView.class);
        target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_my_account_organization, "field 'mTvOrganization'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_my_account_email, "field 'mEtEmail'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        // The view is looked up once and then cast. The same instance becomes both the field and
        // the listener's host, so unbind can detach it.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'clickBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_my_account_organization, "field 'ivMyAccountOrganization' and method 'clickBack'");
        target.ivMyAccountOrganization = Utils.castView(view, R.id.iv_my_account_organization, "field 'ivMyAccountOrganization'", ImageView.class);
        ivMyAccountOrganizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_account_character, "field 'ivMyAccountCharacter' and method 'clickBack'");
        target.ivMyAccountCharacter = Utils.castView(view, R.id.iv_my_account_character, "field 'ivMyAccountCharacter'", ImageView.class);
        ivMyAccountCharacterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        target.ivMyAccountHeadPortrait = Utils.findRequiredViewAsType(source, R.id.im_my_account_head_portrait, "field 'ivMyAccountHeadPortrait'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_account_submit, "field 'tvMyAccountSubmit' and method 'clickBack'");
        target.tvMyAccountSubmit = Utils.castView(view, R.id.tv_my_account_submit, "field 'tvMyAccountSubmit'", TextView.class);
        tvMyAccountSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        // Only the handler is bound here. The activity has no field for this view, so only
        // tvMyAccountChangePasswordView refers to it.
        view = Utils.findRequiredView(source, R.id.tv_my_account_change_password, "method 'clickBack'");
        tvMyAccountChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        MyAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvAccount = null;
            target.mTvName = null;
            target.mTvCharacter = null;
            target.mTvPhone = null;
            target.mTvOrganization = null;
            target.mEtEmail = null;
            target.mTvTitle = null;
            target.tvTitleBarLeft = null;
            target.tvTitleBarRight = null;
            target.layoutTitle = null;
            target.ivMyAccountOrganization = null;
            target.ivMyAccountCharacter = null;
            target.ivMyAccountHeadPortrait = null;
            target.tvMyAccountSubmit = null;

            // Removing the listeners ends the views' references to the anonymous classes that
            // capture target.
            tvTitleBarLeftView.setOnClickListener(null);
            tvTitleBarLeftView = null;
            ivMyAccountOrganizationView.setOnClickListener(null);
            ivMyAccountOrganizationView = null;
            ivMyAccountCharacterView.setOnClickListener(null);
            ivMyAccountCharacterView = null;
            tvMyAccountSubmitView.setOnClickListener(null);
            tvMyAccountSubmitView = null;
            tvMyAccountChangePasswordView.setOnClickListener(null);
            tvMyAccountChangePasswordView = null;
        }
    }
}
