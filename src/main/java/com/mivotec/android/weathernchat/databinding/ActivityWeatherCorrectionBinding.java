/*
 * Holds typed references to the views of the activity_weather_correction layout, so callers avoid
 * repeated lookups. A caller either uses inflate, which builds the layout and passes its root to
 * bind, or calls bind on a tree that was already inflated. bind resolves every required view by ID
 * and hands them all to the private constructor. Each field is final and set once, so a binding is
 * fixed to one view tree, and a new tree needs a new binding. The root must be a ConstraintLayout,
 * and a missing view makes bind throw rather than return a partial binding.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.mivotec.android.weathernchat.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate;
 * getRoot gives the caller the layout root to place on screen.
 */
public final class ActivityWeatherCorrectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout cvDisplay;

  @NonNull
  public final ConstraintLayout cvReport;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final FrameLayout flReportChart;

  @NonNull
  public final GridView gvCorr;

  @NonNull
  public final ImageView ivDisplayLocation;

  @NonNull
  public final ImageView ivReportLocation;

  /**
   * Typed as the chart library's PieChart, so the view with this ID must be that class or a
   * subclass; otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final PieChart mDisplayChart;

  @NonNull
  public final PieChart mReportChart;

  @NonNull
  public final RelativeLayout rlCorrTimer;

  @NonNull
  public final RelativeLayout rlDisplayLocation;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvCorrMinuteValue;

  @NonNull
  public final TextView tvCorrSecondValue;

  @NonNull
  public final TextView tvCorrectionContent;

  @NonNull
  public final TextView tvCorrectionTime;

  @NonNull
  public final TextView tvCorrectionTips;

  @NonNull
  public final TextView tvDisplayLocation;

  @NonNull
  public final TextView tvReportLocation;

  @NonNull
  public final TextView tvSelect;

  /**
   * Bound to R.id.weather_corr_minute; as with the other underscore IDs in these bindings, the
   * field name is the ID in camel case.
   */
  @NonNull
  public final TextView weatherCorrMinute;

  /**
   * Only stores the views; all lookup and null checking happen in bind before this runs, so every
   * field is non-null once an instance exists.
   */
  private ActivityWeatherCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout cvDisplay,
      @NonNull ConstraintLayout cvReport, @NonNull View divider, @NonNull View divider2,
      @NonNull FrameLayout flChart, @NonNull FrameLayout flReportChart, @NonNull GridView gvCorr,
      @NonNull ImageView ivDisplayLocation, @NonNull ImageView ivReportLocation,
      @NonNull PieChart mDisplayChart, @NonNull PieChart mReportChart,
      @NonNull RelativeLayout rlCorrTimer, @NonNull RelativeLayout rlDisplayLocation,
      @NonNull TextView tvColon, @NonNull TextView tvCorrMinuteValue,
      @NonNull TextView tvCorrSecondValue, @NonNull TextView tvCorrectionContent,
      @NonNull TextView tvCorrectionTime, @NonNull TextView tvCorrectionTips,
      @NonNull TextView tvDisplayLocation, @NonNull TextView tvReportLocation,
      @NonNull TextView tvSelect, @NonNull TextView weatherCorrMinute) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvDisplay = cvDisplay;
    this.cvReport = cvReport;
    this.divider = divider;
    this.divider2 = divider2;
    this.flChart = flChart;
    this.flReportChart = flReportChart;
    this.gvCorr = gvCorr;
    this.ivDisplayLocation = ivDisplayLocation;
    this.ivReportLocation = ivReportLocation;
    this.mDisplayChart = mDisplayChart;
    this.mReportChart = mReportChart;
    this.rlCorrTimer = rlCorrTimer;
    this.rlDisplayLocation = rlDisplayLocation;
    this.tvColon = tvColon;
    this.tvCorrMinuteValue = tvCorrMinuteValue;
    this.tvCorrSecondValue = tvCorrSecondValue;
    this.tvCorrectionContent = tvCorrectionContent;
    this.tvCorrectionTime = tvCorrectionTime;
    this.tvCorrectionTips = tvCorrectionTips;
    this.tvDisplayLocation = tvDisplayLocation;
    this.tvReportLocation = tvReportLocation;
    this.tvSelect = tvSelect;
    this.weatherCorrMinute = weatherCorrMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, namely the view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from it; attachToParent
   * set to true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityWeatherCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent, not
    // the layout root; attaching by hand afterwards keeps root pointing at the inflated layout for
    // bind.
    View root = inflater.inflate(R.layout.activity_weather_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere; rootView must be a
   * ConstraintLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityWeatherCorrectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path. id
    // is assigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if btnSubmit is found but cvDisplay is absent, the break leaves id equal to
    // R.id.cvDisplay.
    missingId: {
      id = R.id.btnSubmit;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID, which is the case the check below handles.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvDisplay;
      ConstraintLayout cvDisplay = rootView.findViewById(id);
      if (cvDisplay == null) {
        break missingId;
      }

      id = R.id.cvReport;
      ConstraintLayout cvReport = rootView.findViewById(id);
      if (cvReport == null) {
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

      id = R.id.flChart;
      FrameLayout flChart = rootView.findViewById(id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.flReportChart;
      FrameLayout flReportChart = rootView.findViewById(id);
      if (flReportChart == null) {
        break missingId;
      }

      id = R.id.gvCorr;
      GridView gvCorr = rootView.findViewById(id);
      if (gvCorr == null) {
        break missingId;
      }

      id = R.id.ivDisplayLocation;
      ImageView ivDisplayLocation = rootView.findViewById(id);
      if (ivDisplayLocation == null) {
        break missingId;
      }

      id = R.id.ivReportLocation;
      ImageView ivReportLocation = rootView.findViewById(id);
      if (ivReportLocation == null) {
        break missingId;
      }

      id = R.id.mDisplayChart;
      PieChart mDisplayChart = rootView.findViewById(id);
      if (mDisplayChart == null) {
        break missingId;
      }

      id = R.id.mReportChart;
      PieChart mReportChart = rootView.findViewById(id);
      if (mReportChart == null) {
        break missingId;
      }

      id = R.id.rlCorrTimer;
      RelativeLayout rlCorrTimer = rootView.findViewById(id);
      if (rlCorrTimer == null) {
        break missingId;
      }

      id = R.id.rlDisplayLocation;
      RelativeLayout rlDisplayLocation = rootView.findViewById(id);
      if (rlDisplayLocation == null) {
        break missingId;
      }

      id = R.id.tvColon;
      TextView tvColon = rootView.findViewById(id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tvCorrMinuteValue;
      TextView tvCorrMinuteValue = rootView.findViewById(id);
      if (tvCorrMinuteValue == null) {
        break missingId;
      }

      id = R.id.tvCorrSecondValue;
      TextView tvCorrSecondValue = rootView.findViewById(id);
      if (tvCorrSecondValue == null) {
        break missingId;
      }

      id = R.id.tvCorrectionContent;
      TextView tvCorrectionContent = rootView.findViewById(id);
      if (tvCorrectionContent == null) {
        break missingId;
      }

      id = R.id.tvCorrectionTime;
      TextView tvCorrectionTime = rootView.findViewById(id);
      if (tvCorrectionTime == null) {
        break missingId;
      }

      id = R.id.tvCorrectionTips;
      TextView tvCorrectionTips = rootView.findViewById(id);
      if (tvCorrectionTips == null) {
        break missingId;
      }

      id = R.id.tvDisplayLocation;
      TextView tvDisplayLocation = rootView.findViewById(id);
      if (tvDisplayLocation == null) {
        break missingId;
      }

      id = R.id.tvReportLocation;
      TextView tvReportLocation = rootView.findViewById(id);
      if (tvReportLocation == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.weather_corr_minute;
      TextView weatherCorrMinute = rootView.findViewById(id);
      if (weatherCorrMinute == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded.
      return new ActivityWeatherCorrectionBinding((ConstraintLayout) rootView, btnSubmit,
          cvDisplay, cvReport, divider, divider2, flChart, flReportChart, gvCorr, ivDisplayLocation,
          ivReportLocation, mDisplayChart, mReportChart, rlCorrTimer, rlDisplayLocation, tvColon,
          tvCorrMinuteValue, tvCorrSecondValue, tvCorrectionContent, tvCorrectionTime,
          tvCorrectionTips, tvDisplayLocation, tvReportLocation, tvSelect, weatherCorrMinute);
    }
    // getResourceName returns the package:type/entry form, so a missing R.id.gvCorr yields a
    // message ending in ":id/gvCorr".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces the missing view at bind or inflate time, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
