/*
 * Connects a MyFarmlandPlotDetailsActivity to its layout. The constructor finds each annotated
 * view by id under a root view, stores it in the matching field of the activity, and routes clicks
 * on the title bar's left view to closeBack. unbind undoes all of this and may run only once per
 * binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

public class MyFarmlandPlotDetailsActivity_ViewBinding implements Unbinder {
    private MyFarmlandPlotDetailsActivity target;

    private View view2131297803;

    @UiThread
    public MyFarmlandPlotDetailsActivity_ViewBinding(MyFarmlandPlotDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFarmlandPlotDetailsActivity_ViewBinding(final MyFarmlandPlotDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.community_container_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
        // The clicked view is kept so that unbind can detach its listener later.
        view2131297803 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls closeBack
        // only once.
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
        MyFarmlandPlotDetailsActivity target = this.target;
        // target is cleared below, so a second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.landFrame = null;
        target.tabLayout = null;
        target.communityContainerTabContainer = null;
        target.viewPager = null;
        target.activityMain = null;
        target.tvTitleBarCenter = null;

        // Removing the listener drops the anonymous listener's reference to the activity, which it
        // captured as target.
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
    }
}
