/*
 * Holds the twelve child views of the notification_weather2 layout, whose root is a
 * RelativeLayout, as public final fields. inflate builds the tree from
 * R.layout.notification_weather2 and hands it to bind. bind resolves each child by id in the order
 * the fields are declared, and builds an instance through the private constructor only when none
 * is missing. Because bind accepts any View, it can also wrap a tree inflated elsewhere, as long
 * as the ids and the root type match.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class NotificationWeather2Binding implements ViewBinding {
  /**
   * Private and read through getRoot; it always refers to the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout announce;

  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final TextView currentWeatherType;

  @NonNull
  public final ImageView iconWeatherType;

  @NonNull
  public final TextView infoPublishTime;

  @NonNull
  public final LinearLayout infoWeather;

  /**
   * Typed ImageButton, so bind rejects a layout whose view under notification_play_btn is a plain
   * ImageView or any other class.
   */
  @NonNull
  public final ImageButton notificationPlayBtn;

  @NonNull
  public final TextView pollutionValue;

  @NonNull
  public final TextView temperatureHigh;

  @NonNull
  public final TextView temperatureLow;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtPollution;

  /**
   * Only stores references and does no checks of its own, because bind has already confirmed that
   * each view exists.
   */
  private NotificationWeather2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout announce, @NonNull TextView currentTemperature,
      @NonNull TextView currentWeatherType, @NonNull ImageView iconWeatherType,
      @NonNull TextView infoPublishTime, @NonNull LinearLayout infoWeather,
      @NonNull ImageButton notificationPlayBtn, @NonNull TextView pollutionValue,
      @NonNull TextView temperatureHigh, @NonNull TextView temperatureLow,
      @NonNull TextView txtLocationName, @NonNull TextView txtPollution) {
    this.rootView = rootView;
    this.announce = announce;
    this.currentTemperature = currentTemperature;
    this.currentWeatherType = currentWeatherType;
    this.iconWeatherType = iconWeatherType;
    this.infoPublishTime = infoPublishTime;
    this.infoWeather = infoWeather;
    this.notificationPlayBtn = notificationPlayBtn;
    this.pollutionValue = pollutionValue;
    this.temperatureHigh = temperatureHigh;
    this.temperatureLow = temperatureLow;
    this.txtLocationName = txtLocationName;
    this.txtPollution = txtPollution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeather2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes produce no LayoutParams and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    // The parent is still used to give the root suitable LayoutParams.
    View root = inflater.inflate(R.layout.notification_weather2, parent, false);
    // The flag is honoured by a manual addView; passing true with a null parent throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeather2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // id sits outside the block so the break carries it out. For example, if announce exists but
    // current_temperature does not, id equals R.id.current_temperature at the error path.
    missingId: {
      id = R.id.announce;
      LinearLayout announce = rootView.findViewById(id);
      if (announce == null) {
        break missingId;
      }

      id = R.id.current_temperature;
      TextView currentTemperature = rootView.findViewById(id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = R.id.current_weather_type;
      TextView currentWeatherType = rootView.findViewById(id);
      if (currentWeatherType == null) {
        break missingId;
      }

      id = R.id.icon_weather_type;
      ImageView iconWeatherType = rootView.findViewById(id);
      if (iconWeatherType == null) {
        break missingId;
      }

      id = R.id.info_publish_time;
      TextView infoPublishTime = rootView.findViewById(id);
      if (infoPublishTime == null) {
        break missingId;
      }

      id = R.id.info_weather;
      LinearLayout infoWeather = rootView.findViewById(id);
      if (infoWeather == null) {
        break missingId;
      }

      id = R.id.notification_play_btn;
      // The generic findViewById result is cast on assignment, so a wrong view class throws
      // ClassCastException here rather than breaking out with its id.
      ImageButton notificationPlayBtn = rootView.findViewById(id);
      if (notificationPlayBtn == null) {
        break missingId;
      }

      id = R.id.pollution_value;
      TextView pollutionValue = rootView.findViewById(id);
      if (pollutionValue == null) {
        break missingId;
      }

      id = R.id.temperature_high;
      TextView temperatureHigh = rootView.findViewById(id);
      if (temperatureHigh == null) {
        break missingId;
      }

      id = R.id.temperature_low;
      TextView temperatureLow = rootView.findViewById(id);
      if (temperatureLow == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = rootView.findViewById(id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_pollution;
      TextView txtPollution = rootView.findViewById(id);
      if (txtPollution == null) {
        break missingId;
      }

      // Runs only after all twelve lookups have succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new NotificationWeather2Binding((RelativeLayout) rootView, announce,
          currentTemperature, currentWeatherType, iconWeatherType, infoPublishTime, infoWeather,
          notificationPlayBtn, pollutionValue, temperatureHigh, temperatureLow, txtLocationName,
          txtPollution);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
