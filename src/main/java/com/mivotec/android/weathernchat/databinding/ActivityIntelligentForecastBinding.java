/*
 * Binds the activity_intelligent_forecast layout, rooted in a FrameLayout, to five required views.
 * inflate inflates against an optional parent, attaches only on request and then calls bind. bind
 * checks the ids in field order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class ActivityIntelligentForecastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button createForecast;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageButton dialogViewClose;

  @NonNull
  public final RecyclerView forecastView;

  @NonNull
  public final LinearLayout matchForecast;

  private ActivityIntelligentForecastBinding(@NonNull FrameLayout rootView,
      @NonNull Button createForecast, @NonNull LinearLayout dialogView,
      @NonNull ImageButton dialogViewClose, @NonNull RecyclerView forecastView,
      @NonNull LinearLayout matchForecast) {
    this.rootView = rootView;
    this.createForecast = createForecast;
    this.dialogView = dialogView;
    this.dialogViewClose = dialogViewClose;
    this.forecastView = forecastView;
    this.matchForecast = matchForecast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result even when a parent is given, so bind can
    // cast it; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_intelligent_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentForecastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if forecastView is missing, createForecast, dialog_view and dialog_view_close
    // pass, and id holds R.id.forecastView when the block is left, so matchForecast is never
    // checked.
    missingId: {
      id = R.id.createForecast;
      Button createForecast = rootView.findViewById(id);
      if (createForecast == null) {
        break missingId;
      }

      // The layout ids dialog_view and dialog_view_close use underscores while their fields use
      // camel case, so renaming either id in the layout means changing the lookup here too.
      id = R.id.dialog_view;
      LinearLayout dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.dialog_view_close;
      ImageButton dialogViewClose = rootView.findViewById(id);
      if (dialogViewClose == null) {
        break missingId;
      }

      id = R.id.forecastView;
      RecyclerView forecastView = rootView.findViewById(id);
      if (forecastView == null) {
        break missingId;
      }

      id = R.id.matchForecast;
      LinearLayout matchForecast = rootView.findViewById(id);
      if (matchForecast == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityIntelligentForecastBinding((FrameLayout) rootView, createForecast,
          dialogView, dialogViewClose, forecastView, matchForecast);
    }
    // The numeric id becomes its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
