/*
 * Butter Knife view binding for MachineVisionActivity. The constructor looks up each required view
 * by id under a root view, stores it in the activity's fields, and attaches debounced click
 * handlers: the left title view calls closeBack, and both the right title view and the add card
 * call selectPhoto. unbind reverses this once, clearing the activity fields and detaching the
 * handlers. A second unbind throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class MachineVisionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private MachineVisionActivity target;

  /**
   * Clickable views are also kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View titleBarLeftView;

  private View titleBarRightView;

  private View cardAddView;

  @UiThread
  public MachineVisionActivity_ViewBinding(MachineVisionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineVisionActivity_ViewBinding(final MachineVisionActivity target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // The description string is used only in the exception message Butter Knife throws when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so closeBack is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'selectPhoto'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", TextView.class);
    // This is the second view routed to selectPhoto, so tapping the card and tapping the right
    // title do the same thing.
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectPhoto'");
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    cardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rbBotany = Utils.findRequiredViewAsType(source, R.id.rb_botany, "field 'rbBotany'", RadioButton.class);
    target.rbZoology = Utils.findRequiredViewAsType(source, R.id.rb_zoology, "field 'rbZoology'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineVisionActivity target = this.target;
    // The reference is taken into a local and the field is nulled first, so any later call to
    // unbind fails fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.imgUrl = null;
    target.img = null;
    target.proName = null;
    target.Title = null;
    target.cardAdd = null;
    target.progressBar = null;
    target.rbBotany = null;
    target.rbZoology = null;
    target.group = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    cardAddView.setOnClickListener(null);
    cardAddView = null;
  }
}
