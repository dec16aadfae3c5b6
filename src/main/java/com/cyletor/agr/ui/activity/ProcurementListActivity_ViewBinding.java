/*
 * Connects ProcurementListActivity to its window. A required lookup finds the left title-bar view
 * and gives it a debounced click listener that calls closeBack, and unbind removes that listener
 * again.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ProcurementListActivity_ViewBinding implements Unbinder
{
    private ProcurementListActivity target;
    /**
     * Kept only so that unbind can reach the view again and detach its listener.
     */
    private View view2131297803;

    @UiThread
    public ProcurementListActivity_ViewBinding(ProcurementListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProcurementListActivity_ViewBinding(final ProcurementListActivity target, View source)
    {
        this.target = target;
        View view;
        // A required lookup, so a layout without tv_title_bar_left fails binding instead of
        // leaving the tap unhandled.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'closeBack'");
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.closeBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297803.setOnClickListener(null);
        view2131297803 = null;

    }
}
