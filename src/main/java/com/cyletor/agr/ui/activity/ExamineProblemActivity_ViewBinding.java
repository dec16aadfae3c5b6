/*
 * Connects the examine-problem activity's fields to views in its layout and routes clicks from
 * five views to the activity. The constructor looks up each id in the source view tree, stores
 * typed references in the activity, and registers debouncing click listeners. unbind later nulls
 * the same fields and detaches those listeners. Every lookup must succeed, so binding can only
 * happen once the layout is in place, and unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ExamineProblemActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ExamineProblemActivity target;

  /**
   * Views that have click listeners are also kept here, so unbind can still detach their listeners
   * after the activity's own fields have been nulled.
   */
  private View btnAddQuestionsView;

  private View btnCloseProblemView;

  private View itemFarmingImgView;

  private View tvTitleBarLeftView;

  private View selectPhotoView;

  @UiThread
  public ExamineProblemActivity_ViewBinding(ExamineProblemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // attached or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineProblemActivity_ViewBinding(final ExamineProblemActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.problemClass = Utils.findRequiredViewAsType(source, R.id.problem_class, "field 'problemClass'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.taskDescribe = Utils.findRequiredViewAsType(source, R.id.task_describe, "field 'taskDescribe'", EditText.class);
    target.examineProLlNotarize = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_notarize, "field 'examineProLlNotarize'", LinearLayout.class);
    target.tvReplayMessage = Utils.findRequiredViewAsType(source, R.id.tv_replay_message, "field 'tvReplayMessage'", EditText.class);
    target.examineProLlReplyMessage = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_reply_message, "field 'examineProLlReplyMessage'", LinearLayout.class);
    // For clickable views the raw view is fetched first and then cast to the field's type, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_questions, "field 'btnAddQuestions' and method 'onClick'");
    target.btnAddQuestions = Utils.castView(view, R.id.btn_add_questions, "field 'btnAddQuestions'", Button.class);
    btnAddQuestionsView = view;
    // The listener captures the final target, which is why unbind must remove it; the debouncing
    // base class drops further clicks that arrive before it re-enables itself after the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_problem, "field 'btnCloseProblem' and method 'onClick'");
    target.btnCloseProblem = Utils.castView(view, R.id.btn_close_problem, "field 'btnCloseProblem'", Button.class);
    btnCloseProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.examineProLlSupply = Utils.findRequiredViewAsType(source, R.id.examine_pro_ll_supply, "field 'examineProLlSupply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_farming_img, "field 'itemFarmingImg', method 'onClick', and method 'showImg'");
    target.itemFarmingImg = Utils.castView(view, R.id.item_farming_img, "field 'itemFarmingImg'", ImageView.class);
    itemFarmingImgView = view;
    // A click on the image view runs onClick with this view first and then showImg, in that fixed
    // order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        target.showImg();
      }
    });
    target.itemFarmingSize = Utils.findRequiredViewAsType(source, R.id.item_farming_size, "field 'itemFarmingSize'", TextView.class);
    target.itemFarmingFl = Utils.findRequiredViewAsType(source, R.id.item_farming_fl, "field 'itemFarmingFl'", FrameLayout.class);
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onClick'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'selectPhoto', method 'onClick', and method 'showImg'");
    target.selectPhoto = Utils.castView(view, R.id.select_photo, "field 'selectPhoto'", TextView.class);
    selectPhotoView = view;
    // Same pairing as the image view: clicks on selectPhoto reach onClick first, then showImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        target.showImg();
      }
    });
    target.recyclerExaminePro = Utils.findRequiredViewAsType(source, R.id.recycler_examine_pro, "field 'recyclerExaminePro'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineProblemActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above trip on any later call.
    this.target = null;

    // Nulls every bound field so the activity no longer refers to views from its layout.
    target.problemClass = null;
    target.tvQuestionTime = null;
    target.taskName = null;
    target.taskDescribe = null;
    target.examineProLlNotarize = null;
    target.tvReplayMessage = null;
    target.examineProLlReplyMessage = null;
    target.btnAddQuestions = null;
    target.btnCloseProblem = null;
    target.examineProLlSupply = null;
    target.itemFarmingImg = null;
    target.itemFarmingSize = null;
    target.itemFarmingFl = null;
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.layoutTitle = null;
    target.selectPhoto = null;
    target.recyclerExaminePro = null;

    // Listeners are removed as well as the references dropped, because each listener still reaches
    // the activity through target.
    btnAddQuestionsView.setOnClickListener(null);
    btnAddQuestionsView = null;
    btnCloseProblemView.setOnClickListener(null);
    btnCloseProblemView = null;
    itemFarmingImgView.setOnClickListener(null);
    itemFarmingImgView = null;
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
  }
}
