/*
 * Fills the view fields of MyFarmlandDetailActivity from a layout and connects two click handlers,
 * then reverses both on unbind. The constructor looks up each id under a root view and casts it to
 * the field's type. Utils reports a missing or mistyped view using the description string that is
 * passed with the id. The back view and the photo view get debounced listeners that call closeBack
 * and showPhoto. Those two views are kept in fields so unbind can detach the listeners. Binding
 * runs once on the UI thread after the layout exists, and unbind may run only once.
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

public class MyFarmlandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets it back to null, and that null is how a
   * second unbind is detected.
   */
  private MyFarmlandDetailActivity target;

  /**
   * Raw view behind tvTitleBarLeft, kept only so unbind can remove its listener after the activity
   * field has been nulled.
   */
  private View tvTitleBarLeftView;

  /**
   * Raw view behind tvMyFarmlandDetailPhoto, kept for the same listener removal in unbind.
   */
  private View tvMyFarmlandDetailPhotoView;

  /**
   * Searches from the activity's decor view, so the activity's content layout must already be set.
   * Otherwise every required lookup fails.
   */
  @UiThread
  public MyFarmlandDetailActivity_ViewBinding(MyFarmlandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFarmlandDetailActivity_ViewBinding(final MyFarmlandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The lookup and the cast are separate steps so the uncast View can be stored for unbind as
    // well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been released. The captured final target keeps the activity reachable from this listener
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etMyFarmlandDetailName = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_name, "field 'etMyFarmlandDetailName'", EditText.class);
    target.ivMyFarmlandDetailNameNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_name_next, "field 'ivMyFarmlandDetailNameNext'", ImageView.class);
    target.tvMyFarmlandDetailType = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    target.ivMyFarmlandDetailTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_type_next, "field 'ivMyFarmlandDetailTypeNext'", ImageView.class);
    target.tvMyFarmlandDetailSunlightDate = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate'", TextView.class);
    target.ivMyFarmlandDetailSunlightDateNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_date_next, "field 'ivMyFarmlandDetailSunlightDateNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightLength = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_length, "field 'etMyFarmlandDetailSunlightLength'", EditText.class);
    target.ivMyFarmlandDetailSunlightLengthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_length_next, "field 'ivMyFarmlandDetailSunlightLengthNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightWidth = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_width, "field 'etMyFarmlandDetailSunlightWidth'", EditText.class);
    target.ivMyFarmlandDetailSunlightWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_width_next, "field 'ivMyFarmlandDetailSunlightWidthNext'", ImageView.class);
    target.layoutMyFarmlandDetailSunlight = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_sunlight, "field 'layoutMyFarmlandDetailSunlight'", LinearLayout.class);
    target.etMyFarmlandDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_number, "field 'etMyFarmlandDetailNumber'", EditText.class);
    target.ivMyFarmlandDetailNumberNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_number_next, "field 'ivMyFarmlandDetailNumberNext'", ImageView.class);
    target.etMyFarmlandDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", EditText.class);
    target.ivMyFarmlandDetailAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_address_next, "field 'ivMyFarmlandDetailAddressNext'", ImageView.class);
    // The photo view follows the same find, cast, store and listen pattern as the back view, and
    // its clicks call showPhoto.
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto' and method 'showPhoto'");
    target.tvMyFarmlandDetailPhoto = Utils.castView(view, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto'", TextView.class);
    tvMyFarmlandDetailPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoto();
      }
    });
    target.ivMyFarmlandDetailPhotoNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_photo_next, "field 'ivMyFarmlandDetailPhotoNext'", ImageView.class);
    // Despite its tv prefix, this field is cast to EditText. The activity's field type must accept
    // EditText or the cast fails.
    target.tvMyFarmlandDetailFarmYear = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_farm_year, "field 'tvMyFarmlandDetailFarmYear'", EditText.class);
    target.ivMyFarmlandDetailFarmYearNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_year_next, "field 'ivMyFarmlandDetailFarmYearNext'", ImageView.class);
    target.etMyFarmlandDetailFarmAcreage = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_farm_acreage, "field 'etMyFarmlandDetailFarmAcreage'", EditText.class);
    target.ivMyFarmlandDetailFarmAcreageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_acreage_next, "field 'ivMyFarmlandDetailFarmAcreageNext'", ImageView.class);
    target.layoutMyFarmlandDetailFarm = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_farm, "field 'layoutMyFarmlandDetailFarm'", LinearLayout.class);
  }

  /**
   * Nulls every bound field, then detaches both listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFarmlandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind hits the null check above.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.etMyFarmlandDetailName = null;
    target.ivMyFarmlandDetailNameNext = null;
    target.tvMyFarmlandDetailType = null;
    target.ivMyFarmlandDetailTypeNext = null;
    target.tvMyFarmlandDetailSunlightDate = null;
    target.ivMyFarmlandDetailSunlightDateNext = null;
    target.etMyFarmlandDetailSunlightLength = null;
    target.ivMyFarmlandDetailSunlightLengthNext = null;
    target.etMyFarmlandDetailSunlightWidth = null;
    target.ivMyFarmlandDetailSunlightWidthNext = null;
    target.layoutMyFarmlandDetailSunlight = null;
    target.etMyFarmlandDetailNumber = null;
    target.ivMyFarmlandDetailNumberNext = null;
    target.etMyFarmlandDetailAddress = null;
    target.ivMyFarmlandDetailAddressNext = null;
    target.tvMyFarmlandDetailPhoto = null;
    target.ivMyFarmlandDetailPhotoNext = null;
    target.tvMyFarmlandDetailFarmYear = null;
    target.ivMyFarmlandDetailFarmYearNext = null;
    target.etMyFarmlandDetailFarmAcreage = null;
    target.ivMyFarmlandDetailFarmAcreageNext = null;
    target.layoutMyFarmlandDetailFarm = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity. Nulling the stored views then releases them from this binding.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvMyFarmlandDetailPhotoView.setOnClickListener(null);
    tvMyFarmlandDetailPhotoView = null;
  }
}
