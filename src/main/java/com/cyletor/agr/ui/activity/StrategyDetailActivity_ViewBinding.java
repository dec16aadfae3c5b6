/*
 * Finds every view a StrategyDetailActivity needs in a view tree, assigns each to the matching
 * field of the activity and wires click listeners on eleven of them. Construction does all the
 * lookups and wiring in one pass, so any view that is missing or has the wrong type aborts the
 * bind. unbind() reverses this: it clears the activity's view fields and detaches the listeners
 * held in this class's own fields. The activity and the listener views are the shared state
 * between the two phases, and unbind() may run only once after a successful construction.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.MyRadioGroup;

/**
 * Holds the activity being bound plus one reference for each view that got a click listener, so
 * unbind() can reach those views again after the activity's fields are cleared.
 */
public class StrategyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here as its "already cleared"
     * marker.
     */
    private StrategyDetailActivity target;

    /**
     * Only views that receive a listener are kept here; plain field bindings need no reference
     * because unbind() only nulls the activity field for them.
     */
    private View warningTime1StartView;
    private View warningTime1EndView;
    private View warningTime2StartView;
    private View warningTime2EndView;
    private View warningTime3StartView;
    private View warningTime3EndView;
    private View intervalHourView;
    private View intervalMinuteView;
    private View titleBarLeftView;
    private View warningCheckView;
    private View warningSubmitView;

    /**
     * Searches the whole window decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public StrategyDetailActivity_ViewBinding(StrategyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'mTvRight'", TextView.class);
        // Reused as scratch for every view that needs both a typed field and a listener: it is
        // found once, cast for the field, stored for unbind(), then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time1_start, "field 'tvWarningStrategyTime1Start' and method 'onViewClicked'");
        target.tvWarningStrategyTime1Start = Utils.castView(view, R.id.tv_warning_strategy_time1_start, "field 'tvWarningStrategyTime1Start'", TextView.class);
        warningTime1StartView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six time fields and both interval fields send their clicks to the same
                // onViewClicked, which receives the clicked view and must tell them apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time1_end, "field 'tvWarningStrategyTime1End' and method 'onViewClicked'");
        target.tvWarningStrategyTime1End = Utils.castView(view, R.id.tv_warning_strategy_time1_end, "field 'tvWarningStrategyTime1End'", TextView.class);
        warningTime1EndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time2_start, "field 'tvWarningStrategyTime2Start' and method 'onViewClicked'");
        target.tvWarningStrategyTime2Start = Utils.castView(view, R.id.tv_warning_strategy_time2_start, "field 'tvWarningStrategyTime2Start'", TextView.class);
        warningTime2StartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time2_end, "field 'tvWarningStrategyTime2End' and method 'onViewClicked'");
        target.tvWarningStrategyTime2End = Utils.castView(view, R.id.tv_warning_strategy_time2_end, "field 'tvWarningStrategyTime2End'", TextView.class);
        warningTime2EndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time3_start, "field 'tvWarningStrategyTime3Start' and method 'onViewClicked'");
        target.tvWarningStrategyTime3Start = Utils.castView(view, R.id.tv_warning_strategy_time3_start, "field 'tvWarningStrategyTime3Start'", TextView.class);
        warningTime3StartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_time3_end, "field 'tvWarningStrategyTime3End' and method 'onViewClicked'");
        target.tvWarningStrategyTime3End = Utils.castView(view, R.id.tv_warning_strategy_time3_end, "field 'tvWarningStrategyTime3End'", TextView.class);
        warningTime3EndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The interval hour and minute views follow the same pattern as the time views and also
        // route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_interval_hour, "field 'tvWarningStrategyIntervalHour' and method 'onViewClicked'");
        target.tvWarningStrategyIntervalHour = Utils.castView(view, R.id.tv_warning_strategy_interval_hour, "field 'tvWarningStrategyIntervalHour'", TextView.class);
        intervalHourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_interval_minute, "field 'tvWarningStrategyIntervalMinute' and method 'onViewClicked'");
        target.tvWarningStrategyIntervalMinute = Utils.castView(view, R.id.tv_warning_strategy_interval_minute, "field 'tvWarningStrategyIntervalMinute'", TextView.class);
        intervalMinuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here, views bound with findRequiredViewAsType get no listener, so no reference to
        // them is kept in this class.
        target.layoutStrategyDetailController = Utils.findRequiredViewAsType(source, R.id.layout_strategy_detail_controller, "field 'layoutStrategyDetailController'", LinearLayout.class);
        target.rvWarningStrategyTriggering = Utils.findRequiredViewAsType(source, R.id.rv_warning_strategy_triggering, "field 'rvWarningStrategyTriggering'", RecyclerView.class);
        // The left title bar view is the only one in this class wired to closeBack instead of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        titleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.etWarningStrategyName = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_name, "field 'etWarningStrategyName'", EditText.class);
        target.rbWarningStrategyStart = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_start, "field 'rbWarningStrategyStart'", RadioButton.class);
        target.rbWarningStrategyPause = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_pause, "field 'rbWarningStrategyPause'", RadioButton.class);
        target.etWarningStrategyDescription = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_description, "field 'etWarningStrategyDescription'", EditText.class);
        // The duration reduce and add images are bound only as fields; no listener is set on them
        // here.
        target.ivWarningStrategyDurationReduce = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_duration_reduce, "field 'ivWarningStrategyDurationReduce'", ImageView.class);
        target.tvWarningStrategyDuration = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_duration, "field 'tvWarningStrategyDuration'", TextView.class);
        target.ivWarningStrategyDurationAdd = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_duration_add, "field 'ivWarningStrategyDurationAdd'", ImageView.class);
        // The six device-type radio buttons are bound only as fields; any checked-state handling
        // belongs to the activity.
        target.rbWarningStrategyWater = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_water, "field 'rbWarningStrategyWater'", RadioButton.class);
        target.rbWarningStrategyLight = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_light, "field 'rbWarningStrategyLight'", RadioButton.class);
        target.rbWarningStrategySwitch = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_switch, "field 'rbWarningStrategySwitch'", RadioButton.class);
        target.rbWarningStrategyExhaust = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_exhaust, "field 'rbWarningStrategyExhaust'", RadioButton.class);
        target.rbWarningStrategyWind = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_wind, "field 'rbWarningStrategyWind'", RadioButton.class);
        target.rbWarningStrategyRoller = Utils.findRequiredViewAsType(source, R.id.rb_warning_strategy_roller, "field 'rbWarningStrategyRoller'", RadioButton.class);

        // This view is the only one bound to two methods, as its description string records.
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck', method 'onViewClicked', and method 'checkData'");
        target.tvWarningStrategyCheck = Utils.castView(view, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck'", TextView.class);
        warningCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The order is fixed: onViewClicked runs first and checkData second, on the same
                // debounced click.
                target.onViewClicked(p0);
                target.checkData();
            }
        });
        // The submit view goes through onViewClicked like the time fields, so that method also has
        // to handle the submit case.
        view = Utils.findRequiredView(source, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit' and method 'onViewClicked'");
        target.tvWarningStrategySubmit = Utils.castView(view, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit'", TextView.class);
        warningSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining radio group, check boxes, layout, custom radio group and device list are
        // field-only bindings.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
        target.check3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check3'", CheckBox.class);
        target.check4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'check4'", CheckBox.class);
        target.stateLine = Utils.findRequiredViewAsType(source, R.id.stateLine, "field 'stateLine'", LinearLayout.class);
        target.check5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'check5'", CheckBox.class);
        // The layout id is bound to the MyRadioGroup type, so the view in the layout must be that
        // class or a subclass or the bind fails.
        target.customRadioGroup = Utils.findRequiredViewAsType(source, R.id.CustomRadioGroup, "field 'customRadioGroup'", MyRadioGroup.class);
        target.rvWarningDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_warning_deviceList, "field 'rvWarningDeviceList'", RecyclerView.class);
    }

    /**
     * Subclasses overriding this must call super so the activity's fields and these listeners are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        StrategyDetailActivity target = this.target;
        // A second call finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The marker is cleared before the fields so that a repeated call fails at the check above
        // even if this one does not complete.
        this.target = null;

        // Every activity field set in the constructor is nulled here, including the ones that also
        // have a listener.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.tvWarningStrategyTime1Start = null;
        target.tvWarningStrategyTime1End = null;
        target.tvWarningStrategyTime2Start = null;
        target.tvWarningStrategyTime2End = null;
        target.tvWarningStrategyTime3Start = null;
        target.tvWarningStrategyTime3End = null;
        target.tvWarningStrategyIntervalHour = null;
        target.tvWarningStrategyIntervalMinute = null;
        target.layoutStrategyDetailController = null;
        target.rvWarningStrategyTriggering = null;
        target.tvTitleBarLeft = null;
        target.layoutTitle = null;
        target.etWarningStrategyName = null;
        target.rbWarningStrategyStart = null;
        target.rbWarningStrategyPause = null;
        target.etWarningStrategyDescription = null;
        target.ivWarningStrategyDurationReduce = null;
        target.tvWarningStrategyDuration = null;
        target.ivWarningStrategyDurationAdd = null;
        target.rbWarningStrategyWater = null;
        target.rbWarningStrategyLight = null;
        target.rbWarningStrategySwitch = null;
        target.rbWarningStrategyExhaust = null;
        target.rbWarningStrategyWind = null;
        target.rbWarningStrategyRoller = null;
        target.tvWarningStrategyCheck = null;
        target.tvWarningStrategySubmit = null;
        target.radioGroup = null;
        target.check2 = null;
        target.check3 = null;
        target.check4 = null;
        target.stateLine = null;
        target.check5 = null;
        target.customRadioGroup = null;
        target.rvWarningDeviceList = null;

        // Each listener is an anonymous class that captured the activity, so it is removed from
        // its view before the stored reference is dropped.
        warningTime1StartView.setOnClickListener(null);
        warningTime1StartView = null;
        warningTime1EndView.setOnClickListener(null);
        warningTime1EndView = null;
        warningTime2StartView.setOnClickListener(null);
        warningTime2StartView = null;
        warningTime2EndView.setOnClickListener(null);
        warningTime2EndView = null;
        warningTime3StartView.setOnClickListener(null);
        warningTime3StartView = null;
        warningTime3EndView.setOnClickListener(null);
        warningTime3EndView = null;
        intervalHourView.setOnClickListener(null);
        intervalHourView = null;
        intervalMinuteView.setOnClickListener(null);
        intervalMinuteView = null;
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
        warningCheckView.setOnClickListener(null);
        warningCheckView = null;
        // The submit view is the last of the eleven stored listener views to be detached.
        warningSubmitView.setOnClickListener(null);
        warningSubmitView = null;
    }
}
