/*
 * Binds the twelve child views of the notification_weather layout, under a RelativeLayout root, to
 * public final fields. Both inflate overloads load R.layout.notification_weather and pass the root
 * to bind. bind searches for each id in turn and constructs an instance only after every lookup
 * has found a view. The ids and view types match those in NotificationWeatherBigBinding; the two
 * classes differ only in the layout resource that inflate loads.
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

public final class NotificationWeatherBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts it to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageButton notificationPlayBtn;

  @NonNull
  public final TextView temperatureHighToday;

  @NonNull
  public final TextView temperatureHighTomorrow;

  @NonNull
  public final TextView temperatureLowToday;

  @NonNull
  public final TextView temperatureLowTomorrow;

  /**
   * todayWeather and tomorrowWeather are both required LinearLayouts, so neither day's container
   * may be left out of the layout.
   */
  @NonNull
  public final LinearLayout todayWeather;

  @NonNull
  public final LinearLayout tomorrowWeather;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView weatherTypeToday;

  @NonNull
  public final TextView weatherTypeTomorrow;

  /**
   * Private, so only bind builds instances, and only after every view has been found.
   */
  private NotificationWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconNotification, @NonNull TextView locationName,
      @NonNull ImageButton notificationPlayBtn, @NonNull TextView temperatureHighToday,
      @NonNull TextView temperatureHighTomorrow, @NonNull TextView temperatureLowToday,
      @NonNull TextView temperatureLowTomorrow, @NonNull LinearLayout todayWeather,
      @NonNull LinearLayout tomorrowWeather, @NonNull TextView txtToday,
      @NonNull TextView weatherTypeToday, @NonNull TextView weatherTypeTomorrow) {
    this.rootView = rootView;
    this.iconNotification = iconNotification;
    this.locationName = locationName;
    this.notificationPlayBtn = notificationPlayBtn;
    this.temperatureHighToday = temperatureHighToday;
    this.temperatureHighTomorrow = temperatureHighTomorrow;
    this.temperatureLowToday = temperatureLowToday;
    this.temperatureLowTomorrow = temperatureLowTomorrow;
    this.todayWeather = todayWeather;
    this.tomorrowWeather = tomorrowWeather;
    this.txtToday = txtToday;
    this.weatherTypeToday = weatherTypeToday;
    this.weatherTypeTomorrow = weatherTypeTomorrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes create no LayoutParams and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; the parent only
    // supplies LayoutParams of its own type.
    View root = inflater.inflate(R.layout.notification_weather, parent, false);
    // The attach flag is applied here by hand; true together with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // id outlives the labeled block, so the error path knows which lookup failed. For example, if
    // every view up to temperature_low_today is found but temperature_low_tomorrow is missing, id
    // is R.id.temperature_low_tomorrow.
    missingId: {
      id = R.id.icon_notification;
      ImageView iconNotification = rootView.findViewById(id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.notification_play_btn;
      // The typed assignment casts the result, so a view of another class under
      // notification_play_btn throws ClassCastException rather than breaking out.
      ImageButton notificationPlayBtn = rootView.findViewById(id);
      if (notificationPlayBtn == null) {
        break missingId;
      }

      id = R.id.temperature_high_today;
      TextView temperatureHighToday = rootView.findViewById(id);
      if (temperatureHighToday == null) {
        break missingId;
      }

      id = R.id.temperature_high_tomorrow;
      TextView temperatureHighTomorrow = rootView.findViewById(id);
      if (temperatureHighTomorrow == null) {
        break missingId;
      }

      id = R.id.temperature_low_today;
      TextView temperatureLowToday = rootView.findViewById(id);
      if (temperatureLowToday == null) {
        break missingId;
      }

      id = R.id.temperature_low_tomorrow;
      TextView temperatureLowTomorrow = rootView.findViewById(id);
      if (temperatureLowTomorrow == null) {
        break missingId;
      }

      id = R.id.today_weather;
      LinearLayout todayWeather = rootView.findViewById(id);
      if (todayWeather == null) {
        break missingId;
      }

      id = R.id.tomorrow_weather;
      LinearLayout tomorrowWeather = rootView.findViewById(id);
      if (tomorrowWeather == null) {
        break missingId;
      }

      id = R.id.txt_today;
      TextView txtToday = rootView.findViewById(id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.weather_type_today;
      TextView weatherTypeToday = rootView.findViewById(id);
      if (weatherTypeToday == null) {
        break missingId;
      }

      id = R.id.weather_type_tomorrow;
      TextView weatherTypeTomorrow = rootView.findViewById(id);
      if (weatherTypeTomorrow == null) {
        break missingId;
      }

      // Reached only when all twelve views are present; the root must be a RelativeLayout or this
      // cast fails.
      return new NotificationWeatherBinding((RelativeLayout) rootView, iconNotification, locationName,
          notificationPlayBtn, temperatureHighToday, temperatureHighTomorrow, temperatureLowToday,
          temperatureLowTomorrow, todayWeather, tomorrowWeather, txtToday, weatherTypeToday,
          weatherTypeTomorrow);
    }
    // The message carries the package:type/entry name of the first missing id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
