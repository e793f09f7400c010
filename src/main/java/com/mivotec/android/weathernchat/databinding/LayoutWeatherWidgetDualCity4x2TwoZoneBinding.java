/*
 * Wraps an inflated dual-city weather widget layout whose root is a RelativeLayout, exposing the
 * root and twenty-three child views as non-null fields. Both inflate overloads funnel into bind,
 * which checks each child id in a fixed order and only then builds the binding through the private
 * constructor. Compared with the same-zone binding, this layout adds per-city PM containers and
 * backgrounds, weather range texts, a change icon, a refresh-time text and a weekday clock. A
 * missing child makes bind throw with the resource name of the first absent id; the binding object
 * itself holds no other state.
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

/**
 * Immutable holder of typed view references for one inflated layout tree; callers read the public
 * fields to update the widget views.
 */
public final class LayoutWeatherWidgetDualCity4x2TwoZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dualCity4x2OneZoneBg;

  @NonNull
  public final RelativeLayout dualCity4x2TwoZone;

  @NonNull
  public final TextView pmData;

  @NonNull
  public final TextView pmData1;

  @NonNull
  public final ImageView widgetChange;

  @NonNull
  public final TextView widgetCity;

  @NonNull
  public final TextView widgetCity1;

  @NonNull
  public final TextClock widgetDate;

  @NonNull
  public final TextView widgetLunarDate;

  @NonNull
  public final ImageView widgetPmBg;

  @NonNull
  public final ImageView widgetPmBg1;

  @NonNull
  public final RelativeLayout widgetPmRl;

  @NonNull
  public final RelativeLayout widgetPmRl1;

  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetRefreshTime;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final TextView widgetTemperature1;

  @NonNull
  public final ImageView widgetWeatherIcon;

  @NonNull
  public final ImageView widgetWeatherIcon1;

  @NonNull
  public final TextView widgetWeatherRange;

  @NonNull
  public final TextView widgetWeatherRange1;

  @NonNull
  public final TextView widgetWeatherText;

  @NonNull
  public final TextView widgetWeatherText1;

  @NonNull
  public final TextClock widgetWeek;

  /**
   * Private so that instances come only from bind, after every view has been found, keeping all
   * fields non-null.
   */
  private LayoutWeatherWidgetDualCity4x2TwoZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dualCity4x2OneZoneBg, @NonNull RelativeLayout dualCity4x2TwoZone,
      @NonNull TextView pmData, @NonNull TextView pmData1, @NonNull ImageView widgetChange,
      @NonNull TextView widgetCity, @NonNull TextView widgetCity1, @NonNull TextClock widgetDate,
      @NonNull TextView widgetLunarDate, @NonNull ImageView widgetPmBg,
      @NonNull ImageView widgetPmBg1, @NonNull RelativeLayout widgetPmRl,
      @NonNull RelativeLayout widgetPmRl1, @NonNull ImageView widgetRefresh,
      @NonNull TextView widgetRefreshTime, @NonNull TextView widgetTemperature,
      @NonNull TextView widgetTemperature1, @NonNull ImageView widgetWeatherIcon,
      @NonNull ImageView widgetWeatherIcon1, @NonNull TextView widgetWeatherRange,
      @NonNull TextView widgetWeatherRange1, @NonNull TextView widgetWeatherText,
      @NonNull TextView widgetWeatherText1, @NonNull TextClock widgetWeek) {
    this.rootView = rootView;
    this.dualCity4x2OneZoneBg = dualCity4x2OneZoneBg;
    this.dualCity4x2TwoZone = dualCity4x2TwoZone;
    this.pmData = pmData;
    this.pmData1 = pmData1;
    this.widgetChange = widgetChange;
    this.widgetCity = widgetCity;
    this.widgetCity1 = widgetCity1;
    this.widgetDate = widgetDate;
    this.widgetLunarDate = widgetLunarDate;
    this.widgetPmBg = widgetPmBg;
    this.widgetPmBg1 = widgetPmBg1;
    this.widgetPmRl = widgetPmRl;
    this.widgetPmRl1 = widgetPmRl1;
    this.widgetRefresh = widgetRefresh;
    this.widgetRefreshTime = widgetRefreshTime;
    this.widgetTemperature = widgetTemperature;
    this.widgetTemperature1 = widgetTemperature1;
    this.widgetWeatherIcon = widgetWeatherIcon;
    this.widgetWeatherIcon1 = widgetWeatherIcon1;
    this.widgetWeatherRange = widgetWeatherRange;
    this.widgetWeatherRange1 = widgetWeatherRange1;
    this.widgetWeatherText = widgetWeatherText;
    this.widgetWeatherText1 = widgetWeatherText1;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2TwoZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Resolves layout params against the parent if one is given, then attaches manually when asked,
   * so bind always gets the layout root.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2TwoZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, which the
    // later cast to RelativeLayout depends on.
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x2_two_zone, parent, false);
    // With attachToParent true and a null parent this dereference throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2TwoZoneBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block; the code after it turns the last stored id into
    // an error message.
    missingId: {
      // Stored before the lookup so that, on a break, id still holds the id that returned null.
      id = R.id.dual_city_4x2_one_zone_bg;
      ImageView dualCity4x2OneZoneBg = rootView.findViewById(id);
      if (dualCity4x2OneZoneBg == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing background view is reported even when
      // the root is not a RelativeLayout; otherwise a wrong root type throws ClassCastException
      // here.
      RelativeLayout dualCity4x2TwoZone = (RelativeLayout) rootView;

      id = R.id.pmData;
      TextView pmData = rootView.findViewById(id);
      if (pmData == null) {
        break missingId;
      }

      id = R.id.pmData1;
      TextView pmData1 = rootView.findViewById(id);
      if (pmData1 == null) {
        break missingId;
      }

      // Resource ids in this layout mix underscore and camel-case names; each field uses the
      // camel-case form, for example widget_pm_rl1 becomes widgetPmRl1.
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

      id = R.id.widgetCity1;
      TextView widgetCity1 = rootView.findViewById(id);
      if (widgetCity1 == null) {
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

      id = R.id.widget_pm_bg;
      ImageView widgetPmBg = rootView.findViewById(id);
      if (widgetPmBg == null) {
        break missingId;
      }

      id = R.id.widget_pm_bg1;
      ImageView widgetPmBg1 = rootView.findViewById(id);
      if (widgetPmBg1 == null) {
        break missingId;
      }

      id = R.id.widget_pm_rl;
      RelativeLayout widgetPmRl = rootView.findViewById(id);
      if (widgetPmRl == null) {
        break missingId;
      }

      id = R.id.widget_pm_rl1;
      RelativeLayout widgetPmRl1 = rootView.findViewById(id);
      if (widgetPmRl1 == null) {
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

      id = R.id.widgetTemperature1;
      TextView widgetTemperature1 = rootView.findViewById(id);
      if (widgetTemperature1 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherIcon;
      ImageView widgetWeatherIcon = rootView.findViewById(id);
      if (widgetWeatherIcon == null) {
        break missingId;
      }

      id = R.id.widgetWeatherIcon1;
      ImageView widgetWeatherIcon1 = rootView.findViewById(id);
      if (widgetWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherRange;
      TextView widgetWeatherRange = rootView.findViewById(id);
      if (widgetWeatherRange == null) {
        break missingId;
      }

      id = R.id.widgetWeatherRange1;
      TextView widgetWeatherRange1 = rootView.findViewById(id);
      if (widgetWeatherRange1 == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText;
      TextView widgetWeatherText = rootView.findViewById(id);
      if (widgetWeatherText == null) {
        break missingId;
      }

      id = R.id.widgetWeatherText1;
      TextView widgetWeatherText1 = rootView.findViewById(id);
      if (widgetWeatherText1 == null) {
        break missingId;
      }

      id = R.id.widgetWeek;
      TextClock widgetWeek = rootView.findViewById(id);
      if (widgetWeek == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view; the root appears twice, once
      // as the private root and once as dualCity4x2TwoZone.
      return new LayoutWeatherWidgetDualCity4x2TwoZoneBinding((RelativeLayout) rootView,
          dualCity4x2OneZoneBg, dualCity4x2TwoZone, pmData, pmData1, widgetChange, widgetCity,
          widgetCity1, widgetDate, widgetLunarDate, widgetPmBg, widgetPmBg1, widgetPmRl,
          widgetPmRl1, widgetRefresh, widgetRefreshTime, widgetTemperature, widgetTemperature1,
          widgetWeatherIcon, widgetWeatherIcon1, widgetWeatherRange, widgetWeatherRange1,
          widgetWeatherText, widgetWeatherText1, widgetWeek);
    }
    // Builds the full resource name of the first missing id; for instance, a layout lacking
    // widgetWeek yields a message ending in ":id/widgetWeek" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that no longer matches this binding's expected view set, naming the id so
    // the layout file can be checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
