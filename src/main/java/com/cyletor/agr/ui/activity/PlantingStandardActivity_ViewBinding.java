/*
 * Connects PlantingStandardActivity to its layout. The constructor looks up each view under a
 * source view, stores it in the activity's matching field and hooks the left title-bar view to
 * closeBack; unbind reverses this. Every lookup is required, so a layout missing any of these ids
 * fails at binding time rather than leaving a null field. unbind can run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class PlantingStandardActivity_ViewBinding implements Unbinder
{
    private PlantingStandardActivity target;
    /**
     * Holds the left title-bar view so that unbind can remove its click listener after the
     * activity's own field has been nulled.
     */
    private View view2131297803;

    @UiThread
    public PlantingStandardActivity_ViewBinding(PlantingStandardActivity target)
    {
        // Using the window's decor view as the source searches the whole activity hierarchy, so
        // the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantingStandardActivity_ViewBinding(final PlantingStandardActivity target, View source)
    {
        this.target = target;
        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // One lookup serves both the field and the click handler, so the view the field points to
        // is the one that gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        view2131297803 = view;
        // Debounced so that rapid repeat taps do not each call closeBack.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
        target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
        target.layBox = Utils.findRequiredViewAsType(source, R.id.layBox, "field 'layBox'", RelativeLayout.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.Recycler = Utils.findRequiredViewAsType(source, R.id.Recycler, "field 'Recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PlantingStandardActivity target = this.target;
        // A second unbind throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the binding no longer holds the activity.
        this.target = null;

        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.albumImage = null;
        target.albumLayout = null;
        target.layoutContainer = null;
        target.layBox = null;
        target.card = null;
        target.cardView = null;
        target.Recycler = null;

        // The listener is removed through the kept view, because the activity's tvTitleBarLeft was
        // already nulled above.
        view2131297803.setOnClickListener(null);
        view2131297803 = null;

    }
}
