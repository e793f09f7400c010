/*
 * Binds the activity_rain_map_origin layout: a ConstraintLayout root with a map view, a
 * WeatherRadarLineView and a bottom panel of image and text views. inflate builds the tree and
 * delegates to bind, which resolves ten child views by id in a fixed order. bind then builds the
 * immutable binding or throws a NullPointerException naming the first id that is missing. Holders
 * use getRoot as the content view and reach the children through the public final fields.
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

import com.amap.api.maps.MapView;
import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.rainfallmap.view.WeatherRadarLineView;

public final class ActivityRainMapOriginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final ImageView ivAddressReset;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final WeatherRadarLineView mWeatherRadarLineView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * Like the other fields, bound by exact type; the tvWeatherTemper id must sit on a TextView in
   * the layout.
   */
  @NonNull
  public final TextView tvWeatherTemper;

  /**
   * Private, so only bind creates instances, and only once all ten views are found.
   */
  private ActivityRainMapOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomPanel, @NonNull ImageView ivAddressReset,
      @NonNull ImageView ivLocation, @NonNull ImageView ivWeather, @NonNull MapView mMapView,
      @NonNull WeatherRadarLineView mWeatherRadarLineView, @NonNull TextView tvLocation,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherDesc,
      @NonNull TextView tvWeatherTemper) {
    this.rootView = rootView;
    this.clBottomPanel = clBottomPanel;
    this.ivAddressReset = ivAddressReset;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
    this.mMapView = mMapView;
    this.mWeatherRadarLineView = mWeatherRadarLineView;
    this.tvLocation = tvLocation;
    this.tvWeather = tvWeather;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherTemper = tvWeatherTemper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainMapOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainMapOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent supplies only layout params; adding to parent is done by hand
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rain_map_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainMapOriginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with both clBottomPanel and tvWeather missing, only
      // clBottomPanel is named.
      id = R.id.clBottomPanel;
      ConstraintLayout clBottomPanel = rootView.findViewById(id);
      if (clBottomPanel == null) {
        break missingId;
      }

      id = R.id.ivAddressReset;
      ImageView ivAddressReset = rootView.findViewById(id);
      if (ivAddressReset == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.mMapView;
      // The map view is just looked up here; the binding makes no calls on it.
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.mWeatherRadarLineView;
      WeatherRadarLineView mWeatherRadarLineView = rootView.findViewById(id);
      if (mWeatherRadarLineView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWeatherDesc;
      TextView tvWeatherDesc = rootView.findViewById(id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The last lookup; reaching past it means every required view exists.
      id = R.id.tvWeatherTemper;
      TextView tvWeatherTemper = rootView.findViewById(id);
      if (tvWeatherTemper == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a differently typed root throws ClassCastException
      // at this point.
      return new ActivityRainMapOriginBinding((ConstraintLayout) rootView, clBottomPanel,
          ivAddressReset, ivLocation, ivWeather, mMapView, mWeatherRadarLineView, tvLocation,
          tvWeather, tvWeatherDesc, tvWeatherTemper);
    }
    // Converts the numeric id left in id into its resource name; a layout lacking tvWeatherTemper,
    // for instance, reports that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
