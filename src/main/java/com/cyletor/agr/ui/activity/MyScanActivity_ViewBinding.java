/*
 * Connects a MyScanActivity to its layout. The constructor stores the three title bar views and
 * the scanner view in the activity's fields, and routes clicks on the left title view to
 * closeBack. unbind nulls those fields, removes the listener, and refuses a second call by
 * throwing.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyletor.agr.R;

public class MyScanActivity_ViewBinding implements Unbinder {
    private MyScanActivity target;

    private View view2131297803;

    @UiThread
    public MyScanActivity_ViewBinding(MyScanActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its content
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyScanActivity_ViewBinding(final MyScanActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The left title view is both a field and a click target, so it is looked up once and the
        // error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        // castView throws if the found view is not a TextView.
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        // Kept so that unbind can detach the click listener.
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyScanActivity target = this.target;
        // The first unbind clears target, so repeating it throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.zxingview = null;

        // Drops the listener, which holds the activity as target, from the view.
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
    }
}
