/*
 * Binds the layout views of MyFarmlandAddActivity into its fields and wires seven clickable views
 * to its handler methods, and unbind undoes all of it. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the target. The seven views
 * that also get a click listener are kept in this object's own fields so that unbind can later
 * detach their listeners. The binding must be created after the activity's content view is set,
 * because a missing id fails the lookup, and unbind may be called only once.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyFarmlandAddActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null and uses that null as its
   * "already cleared" marker.
   */
  private MyFarmlandAddActivity target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * it; views that are only bound as fields need no entry here.
   */
  private View titleBarLeftView;
  private View farmlandTypeView;
  private View sunlightDateView;
  private View addressView;
  private View photoView;
  private View submitView;
  private View cropNameView;

  /**
   * Uses the activity's window decor view as the root, so any id in the activity's window can be
   * found; call it only after the content view exists.
   */
  @UiThread
  public MyFarmlandAddActivity_ViewBinding(MyFarmlandAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent, and each cast throws if the view is not of the given
   * class; the quoted description goes into that error to name the field and method involved.
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public MyFarmlandAddActivity_ViewBinding(final MyFarmlandAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // For a clickable view, the view is fetched once, cast into the field, saved for unbind and
    // then given the listener, so the field and the listener always refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    titleBarLeftView = view;
    // The debouncing listener filters rapid repeated taps, so a quick burst calls closeBack once;
    // every listener below behaves the same way.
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
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType' and method 'selectLand'");
    target.tvMyFarmlandDetailType = Utils.castView(view, R.id.tv_my_farmland_detail_type, "field 'tvMyFarmlandDetailType'", TextView.class);
    farmlandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLand();
      }
    });
    target.ivMyFarmlandDetailTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_type_next, "field 'ivMyFarmlandDetailTypeNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate' and method 'selectTime'");
    target.tvMyFarmlandDetailSunlightDate = Utils.castView(view, R.id.tv_my_farmland_detail_sunlight_date, "field 'tvMyFarmlandDetailSunlightDate'", TextView.class);
    sunlightDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.ivMyFarmlandDetailSunlightDateNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_date_next, "field 'ivMyFarmlandDetailSunlightDateNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightLength = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_length, "field 'etMyFarmlandDetailSunlightLength'", EditText.class);
    target.ivMyFarmlandDetailSunlightLengthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_length_next, "field 'ivMyFarmlandDetailSunlightLengthNext'", ImageView.class);
    target.etMyFarmlandDetailSunlightWidth = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_sunlight_width, "field 'etMyFarmlandDetailSunlightWidth'", EditText.class);
    target.ivMyFarmlandDetailSunlightWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_sunlight_width_next, "field 'ivMyFarmlandDetailSunlightWidthNext'", ImageView.class);
    target.layoutMyFarmlandDetailSunlight = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_sunlight, "field 'layoutMyFarmlandDetailSunlight'", LinearLayout.class);
    // Bound as EditText even though the field name starts with tv, so the layout must declare this
    // id as an EditText or the cast fails at bind time.
    target.tvMyFarmlandDetailFarmYear = Utils.findRequiredViewAsType(source, R.id.tv_my_farmland_detail_farm_year, "field 'tvMyFarmlandDetailFarmYear'", EditText.class);
    target.ivMyFarmlandDetailFarmYearNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_year_next, "field 'ivMyFarmlandDetailFarmYearNext'", ImageView.class);
    target.etMyFarmlandDetailFarmAcreage = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_farm_acreage, "field 'etMyFarmlandDetailFarmAcreage'", EditText.class);
    target.ivMyFarmlandDetailFarmAcreageNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_farm_acreage_next, "field 'ivMyFarmlandDetailFarmAcreageNext'", ImageView.class);
    target.layoutMyFarmlandDetailFarm = Utils.findRequiredViewAsType(source, R.id.layout_my_farmland_detail_farm, "field 'layoutMyFarmlandDetailFarm'", LinearLayout.class);
    target.etMyFarmlandDetailNumber = Utils.findRequiredViewAsType(source, R.id.et_my_farmland_detail_number, "field 'etMyFarmlandDetailNumber'", EditText.class);
    target.ivMyFarmlandDetailNumberNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_number_next, "field 'ivMyFarmlandDetailNumberNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress' and method 'selectAddress'");
    // Only a TextView is required here, so an EditText in the layout also passes this cast.
    target.etMyFarmlandDetailAddress = Utils.castView(view, R.id.et_my_farmland_detail_address, "field 'etMyFarmlandDetailAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.ivMyFarmlandDetailAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_address_next, "field 'ivMyFarmlandDetailAddressNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto' and method 'selectImg'");
    target.tvMyFarmlandDetailPhoto = Utils.castView(view, R.id.tv_my_farmland_detail_photo, "field 'tvMyFarmlandDetailPhoto'", TextView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg();
      }
    });
    target.ivMyFarmlandDetailPhotoNext = Utils.findRequiredViewAsType(source, R.id.iv_my_farmland_detail_photo_next, "field 'ivMyFarmlandDetailPhotoNext'", ImageView.class);
    // Tapping the submit button calls commit on the target; quick double taps are filtered like
    // the other listeners.
    view = Utils.findRequiredView(source, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit' and method 'commit'");
    target.btMyFarmlandDetailSubmit = Utils.castView(view, R.id.bt_my_farmland_detail_submit, "field 'btMyFarmlandDetailSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The crop name view calls selectCross, which is the name as declared on the activity.
    view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'selectCross'");
    target.tvAddCropName = Utils.castView(view, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
    cropNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCross();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, as CallSuper marks. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so an exception later in the method still
    // leaves the binding marked as cleared.
    MyFarmlandAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the views can be
    // released together with the activity.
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
    target.tvMyFarmlandDetailFarmYear = null;
    target.ivMyFarmlandDetailFarmYearNext = null;
    target.etMyFarmlandDetailFarmAcreage = null;
    target.ivMyFarmlandDetailFarmAcreageNext = null;
    target.layoutMyFarmlandDetailFarm = null;
    target.etMyFarmlandDetailNumber = null;
    target.ivMyFarmlandDetailNumberNext = null;
    target.etMyFarmlandDetailAddress = null;
    target.ivMyFarmlandDetailAddressNext = null;
    target.tvMyFarmlandDetailPhoto = null;
    target.ivMyFarmlandDetailPhotoNext = null;
    target.btMyFarmlandDetailSubmit = null;
    target.tvAddCropName = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target; the saved view reference is then dropped as well.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    farmlandTypeView.setOnClickListener(null);
    farmlandTypeView = null;
    sunlightDateView.setOnClickListener(null);
    sunlightDateView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cropNameView.setOnClickListener(null);
    cropNameView = null;
  }
}
