/*
 * Connects GreenhouseDeviceActivity's indicator, pager and title-bar views to its fields, and
 * undoes the connection. The left and right title views also get debounced listeners that call
 * closeBack and setMore, and those views are kept for unbinding. unbind clears the six fields and
 * both listeners and may be called only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GreenhouseDeviceActivity_ViewBinding implements Unbinder{
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private GreenhouseDeviceActivity target;

    /**
     * The two title views that carry listeners, kept so unbind can detach them.
     */
    private View view2131297803;
    private View view2131297804;

    @UiThread
    public GreenhouseDeviceActivity_ViewBinding(GreenhouseDeviceActivity target){
        // Uses the decor view as the root, so each lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GreenhouseDeviceActivity_ViewBinding(final GreenhouseDeviceActivity target, View source){
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_greenhouse, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_greenhouse, "field 'mViewPager'", ViewPager.class);
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.closeBack();
            }
        });
        // The right title becomes clickable here, and its clicks reach setMore, which opens the
        // popup menu.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'setMore'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view2131297804 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.setMore();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        GreenhouseDeviceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;

        // Detaching the listeners drops the views' references to the activity.
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
    }
}
