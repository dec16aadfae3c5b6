/*
 * Connects ExpertReplyActivity's view fields to views in its layout. Clicks on the left title
 * view, the submit text and the add-file image go to the activity's closeBack, submit and
 * addOrDeleteFile methods. The constructor does every lookup at once, and unbind reverses it. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ExpertReplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ExpertReplyActivity target;

  /**
   * The three View fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View tvTitleBarLeftView;

  private View tvExpertReplySubmitView;

  private View addFileView;

  @UiThread
  public ExpertReplyActivity_ViewBinding(ExpertReplyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertReplyActivity_ViewBinding(final ExpertReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, with the
    // quoted description in the message. A layout missing any of these ids therefore fails here
    // instead of later with a null field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind removes the listener. The debouncing base class drops a click that
    // arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LinearLayout.class);
    target.rbExpertReplyHigh = Utils.findRequiredViewAsType(source, R.id.rb_expert_reply_high, "field 'rbExpertReplyHigh'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbExpertReplyMedium = Utils.findRequiredViewAsType(source, R.id.rb_expert_reply_medium, "field 'rbExpertReplyMedium'", RadioButton.class);
    target.rbExpertReplyLow = Utils.findRequiredViewAsType(source, R.id.rb_expert_reply_low, "field 'rbExpertReplyLow'", RadioButton.class);
    target.ExpertReplyGuide = Utils.findRequiredViewAsType(source, R.id.tv_expert_reply_guide, "field 'ExpertReplyGuide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_reply_submit, "field 'tvExpertReplySubmit' and method 'submit'");
    target.tvExpertReplySubmit = Utils.castView(view, R.id.tv_expert_reply_submit, "field 'tvExpertReplySubmit'", TextView.class);
    tvExpertReplySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFile, "field 'addFile' and method 'addOrDeleteFile'");
    target.addFile = Utils.castView(view, R.id.addFile, "field 'addFile'", ImageView.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrDeleteFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertReplyActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.landFrame = null;
    target.state = null;
    target.rbExpertReplyHigh = null;
    target.radioGroup = null;
    target.rbExpertReplyMedium = null;
    target.rbExpertReplyLow = null;
    target.ExpertReplyGuide = null;
    target.tvExpertReplySubmit = null;
    target.addFile = null;

    // Listeners are cleared through these saved references, because the target's fields are
    // already null at this point.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvExpertReplySubmitView.setOnClickListener(null);
    tvExpertReplySubmitView = null;
    addFileView.setOnClickListener(null);
    addFileView = null;
  }
}
