/*
 * Binds the activity_rain_map layout, whose ConstraintLayout root holds a map view, a
 * WeatherRadarLineView and a bottom panel of image and text views. inflate builds the tree and
 * hands it to bind, which resolves twelve child views by id in a fixed order. It then builds the
 * immutable binding, or throws naming the first id it could not find. The code that owns the
 * screen keeps this object and works through its public final fields; getRoot gives the view to
 * set as content.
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

public final class ActivityRainMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddressReset;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

  /**
   * The binding only looks the map view up and calls nothing on it; anything the map needs must
   * come from the code holding the binding.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final WeatherRadarLineView mWeatherRadarLineView;

  @NonNull
  public final TextView radarPoem;

  /**
   * The field name follows the radr_poem_emoji id, so renaming that id in the layout renames this
   * field and breaks its callers.
   */
  @NonNull
  public final ImageView radrPoemEmoji;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * Takes the views in the same order that bind finds them; being private, it guarantees every
   * instance has all twelve non-null.
   */
  private ActivityRainMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomPanel, @NonNull View divider,
      @NonNull ImageView ivAddressReset, @NonNull ImageView ivLocation,
      @NonNull ImageView ivWeather, @NonNull MapView mMapView,
      @NonNull WeatherRadarLineView mWeatherRadarLineView, @NonNull TextView radarPoem,
      @NonNull ImageView radrPoemEmoji, @NonNull TextView tvLocation, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherDesc) {
    this.rootView = rootView;
    this.clBottomPanel = clBottomPanel;
    this.divider = divider;
    this.ivAddressReset = ivAddressReset;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
    this.mMapView = mMapView;
    this.mWeatherRadarLineView = mWeatherRadarLineView;
    this.radarPoem = radarPoem;
    this.radrPoemEmoji = radrPoemEmoji;
    this.tvLocation = tvLocation;
    this.tvWeather = tvWeather;
    this.tvWeatherDesc = tvWeatherDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; the view is added by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rain_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // starting with clBottomPanel.
      id = R.id.clBottomPanel;
      ConstraintLayout clBottomPanel = rootView.findViewById(id);
      if (clBottomPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      // The map view is found like any other child; a layout without it throws here before the
      // radar view is even looked up.
      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.mWeatherRadarLineView;
      // findViewById returns the declared custom type directly; a view with this id but another
      // class fails with ClassCastException instead.
      WeatherRadarLineView mWeatherRadarLineView = rootView.findViewById(id);
      if (mWeatherRadarLineView == null) {
        break missingId;
      }

      // Ids with underscores, such as radar_poem, map to camelCase locals and fields.
      id = R.id.radar_poem;
      TextView radarPoem = rootView.findViewById(id);
      if (radarPoem == null) {
        break missingId;
      }

      id = R.id.radr_poem_emoji;
      ImageView radrPoemEmoji = rootView.findViewById(id);
      if (radrPoemEmoji == null) {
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

      // The root is cast to ConstraintLayout, so a tree with another root type fails here after
      // all twelve lookups succeed.
      return new ActivityRainMapBinding((ConstraintLayout) rootView, clBottomPanel, divider,
          ivAddressReset, ivLocation, ivWeather, mMapView, mWeatherRadarLineView, radarPoem,
          radrPoemEmoji, tvLocation, tvWeather, tvWeatherDesc);
    }
    // id still holds the last one tried; if divider is absent, for example, it is R.id.divider and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
