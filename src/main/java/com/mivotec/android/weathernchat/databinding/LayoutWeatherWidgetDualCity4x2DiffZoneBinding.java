/*
 * Binds a LinearLayout-rooted layout holding two parallel sets of views, suffixed 1 and 2, plus
 * one shared refresh image. Either inflate overload builds the view tree from
 * R.layout.layout_weather_widget_dual_city_4x2_diff_zone and hands it to bind. bind looks up each
 * child by id and passes all of them to the private constructor. The result holds only final
 * references, so it reflects the tree as it was at bind time. Callers read views through the
 * public fields and the root through getRoot, and a missing child makes bind throw rather than
 * return a partial binding.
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

public final class LayoutWeatherWidgetDualCity4x2DiffZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout dualCity4x2OneZone;

  @NonNull
  public final TextView pmData1;

  @NonNull
  public final TextView pmData2;

  @NonNull
  public final TextView widgetCity1;

  @NonNull
  public final TextView widgetCity2;

  @NonNull
  public final TextClock widgetDate1;

  @NonNull
  public final TextClock widgetDate2;

  /**
   * The only view without a 1/2 counterpart; both numbered sets share this single refresh image.
   */
  @NonNull
  public final ImageView widgetRefresh;

  @NonNull
  public final TextView widgetTemperature1;

  @NonNull
  public final TextView widgetTemperature2;

  @NonNull
  public final TextView widgetTemperatureArea1;

  @NonNull
  public final TextView widgetTemperatureArea2;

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

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling here.
   */
  private LayoutWeatherWidgetDualCity4x2DiffZoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dualCity4x2OneZone, @NonNull TextView pmData1,
      @NonNull TextView pmData2, @NonNull TextView widgetCity1, @NonNull TextView widgetCity2,
      @NonNull TextClock widgetDate1, @NonNull TextClock widgetDate2,
      @NonNull ImageView widgetRefresh, @NonNull TextView widgetTemperature1,
      @NonNull TextView widgetTemperature2, @NonNull TextView widgetTemperatureArea1,
      @NonNull TextView widgetTemperatureArea2, @NonNull TextClock widgetTime1,
      @NonNull TextClock widgetTime2, @NonNull TextClock widgetTimeAp1,
      @NonNull TextClock widgetTimeAp2, @NonNull ImageView widgetWeatherIcon1,
      @NonNull ImageView widgetWeatherIcon2, @NonNull TextView widgetWeatherText1,
      @NonNull TextView widgetWeatherText2) {
    this.rootView = rootView;
    this.dualCity4x2OneZone = dualCity4x2OneZone;
    this.pmData1 = pmData1;
    this.pmData2 = pmData2;
    this.widgetCity1 = widgetCity1;
    this.widgetCity2 = widgetCity2;
    this.widgetDate1 = widgetDate1;
    this.widgetDate2 = widgetDate2;
    this.widgetRefresh = widgetRefresh;
    this.widgetTemperature1 = widgetTemperature1;
    this.widgetTemperature2 = widgetTemperature2;
    this.widgetTemperatureArea1 = widgetTemperatureArea1;
    this.widgetTemperatureArea2 = widgetTemperatureArea2;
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
   * Returns the LinearLayout given to bind, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built without a parent, so it gets
   * no parent-generated layout params and is attached nowhere.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2DiffZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2DiffZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. The parent is still passed so the root receives layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x2_diff_zone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout resource lacking any expected id fails here with the same NullPointerException that
    // bind throws.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to LinearLayout first, so a root of another type ends in
   * ClassCastException before any id is checked. Each child is found with findViewById, which
   * searches the root and all its descendants.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2DiffZoneBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Labeled block: each lookup writes its resource id into id before searching and breaks out on
    // null, so the code after the block knows which view was absent. Lookups run in a fixed order
    // and stop at the first failure; for example, if both pmData2 and widgetCity1 are missing,
    // only pmData2 is reported.
    missingId: {
      LinearLayout dualCity4x2OneZone = (LinearLayout) rootView;

      id = R.id.pmData1;
      TextView pmData1 = rootView.findViewById(id);
      if (pmData1 == null) {
        break missingId;
      }

      id = R.id.pmData2;
      TextView pmData2 = rootView.findViewById(id);
      if (pmData2 == null) {
        break missingId;
      }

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

      id = R.id.widgetTemperatureArea1;
      TextView widgetTemperatureArea1 = rootView.findViewById(id);
      if (widgetTemperatureArea1 == null) {
        break missingId;
      }

      id = R.id.widgetTemperatureArea2;
      TextView widgetTemperatureArea2 = rootView.findViewById(id);
      if (widgetTemperatureArea2 == null) {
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

      // Underscored ids map to camelCase fields, so R.id.widgetTime_ap1 fills widgetTimeAp1.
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

      // Reached only after all 19 lookups succeed; the root is passed twice, as rootView and as
      // dualCity4x2OneZone.
      return new LayoutWeatherWidgetDualCity4x2DiffZoneBinding((LinearLayout) rootView,
          dualCity4x2OneZone, pmData1, pmData2, widgetCity1, widgetCity2, widgetDate1, widgetDate2,
          widgetRefresh, widgetTemperature1, widgetTemperature2, widgetTemperatureArea1,
          widgetTemperatureArea2, widgetTime1, widgetTime2, widgetTimeAp1, widgetTimeAp2,
          widgetWeatherIcon1, widgetWeatherIcon2, widgetWeatherText1, widgetWeatherText2);
    }
    // Runs only on the failure path; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
