/*
 * Looks up 13 views of the activity by id and assigns them to its fields. For the left title, the
 * add card and the submit button it also attaches click listeners that call closeBack, selectPhoto
 * and finishFarming. Those three views are kept so unbind can detach the listeners, after nulling
 * every field, and unbind may run only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FinishFarmingPlanActivity_ViewBinding implements Unbinder {
  private FinishFarmingPlanActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners it attached.
   */
  private View leftView;
  private View cardAddView;
  private View submitView;

  @UiThread
  public FinishFarmingPlanActivity_ViewBinding(FinishFarmingPlanActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishFarmingPlanActivity_ViewBinding(final FinishFarmingPlanActivity target, View source) {
    this.target = target;

    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // Finding the view and casting it are separate steps because the same View also gets a
    // listener; the description names both the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    leftView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one, so a fast double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", EditText.class);
    target.userInputLayout = Utils.findRequiredViewAsType(source, R.id.user_input_layout, "field 'userInputLayout'", LinearLayout.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectPhoto'");
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    cardAddView = view;
    // Opens the photo picker through selectPhoto, with the same debouncing as the title button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'finishFarming'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    submitView = view;
    // Debouncing turns a quick double tap on submit into a single finishFarming call, which limits
    // duplicate uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishFarming();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishFarmingPlanActivity target = this.target;
    // Calling unbind twice throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvSelectAttributes3 = null;
    target.tvUsage = null;
    target.userInputLayout = null;
    target.recyclerPhoto = null;
    target.imgUrl = null;
    target.proName = null;
    target.cardAdd = null;
    target.mNestedScrollView = null;
    target.btAddCropSubmit = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    leftView.setOnClickListener(null);
    leftView = null;
    cardAddView.setOnClickListener(null);
    cardAddView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
