/*
 * Connects ProtocolActivity to its window. A required lookup finds the left title-bar view and
 * attaches a debounced listener that calls closeBack; unbind detaches it and may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ProtocolActivity_ViewBinding implements Unbinder
{
    private ProtocolActivity target;
    /**
     * Kept only so that unbind can reach the clicked view again and remove its listener.
     */
    private View view2131297803;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target)
    {
        // The decor view lets the lookup search the whole window, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source)
    {
        this.target = target;
        View view;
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
        // A second unbind throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297803.setOnClickListener(null);
        view2131297803 = null;

    }
}
