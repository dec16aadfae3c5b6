/*
 * Binds MyCampusActivity's view fields and its two click handlers in the Butter Knife manner. The
 * constructor finds every view by id in the source view and assigns it to the activity's field. It
 * wires the back title view to closeBack and the campus image to showImg through debouncing
 * listeners. unbind nulls those fields and detaches both listeners.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.cyletor.agr.R;
import com.cyletor.agr.view.spinner.NiceSpinner;

public class MyCampusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes a second unbind throw.
     */
    private MyCampusActivity target;
    private View tvTitleBarLeftView;
    private View imgCampusView;

    @UiThread
    public MyCampusActivity_ViewBinding(MyCampusActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCampusActivity_ViewBinding(final MyCampusActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The view is found once and then cast, so the field and the listener share one instance
        // that unbind can detach.
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftView = view;
        // Debounced: clicks are dropped until the listener re-enables itself on the main thread,
        // so a double tap calls closeBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.nspTitleBarRight = Utils.findRequiredViewAsType(source, R.id.nsp_title_bar_right, "field 'nspTitleBarRight'", NiceSpinner.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.tvCampusIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_campus_introduce, "field 'tvCampusIntroduce'", TextView.class);
        // A missing id or a wrong view type throws here, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.img_campus, "field 'imgCampus' and method 'showImg'");
        target.imgCampus = Utils.castView(view, R.id.img_campus, "field 'imgCampus'", ImageView.class);
        imgCampusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showImg();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Fields are nulled before listeners are removed. After this, neither the activity nor the
        // two views hold references through the binder.
        MyCampusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitleBarCenter = null;
            target.tvTitleBarLeft = null;
            target.tvTitleBarRight = null;
            target.nspTitleBarRight = null;
            target.layoutTitle = null;
            target.mMapView = null;
            target.tvCampusIntroduce = null;
            target.imgCampus = null;

            tvTitleBarLeftView.setOnClickListener(null);
            tvTitleBarLeftView = null;
            imgCampusView.setOnClickListener(null);
            imgCampusView = null;
        }
    }
}
