/*
 * Binds the warning-strategy farm screen's views into fields of WarningStrategyFarmActivity and
 * sends their clicks back to the activity's methods. The constructor finds each view by resource
 * id in a single pass. It assigns typed references into the activity and attaches a debouncing
 * click listener wherever a handler is needed, and every add and reduce icon goes to the one
 * clickView(View) method. Each clickable view is also kept in a private holder field, so unbind()
 * can detach its listener after the activity's fields have been cleared. The binding must be built
 * after the layout exists, and unbind() succeeds only once per instance.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds one activity's bindings. It writes view references into the activity's fields, keeps its
 * own reference to every view it gave a click listener, and undoes both in unbind(). An instance
 * is tied to a single target and cannot be used again after unbinding.
 */
public class WarningStrategyFarmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which sets it to
   * null and uses that null to reject a second call.
   */
  private WarningStrategyFarmActivity target;

  /**
   * Each ...Holder field keeps the clickable view found for one id, so unbind() can remove its
   * listener. There are 51 holders, one per listener: 44 call clickView and 7 call dedicated
   * handlers (closeBack, ignoreDevice, delete, check, commit, startStrategy, stopStrategy).
   */
  private View tvTitleBarLeftHolder;

  private View tvTitleBarRightHolder;

  private View tvWarningStrategyDeleteHolder;

  private View ivWarningStrategyRemindersDelayAddHolder;

  private View ivWarningStrategyRemindersDelayReduceHolder;

  private View ivWarningStrategyElectricityAddHolder;

  private View ivWarningStrategyElectricityReduceHolder;

  private View ivWarningStrategyDownTemperatureAddHolder;

  private View ivWarningStrategyDownTemperatureReduceHolder;

  private View ivWarningStrategyUpTemperatureAddHolder;

  private View ivWarningStrategyUpTemperatureReduceHolder;

  private View ivWarningStrategyDownHumidityAddHolder;

  private View ivWarningStrategyDownHumidityReduceHolder;

  private View ivWarningStrategyUpHumidityAddHolder;

  private View ivWarningStrategyUpHumidityReduceHolder;

  private View ivWarningStrategyDownIlluminationAddHolder;

  private View ivWarningStrategyDownIlluminationReduceHolder;

  private View ivWarningStrategyUpIlluminationAddHolder;

  private View ivWarningStrategyUpIlluminationReduceHolder;

  private View ivWarningStrategyDownCarbonDioxideAddHolder;

  private View ivWarningStrategyDownCarbonDioxideReduceHolder;

  private View ivWarningStrategyUpCarbonDioxideAddHolder;

  private View ivWarningStrategyUpCarbonDioxideReduceHolder;

  private View ivWarningStrategyDownCarbonMonoxideAddHolder;

  private View ivWarningStrategyDownCarbonMonoxideReduceHolder;

  private View ivWarningStrategyUpCarbonMonoxideAddHolder;

  private View ivWarningStrategyUpCarbonMonoxideReduceHolder;

  private View ivWarningStrategyDownSmokeAddHolder;

  private View ivWarningStrategyDownSmokeReduceHolder;

  private View ivWarningStrategyUpSmokeAddHolder;

  private View ivWarningStrategyUpSmokeReduceHolder;

  private View ivWarningStrategyDownSoilTemperatureAddHolder;

  private View ivWarningStrategyDownSoilTemperatureReduceHolder;

  private View ivWarningStrategyUpSoilTemperatureAddHolder;

  private View ivWarningStrategyUpSoilTemperatureReduceHolder;

  private View ivWarningStrategyDownEcAddHolder;

  private View ivWarningStrategyDownEcReduceHolder;

  private View ivWarningStrategyUpEcAddHolder;

  private View ivWarningStrategyUpEcReduceHolder;

  private View ivWarningStrategyUpPhAddHolder;

  private View ivWarningStrategyUpPhReduceHolder;

  private View ivWarningStrategyDownPpmAddHolder;

  private View ivWarningStrategyDownPpmReduceHolder;

  private View ivWarningStrategyUpPpmAddHolder;

  private View ivWarningStrategyUpPpmReduceHolder;

  private View tvWarningStrategyCheckHolder;

  private View tvWarningStrategySubmitHolder;

  private View rbStartHolder;

  private View rbStopHolder;

  /**
   * These last two holders belong to views that have no field on the activity, so they are the
   * only reference this class keeps to those views.
   */
  private View ivWarningStrategyDownSoilReduceHolder;

  private View ivWarningStrategyDownSoilAddHolder;

  /**
   * Convenience form for an activity. It searches the whole window, so it must run after the
   * content view is set, or else the first required lookup throws IllegalStateException.
   */
  @UiThread
  public WarningStrategyFarmActivity_ViewBinding(WarningStrategyFarmActivity target) {
    // getDecorView() is the root of the window's view tree, which contains the inflated layout, so
    // every id looked up below can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningStrategyFarmActivity_ViewBinding(final WarningStrategyFarmActivity target,
      View source) {
    // Stored before any lookup so that unbind() has the activity to clear. The parameter is final
    // because each anonymous listener below captures it and calls its methods later.
    this.target = target;

    // Scratch variable reused for every clickable view. Each one is found untyped, cast for the
    // activity's field, stored in its holder, and then given a listener.
    View view;
    // Views that need no listener go through findRequiredViewAsType, which does the lookup and the
    // type check in one call and throws IllegalStateException on either failure.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description string names the field and its handler. The library puts it into the
    // exception message when the id is absent from the layout, so it should be kept in step if
    // either name changes.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // castView checks the found view against TextView.class. On an incompatible widget it throws
    // IllegalStateException carrying the field description, rather than a bare ClassCastException.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Keeping the untyped view here lets unbind() detach the listener without going through
    // target.tvTitleBarLeft, which unbind() clears before it reaches the holders.
    tvTitleBarLeftHolder = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores clicks on every debounced view until a task it posts to the main thread turns the
    // flag back on, so a fast double tap on back or submit reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // closeBack() takes no argument, so the clicked view is discarded here. Only the clickView
        // handlers receive it.
        target.closeBack();
      }
    });
    // The right title-bar view calls ignoreDevice(). Like the left one, it is both an activity
    // field and a click target, so it follows the same find, cast, hold and listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'ignoreDevice'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ignoreDevice() runs on the main thread, inside the click dispatch, so long work started
        // there delays the debounce re-enable as well.
        target.ignoreDevice();
      }
    });
    // The title container is bound as a field only. It has no listener and therefore no holder to
    // clear in unbind().
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // delete() gets its own listener instead of going through clickView, so delete behaviour is
    // changed in that method and not in clickView.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete' and method 'delete'");
    target.tvWarningStrategyDelete = Utils.castView(view, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete'", TextView.class);
    tvWarningStrategyDeleteHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because of the shared debounce flag, a delete tap that lands just after another
        // debounced click is dropped, not queued.
        target.delete();
      }
    });
    // The strategy name input is bound for direct access by the activity. No listener here watches
    // its text, so edits are only seen when the activity reads the field.
    target.etWarningStrategyName = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_name, "field 'etWarningStrategyName'", EditText.class);
    // First of the plus/minus icon pairs. Each pair surrounds an EditText value, and both icons of
    // every pair call the same clickView method.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayAdd = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd'", ImageView.class);
    ivWarningStrategyRemindersDelayAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets the single clickView method tell the icons
        // apart. Changing an icon's id in the layout changes what clickView receives.
        target.clickView(p0);
      }
    });
    // The field carries a tv prefix but is checked and cast as EditText, so the layout must supply
    // an EditText, or a subclass of it, for this id.
    target.tvWarningStrategyRemindersDelay = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_reminders_delay, "field 'tvWarningStrategyRemindersDelay'", EditText.class);
    // The reduce icon is bound after its value field. Each lookup is independent, so this order
    // does not affect behaviour, only which failure is reported first.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayReduce = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce'", ImageView.class);
    ivWarningStrategyRemindersDelayReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same call as the add icon. The only thing that distinguishes the reduce action is the
        // view passed as p0.
        target.clickView(p0);
      }
    });
    // The description, its next-arrow image and the status text are plain fields. None of them
    // gets a click handler here, so a tap on the arrow does nothing unless the activity attaches
    // its own listener.
    target.etWarningStrategyDescription = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_description, "field 'etWarningStrategyDescription'", EditText.class);
    target.ivWarningStrategyDescriptionNext = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_description_next, "field 'ivWarningStrategyDescriptionNext'", ImageView.class);
    target.tvWarningStrategyStatus = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_status, "field 'tvWarningStrategyStatus'", TextView.class);
    // Electricity has one value with an add/reduce pair, unlike the groups below, which come as
    // down and up pairs.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd' and method 'clickView'");
    target.ivWarningStrategyElectricityAdd = Utils.castView(view, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd'", ImageView.class);
    ivWarningStrategyElectricityAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All electricity clicks reach clickView with the icon as argument, the same as the
        // reminders delay pair above.
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyElectricity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_electricity, "field 'tvWarningStrategyElectricity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce' and method 'clickView'");
    target.ivWarningStrategyElectricityReduce = Utils.castView(view, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce'", ImageView.class);
    ivWarningStrategyElectricityReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on, each measured quantity has a down threshold and an up threshold. Each
    // threshold is an add icon, an EditText value and a reduce icon, resolved in that order.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd'", ImageView.class);
    ivWarningStrategyDownTemperatureAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lookups check only that a view with the id exists and has the right class. An id argument
    // that points at another view of the same type would therefore bind it without any error.
    target.tvWarningStrategyDownTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_temperature, "field 'tvWarningStrategyDownTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce'", ImageView.class);
    ivWarningStrategyDownTemperatureReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up temperature repeats the down-temperature triple with its own ids and its own holder
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd'", ImageView.class);
    ivWarningStrategyUpTemperatureAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_temperature, "field 'tvWarningStrategyUpTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce'", ImageView.class);
    ivWarningStrategyUpTemperatureReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Humidity thresholds use the same layout as temperature, and all four icons are routed to
    // clickView.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyDownHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd'", ImageView.class);
    ivWarningStrategyDownHumidityAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_humidity, "field 'tvWarningStrategyDownHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyDownHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce'", ImageView.class);
    ivWarningStrategyDownHumidityReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up humidity add icon. Its holder is cleared in unbind() in the same position as it is bound
    // here.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyUpHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd'", ImageView.class);
    ivWarningStrategyUpHumidityAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_humidity, "field 'tvWarningStrategyUpHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyUpHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce'", ImageView.class);
    ivWarningStrategyUpHumidityReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Illumination thresholds, down then up, each an add, value and reduce triple.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_illumination_add, "field 'ivWarningStrategyDownIlluminationAdd' and method 'clickView'");
    target.ivWarningStrategyDownIlluminationAdd = Utils.castView(view, R.id.iv_warning_strategy_down_illumination_add, "field 'ivWarningStrategyDownIlluminationAdd'", ImageView.class);
    ivWarningStrategyDownIlluminationAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownIllumination = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_illumination, "field 'tvWarningStrategyDownIllumination'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_illumination_reduce, "field 'ivWarningStrategyDownIlluminationReduce' and method 'clickView'");
    target.ivWarningStrategyDownIlluminationReduce = Utils.castView(view, R.id.iv_warning_strategy_down_illumination_reduce, "field 'ivWarningStrategyDownIlluminationReduce'", ImageView.class);
    ivWarningStrategyDownIlluminationReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up illumination add icon, bound exactly like every other add icon in this constructor.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationAdd = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd'", ImageView.class);
    ivWarningStrategyUpIlluminationAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpIllumination = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_illumination, "field 'tvWarningStrategyUpIllumination'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationReduce = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce'", ImageView.class);
    ivWarningStrategyUpIlluminationReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon dioxide, and carbon monoxide after it, follow the same down/up pattern. Only the
    // resource ids and field names differ.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd'", ImageView.class);
    ivWarningStrategyDownCarbonDioxideAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_dioxide, "field 'tvWarningStrategyDownCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce'", ImageView.class);
    ivWarningStrategyDownCarbonDioxideReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up carbon dioxide add icon. Its value field is the EditText bound two statements later.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd'", ImageView.class);
    ivWarningStrategyUpCarbonDioxideAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_dioxide, "field 'tvWarningStrategyUpCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce'", ImageView.class);
    ivWarningStrategyUpCarbonDioxideReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd'", ImageView.class);
    ivWarningStrategyDownCarbonMonoxideAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_monoxide, "field 'tvWarningStrategyDownCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce'", ImageView.class);
    ivWarningStrategyDownCarbonMonoxideReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up carbon monoxide add icon, with the same listener wiring as its down counterpart.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd'", ImageView.class);
    ivWarningStrategyUpCarbonMonoxideAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_monoxide, "field 'tvWarningStrategyUpCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce'", ImageView.class);
    ivWarningStrategyUpCarbonMonoxideReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Smoke thresholds. Like every icon in this constructor, they share the global debounce, so
    // tapping plus and then minus in very quick succession drops the second tap.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyDownSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd'", ImageView.class);
    ivWarningStrategyDownSmokeAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_smoke, "field 'tvWarningStrategyDownSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyDownSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce'", ImageView.class);
    ivWarningStrategyDownSmokeReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up smoke add icon, followed by its value and reduce icon.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyUpSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd'", ImageView.class);
    ivWarningStrategyUpSmokeAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_smoke, "field 'tvWarningStrategyUpSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyUpSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce'", ImageView.class);
    ivWarningStrategyUpSmokeReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These ids contain soil_temperature. They are separate from the down_soil ids bound at the
    // end of the constructor, which have no activity fields.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd'", ImageView.class);
    ivWarningStrategyDownSoilTemperatureAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil_temperature, "field 'tvWarningStrategyDownSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce'", ImageView.class);
    ivWarningStrategyDownSoilTemperatureReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up soil temperature add icon, the last of the temperature-type triples.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd'", ImageView.class);
    ivWarningStrategyUpSoilTemperatureAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_soil_temperature, "field 'tvWarningStrategyUpSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce'", ImageView.class);
    ivWarningStrategyUpSoilTemperatureReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EC thresholds, down then up, in the same add, value and reduce order.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd' and method 'clickView'");
    target.ivWarningStrategyDownEcAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd'", ImageView.class);
    ivWarningStrategyDownEcAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ec, "field 'tvWarningStrategyDownEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce' and method 'clickView'");
    target.ivWarningStrategyDownEcReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce'", ImageView.class);
    ivWarningStrategyDownEcReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Up EC add icon, with the same wiring and holder treatment as the other add icons.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd' and method 'clickView'");
    target.ivWarningStrategyUpEcAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd'", ImageView.class);
    ivWarningStrategyUpEcAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ec, "field 'tvWarningStrategyUpEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce' and method 'clickView'");
    target.ivWarningStrategyUpEcReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce'", ImageView.class);
    ivWarningStrategyUpEcReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // pH differs from the other quantities. Only the up side has add and reduce icons, while both
    // the up and down pH EditTexts are bound, next to each other below.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd' and method 'clickView'");
    target.ivWarningStrategyUpPhAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd'", ImageView.class);
    ivWarningStrategyUpPhAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ph, "field 'tvWarningStrategyUpPh'", EditText.class);
    // The down pH value gets no icon pair in this class, so it changes only by typing or through
    // the activity's own code.
    target.tvWarningStrategyDownPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ph, "field 'tvWarningStrategyDownPh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce' and method 'clickView'");
    target.ivWarningStrategyUpPhReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce'", ImageView.class);
    ivWarningStrategyUpPhReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // ppm down threshold, the same add, value and reduce triple.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd' and method 'clickView'");
    target.ivWarningStrategyDownPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd'", ImageView.class);
    ivWarningStrategyDownPpmAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyDownPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ppm, "field 'tvWarningStrategyDownPpm'", EditText.class);
    // ppm down reduce icon, routed to clickView like the rest.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce' and method 'clickView'");
    target.ivWarningStrategyDownPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce'", ImageView.class);
    ivWarningStrategyDownPpmReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // ppm up add icon. Its value field is the next assignment.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd' and method 'clickView'");
    target.ivWarningStrategyUpPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd'", ImageView.class);
    ivWarningStrategyUpPpmAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil, "field 'tvWarningStrategyUpPpm'", EditText.class);
    // ppm up reduce icon, the last of the threshold icons before the action buttons.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce' and method 'clickView'");
    target.ivWarningStrategyUpPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce'", ImageView.class);
    ivWarningStrategyUpPpmReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // check() and commit() below each get a dedicated listener, and both are no-argument methods
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck' and method 'check'");
    target.tvWarningStrategyCheck = Utils.castView(view, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck'", TextView.class);
    tvWarningStrategyCheckHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded here, so check() has to read whatever inputs it needs from
        // the activity's fields.
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit' and method 'commit'");
    target.tvWarningStrategySubmit = Utils.castView(view, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit'", TextView.class);
    tvWarningStrategySubmitHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The radio group is only a field. Selection is acted on through the click listeners on its
    // two buttons, not through a group-level listener.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
    // rbStart reacts to clicks rather than to checked-state changes. startStrategy() therefore
    // runs on every tap, including a tap on an already checked button, and does not run when code
    // calls setChecked.
    view = Utils.findRequiredView(source, R.id.rb_start, "field 'rbStart' and method 'startStrategy'");
    target.rbStart = Utils.castView(view, R.id.rb_start, "field 'rbStart'", RadioButton.class);
    rbStartHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // startStrategy() receives no view. The clicked button is known implicitly because only
        // rbStart's listener calls it.
        target.startStrategy();
      }
    });
    // stopStrategy() follows the same click-based rule as startStrategy().
    view = Utils.findRequiredView(source, R.id.rb_stop, "field 'rbStop' and method 'stopStrategy'");
    target.rbStop = Utils.castView(view, R.id.rb_stop, "field 'rbStop'", RadioButton.class);
    rbStopHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radio buttons share the global debounce with every other listener, so switching
        // start to stop in very quick succession can drop the second tap.
        target.stopStrategy();
      }
    });
    // stateLine and the eleven check/line pairs below are bound without listeners, so reading each
    // CheckBox state is left to the activity.
    target.stateLine = Utils.findRequiredViewAsType(source, R.id.stateLine, "field 'stateLine'", LinearLayout.class);
    // Each checkN is paired with the lineN bound right after it, from check_1/line1 through
    // check_11/line11. The check ids use an underscore and the line ids do not, so both spellings
    // must exist in the layout.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check1'", CheckBox.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check3'", CheckBox.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'check4'", CheckBox.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.check5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'check5'", CheckBox.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.check6 = Utils.findRequiredViewAsType(source, R.id.check_6, "field 'check6'", CheckBox.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", LinearLayout.class);
    target.check7 = Utils.findRequiredViewAsType(source, R.id.check_7, "field 'check7'", CheckBox.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", LinearLayout.class);
    target.check8 = Utils.findRequiredViewAsType(source, R.id.check_8, "field 'check8'", CheckBox.class);
    target.line8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'line8'", LinearLayout.class);
    target.check9 = Utils.findRequiredViewAsType(source, R.id.check_9, "field 'check9'", CheckBox.class);
    target.line9 = Utils.findRequiredViewAsType(source, R.id.line9, "field 'line9'", LinearLayout.class);
    target.check10 = Utils.findRequiredViewAsType(source, R.id.check_10, "field 'check10'", CheckBox.class);
    target.line10 = Utils.findRequiredViewAsType(source, R.id.line10, "field 'line10'", LinearLayout.class);
    target.check11 = Utils.findRequiredViewAsType(source, R.id.check_11, "field 'check11'", CheckBox.class);
    target.line11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'line11'", LinearLayout.class);
    // These two views are bound only for their click handler, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_reduce, "method 'clickView'");
    // clickView must also recognise this view, since it passes itself as p0 just like the
    // threshold icons do.
    ivWarningStrategyDownSoilReduceHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_add, "method 'clickView'");
    ivWarningStrategyDownSoilAddHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Last listener attached. Once the constructor returns, all 51 holders are non-null.
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the body still works
    // on the activity.
    WarningStrategyFarmActivity target = this.target;
    // A second call finds target null and throws, so each binding object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any call made after this line fails fast instead of
    // repeating the cleanup.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Activity code that touches
    // these fields afterwards gets a NullPointerException.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWarningStrategyDelete = null;
    target.etWarningStrategyName = null;
    target.ivWarningStrategyRemindersDelayAdd = null;
    // The reminders delay value is nulled along with its icons, the same as every EditText bound
    // in the constructor.
    target.tvWarningStrategyRemindersDelay = null;
    target.ivWarningStrategyRemindersDelayReduce = null;
    target.etWarningStrategyDescription = null;
    target.ivWarningStrategyDescriptionNext = null;
    target.tvWarningStrategyStatus = null;
    target.ivWarningStrategyElectricityAdd = null;
    target.tvWarningStrategyElectricity = null;
    target.ivWarningStrategyElectricityReduce = null;
    target.ivWarningStrategyDownTemperatureAdd = null;
    target.tvWarningStrategyDownTemperature = null;
    target.ivWarningStrategyDownTemperatureReduce = null;
    target.ivWarningStrategyUpTemperatureAdd = null;
    target.tvWarningStrategyUpTemperature = null;
    target.ivWarningStrategyUpTemperatureReduce = null;
    target.ivWarningStrategyDownHumidityAdd = null;
    target.tvWarningStrategyDownHumidity = null;
    target.ivWarningStrategyDownHumidityReduce = null;
    target.ivWarningStrategyUpHumidityAdd = null;
    target.tvWarningStrategyUpHumidity = null;
    target.ivWarningStrategyUpHumidityReduce = null;
    target.ivWarningStrategyDownIlluminationAdd = null;
    target.tvWarningStrategyDownIllumination = null;
    target.ivWarningStrategyDownIlluminationReduce = null;
    target.ivWarningStrategyUpIlluminationAdd = null;
    target.tvWarningStrategyUpIllumination = null;
    target.ivWarningStrategyUpIlluminationReduce = null;
    target.ivWarningStrategyDownCarbonDioxideAdd = null;
    target.tvWarningStrategyDownCarbonDioxide = null;
    target.ivWarningStrategyDownCarbonDioxideReduce = null;
    target.ivWarningStrategyUpCarbonDioxideAdd = null;
    target.tvWarningStrategyUpCarbonDioxide = null;
    target.ivWarningStrategyUpCarbonDioxideReduce = null;
    target.ivWarningStrategyDownCarbonMonoxideAdd = null;
    target.tvWarningStrategyDownCarbonMonoxide = null;
    target.ivWarningStrategyDownCarbonMonoxideReduce = null;
    target.ivWarningStrategyUpCarbonMonoxideAdd = null;
    target.tvWarningStrategyUpCarbonMonoxide = null;
    target.ivWarningStrategyUpCarbonMonoxideReduce = null;
    target.ivWarningStrategyDownSmokeAdd = null;
    target.tvWarningStrategyDownSmoke = null;
    target.ivWarningStrategyDownSmokeReduce = null;
    target.ivWarningStrategyUpSmokeAdd = null;
    target.tvWarningStrategyUpSmoke = null;
    target.ivWarningStrategyUpSmokeReduce = null;
    target.ivWarningStrategyDownSoilTemperatureAdd = null;
    target.tvWarningStrategyDownSoilTemperature = null;
    target.ivWarningStrategyDownSoilTemperatureReduce = null;
    target.ivWarningStrategyUpSoilTemperatureAdd = null;
    target.tvWarningStrategyUpSoilTemperature = null;
    target.ivWarningStrategyUpSoilTemperatureReduce = null;
    target.ivWarningStrategyDownEcAdd = null;
    target.tvWarningStrategyDownEc = null;
    target.ivWarningStrategyDownEcReduce = null;
    target.ivWarningStrategyUpEcAdd = null;
    target.tvWarningStrategyUpEc = null;
    target.ivWarningStrategyUpEcReduce = null;
    target.ivWarningStrategyUpPhAdd = null;
    target.tvWarningStrategyUpPh = null;
    // Both pH values are cleared, matching the two pH bindings made in the constructor, even
    // though only the up side had icons.
    target.tvWarningStrategyDownPh = null;
    target.ivWarningStrategyUpPhReduce = null;
    target.ivWarningStrategyDownPpmAdd = null;
    target.tvWarningStrategyDownPpm = null;
    target.ivWarningStrategyDownPpmReduce = null;
    target.ivWarningStrategyUpPpmAdd = null;
    target.tvWarningStrategyUpPpm = null;
    target.ivWarningStrategyUpPpmReduce = null;
    target.tvWarningStrategyCheck = null;
    target.tvWarningStrategySubmit = null;
    target.radioGroup = null;
    // The radio buttons' fields are cleared here, and their listeners are removed further down
    // through rbStartHolder and rbStopHolder.
    target.rbStart = null;
    target.rbStop = null;
    target.stateLine = null;
    // The eleven check/line pairs are cleared in the same order in which they were bound.
    target.check1 = null;
    target.line1 = null;
    target.check2 = null;
    target.line2 = null;
    target.check3 = null;
    target.line3 = null;
    target.check4 = null;
    target.line4 = null;
    target.check5 = null;
    target.line5 = null;
    target.check6 = null;
    target.line6 = null;
    target.check7 = null;
    target.line7 = null;
    target.check8 = null;
    target.line8 = null;
    target.check9 = null;
    target.line9 = null;
    target.check10 = null;
    target.line10 = null;
    target.check11 = null;
    target.line11 = null;

    // Each listener is an anonymous class holding the final target. A view left with its listener
    // would keep the activity reachable, so setting the listener to null breaks that link before
    // the holder reference is dropped.
    tvTitleBarLeftHolder.setOnClickListener(null);
    tvTitleBarLeftHolder = null;
    tvTitleBarRightHolder.setOnClickListener(null);
    tvTitleBarRightHolder = null;
    // Every holder is non-null here, because the constructor either assigned all of them or threw,
    // and in that case no binding object exists to unbind.
    tvWarningStrategyDeleteHolder.setOnClickListener(null);
    tvWarningStrategyDeleteHolder = null;
    ivWarningStrategyRemindersDelayAddHolder.setOnClickListener(null);
    ivWarningStrategyRemindersDelayAddHolder = null;
    ivWarningStrategyRemindersDelayReduceHolder.setOnClickListener(null);
    ivWarningStrategyRemindersDelayReduceHolder = null;
    ivWarningStrategyElectricityAddHolder.setOnClickListener(null);
    ivWarningStrategyElectricityAddHolder = null;
    ivWarningStrategyElectricityReduceHolder.setOnClickListener(null);
    ivWarningStrategyElectricityReduceHolder = null;
    ivWarningStrategyDownTemperatureAddHolder.setOnClickListener(null);
    ivWarningStrategyDownTemperatureAddHolder = null;
    ivWarningStrategyDownTemperatureReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownTemperatureReduceHolder = null;
    ivWarningStrategyUpTemperatureAddHolder.setOnClickListener(null);
    ivWarningStrategyUpTemperatureAddHolder = null;
    ivWarningStrategyUpTemperatureReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpTemperatureReduceHolder = null;
    ivWarningStrategyDownHumidityAddHolder.setOnClickListener(null);
    ivWarningStrategyDownHumidityAddHolder = null;
    ivWarningStrategyDownHumidityReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownHumidityReduceHolder = null;
    ivWarningStrategyUpHumidityAddHolder.setOnClickListener(null);
    ivWarningStrategyUpHumidityAddHolder = null;
    ivWarningStrategyUpHumidityReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpHumidityReduceHolder = null;
    ivWarningStrategyDownIlluminationAddHolder.setOnClickListener(null);
    ivWarningStrategyDownIlluminationAddHolder = null;
    ivWarningStrategyDownIlluminationReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownIlluminationReduceHolder = null;
    ivWarningStrategyUpIlluminationAddHolder.setOnClickListener(null);
    ivWarningStrategyUpIlluminationAddHolder = null;
    ivWarningStrategyUpIlluminationReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpIlluminationReduceHolder = null;
    ivWarningStrategyDownCarbonDioxideAddHolder.setOnClickListener(null);
    ivWarningStrategyDownCarbonDioxideAddHolder = null;
    ivWarningStrategyDownCarbonDioxideReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownCarbonDioxideReduceHolder = null;
    ivWarningStrategyUpCarbonDioxideAddHolder.setOnClickListener(null);
    ivWarningStrategyUpCarbonDioxideAddHolder = null;
    ivWarningStrategyUpCarbonDioxideReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpCarbonDioxideReduceHolder = null;
    ivWarningStrategyDownCarbonMonoxideAddHolder.setOnClickListener(null);
    ivWarningStrategyDownCarbonMonoxideAddHolder = null;
    ivWarningStrategyDownCarbonMonoxideReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownCarbonMonoxideReduceHolder = null;
    ivWarningStrategyUpCarbonMonoxideAddHolder.setOnClickListener(null);
    ivWarningStrategyUpCarbonMonoxideAddHolder = null;
    ivWarningStrategyUpCarbonMonoxideReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpCarbonMonoxideReduceHolder = null;
    ivWarningStrategyDownSmokeAddHolder.setOnClickListener(null);
    ivWarningStrategyDownSmokeAddHolder = null;
    ivWarningStrategyDownSmokeReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownSmokeReduceHolder = null;
    ivWarningStrategyUpSmokeAddHolder.setOnClickListener(null);
    ivWarningStrategyUpSmokeAddHolder = null;
    ivWarningStrategyUpSmokeReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpSmokeReduceHolder = null;
    ivWarningStrategyDownSoilTemperatureAddHolder.setOnClickListener(null);
    ivWarningStrategyDownSoilTemperatureAddHolder = null;
    ivWarningStrategyDownSoilTemperatureReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownSoilTemperatureReduceHolder = null;
    ivWarningStrategyUpSoilTemperatureAddHolder.setOnClickListener(null);
    ivWarningStrategyUpSoilTemperatureAddHolder = null;
    ivWarningStrategyUpSoilTemperatureReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpSoilTemperatureReduceHolder = null;
    ivWarningStrategyDownEcAddHolder.setOnClickListener(null);
    ivWarningStrategyDownEcAddHolder = null;
    ivWarningStrategyDownEcReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownEcReduceHolder = null;
    ivWarningStrategyUpEcAddHolder.setOnClickListener(null);
    ivWarningStrategyUpEcAddHolder = null;
    ivWarningStrategyUpEcReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpEcReduceHolder = null;
    ivWarningStrategyUpPhAddHolder.setOnClickListener(null);
    ivWarningStrategyUpPhAddHolder = null;
    ivWarningStrategyUpPhReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpPhReduceHolder = null;
    ivWarningStrategyDownPpmAddHolder.setOnClickListener(null);
    ivWarningStrategyDownPpmAddHolder = null;
    ivWarningStrategyDownPpmReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownPpmReduceHolder = null;
    ivWarningStrategyUpPpmAddHolder.setOnClickListener(null);
    ivWarningStrategyUpPpmAddHolder = null;
    ivWarningStrategyUpPpmReduceHolder.setOnClickListener(null);
    ivWarningStrategyUpPpmReduceHolder = null;
    tvWarningStrategyCheckHolder.setOnClickListener(null);
    tvWarningStrategyCheckHolder = null;
    tvWarningStrategySubmitHolder.setOnClickListener(null);
    tvWarningStrategySubmitHolder = null;
    // Detaching the radio buttons' listeners also stops startStrategy() and stopStrategy() from
    // running on any later click.
    rbStartHolder.setOnClickListener(null);
    rbStartHolder = null;
    rbStopHolder.setOnClickListener(null);
    rbStopHolder = null;
    // The two down_soil holders are detached last, mirroring the end of the constructor. They had
    // no activity field to clear above.
    ivWarningStrategyDownSoilReduceHolder.setOnClickListener(null);
    ivWarningStrategyDownSoilReduceHolder = null;
    ivWarningStrategyDownSoilAddHolder.setOnClickListener(null);
    ivWarningStrategyDownSoilAddHolder = null;
  }
}
