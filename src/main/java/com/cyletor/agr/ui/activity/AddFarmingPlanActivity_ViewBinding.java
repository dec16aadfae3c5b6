/*
 * Binds an activity's layout views to the activity's fields, routes their clicks to two activity
 * methods, and undoes both when asked. The constructor looks up each required view by resource id
 * inside a source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference and installs a debouncing listener: the title
 * bar's left item calls closeBack(), and every other clickable view calls viewClick with the
 * clicked view. unbind() may run once after construction; it clears every target field, then
 * detaches each listener through the kept references.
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

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned instance and calls unbind()
 * when the views should be released.
 */
public class AddFarmingPlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound: non-null from construction until unbind(), which uses null here to
   * detect a second call.
   */
  private AddFarmingPlanActivity target;

  /**
   * Each of these 25 fields is an untyped reference to a view that received a click listener. They
   * are kept apart from the target's fields because unbind() nulls those first and still needs
   * these views to remove the listeners.
   */
  private View tvTitleBarLeftView;
  private View dateSpinnerView;
  private View tvAddCropFarmlandView;
  private View tvAddCropNameView;
  private View ivAddCropFarmlandNextView;
  private View ivAddCropNextView;
  private View tvSelectFarmingTypeView;
  private View tvSelectFarmingResourceView;
  private View tvSelectFertilizerView;
  private View tvSelectBatchView;
  private View tvRemainingView;
  private View tvUsageView;
  private View tvNoteView;
  private View btAddCropSubmitView;
  private View ivAddFarmingNextView;
  private View ivAddFarmingResourceNextView;
  private View plantAreaView;
  private View staffSelectView;
  private View ivStaffSelectView;
  private View ivDateSpinnerView;
  private View tvSelectFertilizerNextView;
  private View cardAddView;
  private View completeSpinnerView;
  private View tvSelectLifeTypeView;
  private View ivAddLifeNextView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set; otherwise the first required lookup fails and construction throws.
   */
  @UiThread
  public AddFarmingPlanActivity_ViewBinding(AddFarmingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmingPlanActivity_ViewBinding(final AddFarmingPlanActivity target, View source) {
    this.target = target;

    // Lookup and cast are combined because this view only fills a field and gets no listener; the
    // quoted description names the field in any failure message.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    View view;
    // Clickable views are fetched untyped first so the same object can be cast for the field and
    // also saved uncast for later listener removal. The description names both the field and the
    // method, so an error shows which of the two needed the view.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    tvTitleBarLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // in progress. A rapid double tap therefore calls the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack takes no argument, unlike every other handler in this binding, so the clicked
        // view is not passed on.
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // From here on every clickable view calls the same viewClick with the clicked view as p0. That
    // method has to tell its sources apart, for example by id, so adding a view here means
    // handling its id there.
    view = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'viewClick'");
    target.dateSpinner = Utils.castView(view, R.id.date_spinner, "field 'dateSpinner'", TextView.class);
    dateSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The farmland text and its next-arrow image further down both go to viewClick. Tapping either
    // one reaches the same handler, with a different view passed in.
    view = Utils.findRequiredView(source, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland' and method 'viewClick'");
    target.tvAddCropFarmland = Utils.castView(view, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland'", TextView.class);
    tvAddCropFarmlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'viewClick'");
    target.tvAddCropName = Utils.castView(view, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
    tvAddCropNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext' and method 'viewClick'");
    target.ivAddCropFarmlandNext = Utils.castView(view, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext'", ImageView.class);
    ivAddCropFarmlandNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_crop_next, "field 'ivAddCropNext' and method 'viewClick'");
    target.ivAddCropNext = Utils.castView(view, R.id.iv_add_crop_next, "field 'ivAddCropNext'", ImageView.class);
    ivAddCropNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_farming_type, "field 'tvSelectFarmingType' and method 'viewClick'");
    target.tvSelectFarmingType = Utils.castView(view, R.id.tv_select_farming_type, "field 'tvSelectFarmingType'", TextView.class);
    tvSelectFarmingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource' and method 'viewClick'");
    target.tvSelectFarmingResource = Utils.castView(view, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource'", TextView.class);
    tvSelectFarmingResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer' and method 'viewClick'");
    target.tvSelectFertilizer = Utils.castView(view, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer'", TextView.class);
    tvSelectFertilizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_batch, "field 'tvSelectBatch' and method 'viewClick'");
    target.tvSelectBatch = Utils.castView(view, R.id.tv_select_batch, "field 'tvSelectBatch'", TextView.class);
    tvSelectBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining' and method 'viewClick'");
    target.tvRemaining = Utils.castView(view, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    tvRemainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // This view is cast to EditText, so the layout must declare an EditText (or a subclass) under
    // this id. The cast fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.tv_usage, "field 'tvUsage' and method 'viewClick'");
    target.tvUsage = Utils.castView(view, R.id.tv_usage, "field 'tvUsage'", EditText.class);
    tvUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Container layouts such as this one are bound only so the activity can reach them, and no
    // click is routed from them.
    target.fertilizerLayout = Utils.findRequiredViewAsType(source, R.id.fertilizerLayout, "field 'fertilizerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'viewClick'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", EditText.class);
    tvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'viewClick'");
    target.btAddCropSubmit = Utils.castView(view, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
    btAddCropSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_farming_next, "field 'ivAddFarmingNext' and method 'viewClick'");
    target.ivAddFarmingNext = Utils.castView(view, R.id.iv_add_farming_next, "field 'ivAddFarmingNext'", ImageView.class);
    ivAddFarmingNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext' and method 'viewClick'");
    target.ivAddFarmingResourceNext = Utils.castView(view, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext'", ImageView.class);
    ivAddFarmingResourceNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // timerSelect, plantAreaLayout, resourceLayout and the other LinearLayouts bound without
    // listeners must still exist in the layout, since every lookup in this constructor is
    // required.
    target.timerSelect = Utils.findRequiredViewAsType(source, R.id.timerSelect, "field 'timerSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.plantArea, "field 'plantArea' and method 'viewClick'");
    target.plantArea = Utils.castView(view, R.id.plantArea, "field 'plantArea'", TextView.class);
    plantAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.staffSelect, "field 'staffSelect' and method 'viewClick'");
    target.staffSelect = Utils.castView(view, R.id.staffSelect, "field 'staffSelect'", TextView.class);
    staffSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resourceLayout, "field 'resourceLayout'", LinearLayout.class);
    target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
    // No cast is applied, so the view under this id may be of any class; the field receives the
    // plain View.
    view = Utils.findRequiredView(source, R.id.iv_staffSelect, "field 'ivStaffSelect' and method 'viewClick'");
    target.ivStaffSelect = view;
    ivStaffSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Same uncast form as the staff-select icon: any view class is accepted, and its clicks go to
    // viewClick.
    view = Utils.findRequiredView(source, R.id.iv_date_spinner, "field 'ivDateSpinner' and method 'viewClick'");
    target.ivDateSpinner = view;
    ivDateSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Four attribute text views are bound in a fixed order by numbered ids, with no listeners. A
    // layout missing any one of them fails binding.
    target.tvSelectAttributes0 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes0, "field 'tvSelectAttributes0'", TextView.class);
    target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
    target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
    target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext' and method 'viewClick'");
    // The cast is to ImageView, so the layout must use an image view under this id.
    target.tvSelectFertilizerNext = Utils.castView(view, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext'", ImageView.class);
    tvSelectFertilizerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The id is written exactly as the resource defines it; changing it in the layout without
    // changing it here breaks binding.
    target.staffSelectLayout = Utils.findRequiredViewAsType(source, R.id.staff_SelectLayout, "field 'staffSelectLayout'", LinearLayout.class);
    // The photo RecyclerView, image and product name are only looked up here. Adapters and content
    // are left to the activity.
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'viewClick'");
    // A CardView is both stored as a typed field and made clickable, following the same two-step
    // pattern as the text and image views.
    target.cardAdd = Utils.castView(view, R.id.card_add, "field 'cardAdd'", CardView.class);
    cardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The scroll container is bound so the activity can control scrolling directly, and no
    // listener is attached.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.selectPicItem = Utils.findRequiredViewAsType(source, R.id.select_pic_item, "field 'selectPicItem'", LinearLayout.class);
    // completeSpinner mirrors dateSpinner: a clickable text view next to its own timer container,
    // completeTimerSelect, bound just after.
    view = Utils.findRequiredView(source, R.id.complete_spinner, "field 'completeSpinner' and method 'viewClick'");
    target.completeSpinner = Utils.castView(view, R.id.complete_spinner, "field 'completeSpinner'", TextView.class);
    completeSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.completeTimerSelect = Utils.findRequiredViewAsType(source, R.id.completeTimerSelect, "field 'completeTimerSelect'", LinearLayout.class);
    target.selectProperty = Utils.findRequiredViewAsType(source, R.id.select_property, "field 'selectProperty'", LinearLayout.class);
    target.selectProperty1 = Utils.findRequiredViewAsType(source, R.id.select_property1, "field 'selectProperty1'", LinearLayout.class);
    target.selectProperty2 = Utils.findRequiredViewAsType(source, R.id.select_property2, "field 'selectProperty2'", LinearLayout.class);
    // The second note field is an EditText bound without a listener, unlike tvNote above, which
    // also forwards its clicks to viewClick.
    target.tvNoteFarmer = Utils.findRequiredViewAsType(source, R.id.tv_note_farmer, "field 'tvNoteFarmer'", EditText.class);
    target.farmerNot = Utils.findRequiredViewAsType(source, R.id.farmer_not, "field 'farmerNot'", LinearLayout.class);
    target.usageUnit = Utils.findRequiredViewAsType(source, R.id.usage_unit, "field 'usageUnit'", TextView.class);
    // The last two clickable views, the life-type text and its arrow, both go to viewClick, which
    // brings the listener count to 25, one per saved reference above.
    view = Utils.findRequiredView(source, R.id.tv_select_life_type, "field 'tvSelectLifeType' and method 'viewClick'");
    target.tvSelectLifeType = Utils.castView(view, R.id.tv_select_life_type, "field 'tvSelectLifeType'", TextView.class);
    tvSelectLifeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_life_next, "field 'ivAddLifeNext' and method 'viewClick'");
    target.ivAddLifeNext = Utils.castView(view, R.id.iv_add_life_next, "field 'ivAddLifeNext'", ImageView.class);
    ivAddLifeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmingPlanActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind() call, even one
    // made while this method runs, takes the exception path.
    this.target = null;

    // Every target field set in the constructor is nulled. After this the activity holds no view
    // references, and any code that reads these fields later sees null.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.dateSpinner = null;
    target.tvAddCropFarmland = null;
    target.tvAddCropName = null;
    target.ivAddCropFarmlandNext = null;
    target.ivAddCropNext = null;
    target.tvSelectFarmingType = null;
    target.tvSelectFarmingResource = null;
    target.tvSelectFertilizer = null;
    target.tvSelectBatch = null;
    target.tvRemaining = null;
    target.tvUsage = null;
    target.fertilizerLayout = null;
    target.tvNote = null;
    target.btAddCropSubmit = null;
    target.ivAddFarmingNext = null;
    target.ivAddFarmingResourceNext = null;
    target.timerSelect = null;
    target.plantArea = null;
    target.plantAreaLayout = null;
    target.staffSelect = null;
    target.resourceLayout = null;
    target.ivSelectBatch = null;
    target.ivStaffSelect = null;
    target.ivDateSpinner = null;
    target.tvSelectAttributes0 = null;
    target.tvSelectAttributes1 = null;
    target.tvSelectAttributes2 = null;
    target.tvSelectAttributes3 = null;
    target.tvSelectFertilizerNext = null;
    target.staffSelectLayout = null;
    target.recyclerPhoto = null;
    target.imgUrl = null;
    target.proName = null;
    target.cardAdd = null;
    target.mNestedScrollView = null;
    target.selectPicItem = null;
    target.completeSpinner = null;
    target.completeTimerSelect = null;
    target.selectProperty = null;
    target.selectProperty1 = null;
    target.selectProperty2 = null;
    target.tvNoteFarmer = null;
    target.farmerNot = null;
    target.usageUnit = null;
    target.tvSelectLifeType = null;
    target.ivAddLifeNext = null;

    // Listeners are removed through the saved untyped references because the typed fields were
    // just cleared. Each saved field is non-null here, since a constructor that returned has
    // assigned all 25. Without this the views would keep listeners that capture the activity.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    dateSpinnerView.setOnClickListener(null);
    dateSpinnerView = null;
    tvAddCropFarmlandView.setOnClickListener(null);
    tvAddCropFarmlandView = null;
    tvAddCropNameView.setOnClickListener(null);
    tvAddCropNameView = null;
    ivAddCropFarmlandNextView.setOnClickListener(null);
    ivAddCropFarmlandNextView = null;
    ivAddCropNextView.setOnClickListener(null);
    ivAddCropNextView = null;
    tvSelectFarmingTypeView.setOnClickListener(null);
    tvSelectFarmingTypeView = null;
    tvSelectFarmingResourceView.setOnClickListener(null);
    tvSelectFarmingResourceView = null;
    tvSelectFertilizerView.setOnClickListener(null);
    tvSelectFertilizerView = null;
    tvSelectBatchView.setOnClickListener(null);
    tvSelectBatchView = null;
    tvRemainingView.setOnClickListener(null);
    tvRemainingView = null;
    tvUsageView.setOnClickListener(null);
    tvUsageView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
    // Detaching the submit button's listener means a tap after unbinding does nothing, instead of
    // calling viewClick on an activity whose fields are now null.
    btAddCropSubmitView.setOnClickListener(null);
    btAddCropSubmitView = null;
    ivAddFarmingNextView.setOnClickListener(null);
    ivAddFarmingNextView = null;
    ivAddFarmingResourceNextView.setOnClickListener(null);
    ivAddFarmingResourceNextView = null;
    plantAreaView.setOnClickListener(null);
    plantAreaView = null;
    staffSelectView.setOnClickListener(null);
    staffSelectView = null;
    ivStaffSelectView.setOnClickListener(null);
    ivStaffSelectView = null;
    ivDateSpinnerView.setOnClickListener(null);
    ivDateSpinnerView = null;
    tvSelectFertilizerNextView.setOnClickListener(null);
    tvSelectFertilizerNextView = null;
    cardAddView.setOnClickListener(null);
    cardAddView = null;
    completeSpinnerView.setOnClickListener(null);
    completeSpinnerView = null;
    tvSelectLifeTypeView.setOnClickListener(null);
    tvSelectLifeTypeView = null;
    // The final pair clears the last saved reference, so this binding ends holding no views and no
    // activity.
    ivAddLifeNextView.setOnClickListener(null);
    ivAddLifeNextView = null;
  }
}
