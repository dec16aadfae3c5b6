/*
 * Connects EzUIKitVideoPlayActivity's view fields, including the EZUIPlayer, to views under the
 * given root. Clicks on the two title views, the two ratio buttons and the play button all go to
 * the activity's single onViewClicked, which tells them apart by the clicked view's id. unbind
 * then clears the fields and detaches those five listeners. It must follow the constructor and may
 * run only once.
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

import com.ezvizuikit.open.EZUIPlayer;
import com.cyletor.agr.R;

public class EzUIKitVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EzUIKitVideoPlayActivity target;

  /**
   * Each saved clickable view lets unbind remove its listener later.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View btn169View;

  private View btn34View;

  private View btnPlayView;

  @UiThread
  public EzUIKitVideoPlayActivity_ViewBinding(EzUIKitVideoPlayActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EzUIKitVideoPlayActivity_ViewBinding(final EzUIKitVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // A required id that is absent, or a view of another type, throws with this description in the
    // message, so layout mismatches show up at bind time.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'onViewClicked'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Each listener passes the clicked view itself, because onViewClicked switches on its id. The
    // debouncing base drops a click that arrives while an earlier one is still being processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The player is bound like any other view, so this cast fails if the layout's player_ui view
    // is not an EZUIPlayer.
    target.mEZUIPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'mEZUIPlayer'", EZUIPlayer.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_16_9, "field 'btn169' and method 'onViewClicked'");
    target.btn169 = Utils.castView(view, R.id.btn_16_9, "field 'btn169'", Button.class);
    btn169View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_4, "field 'btn34' and method 'onViewClicked'");
    target.btn34 = Utils.castView(view, R.id.btn_3_4, "field 'btn34'", Button.class);
    btn34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratioLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EzUIKitVideoPlayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    // After this the activity's player field is null, so its null-checked handlers skip player
    // calls.
    target.mEZUIPlayer = null;
    target.playerLayout = null;
    target.btn169 = null;
    target.btn34 = null;
    target.ratioLayout = null;
    target.btnPlay = null;
    target.activityPlay = null;

    // Listeners are removed last, through the saved views, because the activity's fields are
    // already null. Without this step the views would keep referencing the activity through the
    // captured target.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    btn169View.setOnClickListener(null);
    btn169View = null;
    btn34View.setOnClickListener(null);
    btn34View = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
  }
}
