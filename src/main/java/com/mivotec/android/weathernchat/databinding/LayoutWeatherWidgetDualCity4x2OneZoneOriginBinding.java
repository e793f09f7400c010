/*
 * Binds a RelativeLayout-rooted layout from
 * R.layout.layout_weather_widget_dual_city_4x2_one_zone_origin with one set of weather views,
 * including three TextClocks and a lunar-date text. inflate builds the tree and calls bind, which
 * casts the root, resolves each child by id in a fixed order and passes the results to the private
 * constructor. Compared with the one-zone binding, it has no background, change, radar, range or
 * nested-container views. It instead adds time clocks, a temperature-area text and the lunar date,
 * so code switching between the two must not assume shared fields beyond the common ones.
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

public final class LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dualCity4x2OneZone;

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
  public final TextView widgetTemperatureArea;

  @NonNull
  public final TextClock widgetTime;

  @NonNull
  public final TextClock widgetTimeAp;

  @NonNull
  public final ImageView widgetWeatherIcon;

  @NonNull
  public final TextView widgetWeatherText;

  /**
   * Private, so instances come only from bind, which has verified every argument is non-null.
   */
  private LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dualCity4x2OneZone, @NonNull TextView pmData,
      @NonNull TextView widgetCity, @NonNull TextClock widgetDate,
      @NonNull TextView widgetLunarDate, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetRefreshTime, @NonNull TextView widgetTemperature,
      @NonNull TextView widgetTemperatureArea, @NonNull TextClock widgetTime,
      @NonNull TextClock widgetTimeAp, @NonNull ImageView widgetWeatherIcon,
      @NonNull TextView widgetWeatherText) {
    this.rootView = rootView;
    this.dualCity4x2OneZone = dualCity4x2OneZone;
    this.pmData = pmData;
    this.widgetCity = widgetCity;
    this.widgetDate = widgetDate;
    this.widgetLunarDate = widgetLunarDate;
    this.widgetRefresh = widgetRefresh;
    this.widgetRefreshTime = widgetRefreshTime;
    this.widgetTemperature = widgetTemperature;
    this.widgetTemperatureArea = widgetTemperatureArea;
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

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so the root gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout root. The parent is still
    // passed so the root receives parent-generated layout params.
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x2_one_zone_origin, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a RelativeLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, if both widgetLunarDate and widgetTime are absent, widgetLunarDate is reported
    // because it is checked earlier.
    missingId: {
      RelativeLayout dualCity4x2OneZone = (RelativeLayout) rootView;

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

      id = R.id.widgetTemperatureArea;
      TextView widgetTemperatureArea = rootView.findViewById(id);
      if (widgetTemperatureArea == null) {
        break missingId;
      }

      id = R.id.widgetTime;
      TextClock widgetTime = rootView.findViewById(id);
      if (widgetTime == null) {
        break missingId;
      }

      // The id R.id.widgetTime_ap maps to the camelCase field widgetTimeAp.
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

      // Reached only after all 12 lookups succeed; the root fills both rootView and
      // dualCity4x2OneZone.
      return new LayoutWeatherWidgetDualCity4x2OneZoneOriginBinding((RelativeLayout) rootView,
          dualCity4x2OneZone, pmData, widgetCity, widgetDate, widgetLunarDate, widgetRefresh,
          widgetRefreshTime, widgetTemperature, widgetTemperatureArea, widgetTime, widgetTimeAp,
          widgetWeatherIcon, widgetWeatherText);
    }
    // The failure is raised as a NullPointerException, so a caller catching that type sees missing
    // views and ordinary null dereferences alike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
