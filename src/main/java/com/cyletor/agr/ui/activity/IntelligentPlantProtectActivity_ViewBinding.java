/*
 * Looks up the activity's views under a given root, stores them in the activity's fields, and
 * wires click handlers for four of them: closing, choosing a time, submitting and adding a photo.
 * The constructor must run before unbind. After that, both the activity and this object hold the
 * views until unbind clears them. Unbind may run only once, because the cleared target field marks
 * the binding as spent.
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

public class IntelligentPlantProtectActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until unbind sets it to
   * null.
   */
  private IntelligentPlantProtectActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View titleBarLeftView;
  private View useTime0View;
  private View submitView;
  private View addPhoto1View;

  @UiThread
  public IntelligentPlantProtectActivity_ViewBinding(IntelligentPlantProtectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPlantProtectActivity_ViewBinding(final IntelligentPlantProtectActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be stored in a field and also given
    // a listener.
    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description string names both the field and the handler, so an error for a missing view
    // identifies which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // A debouncing listener suppresses rapid repeated taps, so the back action is not triggered
    // twice by a double tap.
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
    view = Utils.findRequiredView(source, R.id.use_time0, "field 'useTime0' and method 'clickView'");
    target.useTime0 = Utils.castView(view, R.id.use_time0, "field 'useTime0'", TextView.class);
    useTime0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the clicked view, so clickView can tell
        // which view was tapped.
        target.clickView(p0);
      }
    });
    // These input fields only get field bindings; their text is read by the activity itself, not
    // through any listener here.
    target.drugName1 = Utils.findRequiredViewAsType(source, R.id.drugName1, "field 'drugName1'", EditText.class);
    target.drugCountName1 = Utils.findRequiredViewAsType(source, R.id.drugCountName1, "field 'drugCountName1'", EditText.class);
    target.PestsName1 = Utils.findRequiredViewAsType(source, R.id.PestsName1, "field 'PestsName1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit' and method 'submit'");
    target.tvIntelligentGuidanceSubmit = Utils.castView(view, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1' and method 'addPhoto'");
    target.tvIntelligentGuidanceAddPhoto1 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1'", TextView.class);
    addPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    // Bound as a field only, with no click handler; the activity supplies its adapter.
    target.rvIntelligentGuidancePhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo1, "field 'rvIntelligentGuidancePhoto1'", RecyclerView.class);
    target.layoutIntelligentEnvironment = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_environment, "field 'layoutIntelligentEnvironment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentPlantProtectActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling every bound field lets the views be released along with the layout, instead of the
    // activity keeping them alive.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.layoutAddStandard = null;
    target.tvIntelligentGuidanceName = null;
    target.layoutIntelligentControl = null;
    target.layoutIntelligentGuidanceDevice = null;
    target.useTime0 = null;
    target.drugName1 = null;
    target.drugCountName1 = null;
    target.PestsName1 = null;
    target.tvIntelligentGuidanceSubmit = null;
    target.tvIntelligentGuidanceAddPhoto1 = null;
    target.rvIntelligentGuidancePhoto1 = null;
    target.layoutIntelligentEnvironment = null;

    // Each anonymous listener captures target, so detaching it drops the views' references back to
    // the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    useTime0View.setOnClickListener(null);
    useTime0View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addPhoto1View.setOnClickListener(null);
    addPhoto1View = null;
  }
}
