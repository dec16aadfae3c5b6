/*
 * Wires an IntelligentGuidanceActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and attaches click listeners that forward
 * to the activity's handler methods. The eight clickable views are also kept in this object's own
 * fields so that unbind can later remove their listeners. unbind clears every activity field
 * assigned here and each stored listener. It may run only once per binding, because the first call
 * drops the target reference and a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;

/**
 * Holds the bound activity and the clickable views; target is non-null only between construction
 * and the first unbind call.
 */
public class IntelligentGuidanceActivity_ViewBinding implements Unbinder {
  private IntelligentGuidanceActivity target;

  /**
   * This field and the seven below each keep one view that was given a click listener, so unbind
   * can detach it; nothing else here reads them.
   */
  private View view2131297803;

  private View view2131296310;

  private View view2131297668;

  private View view2131297663;

  private View view2131297664;

  private View view2131297665;

  private View view2131297666;

  private View view2131297670;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public IntelligentGuidanceActivity_ViewBinding(IntelligentGuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source, so any ancestor that contains all the ids will do. A missing
   * id, or a view of another class, makes the library throw with the quoted field text in its
   * message, and any fields assigned before that point stay set.
   */
  @UiThread
  public IntelligentGuidanceActivity_ViewBinding(final IntelligentGuidanceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call and is used for views that need no
    // listener.
    target.layoutIntelligentGuidanceRecording = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_guidance_recording, "field 'layoutIntelligentGuidanceRecording'", LinearLayout.class);
    target.layoutAddStandard = Utils.findRequiredViewAsType(source, R.id.layout_add_standard, "field 'layoutAddStandard'", LinearLayout.class);
    target.layoutIntelligentGuidanceDevice = Utils.findRequiredViewAsType(source, R.id.layout_intelligent_guidance_device, "field 'layoutIntelligentGuidanceDevice'", LinearLayout.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views are first fetched as a plain View so the same reference can be cast into the
    // field, stored in a listener field and given the listener. The description names both the
    // field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // DebouncingOnClickListener drops a click that arrives while the library's debounce is still
    // disabled from an earlier click, so a fast double tap calls closeBack once. The anonymous
    // class captures the final target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    // Tapping the album area forwards to startVideo; the album image itself is bound separately
    // above and has no listener.
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'startVideo'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startVideo();
      }
    });
    target.tvIntelligentGuidanceName = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_guidance_name, "field 'tvIntelligentGuidanceName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_guidance_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_recommend, "field 'tvIntelligentGuidanceRecommend' and method 'openFile'");
    target.tvIntelligentGuidanceRecommend = Utils.castView(view, R.id.tv_intelligent_guidance_recommend, "field 'tvIntelligentGuidanceRecommend'", TextView.class);
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFile();
      }
    });
    // All four add-photo buttons call the same selectPhoto handler and pass the clicked view, so
    // the activity has to tell them apart from v, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1' and method 'selectPhoto'");
    target.tvIntelligentGuidanceAddPhoto1 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo1, "field 'tvIntelligentGuidanceAddPhoto1'", TextView.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto(v);
      }
    });
    // Each add-photo button is followed by its own RecyclerView, which gives four button-and-list
    // pairs numbered 1 to 4.
    target.rvIntelligentGuidancePhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo1, "field 'rvIntelligentGuidancePhoto1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo2, "field 'tvIntelligentGuidanceAddPhoto2' and method 'selectPhoto'");
    target.tvIntelligentGuidanceAddPhoto2 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo2, "field 'tvIntelligentGuidanceAddPhoto2'", TextView.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto(v);
      }
    });
    target.rvIntelligentGuidancePhoto2 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo2, "field 'rvIntelligentGuidancePhoto2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo3, "field 'tvIntelligentGuidanceAddPhoto3' and method 'selectPhoto'");
    target.tvIntelligentGuidanceAddPhoto3 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo3, "field 'tvIntelligentGuidanceAddPhoto3'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto(v);
      }
    });
    target.rvIntelligentGuidancePhoto3 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo3, "field 'rvIntelligentGuidancePhoto3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_add_photo4, "field 'tvIntelligentGuidanceAddPhoto4' and method 'selectPhoto'");
    target.tvIntelligentGuidanceAddPhoto4 = Utils.castView(view, R.id.tv_intelligent_guidance_add_photo4, "field 'tvIntelligentGuidanceAddPhoto4'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhoto(v);
      }
    });
    target.rvIntelligentGuidancePhoto4 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo4, "field 'rvIntelligentGuidancePhoto4'", RecyclerView.class);
    target.etIntelligentGuidanceDescription = Utils.findRequiredViewAsType(source, R.id.et_intelligent_guidance_description, "field 'etIntelligentGuidanceDescription'", EditText.class);
    // Submit forwards to submit with no arguments, so the activity itself must read the
    // description text and the photo lists.
    view = Utils.findRequiredView(source, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit' and method 'submit'");
    target.tvIntelligentGuidanceSubmit = Utils.castView(view, R.id.tv_intelligent_guidance_submit, "field 'tvIntelligentGuidanceSubmit'", TextView.class);
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    // These last lookups finish the activity fields; any field added here must also be nulled in
    // unbind, or the activity keeps a stale view reference.
    target.growthLayout = Utils.findRequiredViewAsType(source, R.id.growthLayout, "field 'growthLayout'", LinearLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
    target.expertName = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'expertName'", TextView.class);
    target.expertTime = Utils.findRequiredViewAsType(source, R.id.expertTime, "field 'expertTime'", TextView.class);
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertLayout'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.deviceFrame = Utils.findRequiredViewAsType(source, R.id.deviceFrame, "field 'deviceFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentGuidanceActivity target = this.target;
    // A second unbind fails fast with IllegalStateException instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, which is exactly what the null check above
    // tests on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree. Activity code that
    // reads these fields after unbind gets null, not the old views.
    target.layoutIntelligentGuidanceRecording = null;
    target.layoutAddStandard = null;
    target.layoutIntelligentGuidanceDevice = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.mVideoView = null;
    target.albumImage = null;
    target.albumLayout = null;
    target.tvIntelligentGuidanceName = null;
    target.tvState = null;
    target.tvIntelligentGuidanceRecommend = null;
    target.tvIntelligentGuidanceAddPhoto1 = null;
    target.rvIntelligentGuidancePhoto1 = null;
    target.tvIntelligentGuidanceAddPhoto2 = null;
    target.rvIntelligentGuidancePhoto2 = null;
    target.tvIntelligentGuidanceAddPhoto3 = null;
    target.rvIntelligentGuidancePhoto3 = null;
    target.tvIntelligentGuidanceAddPhoto4 = null;
    target.rvIntelligentGuidancePhoto4 = null;
    target.etIntelligentGuidanceDescription = null;
    target.tvIntelligentGuidanceSubmit = null;
    target.growthLayout = null;
    target.recommendLayout = null;
    target.expertName = null;
    target.expertTime = null;
    target.expertLayout = null;
    target.layoutVideo = null;
    target.deviceFrame = null;

    // Removing each listener drops that anonymous listener's reference to the activity, and then
    // the holding field is cleared. This list must match the eight views given listeners in the
    // constructor; a view left out keeps the activity reachable through its listener.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
  }
}
