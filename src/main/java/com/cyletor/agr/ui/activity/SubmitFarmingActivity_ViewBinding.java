/*
 * Binds SubmitFarmingActivity's five view fields from a view tree and sends clicks on the left
 * title bar view to closeBack. Construction finds each required view, casts it to its field type
 * and keeps the one listener view, so unbind() can later clear the fields and detach that
 * listener. unbind() may run only once after a successful bind.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class SubmitFarmingActivity_ViewBinding implements Unbinder {
    private SubmitFarmingActivity target;

    /**
     * Kept only because it carries a listener that unbind() must remove; the other views need no
     * reference here.
     */
    private View titleBarLeftView;

    @UiThread
    public SubmitFarmingActivity_ViewBinding(SubmitFarmingActivity target) {
        // Looks in the window's decor view, so the content view has to be in place before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitFarmingActivity_ViewBinding(final SubmitFarmingActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        titleBarLeftView = view;
        // Rapid repeated taps are debounced, so closeBack is called once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitFarmingActivity target = this.target;
        // A null target means unbind() already ran, and calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.txt = null;

        // The listener captured the activity, so removing it drops that last link from the view
        // back to the activity.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
