/*
 * Binds the twelve child views of the notification_weather_big layout, under a RelativeLayout
 * root, to public final fields. The inflate overloads load R.layout.notification_weather_big and
 * pass the result to bind, which checks each id in turn and calls the private constructor only
 * when every lookup returned a view. bind looks up the same ids with the same types as
 * NotificationWeatherBinding, so a tree holding those ids could be bound by either class; only the
 * layout each one inflates differs.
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

public final class NotificationWeatherBigBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns it as a RelativeLayout.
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

  @NonNull
  public final LinearLayout todayWeather;

  /**
   * Required like todayWeather, so a layout holding only the today views cannot be bound here.
   */
  @NonNull
  public final LinearLayout tomorrowWeather;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView weatherTypeToday;

  @NonNull
  public final TextView weatherTypeTomorrow;

  /**
   * Reachable only from bind, so no instance exists with a null field.
   */
  private NotificationWeatherBigBinding(@NonNull RelativeLayout rootView,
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
  public static NotificationWeatherBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate, which keeps the returned view the layout root that
    // bind expects to search.
    View root = inflater.inflate(R.layout.notification_weather_big, parent, false);
    // Manual attach after inflation; true with a null parent ends in NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // Because id is declared before the label, the break exits with it set. For example, if
    // icon_notification and location_name are found but notification_play_btn is not, id holds
    // R.id.notification_play_btn.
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
      // Assignment casts the generic result to ImageButton, so a view of another class under this
      // id raises ClassCastException instead of a missing-view error.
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

      // Reached only after all twelve lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new NotificationWeatherBigBinding((RelativeLayout) rootView, iconNotification,
          locationName, notificationPlayBtn, temperatureHighToday, temperatureHighTomorrow,
          temperatureLowToday, temperatureLowTomorrow, todayWeather, tomorrowWeather, txtToday,
          weatherTypeToday, weatherTypeTomorrow);
    }
    // getResourceName yields the package:type/entry name of the first absent id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
