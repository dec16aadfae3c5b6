/*
 * Connects a PlantingLogsActivity to the views of its layout. The constructor looks up each view
 * by resource id under a root view, casts it to the declared widget type and stores it in a field
 * of the activity. It also wires a click on the left title view to the activity's closeBack
 * method. unbind undoes this by nulling every field the constructor set and removing that one
 * click listener, and it may run only once. Between the two calls the binding holds just the
 * activity and the clickable view, so the constructor must run after the activity's layout is in
 * place, and unbind must come after it.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

/**
 * Each instance serves one activity and one view tree. Through the Unbinder interface, the holder
 * can release the views later without knowing the activity's field names.
 */
public class PlantingLogsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private PlantingLogsActivity target;

    /**
     * Keeps the left title view after binding so unbind can detach its click listener. No other
     * view needs such a field because no other view gets a listener here.
     */
    private View view2131297803;

    /**
     * Binds against the window's decor view, which is the root of the whole window, so ids
     * anywhere in the activity's content can be found. The layout must already be set, for example
     * by setContentView, or the first required lookup fails.
     */
    @UiThread
    public PlantingLogsActivity_ViewBinding(PlantingLogsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields in the order written, searching under source for every id. If
     * any lookup fails, the exception stops the constructor: earlier fields keep their views and
     * later fields stay unset.
     */
    @UiThread
    public PlantingLogsActivity_ViewBinding(final PlantingLogsActivity target, View source) {
        this.target = target;

        // A scratch reference, used for the one view that both fills a field and receives a
        // listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view found is not a TextView. The quoted text names the field in that message.
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // Looked up without a cast first because the same view is needed as a plain View for the
        // listener. The message names both the field and closeBack, so a missing view points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        // castView checks the type as a separate step and throws if the view with this id is not a
        // TextView.
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        // Saved before the listener is attached so that unbind can reach the view later.
        view2131297803 = view;
        // The debouncing listener ignores a further click arriving in quick succession, so a fast
        // double tap leads to one closeBack call. The anonymous class captures target, so this
        // view keeps the activity reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Called on the main thread, where view clicks are delivered, so closeBack may
                // touch the activity's views directly.
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // The lookup checks the type as well as the id, so this id must name a FrameLayout in the
        // layout, not just any view.
        target.landFrame = Utils.findRequiredViewAsType(source, R.id.landFrame, "field 'landFrame'", FrameLayout.class);
        target.tvCultivationStatus = Utils.findRequiredViewAsType(source, R.id.tv_cultivation_status, "field 'tvCultivationStatus'", TextView.class);
        // The four photo lists have distinct ids, and each is required, so the layout must declare
        // all four or binding throws here.
        target.rvIntelligentGuidancePhoto1 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo1, "field 'rvIntelligentGuidancePhoto1'", RecyclerView.class);
        target.rvIntelligentGuidancePhoto2 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo2, "field 'rvIntelligentGuidancePhoto2'", RecyclerView.class);
        target.rvIntelligentGuidancePhoto3 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo3, "field 'rvIntelligentGuidancePhoto3'", RecyclerView.class);
        target.rvIntelligentGuidancePhoto4 = Utils.findRequiredViewAsType(source, R.id.rv_intelligent_guidance_photo4, "field 'rvIntelligentGuidancePhoto4'", RecyclerView.class);
        // Section containers are bound after their child views, but the order has no effect on the
        // result because every lookup starts again from source.
        target.layoutPlantingTraceabilityCultivation = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_cultivation, "field 'layoutPlantingTraceabilityCultivation'", LinearLayout.class);
        target.tvTemperatureStatus = Utils.findRequiredViewAsType(source, R.id.tv_temperature_status, "field 'tvTemperatureStatus'", TextView.class);
        target.tvTemperatureHigh = Utils.findRequiredViewAsType(source, R.id.tv_temperature_high, "field 'tvTemperatureHigh'", TextView.class);
        target.tvTemperatureLow = Utils.findRequiredViewAsType(source, R.id.tv_temperature_low, "field 'tvTemperatureLow'", TextView.class);
        target.layoutPlantingTraceabilityTemperature = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_temperature, "field 'layoutPlantingTraceabilityTemperature'", LinearLayout.class);
        // The first fertilizer group uses two-digit line ids 01 to 06 and product ids 1 to 3. The
        // second group below uses one-digit line ids and product ids 11, 21 and 31. All the line
        // views are LinearLayouts, so swapping an id such as fertilizer_line01 with
        // fertilizer_line1 would still pass the type check and bind the wrong view without any
        // error.
        target.tvFertilizerStatus = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_status, "field 'tvFertilizerStatus'", TextView.class);
        target.tvFertilizerDate = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_date, "field 'tvFertilizerDate'", TextView.class);
        target.tvFertilizerProduct1 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product1, "field 'tvFertilizerProduct1'", TextView.class);
        target.fertilizerLine01 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line01, "field 'fertilizerLine01'", LinearLayout.class);
        target.tvFertilizerProduct1Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product1_amount, "field 'tvFertilizerProduct1Amount'", TextView.class);
        target.fertilizerLine02 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line02, "field 'fertilizerLine02'", LinearLayout.class);
        target.tvFertilizerProduct2 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product2, "field 'tvFertilizerProduct2'", TextView.class);
        target.fertilizerLine03 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line03, "field 'fertilizerLine03'", LinearLayout.class);
        target.tvFertilizerProduct2Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product2_amount, "field 'tvFertilizerProduct2Amount'", TextView.class);
        target.fertilizerLine04 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line04, "field 'fertilizerLine04'", LinearLayout.class);
        target.tvFertilizerProduct3 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product3, "field 'tvFertilizerProduct3'", TextView.class);
        target.fertilizerLine05 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line05, "field 'fertilizerLine05'", LinearLayout.class);
        target.tvFertilizerProduct3Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product3_amount, "field 'tvFertilizerProduct3Amount'", TextView.class);
        target.fertilizerLine06 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line06, "field 'fertilizerLine06'", LinearLayout.class);
        // The container of the first fertilizer group. The fields of the second group begin after
        // it.
        target.fertilizer0 = Utils.findRequiredViewAsType(source, R.id.fertilizer0, "field 'fertilizer0'", LinearLayout.class);
        target.tvFertilizerStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_status1, "field 'tvFertilizerStatus1'", TextView.class);
        target.tvFertilizerDate1 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_date1, "field 'tvFertilizerDate1'", TextView.class);
        target.tvFertilizerProduct11 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product11, "field 'tvFertilizerProduct11'", TextView.class);
        target.fertilizerLine1 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line1, "field 'fertilizerLine1'", LinearLayout.class);
        target.tvFertilizerProduct11Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product11_amount, "field 'tvFertilizerProduct11Amount'", TextView.class);
        target.fertilizerLine2 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line2, "field 'fertilizerLine2'", LinearLayout.class);
        target.tvFertilizerProduct21 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product21, "field 'tvFertilizerProduct21'", TextView.class);
        target.fertilizerLine3 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line3, "field 'fertilizerLine3'", LinearLayout.class);
        target.tvFertilizerProduct21Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product21_amount, "field 'tvFertilizerProduct21Amount'", TextView.class);
        target.fertilizerLine4 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line4, "field 'fertilizerLine4'", LinearLayout.class);
        target.tvFertilizerProduct31 = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product31, "field 'tvFertilizerProduct31'", TextView.class);
        target.fertilizerLine5 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line5, "field 'fertilizerLine5'", LinearLayout.class);
        target.tvFertilizerProduct31Amount = Utils.findRequiredViewAsType(source, R.id.tv_fertilizer_product31_amount, "field 'tvFertilizerProduct31Amount'", TextView.class);
        target.fertilizerLine6 = Utils.findRequiredViewAsType(source, R.id.fertilizer_line6, "field 'fertilizerLine6'", LinearLayout.class);
        // The container of the second fertilizer group, parallel to fertilizer0.
        target.fertilizer1 = Utils.findRequiredViewAsType(source, R.id.fertilizer1, "field 'fertilizer1'", LinearLayout.class);
        // The outer section that wraps both fertilizer groups.
        target.layoutPlantingTraceabilityFertilizer = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_fertilizer, "field 'layoutPlantingTraceabilityFertilizer'", LinearLayout.class);
        target.tvProtectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_protection_status, "field 'tvProtectionStatus'", TextView.class);
        target.tvProtectionDate = Utils.findRequiredViewAsType(source, R.id.tv_protection_date, "field 'tvProtectionDate'", TextView.class);
        target.tvProtectionMedicine = Utils.findRequiredViewAsType(source, R.id.tv_protection_medicine, "field 'tvProtectionMedicine'", TextView.class);
        target.tvProtectionMedicineAmount = Utils.findRequiredViewAsType(source, R.id.tv_protection_medicine_amount, "field 'tvProtectionMedicineAmount'", TextView.class);
        target.tvProtectionDiseases = Utils.findRequiredViewAsType(source, R.id.tv_protection_diseases, "field 'tvProtectionDiseases'", TextView.class);
        target.tvProtectionImage = Utils.findRequiredViewAsType(source, R.id.tv_protection_image, "field 'tvProtectionImage'", TextView.class);
        // RecyclerView bindings only assign the field. Adapters and layout managers are left for
        // the activity to set.
        target.rvProtectionImage = Utils.findRequiredViewAsType(source, R.id.rv_protection_image, "field 'rvProtectionImage'", RecyclerView.class);
        target.layoutPlantingTraceabilityProtection = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_protection, "field 'layoutPlantingTraceabilityProtection'", LinearLayout.class);
        target.tvSeedlingStatus = Utils.findRequiredViewAsType(source, R.id.tv_seedling_status, "field 'tvSeedlingStatus'", TextView.class);
        target.rvSeedlingImage = Utils.findRequiredViewAsType(source, R.id.rv_seedling_image, "field 'rvSeedlingImage'", RecyclerView.class);
        target.layoutPlantingTraceabilitySeedling = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_seedling, "field 'layoutPlantingTraceabilitySeedling'", LinearLayout.class);
        target.tvSoilStatus = Utils.findRequiredViewAsType(source, R.id.tv_soil_status, "field 'tvSoilStatus'", TextView.class);
        target.rvSoilImage = Utils.findRequiredViewAsType(source, R.id.rv_soil_image, "field 'rvSoilImage'", RecyclerView.class);
        target.layoutPlantingTraceabilitySoil = Utils.findRequiredViewAsType(source, R.id.layout_planting_traceability_soil, "field 'layoutPlantingTraceabilitySoil'", LinearLayout.class);

        // Each head and container pair is looked up like the rest, so a missing id throws here
        // even though these sit outside the traceability sections.
        target.environmentHead = Utils.findRequiredViewAsType(source, R.id.environment_head, "field 'environmentHead'", LinearLayout.class);
        target.layoutEnvironment = Utils.findRequiredViewAsType(source, R.id.layout_environment, "field 'layoutEnvironment'", LinearLayout.class);

        // The last lookups, so a failure at this point leaves every earlier field already bound.
        target.controlHead = Utils.findRequiredViewAsType(source, R.id.control_head, "field 'controlHead'", LinearLayout.class);
        target.layoutControl = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'layoutControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled
        // through the local.
        PlantingLogsActivity target = this.target;
        // A second call finds null here and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so this binding no longer refers to the activity once unbind
        // returns.
        this.target = null;

        // Drops the activity's references to its views. After unbind, code in the activity that
        // reads these fields gets null, so anything that can run after this point must check for
        // it.
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.landFrame = null;
        target.tvCultivationStatus = null;
        target.rvIntelligentGuidancePhoto1 = null;
        target.rvIntelligentGuidancePhoto2 = null;
        target.rvIntelligentGuidancePhoto3 = null;
        target.rvIntelligentGuidancePhoto4 = null;
        target.layoutPlantingTraceabilityCultivation = null;
        target.tvTemperatureStatus = null;
        target.tvTemperatureHigh = null;
        target.tvTemperatureLow = null;
        target.layoutPlantingTraceabilityTemperature = null;
        target.tvFertilizerStatus = null;
        target.tvFertilizerDate = null;
        target.tvFertilizerProduct1 = null;
        target.fertilizerLine01 = null;
        target.tvFertilizerProduct1Amount = null;
        target.fertilizerLine02 = null;
        target.tvFertilizerProduct2 = null;
        target.fertilizerLine03 = null;
        target.tvFertilizerProduct2Amount = null;
        target.fertilizerLine04 = null;
        target.tvFertilizerProduct3 = null;
        target.fertilizerLine05 = null;
        target.tvFertilizerProduct3Amount = null;
        target.fertilizerLine06 = null;
        target.fertilizer0 = null;
        target.tvFertilizerStatus1 = null;
        target.tvFertilizerDate1 = null;
        target.tvFertilizerProduct11 = null;
        target.fertilizerLine1 = null;
        target.tvFertilizerProduct11Amount = null;
        target.fertilizerLine2 = null;
        target.tvFertilizerProduct21 = null;
        target.fertilizerLine3 = null;
        target.tvFertilizerProduct21Amount = null;
        target.fertilizerLine4 = null;
        target.tvFertilizerProduct31 = null;
        target.fertilizerLine5 = null;
        target.tvFertilizerProduct31Amount = null;
        target.fertilizerLine6 = null;
        target.fertilizer1 = null;
        target.layoutPlantingTraceabilityFertilizer = null;
        target.tvProtectionStatus = null;
        target.tvProtectionDate = null;
        target.tvProtectionMedicine = null;
        target.tvProtectionMedicineAmount = null;
        target.tvProtectionDiseases = null;
        target.tvProtectionImage = null;
        target.rvProtectionImage = null;
        target.layoutPlantingTraceabilityProtection = null;
        target.tvSeedlingStatus = null;
        target.rvSeedlingImage = null;
        target.layoutPlantingTraceabilitySeedling = null;
        target.tvSoilStatus = null;
        target.rvSoilImage = null;
        target.layoutPlantingTraceabilitySoil = null;
        target.environmentHead = null;
        target.layoutEnvironment = null;
        target.controlHead = null;
        target.layoutControl = null;

        // Removes the listener that captures the activity. The left title view then no longer
        // keeps the activity reachable, and a click after unbind cannot call closeBack.
        view2131297803.setOnClickListener(null);
        // Released so the binding itself holds no view after unbind.
        view2131297803 = null;
    }
}
