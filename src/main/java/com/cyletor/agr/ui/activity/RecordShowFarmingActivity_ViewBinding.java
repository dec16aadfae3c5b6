/*
 * Binds the views of a farming-record screen into fields of the given RecordShowFarmingActivity
 * and routes their clicks to its handler methods. The constructor looks up each id under a root
 * view, casts it to the field's declared widget type, and stores it on the activity. For views
 * with a handler it also installs a debouncing listener and keeps the view in a private field
 * here. unbind reverses this: it clears the activity's fields, then removes every installed
 * listener. The constructor runs once after the layout is set, and unbind may run at most once
 * afterwards, since a second call throws.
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

public class RecordShowFarmingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is held only between construction and unbind; a null value here marks the
     * bindings as already cleared.
     */
    private RecordShowFarmingActivity target;

    /**
     * Each of these keeps a view that received a click listener, so unbind can detach exactly
     * those listeners. Views bound without a handler have no entry here. The listeners capture
     * target, so these references must be cleared for the activity to be released.
     */
    private View tvTitleBarLeftClickable;
    private View dateSpinnerClickable;
    private View tvAddCropFarmlandClickable;
    private View tvAddCropNameClickable;
    private View ivAddCropFarmlandNextClickable;
    private View ivAddCropNextClickable;
    private View tvSelectFarmingResourceClickable;
    private View tvSelectFarmingTypeClickable;
    private View tvNoteClickable;
    private View cardAddClickable;
    private View btAddCropSubmitClickable;
    private View ivAddFarmingNextClickable;
    private View ivAddFarmingResourceNextClickable;
    private View tvSelectLifeTypeClickable;
    private View ivAddLifeNextClickable;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window content. The activity's content view must already be set, or the required lookups
     * throw.
     */
    @UiThread
    public RecordShowFarmingActivity_ViewBinding(RecordShowFarmingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root for the lookups. Each required lookup throws IllegalStateException
     * naming the field when the id is missing under source, and each cast throws when the view is
     * not of the expected type. A layout that lacks or retypes any listed view therefore fails
     * here, not later with a null field. The quoted descriptions are used only in those error
     * messages.
     */
    @UiThread
    public RecordShowFarmingActivity_ViewBinding(final RecordShowFarmingActivity target, View source) {
        this.target = target;

        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The lookup and the cast are done separately so the same untyped View can be cast into
        // the field and also given a listener. The description names both the field and closeBack,
        // so a missing view reports both uses.
        View clickable = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(clickable, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        tvTitleBarLeftClickable = clickable;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting for its reset on the main thread, so a quick double tap calls closeBack
        // once.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // The one local variable clickable is reused for every view with a handler, so its value
        // must be copied into the matching private field before the next lookup overwrites it.
        clickable = Utils.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner' and method 'viewClick'");
        target.dateSpinner = Utils.castView(clickable, R.id.date_spinner, "field 'dateSpinner'", TextView.class);
        dateSpinnerClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every view wired to viewClick passes the clicked view p0, so the activity can
                // tell them apart by id. Twelve listeners here call viewClick and differ only in
                // the view they sit on.
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland' and method 'viewClick'");
        target.tvAddCropFarmland = Utils.castView(clickable, R.id.tv_add_crop_farmland, "field 'tvAddCropFarmland'", TextView.class);
        tvAddCropFarmlandClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.tv_add_crop_name, "field 'tvAddCropName' and method 'viewClick'");
        target.tvAddCropName = Utils.castView(clickable, R.id.tv_add_crop_name, "field 'tvAddCropName'", TextView.class);
        tvAddCropNameClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext' and method 'viewClick'");
        target.ivAddCropFarmlandNext = Utils.castView(clickable, R.id.iv_add_crop_farmland_next, "field 'ivAddCropFarmlandNext'", ImageView.class);
        ivAddCropFarmlandNextClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.iv_add_crop_next, "field 'ivAddCropNext' and method 'viewClick'");
        target.ivAddCropNext = Utils.castView(clickable, R.id.iv_add_crop_next, "field 'ivAddCropNext'", ImageView.class);
        ivAddCropNextClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Views are bound in a different order from the field declarations above. Only the pairing
        // of each field with its own view matters.
        clickable = Utils.findRequiredView(source, R.id.tv_select_farming_type, "field 'tvSelectFarmingType' and method 'viewClick'");
        target.tvSelectFarmingType = Utils.castView(clickable, R.id.tv_select_farming_type, "field 'tvSelectFarmingType'", TextView.class);
        tvSelectFarmingTypeClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource' and method 'viewClick'");
        target.tvSelectFarmingResource = Utils.castView(clickable, R.id.tv_select_farming_resource, "field 'tvSelectFarmingResource'", TextView.class);
        tvSelectFarmingResourceClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // From here, views without a handler are only looked up and cast. They still must exist in
        // the layout, because every lookup in this constructor is required.
        target.tvSelectFertilizer = Utils.findRequiredViewAsType(source, R.id.tv_select_fertilizer, "field 'tvSelectFertilizer'", TextView.class);
        target.tvSelectBatch = Utils.findRequiredViewAsType(source, R.id.tv_select_batch, "field 'tvSelectBatch'", TextView.class);
        target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
        target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
        target.fertilizerLayout = Utils.findRequiredViewAsType(source, R.id.fertilizerLayout, "field 'fertilizerLayout'", LinearLayout.class);
        clickable = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'viewClick'");
        // tvNote is bound as an EditText yet still gets a click listener routed to viewClick, so
        // the activity also receives taps on this text field.
        target.tvNote = Utils.castView(clickable, R.id.tv_note, "field 'tvNote'", EditText.class);
        tvNoteClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
        target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
        target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
        // cardAdd calls selectPhoto with no argument, so that handler cannot learn which view
        // fired it.
        clickable = Utils.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'selectPhoto'");
        target.cardAdd = Utils.castView(clickable, R.id.card_add, "field 'cardAdd'", CardView.class);
        cardAddClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPhoto();
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // The submit button routes to commit. Debouncing keeps a fast double tap from reaching
        // commit twice within the same reset window.
        clickable = Utils.findRequiredView(source, R.id.bt_add_crop_submit, "field 'btAddCropSubmit' and method 'commit'");
        target.btAddCropSubmit = Utils.castView(clickable, R.id.bt_add_crop_submit, "field 'btAddCropSubmit'", Button.class);
        btAddCropSubmitClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        clickable = Utils.findRequiredView(source, R.id.iv_add_farming_next, "field 'ivAddFarmingNext' and method 'viewClick'");
        target.ivAddFarmingNext = Utils.castView(clickable, R.id.iv_add_farming_next, "field 'ivAddFarmingNext'", ImageView.class);
        ivAddFarmingNextClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext' and method 'viewClick'");
        target.ivAddFarmingResourceNext = Utils.castView(clickable, R.id.iv_add_farming_resource_next, "field 'ivAddFarmingResourceNext'", ImageView.class);
        ivAddFarmingResourceNextClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.plantArea = Utils.findRequiredViewAsType(source, R.id.plantArea, "field 'plantArea'", TextView.class);
        target.plantAreaLayout = Utils.findRequiredViewAsType(source, R.id.plantAreaLayout, "field 'plantAreaLayout'", LinearLayout.class);
        clickable = Utils.findRequiredView(source, R.id.tv_select_life_type, "field 'tvSelectLifeType' and method 'viewClick'");
        target.tvSelectLifeType = Utils.castView(clickable, R.id.tv_select_life_type, "field 'tvSelectLifeType'", TextView.class);
        tvSelectLifeTypeClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.iv_add_life_next, "field 'ivAddLifeNext' and method 'viewClick'");
        target.ivAddLifeNext = Utils.castView(clickable, R.id.iv_add_life_next, "field 'ivAddLifeNext'", ImageView.class);
        ivAddLifeNextClickable = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.resourceLayout = Utils.findRequiredViewAsType(source, R.id.resourceLayout, "field 'resourceLayout'", LinearLayout.class);
        target.tvSelectAttributes0 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes0, "field 'tvSelectAttributes0'", TextView.class);
        target.tvSelectFertilizerNext = Utils.findRequiredViewAsType(source, R.id.tv_select_fertilizer_next, "field 'tvSelectFertilizerNext'", ImageView.class);
        target.selectProperty = Utils.findRequiredViewAsType(source, R.id.select_property, "field 'selectProperty'", LinearLayout.class);
        target.tvSelectAttributes1 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes1, "field 'tvSelectAttributes1'", TextView.class);
        target.ivSelectBatch = Utils.findRequiredViewAsType(source, R.id.iv_select_batch, "field 'ivSelectBatch'", ImageView.class);
        target.selectProperty1 = Utils.findRequiredViewAsType(source, R.id.select_property1, "field 'selectProperty1'", LinearLayout.class);
        target.tvSelectAttributes2 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes2, "field 'tvSelectAttributes2'", TextView.class);
        target.tvSelectAttributes3 = Utils.findRequiredViewAsType(source, R.id.tv_select_attributes3, "field 'tvSelectAttributes3'", TextView.class);
        target.usageUnit = Utils.findRequiredViewAsType(source, R.id.usage_unit, "field 'usageUnit'", TextView.class);
        target.selectProperty2 = Utils.findRequiredViewAsType(source, R.id.select_property2, "field 'selectProperty2'", LinearLayout.class);
        target.staffSelect = Utils.findRequiredViewAsType(source, R.id.staffSelect, "field 'staffSelect'", TextView.class);
        // ivStaffSelect and ivDateSpinner are fetched with findRequiredView and no cast, so they
        // are assigned as plain View and any widget type at these ids is accepted.
        target.ivStaffSelect = Utils.findRequiredView(source, R.id.iv_staffSelect, "field 'ivStaffSelect'");
        target.staffSelectLayout = Utils.findRequiredViewAsType(source, R.id.staff_SelectLayout, "field 'staffSelectLayout'", LinearLayout.class);
        target.ivDateSpinner = Utils.findRequiredView(source, R.id.iv_date_spinner, "field 'ivDateSpinner'");
        target.timerSelect = Utils.findRequiredViewAsType(source, R.id.timerSelect, "field 'timerSelect'", LinearLayout.class);
        target.completeSpinner = Utils.findRequiredViewAsType(source, R.id.complete_spinner, "field 'completeSpinner'", TextView.class);
        target.completeTimerSelect = Utils.findRequiredViewAsType(source, R.id.completeTimerSelect, "field 'completeTimerSelect'", LinearLayout.class);
        target.tvNoteFarmer = Utils.findRequiredViewAsType(source, R.id.tv_note_farmer, "field 'tvNoteFarmer'", EditText.class);
        target.farmerNot = Utils.findRequiredViewAsType(source, R.id.farmer_not, "field 'farmerNot'", LinearLayout.class);
        target.selectPicItem = Utils.findRequiredViewAsType(source, R.id.select_pic_item, "field 'selectPicItem'", LinearLayout.class);
    }

    /**
     * May be called at most once. target is read into a local and the field is nulled before
     * anything else, so a second call finds null and throws IllegalStateException instead of
     * touching already-cleared fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecordShowFarmingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set on the activity, so it no longer holds the views.
        // Using any of these fields after unbind gives a NullPointerException.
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
        target.recyclerPhoto = null;
        target.imgUrl = null;
        target.proName = null;
        target.cardAdd = null;
        target.mNestedScrollView = null;
        target.btAddCropSubmit = null;
        target.ivAddFarmingNext = null;
        target.ivAddFarmingResourceNext = null;
        target.plantArea = null;
        target.plantAreaLayout = null;
        target.tvSelectLifeType = null;
        target.ivAddLifeNext = null;
        target.resourceLayout = null;
        target.tvSelectAttributes0 = null;
        target.tvSelectFertilizerNext = null;
        target.selectProperty = null;
        target.tvSelectAttributes1 = null;
        target.ivSelectBatch = null;
        target.selectProperty1 = null;
        target.tvSelectAttributes2 = null;
        target.tvSelectAttributes3 = null;
        target.usageUnit = null;
        target.selectProperty2 = null;
        target.staffSelect = null;
        target.ivStaffSelect = null;
        target.staffSelectLayout = null;
        target.ivDateSpinner = null;
        target.timerSelect = null;
        target.completeSpinner = null;
        target.completeTimerSelect = null;
        target.tvNoteFarmer = null;
        target.farmerNot = null;
        target.selectPicItem = null;

        // Each stored clickable view then has its listener removed before its reference is
        // dropped. The listeners capture the activity, so a view that outlived the activity would
        // otherwise keep it reachable and could still fire handlers on it. These calls assume the
        // constructor completed, because a field left null would throw here.
        tvTitleBarLeftClickable.setOnClickListener(null);
        tvTitleBarLeftClickable = null;
        dateSpinnerClickable.setOnClickListener(null);
        dateSpinnerClickable = null;
        tvAddCropFarmlandClickable.setOnClickListener(null);
        tvAddCropFarmlandClickable = null;
        tvAddCropNameClickable.setOnClickListener(null);
        tvAddCropNameClickable = null;
        ivAddCropFarmlandNextClickable.setOnClickListener(null);
        ivAddCropFarmlandNextClickable = null;
        ivAddCropNextClickable.setOnClickListener(null);
        ivAddCropNextClickable = null;
        tvSelectFarmingTypeClickable.setOnClickListener(null);
        tvSelectFarmingTypeClickable = null;
        tvSelectFarmingResourceClickable.setOnClickListener(null);
        tvSelectFarmingResourceClickable = null;
        tvNoteClickable.setOnClickListener(null);
        tvNoteClickable = null;
        cardAddClickable.setOnClickListener(null);
        cardAddClickable = null;
        btAddCropSubmitClickable.setOnClickListener(null);
        btAddCropSubmitClickable = null;
        ivAddFarmingNextClickable.setOnClickListener(null);
        ivAddFarmingNextClickable = null;
        ivAddFarmingResourceNextClickable.setOnClickListener(null);
        ivAddFarmingResourceNextClickable = null;
        tvSelectLifeTypeClickable.setOnClickListener(null);
        tvSelectLifeTypeClickable = null;
        ivAddLifeNextClickable.setOnClickListener(null);
        ivAddLifeNextClickable = null;
    }
}
