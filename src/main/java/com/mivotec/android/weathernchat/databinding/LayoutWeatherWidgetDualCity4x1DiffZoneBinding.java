/*
 * Holds typed references to the views of the layout_weather_widget_dual_city_4x1_diff_zone layout:
 * a LinearLayout root and fifteen child views of TextView, TextClock and ImageView types. Both
 * inflate methods end in bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each child by id once, in a fixed order, and hands all of them to the private
 * constructor. Callers then read the public final fields instead of searching the view tree again,
 * and no field changes after construction.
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
 * Instances come only from bind, because the constructor is private, so every instance has all
 * fifteen child references filled.
 */
public final class LayoutWeatherWidgetDualCity4x1DiffZoneBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind sets it to the same object as dualCity4x1OneZone.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view itself rather than through a lookup, so it never needs an id check.
   */
  @NonNull
  public final LinearLayout dualCity4x1OneZone;

  @NonNull
  public final TextView widgetCity1;

  @NonNull
  public final TextView widgetCity2;

  @NonNull
  public final TextClock widgetDate1;

  @NonNull
  public final TextClock widgetDate2;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetTemperature1;

  @NonNull
  public final TextView widgetTemperature2;

  @NonNull
  public final TextClock widgetTime1;

  @NonNull
  public final TextClock widgetTime2;

  @NonNull
  public final TextClock widgetTimeAp1;

  @NonNull
  public final TextClock widgetTimeAp2;

  @NonNull
  public final ImageView widgetWeatherIcon1;

  @NonNull
  public final ImageView widgetWeatherIcon2;

  @NonNull
  public final TextView widgetWeatherText1;

  @NonNull
  public final TextView widgetWeatherText2;

  private LayoutWeatherWidgetDualCity4x1DiffZoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dualCity4x1OneZone, @NonNull TextView widgetCity1,
      @NonNull TextView widgetCity2, @NonNull TextClock widgetDate1,
      @NonNull TextClock widgetDate2, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetTemperature1, @NonNull TextView widgetTemperature2,
      @NonNull TextClock widgetTime1, @NonNull TextClock widgetTime2,
      @NonNull TextClock widgetTimeAp1, @NonNull TextClock widgetTimeAp2,
      @NonNull ImageView widgetWeatherIcon1, @NonNull ImageView widgetWeatherIcon2,
      @NonNull TextView widgetWeatherText1, @NonNull TextView widgetWeatherText2) {
    this.rootView = rootView;
    this.dualCity4x1OneZone = dualCity4x1OneZone;
    this.widgetCity1 = widgetCity1;
    this.widgetCity2 = widgetCity2;
    this.widgetDate1 = widgetDate1;
    this.widgetDate2 = widgetDate2;
    this.widgetRefresh = widgetRefresh;
    this.widgetTemperature1 = widgetTemperature1;
    this.widgetTemperature2 = widgetTemperature2;
    this.widgetTime1 = widgetTime1;
    this.widgetTime2 = widgetTime2;
    this.widgetTimeAp1 = widgetTimeAp1;
    this.widgetTimeAp2 = widgetTimeAp2;
    this.widgetWeatherIcon1 = widgetWeatherIcon1;
    this.widgetWeatherIcon2 = widgetWeatherIcon2;
    this.widgetWeatherText1 = widgetWeatherText1;
    this.widgetWeatherText2 = widgetWeatherText2;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers can use it as a layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from any
   * container.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1DiffZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards. Passing
   * parent still lets the inflater build layout params suited to that container. When
   * attachToParent is true, parent must be non-null, otherwise addView fails.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1DiffZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x1_diff_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given root to LinearLayout first, so a root of another type fails with a
   * ClassCastException before any child is looked up.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1DiffZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout dualCity4x1OneZone = (LinearLayout) rootView;

      // Each lookup sets id before searching, so if this one returns null the break leaves id
      // holding exactly the id that failed.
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

      id = R.id.widgetDate1;
      TextClock widgetDate1 = rootView.findViewById(id);
      if (widgetDate1 == null) {
        break missingId;
      }

      id = R.id.widgetDate2;
      TextClock widgetDate2 = rootView.findViewById(id);
      if (widgetDate2 == null) {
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

      id = R.id.widgetTime1;
      TextClock widgetTime1 = rootView.findViewById(id);
      if (widgetTime1 == null) {
        break missingId;
      }

      id = R.id.widgetTime2;
      TextClock widgetTime2 = rootView.findViewById(id);
      if (widgetTime2 == null) {
        break missingId;
      }

      id = R.id.widgetTime_ap1;
      TextClock widgetTimeAp1 = rootView.findViewById(id);
      if (widgetTimeAp1 == null) {
        break missingId;
      }

      id = R.id.widgetTime_ap2;
      TextClock widgetTimeAp2 = rootView.findViewById(id);
      if (widgetTimeAp2 == null) {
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

      // The root is passed twice: once as the view getRoot returns and once as the
      // dualCity4x1OneZone field.
      return new LayoutWeatherWidgetDualCity4x1DiffZoneBinding((LinearLayout) rootView,
          dualCity4x1OneZone, widgetCity1, widgetCity2, widgetDate1, widgetDate2, widgetRefresh,
          widgetTemperature1, widgetTemperature2, widgetTime1, widgetTime2, widgetTimeAp1,
          widgetTimeAp2, widgetWeatherIcon1, widgetWeatherIcon2, widgetWeatherText1,
          widgetWeatherText2);
    }
    // Converts the numeric id to its resource name for the message. For example, if widgetCity1 is
    // found but widgetCity2 is not, id still equals R.id.widgetCity2 and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even when several are absent, because the lookups
    // after the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
