/*
 * Wraps the more_day_weather_item_origin layout and exposes its fifteen child views, among them
 * four ConstraintLayout groups and two plain View dividers, as typed final fields. The flow
 * matches MoreDayWeatherItemBinding: both inflate overloads inflate detached, optionally add the
 * root to the parent, then call bind. Bind resolves every id in order and builds the object only
 * if none is missing. Several ids, such as ivWeather, tvApi and tvWind, are the same R.id
 * constants used by that other binding, but here tvWeatherTemper is a plain TextView.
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

/**
 * Instances come only from bind, so each holds non-null references to views found under one root.
 */
public final class MoreDayWeatherItemOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoonrise;

  @NonNull
  public final ConstraintLayout clMoonset;

  @NonNull
  public final ConstraintLayout clSunrise;

  @NonNull
  public final ConstraintLayout clSunset;

  /**
   * Typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvApi;

  @NonNull
  public final TextView tvMoonriseTime;

  @NonNull
  public final TextView tvMoonsetTime;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeatherTemper;

  @NonNull
  public final TextView tvWind;

  private MoreDayWeatherItemOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoonrise, @NonNull ConstraintLayout clMoonset,
      @NonNull ConstraintLayout clSunrise, @NonNull ConstraintLayout clSunset,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView ivWeather,
      @NonNull TextView tvApi, @NonNull TextView tvMoonriseTime, @NonNull TextView tvMoonsetTime,
      @NonNull TextView tvSunriseTime, @NonNull TextView tvSunsetTime,
      @NonNull TextView tvWeatherDesc, @NonNull TextView tvWeatherTemper, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.clMoonrise = clMoonrise;
    this.clMoonset = clMoonset;
    this.clSunrise = clSunrise;
    this.clSunset = clSunset;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivWeather = ivWeather;
    this.tvApi = tvApi;
    this.tvMoonriseTime = tvMoonriseTime;
    this.tvMoonsetTime = tvMoonsetTime;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherTemper = tvWeatherTemper;
    this.tvWind = tvWind;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDayWeatherItemOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDayWeatherItemOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent;
    // attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.more_day_weather_item_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a ConstraintLayout that contains every listed id; otherwise the final
   * cast throws ClassCastException or the missing-id path throws NullPointerException.
   */
  @NonNull
  public static MoreDayWeatherItemOriginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched, so
    // the error path reports the first missing view in lookup order, for example R.id.clMoonrise
    // if every id is absent.
    missingId: {
      id = R.id.clMoonrise;
      ConstraintLayout clMoonrise = rootView.findViewById(id);
      if (clMoonrise == null) {
        break missingId;
      }

      id = R.id.clMoonset;
      ConstraintLayout clMoonset = rootView.findViewById(id);
      if (clMoonset == null) {
        break missingId;
      }

      id = R.id.clSunrise;
      ConstraintLayout clSunrise = rootView.findViewById(id);
      if (clSunrise == null) {
        break missingId;
      }

      id = R.id.clSunset;
      ConstraintLayout clSunset = rootView.findViewById(id);
      if (clSunset == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tvApi;
      TextView tvApi = rootView.findViewById(id);
      if (tvApi == null) {
        break missingId;
      }

      id = R.id.tvMoonriseTime;
      TextView tvMoonriseTime = rootView.findViewById(id);
      if (tvMoonriseTime == null) {
        break missingId;
      }

      id = R.id.tvMoonsetTime;
      TextView tvMoonsetTime = rootView.findViewById(id);
      if (tvMoonsetTime == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      TextView tvSunriseTime = rootView.findViewById(id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tvSunsetTime;
      TextView tvSunsetTime = rootView.findViewById(id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tvWeatherDesc;
      TextView tvWeatherDesc = rootView.findViewById(id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tvWeatherTemper;
      // Looked up as a plain TextView here, so this layout does not need the custom numeric text
      // view that the other binding requires under the same id.
      TextView tvWeatherTemper = rootView.findViewById(id);
      if (tvWeatherTemper == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the many TextView parameters share a
      // type, so a swapped pair would compile and bind the wrong views.
      return new MoreDayWeatherItemOriginBinding((ConstraintLayout) rootView, clMoonrise, clMoonset,
          clSunrise, clSunset, divider, divider2, ivWeather, tvApi, tvMoonriseTime, tvMoonsetTime,
          tvSunriseTime, tvSunsetTime, tvWeatherDesc, tvWeatherTemper, tvWind);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
