/*
 * Binds IntelligentSeedlingSoilActivity to its layout. The constructor finds each bound view by ID
 * under the given root, casts it into the matching activity field, and attaches click listeners
 * that call closeBack, addPhoto and submit. unbind reverses this by clearing the fields and
 * detaching those listeners, and it may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class IntelligentSeedlingSoilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private IntelligentSeedlingSoilActivity target;

  /**
   * This field and the next two keep the three clickable views so unbind can detach their
   * listeners.
   */
  private View view2131297803;

  private View view2131297663;

  private View view2131297670;

  @UiThread
  public IntelligentSeedlingSoilActivity_ViewBinding(IntelligentSeedlingSoilActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentSeedlingSoilActivity_ViewBinding(final IntelligentSeedlingSoilActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field description, when the ID is absent or the
    // view has another type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // For views that also carry a click method, the view is fetched once, cast into the field,
    // kept, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single closeBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutAddStandard = Utils.findRequiredViewAsType(source, R.id.layout_add_standard, "field 'layoutAddStandard'", LinearLayout.class);
    target.tvIntelligentGuidanceName = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_guidance_name, "field 'tvIntelligentGuidanceName'", TextView.class);
    target.layoutIntelligentControl = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_control, "field 'layoutIntelligentControl'", LinearLayout.class);
    target.layoutIntelligentGuidanceDevice = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_guidance_device, "field 'layoutIntelligentGuidanceDevice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1' and method 'addPhoto'");
    target.tvIntelligentGuidanceAddPhoto1 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1'", TextView.class);
    view2131297663 = view;
    // Same debounced pattern, calling addPhoto.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    target.rvIntelligentGuidancePhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo1, "field 'rvIntelligentGuidancePhoto1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit' and method 'submit'");
    target.tvIntelligentGuidanceSubmit = Utils.castView(view, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit'", TextView.class);
    view2131297670 = view;
    // Same debounced pattern, calling submit, so a double tap starts only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.et_intelligent_guidance_description, "field 'desc'", EditText.class);
    target.layoutIntelligentEnvironment = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_environment, "field 'layoutIntelligentEnvironment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentSeedlingSoilActivity target = this.target;
    // A second unbind fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity is no longer held even though the steps below still run.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.layoutAddStandard = null;
    target.tvIntelligentGuidanceName = null;
    target.layoutIntelligentControl = null;
    target.layoutIntelligentGuidanceDevice = null;
    target.tvIntelligentGuidanceAddPhoto1 = null;
    target.rvIntelligentGuidancePhoto1 = null;
    target.tvIntelligentGuidanceSubmit = null;
    target.desc = null;
    target.layoutIntelligentEnvironment = null;

    // Detaching each listener drops its reference to the activity; the kept view is then released.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
  }
}
