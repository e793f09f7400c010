/*
 * Holds typed references to the views of the layout_weather_widget_dual_city_4x1_one_zone layout:
 * a RelativeLayout root and fourteen child views. The children include a nested RelativeLayout,
 * several ImageViews and TextViews, and one TextClock. Construction goes through bind, reached
 * either directly on an existing tree or from the inflate methods. bind finds each child by id
 * once, in a fixed order, and passes them all to the private constructor, after which the public
 * final fields give direct access without further tree searches.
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

public final class LayoutWeatherWidgetDualCity4x1OneZoneBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind stores the same object here and in
   * dualCity4x1OneZone.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the root under a second
   * name.
   */
  @NonNull
  public final RelativeLayout dualCity4x1OneZone;

  @NonNull
  public final ImageView dualCity4x1OneZoneBg;

  @NonNull
  public final TextView pmData;

  @NonNull
  public final ImageView widgetChange;

  @NonNull
  public final TextView widgetCity;

  @NonNull
  public final TextClock widgetDate;

  @NonNull
  public final ImageView widgetPmBg;

  @NonNull
  public final RelativeLayout widgetPmRl;

  @NonNull
  public final TextView widgetRadarDesc;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetRefreshTime;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final ImageView widgetWeatherIcon;

  @NonNull
  public final TextView widgetWeatherRange;

  @NonNull
  public final TextView widgetWeatherText;

  /**
   * Private, so an instance exists only after bind has found all fourteen children; every stored
   * reference is therefore non-null.
   */
  private LayoutWeatherWidgetDualCity4x1OneZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dualCity4x1OneZone, @NonNull ImageView dualCity4x1OneZoneBg,
      @NonNull TextView pmData, @NonNull ImageView widgetChange, @NonNull TextView widgetCity,
      @NonNull TextClock widgetDate, @NonNull ImageView widgetPmBg,
      @NonNull RelativeLayout widgetPmRl, @NonNull TextView widgetRadarDesc,
      @NonNull ImageView widgetRefresh, @NonNull TextView widgetRefreshTime,
      @NonNull TextView widgetTemperature, @NonNull ImageView widgetWeatherIcon,
      @NonNull TextView widgetWeatherRange, @NonNull TextView widgetWeatherText) {
    this.rootView = rootView;
    this.dualCity4x1OneZone = dualCity4x1OneZone;
    this.dualCity4x1OneZoneBg = dualCity4x1OneZoneBg;
    this.pmData = pmData;
    this.widgetChange = widgetChange;
    this.widgetCity = widgetCity;
    this.widgetDate = widgetDate;
    this.widgetPmBg = widgetPmBg;
    this.widgetPmRl = widgetPmRl;
    this.widgetRadarDesc = widgetRadarDesc;
    this.widgetRefresh = widgetRefresh;
    this.widgetRefreshTime = widgetRefreshTime;
    this.widgetTemperature = widgetTemperature;
    this.widgetWeatherIcon = widgetWeatherIcon;
    this.widgetWeatherRange = widgetWeatherRange;
    this.widgetWeatherText = widgetWeatherText;
  }

  /**
   * Returns the RelativeLayout type so callers can use relative-layout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root then carries no layout params from a
   * container.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attaching turned off and adds the view by hand afterwards. It still
   * passes parent so the inflater can build fitting layout params. If attachToParent is true and
   * parent is null, addView throws.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x1_one_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast runs first, so any other type fails with a
   * ClassCastException before any lookup.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x1OneZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout dualCity4x1OneZone = (RelativeLayout) rootView;

      // id is updated before each search so that a null result leaves it holding the id to report.
      id = R.id.dual_city_4x1_one_zone_bg;
      ImageView dualCity4x1OneZoneBg = rootView.findViewById(id);
      if (dualCity4x1OneZoneBg == null) {
        break missingId;
      }

      id = R.id.pmData;
      TextView pmData = rootView.findViewById(id);
      if (pmData == null) {
        break missingId;
      }

      id = R.id.widget_change;
      ImageView widgetChange = rootView.findViewById(id);
      if (widgetChange == null) {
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

      id = R.id.widget_pm_bg;
      ImageView widgetPmBg = rootView.findViewById(id);
      if (widgetPmBg == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so widgetPmRl is found at whatever
      // depth it sits, and views inside it need no separate lookup starting from it.
      id = R.id.widget_pm_rl;
      RelativeLayout widgetPmRl = rootView.findViewById(id);
      if (widgetPmRl == null) {
        break missingId;
      }

      id = R.id.widget_radar_desc;
      TextView widgetRadarDesc = rootView.findViewById(id);
      if (widgetRadarDesc == null) {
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

      id = R.id.widgetWeatherIcon;
      ImageView widgetWeatherIcon = rootView.findViewById(id);
      if (widgetWeatherIcon == null) {
        break missingId;
      }

      id = R.id.widgetWeatherRange;
      TextView widgetWeatherRange = rootView.findViewById(id);
      if (widgetWeatherRange == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText;
      TextView widgetWeatherText = rootView.findViewById(id);
      if (widgetWeatherText == null) {
        break missingId;
      }

      // The root appears twice in the argument list, as the getRoot view and as the
      // dualCity4x1OneZone field.
      return new LayoutWeatherWidgetDualCity4x1OneZoneBinding((RelativeLayout) rootView,
          dualCity4x1OneZone, dualCity4x1OneZoneBg, pmData, widgetChange, widgetCity, widgetDate,
          widgetPmBg, widgetPmRl, widgetRadarDesc, widgetRefresh, widgetRefreshTime,
          widgetTemperature, widgetWeatherIcon, widgetWeatherRange, widgetWeatherText);
    }
    // Turns the id into its resource name for the message. For example, if
    // dual_city_4x1_one_zone_bg and pmData are found but widget_change is not, id equals
    // R.id.widget_change and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked once one is missing, so only the first missing view in lookup
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
