/*
 * Wires AddPlantedCropsActivity's view fields and click handling to the inflated layout. The
 * constructor looks up each view by id, assigns it to the activity's fields, and routes every
 * clickable view's clicks to target.onViewClicked. Clickable views are also kept in this object's
 * own fields so unbind can detach their listeners; unbind clears both the activity's fields and
 * those references and can succeed only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class AddPlantedCropsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private AddPlantedCropsActivity target;

  /**
   * The nine views that carry click listeners, kept so unbind can remove each one.
   */
  private View tvTitleBarLeftView;
  private View btAddPlantedCropsSubmitView;
  private View tvAddPlantedCropsCropNameView;
  private View ivAddPlantedCropsCropNextView;
  private View tvAddPlantedCropsStartTimeView;
  private View tvAddPlantedCropsPickingTimeView;
  private View tvAddPlantedCropsEndTimeView;
  private View btAddPlantedCropsDeleteView;
  private View btAddPlantedCropsSwitchView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups throw.
   */
  @UiThread
  public AddPlantedCropsActivity_ViewBinding(AddPlantedCropsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, with the quoted text naming the
   * field or method that needed it.
   */
  @UiThread
  public AddPlantedCropsActivity_ViewBinding(final AddPlantedCropsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // stored for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvAddPlantedCropsFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_add_planted_crops_farmland_name, "field 'tvAddPlantedCropsFarmlandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_crop_name, "field 'tvAddPlantedCropsCropName' and method 'onViewClicked'");
    target.tvAddPlantedCropsCropName = Utils.castView(view, R.id.tv_add_planted_crops_crop_name, "field 'tvAddPlantedCropsCropName'", TextView.class);
    tvAddPlantedCropsCropNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_start_time, "field 'tvAddPlantedCropsStartTime' and method 'onViewClicked'");
    target.tvAddPlantedCropsStartTime = Utils.castView(view, R.id.tv_add_planted_crops_start_time, "field 'tvAddPlantedCropsStartTime'", TextView.class);
    tvAddPlantedCropsStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_picking_time, "field 'tvAddPlantedCropsPickingTime' and method 'onViewClicked'");
    target.tvAddPlantedCropsPickingTime = Utils.castView(view, R.id.tv_add_planted_crops_picking_time, "field 'tvAddPlantedCropsPickingTime'", TextView.class);
    tvAddPlantedCropsPickingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_planted_crops_end_time, "field 'tvAddPlantedCropsEndTime' and method 'onViewClicked'");
    target.tvAddPlantedCropsEndTime = Utils.castView(view, R.id.tv_add_planted_crops_end_time, "field 'tvAddPlantedCropsEndTime'", TextView.class);
    tvAddPlantedCropsEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_submit, "field 'Btn' and method 'onViewClicked'");
    target.Btn = Utils.castView(view, R.id.bt_add_planted_crops_submit, "field 'Btn'", Button.class);
    btAddPlantedCropsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The crop-next, delete and switch views have no activity field; the activity sees them only
    // through the view id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_add_planted_crops_crop_next, "method 'onViewClicked'");
    ivAddPlantedCropsCropNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_delete, "method 'onViewClicked'");
    btAddPlantedCropsDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_planted_crops_switch, "method 'onViewClicked'");
    btAddPlantedCropsSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read and cleared first, so a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPlantedCropsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvAddPlantedCropsFarmlandName = null;
    target.tvAddPlantedCropsCropName = null;
    target.tvAddPlantedCropsStartTime = null;
    target.tvAddPlantedCropsPickingTime = null;
    target.tvAddPlantedCropsEndTime = null;
    target.Btn = null;
    target.layoutBottom = null;

    // Removing each listener stops the view holding an anonymous listener that captures the
    // activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvAddPlantedCropsCropNameView.setOnClickListener(null);
    tvAddPlantedCropsCropNameView = null;
    tvAddPlantedCropsStartTimeView.setOnClickListener(null);
    tvAddPlantedCropsStartTimeView = null;
    tvAddPlantedCropsPickingTimeView.setOnClickListener(null);
    tvAddPlantedCropsPickingTimeView = null;
    tvAddPlantedCropsEndTimeView.setOnClickListener(null);
    tvAddPlantedCropsEndTimeView = null;
    btAddPlantedCropsSubmitView.setOnClickListener(null);
    btAddPlantedCropsSubmitView = null;
    ivAddPlantedCropsCropNextView.setOnClickListener(null);
    ivAddPlantedCropsCropNextView = null;
    btAddPlantedCropsDeleteView.setOnClickListener(null);
    btAddPlantedCropsDeleteView = null;
    btAddPlantedCropsSwitchView.setOnClickListener(null);
    btAddPlantedCropsSwitchView = null;
  }
}
