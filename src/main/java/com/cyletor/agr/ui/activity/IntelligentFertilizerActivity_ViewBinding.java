/*
 * Attaches IntelligentFertilizerActivity to its layout's views and wires their click handlers, and
 * later releases both. The constructor resolves each view by resource id in a source tree, casts
 * it and stores it into an activity field; views that react to taps are looked up raw, cast,
 * remembered in a private field here and given a debounced listener. Sixteen views get listeners:
 * the title-bar left text calls closeBack, the submit text calls submit, and fourteen others, two
 * time texts plus twelve reduce/add icons, all call clickView with the tapped view. The layout has
 * two groups of three rows, suffixed 1 to 3 and 11 to 31, each row with a type-name field, a count
 * field between reduce and add icons, and a LinearLayout. Build it on the UI thread after the
 * layout exists, and call unbind exactly once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class IntelligentFertilizerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private IntelligentFertilizerActivity target;

  /**
   * One field per view that gets a listener, sixteen in all; unbind uses them to detach listeners,
   * since it nulls the activity's own fields first.
   */
  private View tvTitleBarLeftView;
  private View useTimeView;
  private View ivReduce1View;
  private View ivAdd1View;
  private View ivReduce2View;
  private View ivAdd2View;
  private View ivReduce3View;
  private View ivAdd3View;
  private View submitView;
  private View useTime1View;
  private View ivReduce11View;
  private View ivAdd11View;
  private View ivReduce21View;
  private View ivAdd21View;
  private View ivReduce31View;
  private View ivAdd31View;

  @UiThread
  public IntelligentFertilizerActivity_ViewBinding(IntelligentFertilizerActivity target) {
    // Searches from the window's decor view, so setContentView must have run already or the first
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentFertilizerActivity_ViewBinding(final IntelligentFertilizerActivity target,
      View source) {
    // Assigned first, so if a later lookup throws, the fields bound before it remain set on the
    // activity.
    this.target = target;

    View view;
    // A missing id or wrong widget class raises IllegalStateException with this quoted description
    // in the message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Found without a cast first because the same view object is needed for the listener and for
    // the field unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener ignores rapid repeat taps, so closeBack is not reached twice by a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutAddStandard = Utils.findRequiredViewAsType(source, R.id.layout_add_standard, "field 'layoutAddStandard'", LinearLayout.class);
    target.tvIntelligentGuidanceName = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_guidance_name, "field 'tvIntelligentGuidanceName'", TextView.class);
    target.layoutIntelligentControl = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_control, "field 'layoutIntelligentControl'", LinearLayout.class);
    target.layoutIntelligentGuidanceDevice = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_guidance_device, "field 'layoutIntelligentGuidanceDevice'", LinearLayout.class);
    // This time text shares the clickView handler with the icons, so clickView must branch on the
    // tapped view's id to tell a time tap from a count change.
    view = Utils.findRequiredView(source, R.id.use_time, "field 'useTime' and method 'clickView'");
    target.useTime = Utils.castView(view, R.id.use_time, "field 'useTime'", TextView.class);
    useTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // First group, first row: the type-name field, then reduce icon, count field and add icon;
    // rows 2 and 3 repeat this shape with their own ids.
    target.typeName1 = Utils.findRequiredViewAsType(source, R.id.typeName1, "field 'typeName1'", EditText.class);
    // Each reduce and add icon passes itself to clickView, which identifies the row and direction
    // from the view's id alone.
    view = Utils.findRequiredView(source, R.id.iv_reduce1, "field 'ivReduce1' and method 'clickView'");
    target.ivReduce1 = Utils.castView(view, R.id.iv_reduce1, "field 'ivReduce1'", ImageView.class);
    ivReduce1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Count fields are EditTexts with no listener, so they are plain field assignments and unbind
    // only nulls them.
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'clickView'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", ImageView.class);
    ivAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.typeName2 = Utils.findRequiredViewAsType(source, R.id.typeName2, "field 'typeName2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce2, "field 'ivReduce2' and method 'clickView'");
    target.ivReduce2 = Utils.castView(view, R.id.iv_reduce2, "field 'ivReduce2'", ImageView.class);
    ivReduce2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'clickView'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
    ivAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.typeName3 = Utils.findRequiredViewAsType(source, R.id.typeName3, "field 'typeName3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce3, "field 'ivReduce3' and method 'clickView'");
    target.ivReduce3 = Utils.castView(view, R.id.iv_reduce3, "field 'ivReduce3'", ImageView.class);
    ivReduce3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'clickView'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
    ivAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Submit is bound between the two groups; position in the sequence only matters for which
    // fields are already set if a later lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit' and method 'submit'");
    target.tvIntelligentGuidanceSubmit = Utils.castView(view, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit'", TextView.class);
    submitView = view;
    // Unlike the row controls, submit takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    // Row containers for the first group, bound without listeners.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    // Second group begins with its own time text, also routed to clickView, so that handler sees
    // two distinct time views.
    view = Utils.findRequiredView(source, R.id.use_time1, "field 'useTime1' and method 'clickView'");
    target.useTime1 = Utils.castView(view, R.id.use_time1, "field 'useTime1'", TextView.class);
    useTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Rows of the second group use suffixes 11, 21 and 31, each followed by its container, unlike
    // the first group whose containers are bound together above.
    target.typeName11 = Utils.findRequiredViewAsType(source, R.id.typeName11, "field 'typeName11'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce11, "field 'ivReduce11' and method 'clickView'");
    target.ivReduce11 = Utils.castView(view, R.id.iv_reduce11, "field 'ivReduce11'", ImageView.class);
    ivReduce11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvCount11 = Utils.findRequiredViewAsType(source, R.id.tv_count11, "field 'tvCount11'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add11, "field 'ivAdd11' and method 'clickView'");
    target.ivAdd11 = Utils.castView(view, R.id.iv_add11, "field 'ivAdd11'", ImageView.class);
    ivAdd11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Container of the first row of the second group; no listener, so unbind just nulls it.
    target.line11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'line11'", LinearLayout.class);
    target.typeName21 = Utils.findRequiredViewAsType(source, R.id.typeName21, "field 'typeName21'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce21, "field 'ivReduce21' and method 'clickView'");
    target.ivReduce21 = Utils.castView(view, R.id.iv_reduce21, "field 'ivReduce21'", ImageView.class);
    ivReduce21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvCount21 = Utils.findRequiredViewAsType(source, R.id.tv_count21, "field 'tvCount21'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add21, "field 'ivAdd21' and method 'clickView'");
    target.ivAdd21 = Utils.castView(view, R.id.iv_add21, "field 'ivAdd21'", ImageView.class);
    ivAdd21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.line21 = Utils.findRequiredViewAsType(source, R.id.line21, "field 'line21'", LinearLayout.class);
    target.typeName31 = Utils.findRequiredViewAsType(source, R.id.typeName31, "field 'typeName31'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce31, "field 'ivReduce31' and method 'clickView'");
    target.ivReduce31 = Utils.castView(view, R.id.iv_reduce31, "field 'ivReduce31'", ImageView.class);
    ivReduce31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvCount31 = Utils.findRequiredViewAsType(source, R.id.tv_count31, "field 'tvCount31'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add31, "field 'ivAdd31' and method 'clickView'");
    target.ivAdd31 = Utils.castView(view, R.id.iv_add31, "field 'ivAdd31'", ImageView.class);
    ivAdd31View = view;
    // Last of the fourteen clickView listeners; each one captures the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.line31 = Utils.findRequiredViewAsType(source, R.id.line31, "field 'line31'", LinearLayout.class);
    // Bound last here; a missing id for it would throw after every other field and listener was
    // already set.
    target.layoutIntelligentEnvironment = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_environment, "field 'layoutIntelligentEnvironment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally because the field is cleared right after the check.
    IntelligentFertilizerActivity target = this.target;
    // A repeated unbind throws instead of releasing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so any later unbind call hits the check above.
    this.target = null;

    // Every activity field bound in the constructor is nulled, views with and without listeners
    // alike, so the activity holds no views of a torn-down layout.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.layoutAddStandard = null;
    target.tvIntelligentGuidanceName = null;
    target.layoutIntelligentControl = null;
    target.layoutIntelligentGuidanceDevice = null;
    target.useTime = null;
    target.typeName1 = null;
    target.ivReduce1 = null;
    target.tvCount1 = null;
    target.ivAdd1 = null;
    target.typeName2 = null;
    target.ivReduce2 = null;
    target.tvCount2 = null;
    target.ivAdd2 = null;
    target.typeName3 = null;
    target.ivReduce3 = null;
    target.tvCount3 = null;
    target.ivAdd3 = null;
    target.tvIntelligentGuidanceSubmit = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.useTime1 = null;
    target.typeName11 = null;
    target.ivReduce11 = null;
    target.tvCount11 = null;
    target.ivAdd11 = null;
    target.line11 = null;
    target.typeName21 = null;
    target.ivReduce21 = null;
    target.tvCount21 = null;
    target.ivAdd21 = null;
    target.line21 = null;
    target.typeName31 = null;
    target.ivReduce31 = null;
    target.tvCount31 = null;
    target.ivAdd31 = null;
    target.line31 = null;
    target.layoutIntelligentEnvironment = null;

    // Each listener is removed through this object's own view fields, because the matching
    // activity fields were nulled above; removing it frees the listener and its captured activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    useTimeView.setOnClickListener(null);
    useTimeView = null;
    ivReduce1View.setOnClickListener(null);
    ivReduce1View = null;
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    ivReduce2View.setOnClickListener(null);
    ivReduce2View = null;
    ivAdd2View.setOnClickListener(null);
    ivAdd2View = null;
    ivReduce3View.setOnClickListener(null);
    ivReduce3View = null;
    ivAdd3View.setOnClickListener(null);
    ivAdd3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // The second group's seven listeners are released the same way as the first group's.
    useTime1View.setOnClickListener(null);
    useTime1View = null;
    ivReduce11View.setOnClickListener(null);
    ivReduce11View = null;
    ivAdd11View.setOnClickListener(null);
    ivAdd11View = null;
    ivReduce21View.setOnClickListener(null);
    ivReduce21View = null;
    ivAdd21View.setOnClickListener(null);
    ivAdd21View = null;
    ivReduce31View.setOnClickListener(null);
    ivReduce31View = null;
    ivAdd31View.setOnClickListener(null);
    ivAdd31View = null;
  }
}
