/*
 * Gives typed access to the list and four text views of the activity_weather_aqi_rank layout,
 * whose root must be a ConstraintLayout. Inflation goes through bind, which checks the five ids in
 * order and stops at the first that finds no view, naming it in a NullPointerException. An
 * instance therefore exists only when every field refers to a real view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mivotec.android.weathernchat.R;

public final class ActivityWeatherAqiRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the text views. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvBestAqiValue;

  @NonNull
  public final TextView tvBestCity;

  @NonNull
  public final TextView tvWorstAqiValue;

  @NonNull
  public final TextView tvWorstCity;

  private ActivityWeatherAqiRankBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRecyclerView, @NonNull TextView tvBestAqiValue, @NonNull TextView tvBestCity, @NonNull TextView tvWorstAqiValue, @NonNull TextView tvWorstCity) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.tvBestAqiValue = tvBestAqiValue;
    this.tvBestCity = tvBestCity;
    this.tvWorstAqiValue = tvWorstAqiValue;
    this.tvWorstCity = tvWorstCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params for it. The root is added to the
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_aqi_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiRankBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path below can name the missing view.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBestAqiValue;
      TextView tvBestAqiValue = rootView.findViewById(id);
      if (tvBestAqiValue == null) {
        break missingId;
      }

      id = R.id.tvBestCity;
      TextView tvBestCity = rootView.findViewById(id);
      if (tvBestCity == null) {
        break missingId;
      }

      id = R.id.tvWorstAqiValue;
      TextView tvWorstAqiValue = rootView.findViewById(id);
      if (tvWorstAqiValue == null) {
        break missingId;
      }

      id = R.id.tvWorstCity;
      TextView tvWorstCity = rootView.findViewById(id);
      if (tvWorstCity == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityWeatherAqiRankBinding((ConstraintLayout) rootView, mRecyclerView, tvBestAqiValue, tvBestCity, tvWorstAqiValue, tvWorstCity);
    }
    // For example, a layout without tvWorstCity arrives here with id still set to
    // R.id.tvWorstCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
