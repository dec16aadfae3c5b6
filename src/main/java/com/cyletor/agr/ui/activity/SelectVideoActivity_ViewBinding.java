/*
 * Looks up the views of a SelectVideoActivity layout, stores them in the activity's fields, and
 * attaches click listeners to four of them that call closeBack, upload or selectVideo.
 * ButterKnife's Utils lookups throw when a required id is missing or has the wrong type, so a
 * mismatched layout fails in the constructor rather than later. Each clicked view is also kept in
 * this object so unbind can detach its listener after the activity's fields have been nulled.
 * unbind may run once; a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SelectVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private SelectVideoActivity target;

    /**
     * Kept separately from the activity's fields because unbind nulls those first and still needs
     * these views to remove their listeners.
     */
    private View tvTitleBarLeftClickView;
    private View tvTitleBarRightClickView;
    private View imgUrlClickView;
    private View cardAddClickView;

    @UiThread
    public SelectVideoActivity_ViewBinding(SelectVideoActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectVideoActivity_ViewBinding(final SelectVideoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The view is fetched once untyped, then cast for the field and reused for the listener,
        // so the field and the click target are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'upload'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        tvTitleBarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upload();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgUrl, "field 'img' and method 'selectVideo'");
        target.img = Utils.castView(view, R.id.imgUrl, "field 'img'", ImageView.class);
        imgUrlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectVideo();
            }
        });
        target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
        // The card and the imgUrl image both call selectVideo, so either one starts the same
        // selection.
        view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectVideo'");
        target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
        cardAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectVideo();
            }
        });
        target.desp = Utils.findRequiredViewAsType(source, R.id.desp, "field 'desp'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.title = null;
        target.img = null;
        target.proName = null;
        target.cardAdd = null;
        target.desp = null;

        // Removing the listeners drops their references to the former target, so the views no
        // longer reach the activity through them.
        tvTitleBarLeftClickView.setOnClickListener(null);
        tvTitleBarLeftClickView = null;
        tvTitleBarRightClickView.setOnClickListener(null);
        tvTitleBarRightClickView = null;
        imgUrlClickView.setOnClickListener(null);
        imgUrlClickView = null;
        cardAddClickView.setOnClickListener(null);
        cardAddClickView = null;
    }
}
