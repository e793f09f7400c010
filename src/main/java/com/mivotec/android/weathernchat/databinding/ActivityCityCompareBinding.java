/*
 * Holds direct references to the views of the activity_city_compare layout, so callers reach each
 * widget as a typed field instead of searching by id. Callers either inflate the layout through an
 * inflate method, which always ends in bind, or pass an already inflated root to bind. bind looks
 * up all thirty required ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException that names the first absent id. Every field is final
 * and set once in the private constructor, so a binding never switches to other views.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; since the constructor
 * is private, bind is the only place that creates instances.
 */
public final class ActivityCityCompareBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the ConstraintLayout that bind
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView compareBg;

  /**
   * Typed as plain View, as is divider1, so any widget class under this id satisfies the lookup;
   * bind still requires the view to exist.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final Group groupRight;

  @NonNull
  public final ImageView ivAddCity;

  @NonNull
  public final ImageView ivDoubleArrow;

  @NonNull
  public final ImageView ivWeatherFrom;

  @NonNull
  public final ImageView ivWeatherTo;

  @NonNull
  public final LinearLayout llDAT;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  /**
   * bind only finds this RecyclerView; nothing in this class gives it an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvComparison;

  @NonNull
  public final TextView tvAqiFrom;

  @NonNull
  public final TextView tvAqiTo;

  @NonNull
  public final TextView tvCityFrom;

  @NonNull
  public final TextView tvCityTo;

  @NonNull
  public final TextView tvDAT;

  @NonNull
  public final TextView tvDATDate;

  @NonNull
  public final TextView tvLuggageSuggestion;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Declared as NumberTypefaceTextViewV2, as is tvTempTo, so the view under this id must be that
   * class or a subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvTempFrom;

  @NonNull
  public final NumberTypefaceTextViewV2 tvTempTo;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView tvTomorrowDate;

  @NonNull
  public final TextView tvUVFrom;

  @NonNull
  public final TextView tvUVTo;

  /**
   * Takes the views in the order bind finds them and stores each one without checks; bind is the
   * sole caller and has already rejected nulls, so every field is non-null.
   */
  private ActivityCityCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView compareBg, @NonNull View divider, @NonNull View divider1,
      @NonNull Group groupRight, @NonNull ImageView ivAddCity, @NonNull ImageView ivDoubleArrow,
      @NonNull ImageView ivWeatherFrom, @NonNull ImageView ivWeatherTo,
      @NonNull LinearLayout llDAT, @NonNull LinearLayout llTabs, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTomorrow, @NonNull RecyclerView rvComparison,
      @NonNull TextView tvAqiFrom, @NonNull TextView tvAqiTo, @NonNull TextView tvCityFrom,
      @NonNull TextView tvCityTo, @NonNull TextView tvDAT, @NonNull TextView tvDATDate,
      @NonNull TextView tvLuggageSuggestion, @NonNull TextView tvReminder,
      @NonNull TextView tvSuggestion, @NonNull NumberTypefaceTextViewV2 tvTempFrom,
      @NonNull NumberTypefaceTextViewV2 tvTempTo, @NonNull TextView tvToday,
      @NonNull TextView tvTodayDate, @NonNull TextView tvTomorrow, @NonNull TextView tvTomorrowDate,
      @NonNull TextView tvUVFrom, @NonNull TextView tvUVTo) {
    this.rootView = rootView;
    this.compareBg = compareBg;
    this.divider = divider;
    this.divider1 = divider1;
    this.groupRight = groupRight;
    this.ivAddCity = ivAddCity;
    this.ivDoubleArrow = ivDoubleArrow;
    this.ivWeatherFrom = ivWeatherFrom;
    this.ivWeatherTo = ivWeatherTo;
    this.llDAT = llDAT;
    this.llTabs = llTabs;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.rvComparison = rvComparison;
    this.tvAqiFrom = tvAqiFrom;
    this.tvAqiTo = tvAqiTo;
    this.tvCityFrom = tvCityFrom;
    this.tvCityTo = tvCityTo;
    this.tvDAT = tvDAT;
    this.tvDATDate = tvDATDate;
    this.tvLuggageSuggestion = tvLuggageSuggestion;
    this.tvReminder = tvReminder;
    this.tvSuggestion = tvSuggestion;
    this.tvTempFrom = tvTempFrom;
    this.tvTempTo = tvTempTo;
    this.tvToday = tvToday;
    this.tvTodayDate = tvTodayDate;
    this.tvTomorrow = tvTomorrow;
    this.tvTomorrowDate = tvTomorrowDate;
    this.tvUVFrom = tvUVFrom;
    this.tvUVTo = tvUVTo;
  }

  /**
   * Narrows the View return type that ViewBinding declares to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the returned root has no parent
   * and no layout params derived from one.
   */
  @NonNull
  public static ActivityCityCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to the check below;
    // passing false keeps inflate returning the layout's own root, which bind needs to search and
    // cast.
    View root = inflater.inflate(R.layout.activity_city_compare, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in field order and stops at the first null lookup. For
   * example, if tvReminder is absent, compareBg through tvLuggageSuggestion pass and id holds
   * R.id.tvReminder at the break. tvSuggestion and the later ids are never searched, and the
   * exception names tvReminder.
   */
  @NonNull
  public static ActivityCityCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, not after, so at any break it still holds the id that just
      // failed.
      id = R.id.compareBg;
      ImageView compareBg = rootView.findViewById(id);
      if (compareBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.groupRight;
      Group groupRight = rootView.findViewById(id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.ivAddCity;
      ImageView ivAddCity = rootView.findViewById(id);
      if (ivAddCity == null) {
        break missingId;
      }

      id = R.id.ivDoubleArrow;
      ImageView ivDoubleArrow = rootView.findViewById(id);
      if (ivDoubleArrow == null) {
        break missingId;
      }

      id = R.id.ivWeatherFrom;
      ImageView ivWeatherFrom = rootView.findViewById(id);
      if (ivWeatherFrom == null) {
        break missingId;
      }

      id = R.id.ivWeatherTo;
      ImageView ivWeatherTo = rootView.findViewById(id);
      if (ivWeatherTo == null) {
        break missingId;
      }

      id = R.id.llDAT;
      LinearLayout llDAT = rootView.findViewById(id);
      if (llDAT == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.llToday;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.llTomorrow;
      LinearLayout llTomorrow = rootView.findViewById(id);
      if (llTomorrow == null) {
        break missingId;
      }

      id = R.id.rvComparison;
      RecyclerView rvComparison = rootView.findViewById(id);
      if (rvComparison == null) {
        break missingId;
      }

      id = R.id.tvAqiFrom;
      TextView tvAqiFrom = rootView.findViewById(id);
      if (tvAqiFrom == null) {
        break missingId;
      }

      id = R.id.tvAqiTo;
      TextView tvAqiTo = rootView.findViewById(id);
      if (tvAqiTo == null) {
        break missingId;
      }

      id = R.id.tvCityFrom;
      TextView tvCityFrom = rootView.findViewById(id);
      if (tvCityFrom == null) {
        break missingId;
      }

      id = R.id.tvCityTo;
      TextView tvCityTo = rootView.findViewById(id);
      if (tvCityTo == null) {
        break missingId;
      }

      id = R.id.tvDAT;
      TextView tvDAT = rootView.findViewById(id);
      if (tvDAT == null) {
        break missingId;
      }

      id = R.id.tvDATDate;
      TextView tvDATDate = rootView.findViewById(id);
      if (tvDATDate == null) {
        break missingId;
      }

      id = R.id.tvLuggageSuggestion;
      TextView tvLuggageSuggestion = rootView.findViewById(id);
      if (tvLuggageSuggestion == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tvTempFrom;
      NumberTypefaceTextViewV2 tvTempFrom = rootView.findViewById(id);
      if (tvTempFrom == null) {
        break missingId;
      }

      id = R.id.tvTempTo;
      NumberTypefaceTextViewV2 tvTempTo = rootView.findViewById(id);
      if (tvTempTo == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = rootView.findViewById(id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tvTomorrowDate;
      TextView tvTomorrowDate = rootView.findViewById(id);
      if (tvTomorrowDate == null) {
        break missingId;
      }

      id = R.id.tvUVFrom;
      TextView tvUVFrom = rootView.findViewById(id);
      if (tvUVFrom == null) {
        break missingId;
      }

      id = R.id.tvUVTo;
      TextView tvUVTo = rootView.findViewById(id);
      if (tvUVTo == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCityCompareBinding((ConstraintLayout) rootView, compareBg, divider,
          divider1, groupRight, ivAddCity, ivDoubleArrow, ivWeatherFrom, ivWeatherTo, llDAT, llTabs,
          llToday, llTomorrow, rvComparison, tvAqiFrom, tvAqiTo, tvCityFrom, tvCityTo, tvDAT,
          tvDATDate, tvLuggageSuggestion, tvReminder, tvSuggestion, tvTempFrom, tvTempTo, tvToday,
          tvTodayDate, tvTomorrow, tvTomorrowDate, tvUVFrom, tvUVTo);
    }
    // Turns the numeric id into its package:type/name form, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path: callers get either a binding with every field non-null or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
