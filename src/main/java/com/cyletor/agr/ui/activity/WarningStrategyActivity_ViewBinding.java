/*
 * Binds the views of the warning-strategy screen to fields and click handlers on a
 * WarningStrategyActivity, and undoes that binding when asked. The constructor looks up each
 * required view under a root view and stores it, cast to the expected widget type, in the
 * activity's field. For clickable views it also attaches a debouncing listener that forwards the
 * tap to an activity method. Those methods are closeBack, ignoreDevice, delete, check, commit,
 * startStrategy, stopStrategy, and one shared clickView for every add and reduce image. Each
 * clickable view is also kept in a private field here, so unbind can detach the listeners after it
 * has cleared the activity's fields. An instance binds once, in its constructor, and unbind may
 * run only once; a second call throws.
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
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when its
 * views should be released. The activity's view fields must be visible to this class in the same
 * package, because they are assigned directly rather than through setters.
 */
public class WarningStrategyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are being filled. It is non-null from construction until unbind, and
   * unbind reads it to tell a live binding from one that is already cleared.
   */
  private WarningStrategyActivity target;

  /**
   * Each private View field from here down holds a view that was given a click listener. It is
   * kept so unbind can call setOnClickListener(null) on it without reading the activity's field,
   * which unbind nulls first. The field is also needed where the activity has no field for that
   * view at all.
   */
  private View tvTitleBarLeftView;

  private View tvTitleBarRightView;

  private View tvWarningStrategyDeleteView;

  private View ivWarningStrategyRemindersNumberAddView;

  private View ivWarningStrategyRemindersNumberReduceView;

  private View ivWarningStrategyRemindersIntervalAddView;

  private View ivWarningStrategyRemindersIntervalReduceView;

  private View ivWarningStrategyRemindersDelayAddView;

  private View ivWarningStrategyRemindersDelayReduceView;

  /**
   * The fields from here to the pH pair hold the add and reduce images around each threshold
   * value. Every one of them forwards to the same clickView handler, so their order here only
   * mirrors the order of binding and clearing.
   */
  private View ivWarningStrategyElectricityAddView;

  private View ivWarningStrategyElectricityReduceView;

  private View ivWarningStrategyDownTemperatureAddView;

  private View ivWarningStrategyDownTemperatureReduceView;

  private View ivWarningStrategyUpTemperatureAddView;

  private View ivWarningStrategyUpTemperatureReduceView;

  private View ivWarningStrategyDownHumidityAddView;

  private View ivWarningStrategyDownHumidityReduceView;

  private View ivWarningStrategyUpHumidityAddView;

  private View ivWarningStrategyUpHumidityReduceView;

  private View ivWarningStrategyUpIlluminationAddView;

  private View ivWarningStrategyUpIlluminationReduceView;

  private View ivWarningStrategyDownCarbonDioxideAddView;

  private View ivWarningStrategyDownCarbonDioxideReduceView;

  private View ivWarningStrategyUpCarbonDioxideAddView;

  private View ivWarningStrategyUpCarbonDioxideReduceView;

  private View ivWarningStrategyDownCarbonMonoxideAddView;

  private View ivWarningStrategyDownCarbonMonoxideReduceView;

  private View ivWarningStrategyUpCarbonMonoxideAddView;

  private View ivWarningStrategyUpCarbonMonoxideReduceView;

  private View ivWarningStrategyDownSmokeAddView;

  private View ivWarningStrategyDownSmokeReduceView;

  private View ivWarningStrategyUpSmokeAddView;

  private View ivWarningStrategyUpSmokeReduceView;

  private View ivWarningStrategyDownSoilTemperatureAddView;

  private View ivWarningStrategyDownSoilTemperatureReduceView;

  private View ivWarningStrategyUpSoilTemperatureAddView;

  private View ivWarningStrategyUpSoilTemperatureReduceView;

  private View ivWarningStrategyDownEcAddView;

  private View ivWarningStrategyDownEcReduceView;

  private View ivWarningStrategyUpEcAddView;

  private View ivWarningStrategyUpEcReduceView;

  private View ivWarningStrategyUpPhAddView;

  private View ivWarningStrategyUpPhReduceView;

  private View ivWarningStrategyDownPpmAddView;

  private View ivWarningStrategyDownPpmReduceView;

  private View ivWarningStrategyUpPpmAddView;

  private View ivWarningStrategyUpPpmReduceView;

  /**
   * Check and submit buttons, kept so their listeners to check and commit can be removed on
   * unbind.
   */
  private View tvWarningStrategyCheckView;

  private View tvWarningStrategySubmitView;

  /**
   * The two radio buttons get click listeners rather than a checked-change listener on the group,
   * so their handlers run on every tap, including a tap on a button that is already checked.
   */
  private View rbStartView;

  private View rbStopView;

  /**
   * These two views exist only here. The constructor finds them and attaches clickView listeners,
   * but assigns no activity field, so these private fields are the only reference unbind can use
   * to detach them.
   */
  private View ivWarningStrategyDownSoilReduceView;

  private View ivWarningStrategyDownSoilAddView;

  /**
   * Convenience entry for an activity: it binds against the window's decor view, so setContentView
   * must already have run. Otherwise none of the required ids is found and the first lookup
   * throws.
   */
  @UiThread
  public WarningStrategyActivity_ViewBinding(WarningStrategyActivity target) {
    // The decor view is the root of the whole window, so the lookups also cover the title bar and
    // any other views placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all binding in one pass, top to bottom. The parameter is final because every anonymous
   * listener below captures it, so the listeners keep calling this activity even after unbind has
   * nulled this.target. If any id is missing, or its view is not of the requested type, the
   * ButterKnife Utils call throws IllegalStateException. The description string names the field or
   * method, and any fields already assigned stay set on the activity.
   */
  @UiThread
  public WarningStrategyActivity_ViewBinding(final WarningStrategyActivity target, View source) {
    // Stored first, so that a binder that finishes construction always has a non-null target until
    // unbind runs.
    this.target = target;

    // One local reused for every view that needs both a field and a listener; it is overwritten by
    // each findRequiredView call.
    View view;
    // For views that only need a field, findRequiredViewAsType does the lookup and the typed cast
    // in one call. No listener is attached, so no private copy is kept and unbind only nulls the
    // activity field.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // The description names both the field and the handler method, so an error for a missing view
    // points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    // The plain View from the lookup is cast separately, because the same untyped reference is
    // reused below for the private copy and the listener. castView throws IllegalStateException
    // instead of ClassCastException when the widget is not a TextView.
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    // Saved before the listener is attached so unbind can find this view even though the activity
    // field is cleared first.
    tvTitleBarLeftView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick only while a flag shared by all its
    // instances is set. It clears that flag and posts the re-enabling to the clicked view, so a
    // second tap on any bound control before that post runs on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left title-bar view takes no argument; the clicked view is not passed on.
        target.closeBack();
      }
    });
    // The right title-bar view follows the same lookup, cast, keep and listen steps as the left
    // one, with ignoreDevice as its handler.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'ignoreDevice'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ignoreDevice();
      }
    });
    // The title container is only stored; nothing here listens on it.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The delete view is a TextView with its own handler, separate from the shared clickView path
    // used by the add and reduce images.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete' and method 'delete'");
    target.tvWarningStrategyDelete = Utils.castView(view, R.id.tv_warning_strategy_delete, "field 'tvWarningStrategyDelete'", TextView.class);
    tvWarningStrategyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // delete is called with no arguments, so the activity cannot tell from the call which view
        // fired it; only this view is wired to it.
        target.delete();
      }
    });
    // The strategy name field is typed as EditText, so the activity's field must be declared
    // EditText or a supertype of it.
    target.etWarningStrategyName = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_name, "field 'etWarningStrategyName'", EditText.class);
    // This is the first of many add and reduce images that all call clickView. Each one is still
    // looked up, cast to ImageView, stored on the activity and kept here before its listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_number_add, "field 'ivWarningStrategyRemindersNumberAdd' and method 'clickView'");
    target.ivWarningStrategyRemindersNumberAdd = Utils.castView(view, R.id.iv_warning_strategy_reminders_number_add, "field 'ivWarningStrategyRemindersNumberAdd'", ImageView.class);
    ivWarningStrategyRemindersNumberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, is what lets one clickView method serve every add and
        // reduce image. The handler has to tell them apart from the View it receives.
        target.clickView(p0);
      }
    });
    // The value between the add and reduce images is bound as an EditText, not a TextView, despite
    // its tv prefix. The cast to EditText fails at bind time if the layout uses a plain TextView
    // here.
    target.tvWarningStrategyRemindersNumber = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_reminders_number, "field 'tvWarningStrategyRemindersNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_number_reduce, "field 'ivWarningStrategyRemindersNumberReduce' and method 'clickView'");
    target.ivWarningStrategyRemindersNumberReduce = Utils.castView(view, R.id.iv_warning_strategy_reminders_number_reduce, "field 'ivWarningStrategyRemindersNumberReduce'", ImageView.class);
    ivWarningStrategyRemindersNumberReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The reminder interval pair repeats the number pair's pattern: add image, the EditText value,
    // then reduce image, with both images sharing clickView.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_interval_add, "field 'ivWarningStrategyRemindersIntervalAdd' and method 'clickView'");
    target.ivWarningStrategyRemindersIntervalAdd = Utils.castView(view, R.id.iv_warning_strategy_reminders_interval_add, "field 'ivWarningStrategyRemindersIntervalAdd'", ImageView.class);
    ivWarningStrategyRemindersIntervalAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound between its two images, so if this lookup throws, the add image above already has a
    // listener and the reduce image below has none.
    target.tvWarningStrategyRemindersInterval = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_reminders_interval, "field 'tvWarningStrategyRemindersInterval'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_interval_reduce, "field 'ivWarningStrategyRemindersIntervalReduce' and method 'clickView'");
    target.ivWarningStrategyRemindersIntervalReduce = Utils.castView(view, R.id.iv_warning_strategy_reminders_interval_reduce, "field 'ivWarningStrategyRemindersIntervalReduce'", ImageView.class);
    ivWarningStrategyRemindersIntervalReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Reminder delay controls: a third add, value and reduce group, again routed entirely through
    // clickView.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayAdd = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_add, "field 'ivWarningStrategyRemindersDelayAdd'", ImageView.class);
    ivWarningStrategyRemindersDelayAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Like the other reminder values, this one is an EditText, so it can be typed into as well as
    // changed by the images.
    target.tvWarningStrategyRemindersDelay = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_reminders_delay, "field 'tvWarningStrategyRemindersDelay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce' and method 'clickView'");
    target.ivWarningStrategyRemindersDelayReduce = Utils.castView(view, R.id.iv_warning_strategy_reminders_delay_reduce, "field 'ivWarningStrategyRemindersDelayReduce'", ImageView.class);
    ivWarningStrategyRemindersDelayReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The description field and the two views after it are stored without listeners. Any reaction
    // to them has to come from code in the activity itself.
    target.etWarningStrategyDescription = Utils.findRequiredViewAsType(source, R.id.et_warning_strategy_description, "field 'etWarningStrategyDescription'", EditText.class);
    // This image gets no click listener here, unlike the add and reduce images, so a tap on it
    // reaches nothing through this binder.
    target.ivWarningStrategyDescriptionNext = Utils.findRequiredViewAsType(source, R.id.iv_warning_strategy_description_next, "field 'ivWarningStrategyDescriptionNext'", ImageView.class);
    // The strategy status is a plain TextView rather than an EditText.
    target.tvWarningStrategyStatus = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_status, "field 'tvWarningStrategyStatus'", TextView.class);
    // Electricity threshold controls start the sensor section. From here each measured quantity
    // has an add image, an EditText value and a reduce image, all sharing clickView.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd' and method 'clickView'");
    target.ivWarningStrategyElectricityAdd = Utils.castView(view, R.id.iv_warning_strategy_electricity_add, "field 'ivWarningStrategyElectricityAdd'", ImageView.class);
    ivWarningStrategyElectricityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound with the same EditText type as the reminder values, so the activity can read and write
    // every threshold the same way.
    target.tvWarningStrategyElectricity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_electricity, "field 'tvWarningStrategyElectricity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce' and method 'clickView'");
    target.ivWarningStrategyElectricityReduce = Utils.castView(view, R.id.iv_warning_strategy_electricity_reduce, "field 'ivWarningStrategyElectricityReduce'", ImageView.class);
    ivWarningStrategyElectricityReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Temperature has two groups, down and up, each with its own pair of images. This block binds
    // the down group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_add, "field 'ivWarningStrategyDownTemperatureAdd'", ImageView.class);
    ivWarningStrategyDownTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The lower temperature value is bound between its add and reduce images, matching the other
    // groups.
    target.tvWarningStrategyDownTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_temperature, "field 'tvWarningStrategyDownTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_temperature_reduce, "field 'ivWarningStrategyDownTemperatureReduce'", ImageView.class);
    ivWarningStrategyDownTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The upper temperature group reuses the same clickView entry point as the lower one, so the
    // handler must separate the down and up images of the same quantity.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_add, "field 'ivWarningStrategyUpTemperatureAdd'", ImageView.class);
    ivWarningStrategyUpTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper temperature value, bound as EditText.
    target.tvWarningStrategyUpTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_temperature, "field 'tvWarningStrategyUpTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_temperature_reduce, "field 'ivWarningStrategyUpTemperatureReduce'", ImageView.class);
    ivWarningStrategyUpTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Humidity, like temperature, has a down and an up group; this binds the down group's add
    // image.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyDownHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_add, "field 'ivWarningStrategyDownHumidityAdd'", ImageView.class);
    ivWarningStrategyDownHumidityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower humidity value.
    target.tvWarningStrategyDownHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_humidity, "field 'tvWarningStrategyDownHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyDownHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_down_humidity_reduce, "field 'ivWarningStrategyDownHumidityReduce'", ImageView.class);
    ivWarningStrategyDownHumidityReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper humidity group: same pattern, same shared handler.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd' and method 'clickView'");
    target.ivWarningStrategyUpHumidityAdd = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_add, "field 'ivWarningStrategyUpHumidityAdd'", ImageView.class);
    ivWarningStrategyUpHumidityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper humidity value.
    target.tvWarningStrategyUpHumidity = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_humidity, "field 'tvWarningStrategyUpHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce' and method 'clickView'");
    target.ivWarningStrategyUpHumidityReduce = Utils.castView(view, R.id.iv_warning_strategy_up_humidity_reduce, "field 'ivWarningStrategyUpHumidityReduce'", ImageView.class);
    ivWarningStrategyUpHumidityReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Illumination is bound only as an up group; this file has no down illumination views.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationAdd = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_add, "field 'ivWarningStrategyUpIlluminationAdd'", ImageView.class);
    ivWarningStrategyUpIlluminationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The single illumination value, bound as EditText between its two images.
    target.tvWarningStrategyUpIllumination = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_illumination, "field 'tvWarningStrategyUpIllumination'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce' and method 'clickView'");
    target.ivWarningStrategyUpIlluminationReduce = Utils.castView(view, R.id.iv_warning_strategy_up_illumination_reduce, "field 'ivWarningStrategyUpIlluminationReduce'", ImageView.class);
    ivWarningStrategyUpIlluminationReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon dioxide has both down and up groups, bound in the same add, value, reduce order.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_add, "field 'ivWarningStrategyDownCarbonDioxideAdd'", ImageView.class);
    ivWarningStrategyDownCarbonDioxideAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower carbon dioxide value.
    target.tvWarningStrategyDownCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_dioxide, "field 'tvWarningStrategyDownCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_dioxide_reduce, "field 'ivWarningStrategyDownCarbonDioxideReduce'", ImageView.class);
    ivWarningStrategyDownCarbonDioxideReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper carbon dioxide group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_add, "field 'ivWarningStrategyUpCarbonDioxideAdd'", ImageView.class);
    ivWarningStrategyUpCarbonDioxideAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper carbon dioxide value.
    target.tvWarningStrategyUpCarbonDioxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_dioxide, "field 'tvWarningStrategyUpCarbonDioxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonDioxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_dioxide_reduce, "field 'ivWarningStrategyUpCarbonDioxideReduce'", ImageView.class);
    ivWarningStrategyUpCarbonDioxideReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon monoxide down group, following the same pattern as carbon dioxide.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_add, "field 'ivWarningStrategyDownCarbonMonoxideAdd'", ImageView.class);
    ivWarningStrategyDownCarbonMonoxideAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower carbon monoxide value.
    target.tvWarningStrategyDownCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_carbon_monoxide, "field 'tvWarningStrategyDownCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyDownCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_down_carbon_monoxide_reduce, "field 'ivWarningStrategyDownCarbonMonoxideReduce'", ImageView.class);
    ivWarningStrategyDownCarbonMonoxideReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Carbon monoxide up group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideAdd = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_add, "field 'ivWarningStrategyUpCarbonMonoxideAdd'", ImageView.class);
    ivWarningStrategyUpCarbonMonoxideAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper carbon monoxide value.
    target.tvWarningStrategyUpCarbonMonoxide = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_carbon_monoxide, "field 'tvWarningStrategyUpCarbonMonoxide'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce' and method 'clickView'");
    target.ivWarningStrategyUpCarbonMonoxideReduce = Utils.castView(view, R.id.iv_warning_strategy_up_carbon_monoxide_reduce, "field 'ivWarningStrategyUpCarbonMonoxideReduce'", ImageView.class);
    ivWarningStrategyUpCarbonMonoxideReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Smoke down group. Its add image, value and reduce image are each required, so a layout
    // lacking any of them fails here.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyDownSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_add, "field 'ivWarningStrategyDownSmokeAdd'", ImageView.class);
    ivWarningStrategyDownSmokeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower smoke value.
    target.tvWarningStrategyDownSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_smoke, "field 'tvWarningStrategyDownSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyDownSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_down_smoke_reduce, "field 'ivWarningStrategyDownSmokeReduce'", ImageView.class);
    ivWarningStrategyDownSmokeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Smoke up group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd' and method 'clickView'");
    target.ivWarningStrategyUpSmokeAdd = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_add, "field 'ivWarningStrategyUpSmokeAdd'", ImageView.class);
    ivWarningStrategyUpSmokeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper smoke value.
    target.tvWarningStrategyUpSmoke = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_smoke, "field 'tvWarningStrategyUpSmoke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce' and method 'clickView'");
    target.ivWarningStrategyUpSmokeReduce = Utils.castView(view, R.id.iv_warning_strategy_up_smoke_reduce, "field 'ivWarningStrategyUpSmokeReduce'", ImageView.class);
    ivWarningStrategyUpSmokeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Soil temperature down group. Its ids are distinct from the later down_soil add and reduce
    // ids, which are bound near the end without activity fields.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_add, "field 'ivWarningStrategyDownSoilTemperatureAdd'", ImageView.class);
    ivWarningStrategyDownSoilTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower soil temperature value.
    target.tvWarningStrategyDownSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil_temperature, "field 'tvWarningStrategyDownSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyDownSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_down_soil_temperature_reduce, "field 'ivWarningStrategyDownSoilTemperatureReduce'", ImageView.class);
    ivWarningStrategyDownSoilTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Soil temperature up group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureAdd = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_add, "field 'ivWarningStrategyUpSoilTemperatureAdd'", ImageView.class);
    ivWarningStrategyUpSoilTemperatureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper soil temperature value.
    target.tvWarningStrategyUpSoilTemperature = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_soil_temperature, "field 'tvWarningStrategyUpSoilTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce' and method 'clickView'");
    target.ivWarningStrategyUpSoilTemperatureReduce = Utils.castView(view, R.id.iv_warning_strategy_up_soil_temperature_reduce, "field 'ivWarningStrategyUpSoilTemperatureReduce'", ImageView.class);
    ivWarningStrategyUpSoilTemperatureReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EC down group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd' and method 'clickView'");
    target.ivWarningStrategyDownEcAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ec_add, "field 'ivWarningStrategyDownEcAdd'", ImageView.class);
    ivWarningStrategyDownEcAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower EC value.
    target.tvWarningStrategyDownEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ec, "field 'tvWarningStrategyDownEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce' and method 'clickView'");
    target.ivWarningStrategyDownEcReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ec_reduce, "field 'ivWarningStrategyDownEcReduce'", ImageView.class);
    ivWarningStrategyDownEcReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EC up group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd' and method 'clickView'");
    target.ivWarningStrategyUpEcAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ec_add, "field 'ivWarningStrategyUpEcAdd'", ImageView.class);
    ivWarningStrategyUpEcAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper EC value.
    target.tvWarningStrategyUpEc = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ec, "field 'tvWarningStrategyUpEc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce' and method 'clickView'");
    target.ivWarningStrategyUpEcReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ec_reduce, "field 'ivWarningStrategyUpEcReduce'", ImageView.class);
    ivWarningStrategyUpEcReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // pH has add and reduce images only for the up group. The down value below is bound without
    // any images of its own.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd' and method 'clickView'");
    target.ivWarningStrategyUpPhAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ph_add, "field 'ivWarningStrategyUpPhAdd'", ImageView.class);
    ivWarningStrategyUpPhAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Upper pH value, bound between the up add image and the up reduce image.
    target.tvWarningStrategyUpPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_up_ph, "field 'tvWarningStrategyUpPh'", EditText.class);
    // The down pH value is stored on the activity with no add or reduce images wired here. Changes
    // to it can only come from typing or from the activity's own code.
    target.tvWarningStrategyDownPh = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ph, "field 'tvWarningStrategyDownPh'", EditText.class);
    // Reduce image for the up pH group, shared with clickView like the others.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce' and method 'clickView'");
    target.ivWarningStrategyUpPhReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ph_reduce, "field 'ivWarningStrategyUpPhReduce'", ImageView.class);
    ivWarningStrategyUpPhReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // PPM down group.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd' and method 'clickView'");
    target.ivWarningStrategyDownPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_add, "field 'ivWarningStrategyDownPpmAdd'", ImageView.class);
    ivWarningStrategyDownPpmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lower ppm value.
    target.tvWarningStrategyDownPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_ppm, "field 'tvWarningStrategyDownPpm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce' and method 'clickView'");
    target.ivWarningStrategyDownPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_down_ppm_reduce, "field 'ivWarningStrategyDownPpmReduce'", ImageView.class);
    ivWarningStrategyDownPpmReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // PPM up group, add image.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd' and method 'clickView'");
    target.ivWarningStrategyUpPpmAdd = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_add, "field 'ivWarningStrategyUpPpmAdd'", ImageView.class);
    ivWarningStrategyUpPpmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvWarningStrategyUpPpm = Utils.findRequiredViewAsType(source, R.id.tv_warning_strategy_down_soil, "field 'tvWarningStrategyUpPpm'", EditText.class);
    // PPM up group, reduce image; the last of the add and reduce images that also get an activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce' and method 'clickView'");
    target.ivWarningStrategyUpPpmReduce = Utils.castView(view, R.id.iv_warning_strategy_up_ppm_reduce, "field 'ivWarningStrategyUpPpmReduce'", ImageView.class);
    ivWarningStrategyUpPpmReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The check view is tied to check() and is kept here like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck' and method 'check'");
    target.tvWarningStrategyCheck = Utils.castView(view, R.id.tv_warning_strategy_check, "field 'tvWarningStrategyCheck'", TextView.class);
    tvWarningStrategyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    // The submit view calls a method named commit, not submit; the name in the description string
    // matches the call.
    view = Utils.findRequiredView(source, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit' and method 'commit'");
    target.tvWarningStrategySubmit = Utils.castView(view, R.id.tv_warning_strategy_submit, "field 'tvWarningStrategySubmit'", TextView.class);
    tvWarningStrategySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The radio group is stored for the activity to read or change its selection. Clicks are
    // handled on the two buttons below, not on the group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
    // Start and stop are required RadioButtons. A tap on either runs its handler through the
    // shared debounce flag, like every other bound control.
    view = Utils.findRequiredView(source, R.id.rb_start, "field 'rbStart' and method 'startStrategy'");
    target.rbStart = Utils.castView(view, R.id.rb_start, "field 'rbStart'", RadioButton.class);
    rbStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startStrategy();
      }
    });
    // The stop button mirrors start, calling stopStrategy with no arguments.
    view = Utils.findRequiredView(source, R.id.rb_stop, "field 'rbStop' and method 'stopStrategy'");
    target.rbStop = Utils.castView(view, R.id.rb_stop, "field 'rbStop'", RadioButton.class);
    rbStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopStrategy();
      }
    });
    // From here the binder only stores layouts and check boxes, with no listeners, so unbind just
    // nulls these fields.
    target.stateLine = Utils.findRequiredViewAsType(source, R.id.stateLine, "field 'stateLine'", LinearLayout.class);
    // Eleven numbered check box and layout pairs follow, bound alternately as check then line. The
    // activity receives them as separate fields, not as an array, so each index has its own field.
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
    // This view has no activity field; its description names only the handler. findRequiredView is
    // still used, so the view must exist in the layout, but it is never cast.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_reduce, "method 'clickView'");
    // The only reference to this view kept anywhere in this file, so that unbind can remove its
    // listener.
    ivWarningStrategyDownSoilReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The add counterpart, bound the same way: required, uncast, with clickView as its only use.
    view = Utils.findRequiredView(source, R.id.iv_warning_strategy_down_soil_add, "method 'clickView'");
    ivWarningStrategyDownSoilAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Releases the binding. Subclasses that override it must call this implementation because of
   * CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check, the clearing of this.target and the field nulling all use
    // the same reference.
    WarningStrategyActivity target = this.target;
    // this.target is null only after a previous unbind, so a second call fails fast instead of
    // nulling fields twice or calling setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binder no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulls every field this binder assigned, plain and clickable alike. The views themselves stay
    // in the window; only the activity's references to them are dropped.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWarningStrategyDelete = null;
    target.etWarningStrategyName = null;
    target.ivWarningStrategyRemindersNumberAdd = null;
    target.tvWarningStrategyRemindersNumber = null;
    target.ivWarningStrategyRemindersNumberReduce = null;
    target.ivWarningStrategyRemindersIntervalAdd = null;
    target.tvWarningStrategyRemindersInterval = null;
    target.ivWarningStrategyRemindersIntervalReduce = null;
    target.ivWarningStrategyRemindersDelayAdd = null;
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
    // The down pH value is cleared with the rest even though it had no listener of its own.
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
    target.rbStart = null;
    target.rbStop = null;
    target.stateLine = null;
    // Each check box and layout pair is cleared in the same order it was bound.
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

    // The listeners capture the activity through the constructor's final parameter, not through
    // this.target. Detaching them here is what drops the views' path back to the activity and
    // stops clicks from reaching handlers whose fields were just nulled. Every private view field
    // is non-null at this point because the constructor either set all of them or threw.
    tvTitleBarLeftView.setOnClickListener(null);
    tvTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    tvWarningStrategyDeleteView.setOnClickListener(null);
    tvWarningStrategyDeleteView = null;
    ivWarningStrategyRemindersNumberAddView.setOnClickListener(null);
    ivWarningStrategyRemindersNumberAddView = null;
    ivWarningStrategyRemindersNumberReduceView.setOnClickListener(null);
    ivWarningStrategyRemindersNumberReduceView = null;
    ivWarningStrategyRemindersIntervalAddView.setOnClickListener(null);
    ivWarningStrategyRemindersIntervalAddView = null;
    ivWarningStrategyRemindersIntervalReduceView.setOnClickListener(null);
    ivWarningStrategyRemindersIntervalReduceView = null;
    ivWarningStrategyRemindersDelayAddView.setOnClickListener(null);
    ivWarningStrategyRemindersDelayAddView = null;
    ivWarningStrategyRemindersDelayReduceView.setOnClickListener(null);
    ivWarningStrategyRemindersDelayReduceView = null;
    ivWarningStrategyElectricityAddView.setOnClickListener(null);
    ivWarningStrategyElectricityAddView = null;
    ivWarningStrategyElectricityReduceView.setOnClickListener(null);
    ivWarningStrategyElectricityReduceView = null;
    ivWarningStrategyDownTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyDownTemperatureAddView = null;
    ivWarningStrategyDownTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyDownTemperatureReduceView = null;
    ivWarningStrategyUpTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyUpTemperatureAddView = null;
    ivWarningStrategyUpTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyUpTemperatureReduceView = null;
    ivWarningStrategyDownHumidityAddView.setOnClickListener(null);
    ivWarningStrategyDownHumidityAddView = null;
    ivWarningStrategyDownHumidityReduceView.setOnClickListener(null);
    ivWarningStrategyDownHumidityReduceView = null;
    ivWarningStrategyUpHumidityAddView.setOnClickListener(null);
    ivWarningStrategyUpHumidityAddView = null;
    ivWarningStrategyUpHumidityReduceView.setOnClickListener(null);
    ivWarningStrategyUpHumidityReduceView = null;
    ivWarningStrategyUpIlluminationAddView.setOnClickListener(null);
    ivWarningStrategyUpIlluminationAddView = null;
    ivWarningStrategyUpIlluminationReduceView.setOnClickListener(null);
    ivWarningStrategyUpIlluminationReduceView = null;
    ivWarningStrategyDownCarbonDioxideAddView.setOnClickListener(null);
    ivWarningStrategyDownCarbonDioxideAddView = null;
    ivWarningStrategyDownCarbonDioxideReduceView.setOnClickListener(null);
    ivWarningStrategyDownCarbonDioxideReduceView = null;
    ivWarningStrategyUpCarbonDioxideAddView.setOnClickListener(null);
    ivWarningStrategyUpCarbonDioxideAddView = null;
    ivWarningStrategyUpCarbonDioxideReduceView.setOnClickListener(null);
    ivWarningStrategyUpCarbonDioxideReduceView = null;
    ivWarningStrategyDownCarbonMonoxideAddView.setOnClickListener(null);
    ivWarningStrategyDownCarbonMonoxideAddView = null;
    ivWarningStrategyDownCarbonMonoxideReduceView.setOnClickListener(null);
    ivWarningStrategyDownCarbonMonoxideReduceView = null;
    ivWarningStrategyUpCarbonMonoxideAddView.setOnClickListener(null);
    ivWarningStrategyUpCarbonMonoxideAddView = null;
    ivWarningStrategyUpCarbonMonoxideReduceView.setOnClickListener(null);
    ivWarningStrategyUpCarbonMonoxideReduceView = null;
    ivWarningStrategyDownSmokeAddView.setOnClickListener(null);
    ivWarningStrategyDownSmokeAddView = null;
    ivWarningStrategyDownSmokeReduceView.setOnClickListener(null);
    ivWarningStrategyDownSmokeReduceView = null;
    ivWarningStrategyUpSmokeAddView.setOnClickListener(null);
    ivWarningStrategyUpSmokeAddView = null;
    ivWarningStrategyUpSmokeReduceView.setOnClickListener(null);
    ivWarningStrategyUpSmokeReduceView = null;
    ivWarningStrategyDownSoilTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyDownSoilTemperatureAddView = null;
    ivWarningStrategyDownSoilTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyDownSoilTemperatureReduceView = null;
    ivWarningStrategyUpSoilTemperatureAddView.setOnClickListener(null);
    ivWarningStrategyUpSoilTemperatureAddView = null;
    ivWarningStrategyUpSoilTemperatureReduceView.setOnClickListener(null);
    ivWarningStrategyUpSoilTemperatureReduceView = null;
    ivWarningStrategyDownEcAddView.setOnClickListener(null);
    ivWarningStrategyDownEcAddView = null;
    ivWarningStrategyDownEcReduceView.setOnClickListener(null);
    ivWarningStrategyDownEcReduceView = null;
    ivWarningStrategyUpEcAddView.setOnClickListener(null);
    ivWarningStrategyUpEcAddView = null;
    ivWarningStrategyUpEcReduceView.setOnClickListener(null);
    ivWarningStrategyUpEcReduceView = null;
    ivWarningStrategyUpPhAddView.setOnClickListener(null);
    ivWarningStrategyUpPhAddView = null;
    ivWarningStrategyUpPhReduceView.setOnClickListener(null);
    ivWarningStrategyUpPhReduceView = null;
    ivWarningStrategyDownPpmAddView.setOnClickListener(null);
    ivWarningStrategyDownPpmAddView = null;
    ivWarningStrategyDownPpmReduceView.setOnClickListener(null);
    ivWarningStrategyDownPpmReduceView = null;
    ivWarningStrategyUpPpmAddView.setOnClickListener(null);
    ivWarningStrategyUpPpmAddView = null;
    ivWarningStrategyUpPpmReduceView.setOnClickListener(null);
    ivWarningStrategyUpPpmReduceView = null;
    // Check and submit lose their listeners like the add and reduce images.
    tvWarningStrategyCheckView.setOnClickListener(null);
    tvWarningStrategyCheckView = null;
    tvWarningStrategySubmitView.setOnClickListener(null);
    tvWarningStrategySubmitView = null;
    // Radio buttons: removing their click listeners stops startStrategy and stopStrategy from
    // firing after unbind. Tapping the buttons still changes the group's selection.
    rbStartView.setOnClickListener(null);
    rbStartView = null;
    rbStopView.setOnClickListener(null);
    rbStopView = null;
    // These two have no activity field, so this is the only place that clears them.
    ivWarningStrategyDownSoilReduceView.setOnClickListener(null);
    ivWarningStrategyDownSoilReduceView = null;
    ivWarningStrategyDownSoilAddView.setOnClickListener(null);
    ivWarningStrategyDownSoilAddView = null;
  }
}
