/*
 * Connects LandDetailActivity's closeBack handler to the R.id.tv_title_bar_left view. The
 * constructor finds the view, keeps it in view2131297803 and sets a click listener on it. unbind()
 * later detaches that listener and drops both references.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class LandDetailActivity_ViewBinding implements Unbinder {
    private LandDetailActivity target;

    private View view2131297803;

    @UiThread
    public LandDetailActivity_ViewBinding(LandDetailActivity target) {
        // Searches the whole window's decor view, so it must run after the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandDetailActivity_ViewBinding(final LandDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no
        // R.id.tv_title_bar_left.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297803.setOnClickListener(null);
        view2131297803 = null;
    }
}
