/*
 * Gives typed access to the views of the layout resource layout_home_header_weather_temp: a
 * ConstraintLayout root and fourteen children held in final fields. Both inflate overloads end in
 * bind. The one-argument form passes no parent, and the three-argument form inflates against the
 * given parent and may then attach the result. bind finds every child by id before it creates
 * anything, so an instance either has every field set or is never built. The fields are assigned
 * once, in the private constructor.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.WeatherTypefaceTextView;

/**
 * Immutable holder: bind reads each view once and never again, so if a view is later replaced in
 * the hierarchy, the field still points at the old one.
 */
public final class LayoutHomeHeaderWeatherTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlert;

  @NonNull
  public final ConstraintLayout clCompareAndForecast;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ImageView ivCorrection;

  @NonNull
  public final ImageView ivWeatherAlertType;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvCompareYesterday;

  @NonNull
  public final TextView tvForecastDays;

  @NonNull
  public final TextView tvForecastWeather;

  @NonNull
  public final TextView tvPrecipitationForecast;

  /**
   * Declared as WeatherTypefaceTextView, so the view under this id must be of that class;
   * otherwise the assignment in bind throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final WeatherTypefaceTextView tvTemperature;

  @NonNull
  public final TextView tvWeatherAlertDesc;

  @NonNull
  public final TextView tvWeatherType;

  private LayoutHomeHeaderWeatherTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlert, @NonNull ConstraintLayout clCompareAndForecast,
      @NonNull ConstraintLayout clWarning, @NonNull View dividerV, @NonNull ImageView ivCorrection,
      @NonNull ImageView ivWeatherAlertType, @NonNull TextView tvCompare,
      @NonNull TextView tvCompareYesterday, @NonNull TextView tvForecastDays,
      @NonNull TextView tvForecastWeather, @NonNull TextView tvPrecipitationForecast,
      @NonNull WeatherTypefaceTextView tvTemperature, @NonNull TextView tvWeatherAlertDesc,
      @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
    this.clAlert = clAlert;
    this.clCompareAndForecast = clCompareAndForecast;
    this.clWarning = clWarning;
    this.dividerV = dividerV;
    this.ivCorrection = ivCorrection;
    this.ivWeatherAlertType = ivWeatherAlertType;
    this.tvCompare = tvCompare;
    this.tvCompareYesterday = tvCompareYesterday;
    this.tvForecastDays = tvForecastDays;
    this.tvForecastWeather = tvForecastWeather;
    this.tvPrecipitationForecast = tvPrecipitationForecast;
    this.tvTemperature = tvTemperature;
    this.tvWeatherAlertDesc = tvWeatherAlertDesc;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderWeatherTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so a caller that adds this root somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderWeatherTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout_ attributes become LayoutParams suited
    // to it; attach is false, and the explicit addView below does the attaching, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.layout_home_header_weather_temp, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderWeatherTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and each one assigns id before its lookup. For example, if
    // clAlert and clCompareAndForecast are found but clWarning is not, the break happens with id
    // equal to R.id.clWarning, and the later views are never searched.
    missingId: {
      id = R.id.clAlert;
      // findViewById checks rootView itself and then its descendants, so a child can sit at any
      // depth; if two views share an id, the first match found is used.
      ConstraintLayout clAlert = rootView.findViewById(id);
      if (clAlert == null) {
        break missingId;
      }

      id = R.id.clCompareAndForecast;
      ConstraintLayout clCompareAndForecast = rootView.findViewById(id);
      if (clCompareAndForecast == null) {
        break missingId;
      }

      id = R.id.clWarning;
      ConstraintLayout clWarning = rootView.findViewById(id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.ivCorrection;
      ImageView ivCorrection = rootView.findViewById(id);
      if (ivCorrection == null) {
        break missingId;
      }

      id = R.id.ivWeatherAlertType;
      ImageView ivWeatherAlertType = rootView.findViewById(id);
      if (ivWeatherAlertType == null) {
        break missingId;
      }

      id = R.id.tvCompare;
      TextView tvCompare = rootView.findViewById(id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tvCompareYesterday;
      TextView tvCompareYesterday = rootView.findViewById(id);
      if (tvCompareYesterday == null) {
        break missingId;
      }

      id = R.id.tvForecastDays;
      TextView tvForecastDays = rootView.findViewById(id);
      if (tvForecastDays == null) {
        break missingId;
      }

      id = R.id.tvForecastWeather;
      TextView tvForecastWeather = rootView.findViewById(id);
      if (tvForecastWeather == null) {
        break missingId;
      }

      id = R.id.tvPrecipitationForecast;
      TextView tvPrecipitationForecast = rootView.findViewById(id);
      if (tvPrecipitationForecast == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      WeatherTypefaceTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeatherAlertDesc;
      TextView tvWeatherAlertDesc = rootView.findViewById(id);
      if (tvWeatherAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvWeatherType;
      TextView tvWeatherType = rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws ClassCastException
      // here, even though every child was found.
      return new LayoutHomeHeaderWeatherTempBinding((ConstraintLayout) rootView, clAlert,
          clCompareAndForecast, clWarning, dividerV, ivCorrection, ivWeatherAlertType, tvCompare,
          tvCompareYesterday, tvForecastDays, tvForecastWeather, tvPrecipitationForecast,
          tvTemperature, tvWeatherAlertDesc, tvWeatherType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing clWarning the message ends with id/clWarning, after the package prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
