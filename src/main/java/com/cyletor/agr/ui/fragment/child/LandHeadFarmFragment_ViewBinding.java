/*
 * Connects LandHeadFarmFragment's annotated fields to the views in its inflated layout and
 * releases them again. The constructor looks up each id in the source view and assigns the result
 * to the matching field. unbind clears every field and detaches the target, so a view tree that is
 * no longer needed is not held.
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

public class LandHeadFarmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private LandHeadFarmFragment target;

  @UiThread
  public LandHeadFarmFragment_ViewBinding(LandHeadFarmFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type, so every id here must be present in the inflated layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvFarmlandDetailFarmlandName = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_farmland_name, "field 'tvFarmlandDetailFarmlandName'", TextView.class);
    target.tvFarmlandDetailUser = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_user, "field 'tvFarmlandDetailUser'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.tvFarmlandDetailPlantingDate = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_planting_date, "field 'tvFarmlandDetailPlantingDate'", TextView.class);
    target.tvFarmlandDetailSignCrop = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_sign_crop, "field 'tvFarmlandDetailSignCrop'", TextView.class);
    target.tvFarmlandDetailPosition = Utils.findRequiredViewAsType(source, R.id.tv_farmland_detail_position, "field 'tvFarmlandDetailPosition'", TextView.class);
    // This field is declared as a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state2Line = Utils.findRequiredViewAsType(source, R.id.state2Line, "field 'state2Line'", LinearLayout.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    target.state4Line = Utils.findRequiredViewAsType(source, R.id.state4Line, "field 'state4Line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandHeadFarmFragment target = this.target;
    // Unbinding twice is an error; the first call clears the target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no reference to
    // the old views after unbinding.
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
