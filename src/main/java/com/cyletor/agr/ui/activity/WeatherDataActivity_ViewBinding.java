/*
 * Connects WeatherDataActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the left title bar view to closeBack. The constructor fills in every field.
 * unbind clears them again, removes the click listener and allows only one call.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class WeatherDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to detect a second call.
   */
  private WeatherDataActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewTitleBarLeft;

  @UiThread
  public WeatherDataActivity_ViewBinding(WeatherDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDataActivity_ViewBinding(final WeatherDataActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error ButterKnife throws when a required id is missing
    // or the view has the wrong type.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    viewTitleBarLeft = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvWeatherAirpressure = Utils.findRequiredViewAsType(source, R.id.tv_weather_airpressure, "field 'tvWeatherAirpressure'", TextView.class);
    target.tvWeatherAHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_a_hum, "field 'tvWeatherAHum'", TextView.class);
    target.tvWeatherATem = Utils.findRequiredViewAsType(source, R.id.tv_weather_a_tem, "field 'tvWeatherATem'", TextView.class);
    target.tvWeatherSHum = Utils.findRequiredViewAsType(source, R.id.tv_weather_s_hum, "field 'tvWeatherSHum'", TextView.class);
    target.tvWeatherSTem = Utils.findRequiredViewAsType(source, R.id.tv_weather_s_tem, "field 'tvWeatherSTem'", TextView.class);
    target.tvWeatherWindspeed = Utils.findRequiredViewAsType(source, R.id.tv_weather_windspeed, "field 'tvWeatherWindspeed'", TextView.class);
    target.tvWeatherWinddirection = Utils.findRequiredViewAsType(source, R.id.tv_weather_winddirection, "field 'tvWeatherWinddirection'", TextView.class);
    target.tvWeatherRainfall = Utils.findRequiredViewAsType(source, R.id.tv_weather_rainfall, "field 'tvWeatherRainfall'", TextView.class);
    target.tvWeatherPrecipitation = Utils.findRequiredViewAsType(source, R.id.tv_weather_precipitation, "field 'tvWeatherPrecipitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.tvWeatherAirpressure = null;
    target.tvWeatherAHum = null;
    target.tvWeatherATem = null;
    target.tvWeatherSHum = null;
    target.tvWeatherSTem = null;
    target.tvWeatherWindspeed = null;
    target.tvWeatherWinddirection = null;
    target.tvWeatherRainfall = null;
    target.tvWeatherPrecipitation = null;

    // Removing the listener drops the anonymous callback, which holds a reference to the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
