/*
 * Wraps an inflated dual-city weather widget layout whose root is a LinearLayout, giving typed,
 * non-null access to its seventeen child views plus the root. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing view tree to bind; both paths end in
 * bind, which looks up every child by id and constructs the binding only when all are present. The
 * private constructor just stores the references, so a binding object never holds a missing view.
 * If any lookup fails, bind throws with the resource name of the first id not found, in lookup
 * order.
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
 * Holds direct references to views in one layout so callers avoid repeated findViewById calls;
 * instances are immutable after construction.
 */
public final class LayoutWeatherWidgetDualCity4x2SameZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView widgetTemperatureArea1;

  @NonNull
  public final TextView widgetTemperatureArea2;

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
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * was checked for null first.
   */
  private LayoutWeatherWidgetDualCity4x2SameZoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dualCity4x2OneZone, @NonNull TextView pmData1,
      @NonNull TextView pmData2, @NonNull TextView widgetCity1, @NonNull TextView widgetCity2,
      @NonNull TextClock widgetDate, @NonNull TextView widgetLunarDate,
      @NonNull ImageView widgetRefresh, @NonNull TextView widgetTemperature1,
      @NonNull TextView widgetTemperature2, @NonNull TextView widgetTemperatureArea1,
      @NonNull TextView widgetTemperatureArea2, @NonNull TextClock widgetTime,
      @NonNull TextClock widgetTimeAp, @NonNull ImageView widgetWeatherIcon1,
      @NonNull ImageView widgetWeatherIcon2, @NonNull TextView widgetWeatherText1,
      @NonNull TextView widgetWeatherText2) {
    this.rootView = rootView;
    this.dualCity4x2OneZone = dualCity4x2OneZone;
    this.pmData1 = pmData1;
    this.pmData2 = pmData2;
    this.widgetCity1 = widgetCity1;
    this.widgetCity2 = widgetCity2;
    this.widgetDate = widgetDate;
    this.widgetLunarDate = widgetLunarDate;
    this.widgetRefresh = widgetRefresh;
    this.widgetTemperature1 = widgetTemperature1;
    this.widgetTemperature2 = widgetTemperature2;
    this.widgetTemperatureArea1 = widgetTemperatureArea1;
    this.widgetTemperatureArea2 = widgetTemperatureArea2;
    this.widgetTime = widgetTime;
    this.widgetTimeAp = widgetTimeAp;
    this.widgetWeatherIcon1 = widgetWeatherIcon1;
    this.widgetWeatherIcon2 = widgetWeatherIcon2;
    this.widgetWeatherText1 = widgetWeatherText1;
    this.widgetWeatherText2 = widgetWeatherText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2SameZoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout params during inflation; attaching is done
   * separately so bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static LayoutWeatherWidgetDualCity4x2SameZoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of the parent, which bind
    // needs for its cast to LinearLayout.
    View root = inflater.inflate(R.layout.layout_weather_widget_dual_city_4x2_same_zone, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, since the
    // parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherWidgetDualCity4x2SameZoneBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before missing children are reported.
    LinearLayout dualCity4x2OneZone = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error report below.
    missingId: {
      // The id is stored before each lookup so that after a break it still names the view that was
      // not found.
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

      id = R.id.widgetTime;
      TextClock widgetTime = rootView.findViewById(id);
      if (widgetTime == null) {
        break missingId;
      }

      // The resource id uses an underscore suffix while the field uses the camel-case form
      // widgetTimeAp.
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

      // Reached only when all seventeen lookups succeeded; the root is passed both as the private
      // root and as dualCity4x2OneZone.
      return new LayoutWeatherWidgetDualCity4x2SameZoneBinding((LinearLayout) rootView,
          dualCity4x2OneZone, pmData1, pmData2, widgetCity1, widgetCity2, widgetDate,
          widgetLunarDate, widgetRefresh, widgetTemperature1, widgetTemperature2,
          widgetTemperatureArea1, widgetTemperatureArea2, widgetTime, widgetTimeAp,
          widgetWeatherIcon1, widgetWeatherIcon2, widgetWeatherText1, widgetWeatherText2);
    }
    // Converts the numeric id into its full resource name; for example, if widgetCity2 is absent
    // the message ends with the app package followed by ":id/widgetCity2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
