/*
 * Holds typed references to the views of the layout_weather_widget_dual_city_4x1_same_zone layout:
 * a LinearLayout root and thirteen child views of TextView, TextClock and ImageView types. Callers
 * inflate through one of the two inflate methods or call bind on a tree they already have. Either
 * way, bind looks up each child by id once, in a fixed order, and passes them to the private
 * constructor. The public final fields then give direct access without further searches.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

/**
 * Constructible only through bind, so every instance has all thirteen children resolved.
 */
public final class LayoutWeatherWidgetDualCity4x1SameZoneBinding implements ViewBinding {
  /**
   * View returned by getRoot; bind sets it to the same object as dualCity4x1SameZone.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root itself in bind, with no id lookup and so no null check.
   */
  @NonNull
  public final LinearLayout dualCity4x1SameZone;

  @NonNull
  public final TextView widgetCity1;

  @NonNull
  public final TextView widgetCity2;

  @NonNull
  public final TextClock widgetDate;

  @NonNull
  public final TextView widgetLunarDate;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetTemperature1;

  @NonNull
  public final TextView widgetTemperature2;

  @NonNull
  public final TextClock widgetTime;

  @NonNull
  public final TextClock widgetTimeAp;

  @NonNull
  public final ImageView widgetWeatherIcon1;

  @NonNull
  public final ImageView widgetWeatherIcon2;

  @NonNull
  public final TextView widgetWeatherText1;

  @NonNull
  public final TextView widgetWeatherText2;

  /**
   * Only copies references that bind has already checked for null.
   */
  private LayoutWeatherWidgetDualCity4x1SameZoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dualCity4x1SameZone, @NonNull TextView widgetCity1,
      @NonNull TextView widgetCity2, @NonNull TextClock widgetDate,
      @NonNull TextView widgetLunarDate, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetTemperature1, @NonNull TextView widgetTemperature2,
      @NonNull TextClock widgetTime, @NonNull TextClock widgetTimeAp,
      @NonNull ImageView widgetWeatherIcon1, @NonNull ImageView widgetWeatherIcon2,
      @NonNull TextView widgetWeatherText1, @NonNull TextView widgetWeatherText2) {
    this.rootView = rootView;
    this.dualCity4x1SameZone = dualCity4x1SameZone;
    this.widgetCity1 = widgetCity1;
    this.widgetCity2 = widgetCity2;
    this.widgetDate = widgetDate;
    this.widgetLunarDate = widgetLunarDate;
    this.widgetRefresh = widgetRefresh;
    this.widgetTemperature1 = widgetTemperature1;
    this.widgetTemperature2 = widgetTemperature2;
    this.widgetTime = widgetTime;
    this.widgetTimeAp = widgetTimeAp;
    this.widgetWeatherIcon1 = widgetWeatherIcon1;
    this.widgetWeatherIcon2 = widgetWeatherIcon2;
    this.widgetWeatherText1 = widgetWeatherText1;
    this.widgetWeatherText2 = widgetWeatherText2;
  }

  /**
   * Returns LinearLayout rather than View so the root can be used as a layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1SameZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added by hand afterwards. Passing parent still lets
   * the inflater build matching layout params. attachToParent true with a null parent makes
   * addView fail.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1SameZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x1_same_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails the cast with a ClassCastException before any child is
   * searched.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1SameZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout dualCity4x1SameZone = (LinearLayout) rootView;

      // id is assigned before each search so a null result leaves the failing id in place for the
      // message.
      id = R.id.widgetCity1;
      TextView widgetCity1 = rootView.findViewById(id);
      if (widgetCity1 == null) {
        break missingId;
      }

      id = R.id.widgetCity2;
      TextView widgetCity2 = rootView.findViewById(id);
      if (widgetCity2 == null) {
        break missingId;
      }

      id = R.id.widgetDate;
      TextClock widgetDate = rootView.findViewById(id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widgetLunarDate;
      TextView widgetLunarDate = rootView.findViewById(id);
      if (widgetLunarDate == null) {
        break missingId;
      }

      id = R.id.widgetRefresh;
      ImageView widgetRefresh = rootView.findViewById(id);
      if (widgetRefresh == null) {
        break missingId;
      }

      id = R.id.widgetTemperature1;
      TextView widgetTemperature1 = rootView.findViewById(id);
      if (widgetTemperature1 == null) {
        break missingId;
      }

      id = R.id.widgetTemperature2;
      TextView widgetTemperature2 = rootView.findViewById(id);
      if (widgetTemperature2 == null) {
        break missingId;
      }

      id = R.id.widgetTime;
      TextClock widgetTime = rootView.findViewById(id);
      if (widgetTime == null) {
        break missingId;
      }

      // The id name widgetTime_ap differs from the field name widgetTimeAp, so the two names
      // differ when tracing this view between layout and code.
      id = R.id.widgetTime_ap;
      TextClock widgetTimeAp = rootView.findViewById(id);
      if (widgetTimeAp == null) {
        break missingId;
      }

      id = R.id.widgetWeatherIcon1;
      ImageView widgetWeatherIcon1 = rootView.findViewById(id);
      if (widgetWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherIcon2;
      ImageView widgetWeatherIcon2 = rootView.findViewById(id);
      if (widgetWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText1;
      TextView widgetWeatherText1 = rootView.findViewById(id);
      if (widgetWeatherText1 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText2;
      TextView widgetWeatherText2 = rootView.findViewById(id);
      if (widgetWeatherText2 == null) {
        break missingId;
      }

      // The root goes in twice, as the getRoot view and as dualCity4x1SameZone.
      return new LayoutWeatherWidgetDualCity4x1SameZoneBinding((LinearLayout) rootView,
          dualCity4x1SameZone, widgetCity1, widgetCity2, widgetDate, widgetLunarDate, widgetRefresh,
          widgetTemperature1, widgetTemperature2, widgetTime, widgetTimeAp, widgetWeatherIcon1,
          widgetWeatherIcon2, widgetWeatherText1, widgetWeatherText2);
    }
    // Names the id for the message. For instance, if widgetCity1 through widgetLunarDate are found
    // but widgetRefresh is not, id equals R.id.widgetRefresh and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the remaining lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
