/*
 * Binds the layout_card_header_weather_temp layout, exposing two line views, a LinearLayout
 * container, five text views and one NumberTypefaceTextViewV2 from a shared module. inflate always
 * inflates detached and attaches afterwards, so that bind receives the layout's own root. bind
 * resolves the eight ids in a fixed order and builds the object only when every lookup succeeds.
 * On the first missing id it throws a NullPointerException carrying that id's resource name.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.NumberTypefaceTextViewV2;

public final class LayoutCardHeaderWeatherTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * A container kept as a LinearLayout; its children are not bound individually.
   */
  @NonNull
  public final LinearLayout llThreeIndex;

  @NonNull
  public final TextView tvAirHumidity;

  /**
   * A custom view type from another module. The layout must declare this class, or a subclass of
   * it, under tvTemperature.
   */
  @NonNull
  public final NumberTypefaceTextViewV2 tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherFeel;

  @NonNull
  public final TextView tvWind;

  private LayoutCardHeaderWeatherTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull LinearLayout llThreeIndex,
      @NonNull TextView tvAirHumidity, @NonNull NumberTypefaceTextViewV2 tvTemperature,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherFeel, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llThreeIndex = llThreeIndex;
    this.tvAirHumidity = tvAirHumidity;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvWeatherFeel = tvWeatherFeel;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardHeaderWeatherTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so parent layout params are not applied and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardHeaderWeatherTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_header_weather_temp, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardHeaderWeatherTempBinding bind(@NonNull View rootView) {
    int id;
    // A break exits to the exception below. id still holds the lookup that failed.
    missingId: {
      id = R.id.lineLeft;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.llThreeIndex;
      LinearLayout llThreeIndex = rootView.findViewById(id);
      if (llThreeIndex == null) {
        break missingId;
      }

      id = R.id.tvAirHumidity;
      TextView tvAirHumidity = rootView.findViewById(id);
      if (tvAirHumidity == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      // findViewById's generic result is cast on assignment. If another view class sits under this
      // id, a ClassCastException is thrown here rather than a missing-id error.
      NumberTypefaceTextViewV2 tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWeatherFeel;
      TextView tvWeatherFeel = rootView.findViewById(id);
      if (tvWeatherFeel == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new LayoutCardHeaderWeatherTempBinding((ConstraintLayout) rootView, lineLeft, lineRight,
          llThreeIndex, tvAirHumidity, tvTemperature, tvWeather, tvWeatherFeel, tvWind);
    }
    // E.g. with tvWind absent, id is still R.id.tvWind and the message ends with its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
