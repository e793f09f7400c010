/*
 * Holds typed references to the views of the layout_weather_widget_dual_city_4x1_one_zone_origin
 * layout: a RelativeLayout root and eleven child views of TextView, TextClock and ImageView types.
 * Both inflate methods end in bind, and bind also works on a tree inflated elsewhere. bind finds
 * each child by id once, in a fixed order, and gives them to the private constructor. No field
 * changes after construction.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view object is also stored in dualCity4x1OneZone.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root by a cast in bind, not by an id lookup, so it cannot be missing once the
   * cast succeeds.
   */
  @NonNull
  public final RelativeLayout dualCity4x1OneZone;

  @NonNull
  public final TextView pmData;

  @NonNull
  public final TextView widgetCity;

  @NonNull
  public final TextClock widgetDate;

  @NonNull
  public final TextView widgetLunarDate;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetRefreshTime;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final TextClock widgetTime;

  @NonNull
  public final TextClock widgetTimeAp;

  @NonNull
  public final ImageView widgetWeatherIcon;

  @NonNull
  public final TextView widgetWeatherText;

  /**
   * Reached only from bind, after all eleven lookups returned non-null views.
   */
  private LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dualCity4x1OneZone, @NonNull TextView pmData,
      @NonNull TextView widgetCity, @NonNull TextClock widgetDate,
      @NonNull TextView widgetLunarDate, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetRefreshTime, @NonNull TextView widgetTemperature,
      @NonNull TextClock widgetTime, @NonNull TextClock widgetTimeAp,
      @NonNull ImageView widgetWeatherIcon, @NonNull TextView widgetWeatherText) {
    this.rootView = rootView;
    this.dualCity4x1OneZone = dualCity4x1OneZone;
    this.pmData = pmData;
    this.widgetCity = widgetCity;
    this.widgetDate = widgetDate;
    this.widgetLunarDate = widgetLunarDate;
    this.widgetRefresh = widgetRefresh;
    this.widgetRefreshTime = widgetRefreshTime;
    this.widgetTemperature = widgetTemperature;
    this.widgetTime = widgetTime;
    this.widgetTimeAp = widgetTimeAp;
    this.widgetWeatherIcon = widgetWeatherIcon;
    this.widgetWeatherText = widgetWeatherText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied to
   * the root.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; the view is added afterwards when attachToParent is
   * true, and then parent must be non-null. Passing parent to inflate still lets it build layout
   * params for that container.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x1_one_zone_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a ClassCastException before any lookup if the root is not a RelativeLayout.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout dualCity4x1OneZone = (RelativeLayout) rootView;

      // Setting id before each search is what lets the break report the exact id whose lookup
      // returned null.
      id = R.id.pmData;
      TextView pmData = rootView.findViewById(id);
      if (pmData == null) {
        break missingId;
      }

      id = R.id.widgetCity;
      TextView widgetCity = rootView.findViewById(id);
      if (widgetCity == null) {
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

      id = R.id.widgetRefreshTime;
      TextView widgetRefreshTime = rootView.findViewById(id);
      if (widgetRefreshTime == null) {
        break missingId;
      }

      id = R.id.widgetTemperature;
      TextView widgetTemperature = rootView.findViewById(id);
      if (widgetTemperature == null) {
        break missingId;
      }

      id = R.id.widgetTime;
      TextClock widgetTime = rootView.findViewById(id);
      if (widgetTime == null) {
        break missingId;
      }

      // The resource id is named widgetTime_ap while the field is widgetTimeAp, so the two names
      // differ when tracing this view between layout and code.
      id = R.id.widgetTime_ap;
      TextClock widgetTimeAp = rootView.findViewById(id);
      if (widgetTimeAp == null) {
        break missingId;
      }

      id = R.id.widgetWeatherIcon;
      ImageView widgetWeatherIcon = rootView.findViewById(id);
      if (widgetWeatherIcon == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText;
      TextView widgetWeatherText = rootView.findViewById(id);
      if (widgetWeatherText == null) {
        break missingId;
      }

      // The root is passed both as the getRoot view and as dualCity4x1OneZone.
      return new LayoutWeatherWidgetDualCity4x1OneZoneOriginBinding((RelativeLayout) rootView,
          dualCity4x1OneZone, pmData, widgetCity, widgetDate, widgetLunarDate, widgetRefresh,
          widgetRefreshTime, widgetTemperature, widgetTime, widgetTimeAp, widgetWeatherIcon,
          widgetWeatherText);
    }
    // Resolves the id to its resource name. For example, with pmData and widgetCity present but
    // widgetDate absent, id equals R.id.widgetDate and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
