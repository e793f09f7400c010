/*
 * Wraps the more_day_weather_item layout so that callers reach its thirty child views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every view by id in a fixed order and calls the private constructor only after all
 * lookups succeed. Because of that order, a binding instance never holds a null view. A layout
 * missing any listed id fails at once with an exception that names the first absent id. The object
 * keeps no state beyond these view references.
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
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

/**
 * Implements ViewBinding so that generic code can get the inflated root through getRoot without
 * knowing this concrete type.
 */
public final class MoreDayWeatherItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the very object passed to bind, after bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view found under the root,
   * so it can be read directly without a null check for as long as the binding is used.
   */
  @NonNull
  public final TextView clDeatil;

  @NonNull
  public final ConstraintLayout clDeatilAlmanac;

  @NonNull
  public final ImageView ivAlmanacBadIcon;

  @NonNull
  public final ImageView ivAlmanacGoodIcon;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView moreDayAqiTitle;

  @NonNull
  public final ImageView moreDayDeatilAqiIv;

  @NonNull
  public final ImageView moreDayDeatilMoonriseIv;

  @NonNull
  public final ImageView moreDayDeatilMoonsetIv;

  @NonNull
  public final ImageView moreDayDeatilSunriseIv;

  @NonNull
  public final ImageView moreDayDeatilSunsetIv;

  @NonNull
  public final ImageView moreDayDeatilWindIv;

  @NonNull
  public final ConstraintLayout moreDayDetailInfoCl;

  @NonNull
  public final TextView moreDayDetailMoonriseTitle;

  @NonNull
  public final TextView moreDayDetailMoonsetTitle;

  @NonNull
  public final TextView moreDayDetailSunriseTitle;

  @NonNull
  public final TextView moreDayDetailSunsetTitle;

  @NonNull
  public final TextView moreDayDetailWindTitle;

  @NonNull
  public final TextView tvAlmanacBad;

  @NonNull
  public final TextView tvAlmanacGood;

  @NonNull
  public final TextView tvApi;

  /**
   * Declared with the custom NumberTypefaceTextViewV2 type, so the layout element with this id
   * must be that class or a subclass; otherwise the assignment inside bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvBottomSelDate;

  @NonNull
  public final TextView tvMoonriseTime;

  @NonNull
  public final TextView tvMoonsetTime;

  @NonNull
  public final TextView tvSelLunarDate;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final NumberTypefaceTextViewV2 tvWeatherTemper;

  @NonNull
  public final TextView tvWind;

  /**
   * Private so that bind is the only route to an instance; it only stores references and does no
   * lookups or checks of its own.
   */
  private MoreDayWeatherItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clDeatil,
      @NonNull ConstraintLayout clDeatilAlmanac, @NonNull ImageView ivAlmanacBadIcon,
      @NonNull ImageView ivAlmanacGoodIcon, @NonNull ImageView ivWeather,
      @NonNull TextView moreDayAqiTitle, @NonNull ImageView moreDayDeatilAqiIv,
      @NonNull ImageView moreDayDeatilMoonriseIv, @NonNull ImageView moreDayDeatilMoonsetIv,
      @NonNull ImageView moreDayDeatilSunriseIv, @NonNull ImageView moreDayDeatilSunsetIv,
      @NonNull ImageView moreDayDeatilWindIv, @NonNull ConstraintLayout moreDayDetailInfoCl,
      @NonNull TextView moreDayDetailMoonriseTitle, @NonNull TextView moreDayDetailMoonsetTitle,
      @NonNull TextView moreDayDetailSunriseTitle, @NonNull TextView moreDayDetailSunsetTitle,
      @NonNull TextView moreDayDetailWindTitle, @NonNull TextView tvAlmanacBad,
      @NonNull TextView tvAlmanacGood, @NonNull TextView tvApi,
      @NonNull NumberTypefaceTextViewV2 tvBottomSelDate, @NonNull TextView tvMoonriseTime,
      @NonNull TextView tvMoonsetTime, @NonNull TextView tvSelLunarDate,
      @NonNull TextView tvSunriseTime, @NonNull TextView tvSunsetTime,
      @NonNull TextView tvWeatherDesc, @NonNull NumberTypefaceTextViewV2 tvWeatherTemper,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.clDeatil = clDeatil;
    this.clDeatilAlmanac = clDeatilAlmanac;
    this.ivAlmanacBadIcon = ivAlmanacBadIcon;
    this.ivAlmanacGoodIcon = ivAlmanacGoodIcon;
    this.ivWeather = ivWeather;
    this.moreDayAqiTitle = moreDayAqiTitle;
    this.moreDayDeatilAqiIv = moreDayDeatilAqiIv;
    this.moreDayDeatilMoonriseIv = moreDayDeatilMoonriseIv;
    this.moreDayDeatilMoonsetIv = moreDayDeatilMoonsetIv;
    this.moreDayDeatilSunriseIv = moreDayDeatilSunriseIv;
    this.moreDayDeatilSunsetIv = moreDayDeatilSunsetIv;
    this.moreDayDeatilWindIv = moreDayDeatilWindIv;
    this.moreDayDetailInfoCl = moreDayDetailInfoCl;
    this.moreDayDetailMoonriseTitle = moreDayDetailMoonriseTitle;
    this.moreDayDetailMoonsetTitle = moreDayDetailMoonsetTitle;
    this.moreDayDetailSunriseTitle = moreDayDetailSunriseTitle;
    this.moreDayDetailSunsetTitle = moreDayDetailSunsetTitle;
    this.moreDayDetailWindTitle = moreDayDetailWindTitle;
    this.tvAlmanacBad = tvAlmanacBad;
    this.tvAlmanacGood = tvAlmanacGood;
    this.tvApi = tvApi;
    this.tvBottomSelDate = tvBottomSelDate;
    this.tvMoonriseTime = tvMoonriseTime;
    this.tvMoonsetTime = tvMoonsetTime;
    this.tvSelLunarDate = tvSelLunarDate;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherTemper = tvWeatherTemper;
    this.tvWind = tvWind;
  }

  /**
   * Returns the same root object that bind received, which a caller must place in its view
   * hierarchy itself when it inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no parent-derived layout params and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static MoreDayWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since parent.addView is then
   * called directly.
   */
  @NonNull
  public static MoreDayWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the inflater
    // returns the layout root itself rather than the parent; passing parent still lets the root's
    // layout params be generated from it.
    View root = inflater.inflate(R.layout.more_day_weather_item, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own root view, which bind needs
    // for its ConstraintLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, the exception is thrown here even when the root has already been added
    // to parent, so the parent keeps that view.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as one inflated elsewhere from
   * the same layout; the view passed in must itself be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static MoreDayWeatherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to a single error path; id is overwritten
    // before each lookup so that, after a break, it holds the id of the view that was not found.
    missingId: {
      id = R.id.cl_deatil;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id, which is the only condition checked here.
      TextView clDeatil = rootView.findViewById(id);
      if (clDeatil == null) {
        break missingId;
      }

      id = R.id.cl_deatil_almanac;
      ConstraintLayout clDeatilAlmanac = rootView.findViewById(id);
      if (clDeatilAlmanac == null) {
        break missingId;
      }

      id = R.id.iv_almanac_bad_icon;
      ImageView ivAlmanacBadIcon = rootView.findViewById(id);
      if (ivAlmanacBadIcon == null) {
        break missingId;
      }

      id = R.id.iv_almanac_good_icon;
      ImageView ivAlmanacGoodIcon = rootView.findViewById(id);
      if (ivAlmanacGoodIcon == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.more_day_aqi_title;
      TextView moreDayAqiTitle = rootView.findViewById(id);
      if (moreDayAqiTitle == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_aqi_iv;
      ImageView moreDayDeatilAqiIv = rootView.findViewById(id);
      if (moreDayDeatilAqiIv == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_moonrise_iv;
      ImageView moreDayDeatilMoonriseIv = rootView.findViewById(id);
      if (moreDayDeatilMoonriseIv == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_moonset_iv;
      ImageView moreDayDeatilMoonsetIv = rootView.findViewById(id);
      if (moreDayDeatilMoonsetIv == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_sunrise_iv;
      ImageView moreDayDeatilSunriseIv = rootView.findViewById(id);
      if (moreDayDeatilSunriseIv == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_sunset_iv;
      ImageView moreDayDeatilSunsetIv = rootView.findViewById(id);
      if (moreDayDeatilSunsetIv == null) {
        break missingId;
      }

      id = R.id.more_day_deatil_wind_iv;
      ImageView moreDayDeatilWindIv = rootView.findViewById(id);
      if (moreDayDeatilWindIv == null) {
        break missingId;
      }

      id = R.id.more_day_detail_info_cl;
      ConstraintLayout moreDayDetailInfoCl = rootView.findViewById(id);
      if (moreDayDetailInfoCl == null) {
        break missingId;
      }

      id = R.id.more_day_detail_moonrise_title;
      TextView moreDayDetailMoonriseTitle = rootView.findViewById(id);
      if (moreDayDetailMoonriseTitle == null) {
        break missingId;
      }

      id = R.id.more_day_detail_moonset_title;
      TextView moreDayDetailMoonsetTitle = rootView.findViewById(id);
      if (moreDayDetailMoonsetTitle == null) {
        break missingId;
      }

      id = R.id.more_day_detail_sunrise_title;
      TextView moreDayDetailSunriseTitle = rootView.findViewById(id);
      if (moreDayDetailSunriseTitle == null) {
        break missingId;
      }

      id = R.id.more_day_detail_sunset_title;
      TextView moreDayDetailSunsetTitle = rootView.findViewById(id);
      if (moreDayDetailSunsetTitle == null) {
        break missingId;
      }

      id = R.id.more_day_detail_wind_title;
      TextView moreDayDetailWindTitle = rootView.findViewById(id);
      if (moreDayDetailWindTitle == null) {
        break missingId;
      }

      id = R.id.tv_almanac_bad;
      TextView tvAlmanacBad = rootView.findViewById(id);
      if (tvAlmanacBad == null) {
        break missingId;
      }

      id = R.id.tv_almanac_good;
      TextView tvAlmanacGood = rootView.findViewById(id);
      if (tvAlmanacGood == null) {
        break missingId;
      }

      id = R.id.tvApi;
      TextView tvApi = rootView.findViewById(id);
      if (tvApi == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sel_date;
      NumberTypefaceTextViewV2 tvBottomSelDate = rootView.findViewById(id);
      if (tvBottomSelDate == null) {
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

      id = R.id.tv_sel_lunar_date;
      TextView tvSelLunarDate = rootView.findViewById(id);
      if (tvSelLunarDate == null) {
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
      NumberTypefaceTextViewV2 tvWeatherTemper = rootView.findViewById(id);
      if (tvWeatherTemper == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments must follow the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new MoreDayWeatherItemBinding((ConstraintLayout) rootView, clDeatil, clDeatilAlmanac,
          ivAlmanacBadIcon, ivAlmanacGoodIcon, ivWeather, moreDayAqiTitle, moreDayDeatilAqiIv,
          moreDayDeatilMoonriseIv, moreDayDeatilMoonsetIv, moreDayDeatilSunriseIv,
          moreDayDeatilSunsetIv, moreDayDeatilWindIv, moreDayDetailInfoCl,
          moreDayDetailMoonriseTitle, moreDayDetailMoonsetTitle, moreDayDetailSunriseTitle,
          moreDayDetailSunsetTitle, moreDayDetailWindTitle, tvAlmanacBad, tvAlmanacGood, tvApi,
          tvBottomSelDate, tvMoonriseTime, tvMoonsetTime, tvSelLunarDate, tvSunriseTime,
          tvSunsetTime, tvWeatherDesc, tvWeatherTemper, tvWind);
    }
    // If both R.id.ivWeather and R.id.tvApi are absent, the walk stops at ivWeather because it is
    // looked up earlier, so only that name reaches the message; reordering the lookups changes
    // which missing id gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName has turned the numeric id into its package:type/entry form, so the message
    // names the missing view in readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
