/*
 * Binds the SettingActivity layout's views to the activity's fields and connects six click
 * targets: the left title view calls closeBack and the other five all call clickView with the
 * tapped view. Lookups through ButterKnife's Utils throw if a required id is absent or of the
 * wrong type. The clickable views are stored here so unbind can remove their listeners after
 * clearing the activity's fields and its target reference; calling unbind a second time throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private SettingActivity target;

    /**
     * One field per clickable view, needed because unbind clears the activity's own references
     * before detaching listeners.
     */
    private View tvTitleBarLeftClickView;
    private View layoutInfoSettingClickView;
    private View aboutClickView;
    private View protocolClickView;
    private View shareClickView;
    private View logoutClickView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Resolves every id against the decor view, which holds the content only after the
        // activity has set it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        // The right title view, layout title and version label get no listener; they are only
        // looked up and cast.
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // Each of the five clickView targets passes the tapped view p0, so clickView can tell them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.layout_info_setting, "field 'layoutInfoSetting' and method 'clickView'");
        target.layoutInfoSetting = Utils.castView(view, R.id.layout_info_setting, "field 'layoutInfoSetting'", RelativeLayout.class);
        layoutInfoSettingClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it after the current one, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'clickView'");
        target.about = Utils.castView(view, R.id.about, "field 'about'", Button.class);
        aboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'clickView'");
        target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", Button.class);
        protocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'clickView'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", Button.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'clickView'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind; the target is cleared before the fields so the instance
        // reads as unbound from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.version = null;
        target.layoutInfoSetting = null;
        target.about = null;
        target.protocol = null;
        target.share = null;
        target.logout = null;

        // Listeners are detached and the view fields dropped, leaving no path from the views back
        // to the activity through this binding.
        tvTitleBarLeftClickView.setOnClickListener(null);
        tvTitleBarLeftClickView = null;
        layoutInfoSettingClickView.setOnClickListener(null);
        layoutInfoSettingClickView = null;
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        protocolClickView.setOnClickListener(null);
        protocolClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
    }
}
