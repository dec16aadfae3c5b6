/*
 * Binds LandHeadFragment's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each id under the source view and casts it to the field's type.
 * A missing view or a wrong type makes Utils throw, naming the field in the message. unbind nulls
 * the stored target before clearing the fields, so a second call fails the null check and throws
 * IllegalStateException.
 */
package com.cyletor.agr.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyletor.agr.R;

public class LandHeadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; becoming null marks this binding as cleared.
   */
  private LandHeadFragment target;

  @UiThread
  public LandHeadFragment_ViewBinding(LandHeadFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvFarmlandDetailFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_farmland_name, "field 'tvFarmlandDetailFarmlandName'", TextView.class);
    target.tvFarmlandDetailUser = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_user, "field 'tvFarmlandDetailUser'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.tvFarmlandDetailPlantingDate = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_planting_date, "field 'tvFarmlandDetailPlantingDate'", TextView.class);
    target.tvFarmlandDetailSignCrop = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_sign_crop, "field 'tvFarmlandDetailSignCrop'", TextView.class);
    target.tvFarmlandDetailPosition = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_position, "field 'tvFarmlandDetailPosition'", TextView.class);
    // This field is declared as a plain View, so no cast type is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state2Line = Utils.findRequiredViewAsType(source, R.id.state2Line, "field 'state2Line'", LinearLayout.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    target.state4Line = Utils.findRequiredViewAsType(source, R.id.state4Line, "field 'state4Line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Each of the thirteen fields set in the constructor is nulled here, so the fragment keeps no
    // view references after unbinding.
    target.banner = null;
    target.cardView = null;
    target.tvFarmlandDetailFarmlandName = null;
    target.tvFarmlandDetailUser = null;
    target.tag = null;
    target.tvFarmlandDetailPlantingDate = null;
    target.tvFarmlandDetailSignCrop = null;
    target.tvFarmlandDetailPosition = null;
    target.view = null;
    target.state2 = null;
    target.state2Line = null;
    target.state4 = null;
    target.state4Line = null;
  }
}
