/*
 * Binds a RelativeLayout-rooted layout with one set of weather views: text fields, a date
 * TextClock, several images and a nested RelativeLayout. inflate builds the tree from
 * R.layout.layout_weather_widget_dual_city_4x2_one_zone and passes it to bind. bind resolves each
 * child id and feeds the results to the private constructor. Unlike the other two bindings here,
 * bind checks one child before casting the root, which changes which error surfaces first for a
 * malformed tree. An absent child aborts with a NullPointerException naming its id.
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

public final class LayoutWeatherWidgetDualCity4x2OneZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.dual_city_4x1_one_zone_bg, the only lookup bind performs before it casts the
   * root.
   */
  @NonNull
  public final ImageView dualCity4x1OneZoneBg;

  /**
   * The root itself, obtained by casting rather than by id, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final RelativeLayout dualCity4x2OneZone;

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

  /**
   * A child container found by id, distinct from the root container held in dualCity4x2OneZone.
   */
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
   * Private, so instances come only from bind, after every lookup has been checked for null.
   */
  private LayoutWeatherWidgetDualCity4x2OneZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dualCity4x1OneZoneBg, @NonNull RelativeLayout dualCity4x2OneZone,
      @NonNull TextView pmData, @NonNull ImageView widgetChange, @NonNull TextView widgetCity,
      @NonNull TextClock widgetDate, @NonNull ImageView widgetPmBg,
      @NonNull RelativeLayout widgetPmRl, @NonNull TextView widgetRadarDesc,
      @NonNull ImageView widgetRefresh, @NonNull TextView widgetRefreshTime,
      @NonNull TextView widgetTemperature, @NonNull ImageView widgetWeatherIcon,
      @NonNull TextView widgetWeatherRange, @NonNull TextView widgetWeatherText) {
    this.rootView = rootView;
    this.dualCity4x1OneZoneBg = dualCity4x1OneZoneBg;
    this.dualCity4x2OneZone = dualCity4x2OneZone;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root. The parent is still
    // used to generate the root's layout params.
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x2_one_zone, parent, false);
    // Callers passing true must pass a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById over the root and its descendants. The root must be a
   * RelativeLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2OneZoneBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Because this lookup precedes the cast, a tree missing this id reports it even when the
      // root has the wrong type. If the view exists, a non-RelativeLayout root then fails with
      // ClassCastException instead.
      id = R.id.dual_city_4x1_one_zone_bg;
      ImageView dualCity4x1OneZoneBg = rootView.findViewById(id);
      if (dualCity4x1OneZoneBg == null) {
        break missingId;
      }

      RelativeLayout dualCity4x2OneZone = (RelativeLayout) rootView;

      id = R.id.pmData;
      TextView pmData = rootView.findViewById(id);
      if (pmData == null) {
        break missingId;
      }

      // Snake-case ids such as widget_change map to camelCase fields like widgetChange.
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

      // Reached only when all 14 lookups succeed; the root is passed both as rootView and as
      // dualCity4x2OneZone.
      return new LayoutWeatherWidgetDualCity4x2OneZoneBinding((RelativeLayout) rootView,
          dualCity4x1OneZoneBg, dualCity4x2OneZone, pmData, widgetChange, widgetCity, widgetDate,
          widgetPmBg, widgetPmRl, widgetRadarDesc, widgetRefresh, widgetRefreshTime, widgetTemperature,
          widgetWeatherIcon, widgetWeatherRange, widgetWeatherText);
    }
    // Only the id of the first missing view in lookup order is named; any later missing views go
    // unreported until this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
