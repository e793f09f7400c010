/*
 * Gives typed access to the views of forty_days_forecast_layout, whose root is a ScrollView,
 * covering a third-party calendar widget, month arrows, weather and almanac sections and several
 * date text views. Each inflate call ends in bind, which finds all twenty-two children by their
 * snake_case ids and then passes them to the private constructor in one step. If any id is absent,
 * bind throws instead, so an instance that exists has every field filled. Lookups and the
 * exception message follow the same fixed order as the fields.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

public final class FortyDaysForecastLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the com.haibin.calendarview CalendarView, not the platform
   * android.widget.CalendarView, so the layout must use that library widget for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clAlmanac;

  /**
   * Despite its cl prefix this field is a TextView, matching the type bind assigns the cl_deatil
   * lookup to.
   */
  @NonNull
  public final TextView clDeatil;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ConstraintLayout clWeatherBg;

  @NonNull
  public final ImageView ivAlmanacBadIcon;

  @NonNull
  public final ImageView ivAlmanacGoodIcon;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPrev;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llCal;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvAlmanacBad;

  @NonNull
  public final TextView tvAlmanacGood;

  /**
   * Typed as NumberTypefaceTextViewV2, so the view with id tv_bottom_sel_date must be that class
   * or a subclass of it.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvBottomSelDate;

  @NonNull
  public final TextView tvCurMonthYear;

  @NonNull
  public final TextView tvSelDate;

  @NonNull
  public final TextView tvSelLunarDate;

  @NonNull
  public final TextView tvSelWeek;

  @NonNull
  public final TextView tvWeatherAqi;

  /**
   * Same type requirement as tvBottomSelDate, applied to the tv_weather_temp view.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvWeatherTemp;

  @NonNull
  public final TextView tvWeatherType;

  /**
   * Takes the root plus the twenty-two children in field order; being private, it is reached only
   * from bind after all null checks have passed.
   */
  private FortyDaysForecastLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clAlmanac,
      @NonNull TextView clDeatil, @NonNull ConstraintLayout clWeather,
      @NonNull ConstraintLayout clWeatherBg, @NonNull ImageView ivAlmanacBadIcon,
      @NonNull ImageView ivAlmanacGoodIcon, @NonNull ImageView ivMonthNext,
      @NonNull ImageView ivMonthPrev, @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llCal,
      @NonNull LinearLayout llMonth, @NonNull TextView tvAlmanacBad, @NonNull TextView tvAlmanacGood,
      @NonNull NumberTypefaceTextViewV2 tvBottomSelDate, @NonNull TextView tvCurMonthYear,
      @NonNull TextView tvSelDate, @NonNull TextView tvSelLunarDate, @NonNull TextView tvSelWeek,
      @NonNull TextView tvWeatherAqi, @NonNull NumberTypefaceTextViewV2 tvWeatherTemp,
      @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clAlmanac = clAlmanac;
    this.clDeatil = clDeatil;
    this.clWeather = clWeather;
    this.clWeatherBg = clWeatherBg;
    this.ivAlmanacBadIcon = ivAlmanacBadIcon;
    this.ivAlmanacGoodIcon = ivAlmanacGoodIcon;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPrev = ivMonthPrev;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llCal = llCal;
    this.llMonth = llMonth;
    this.tvAlmanacBad = tvAlmanacBad;
    this.tvAlmanacGood = tvAlmanacGood;
    this.tvBottomSelDate = tvBottomSelDate;
    this.tvCurMonthYear = tvCurMonthYear;
    this.tvSelDate = tvSelDate;
    this.tvSelLunarDate = tvSelLunarDate;
    this.tvSelWeek = tvSelWeek;
    this.tvWeatherAqi = tvWeatherAqi;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyDaysForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyDaysForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView below does the attaching, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forty_days_forecast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyDaysForecastLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids in this layout are snake_case while fields are camelCase; for example
      // R.id.cl_weather_bg fills clWeatherBg, so renaming an id in the layout changes which R.id
      // constant must appear here.
      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_almanac;
      ConstraintLayout clAlmanac = rootView.findViewById(id);
      if (clAlmanac == null) {
        break missingId;
      }

      // The R.id constant must match the layout id exactly as written, cl_deatil, for this lookup
      // to compile.
      id = R.id.cl_deatil;
      TextView clDeatil = rootView.findViewById(id);
      if (clDeatil == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      ConstraintLayout clWeather = rootView.findViewById(id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.cl_weather_bg;
      ConstraintLayout clWeatherBg = rootView.findViewById(id);
      if (clWeatherBg == null) {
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

      id = R.id.iv_month_next;
      ImageView ivMonthNext = rootView.findViewById(id);
      if (ivMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_month_prev;
      ImageView ivMonthPrev = rootView.findViewById(id);
      if (ivMonthPrev == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_cal;
      LinearLayout llCal = rootView.findViewById(id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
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

      id = R.id.tv_bottom_sel_date;
      // findViewById returns a generic type, so the cast to NumberTypefaceTextViewV2 happens at
      // this assignment and throws ClassCastException if the layout holds a plain TextView under
      // this id.
      NumberTypefaceTextViewV2 tvBottomSelDate = rootView.findViewById(id);
      if (tvBottomSelDate == null) {
        break missingId;
      }

      id = R.id.tv_cur_month_year;
      TextView tvCurMonthYear = rootView.findViewById(id);
      if (tvCurMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_sel_date;
      TextView tvSelDate = rootView.findViewById(id);
      if (tvSelDate == null) {
        break missingId;
      }

      id = R.id.tv_sel_lunar_date;
      TextView tvSelLunarDate = rootView.findViewById(id);
      if (tvSelLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_sel_week;
      TextView tvSelWeek = rootView.findViewById(id);
      if (tvSelWeek == null) {
        break missingId;
      }

      id = R.id.tv_weather_aqi;
      TextView tvWeatherAqi = rootView.findViewById(id);
      if (tvWeatherAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      NumberTypefaceTextViewV2 tvWeatherTemp = rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      TextView tvWeatherType = rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the ScrollView cast also requires
      // the given root to be a ScrollView.
      return new FortyDaysForecastLayoutBinding((ScrollView) rootView, calendarView, clAlmanac,
          clDeatil, clWeather, clWeatherBg, ivAlmanacBadIcon, ivAlmanacGoodIcon, ivMonthNext,
          ivMonthPrev, ivWeatherIcon, llCal, llMonth, tvAlmanacBad, tvAlmanacGood, tvBottomSelDate,
          tvCurMonthYear, tvSelDate, tvSelLunarDate, tvSelWeek, tvWeatherAqi, tvWeatherTemp,
          tvWeatherType);
    }
    // Worked case: if tv_sel_week and tv_weather_type are both absent, the break at tv_sel_week
    // comes first, so the message names tv_sel_week and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
