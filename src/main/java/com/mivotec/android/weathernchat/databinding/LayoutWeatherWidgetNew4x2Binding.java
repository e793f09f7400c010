/*
 * Keeps direct references to the views of the 4x2 weather widget layout so callers can fill them
 * without repeated lookups. inflate builds the layout with a LayoutInflater and hands the result
 * to bind. bind finds each child by id in a fixed order and throws on the first one that is
 * absent, so an instance exists only when every listed view is present. The root is not looked up:
 * bind casts it to RelativeLayout and stores it both as rootView and as rlRootWidget. All fields
 * are final and set once by the private constructor, so a changed layout needs a new bind.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutWeatherWidgetNew4x2Binding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; it is the same object as rlRootWidget.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * The 0 to 3 suffixes repeat across ivWeatherIcon, tvDate, tvGreenAqi and tvRange, so code
   * filling slot N uses the same suffix on each set.
   */
  @NonNull
  public final ImageView ivWeatherIcon0;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWeatherIcon3;

  /**
   * Never found by id: bind stores the root view itself here, so this always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRootWidget;

  @NonNull
  public final TextView tvAqiDes;

  @NonNull
  public final TextView tvDate0;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvGreenAqi0;

  @NonNull
  public final TextView tvGreenAqi1;

  @NonNull
  public final TextView tvGreenAqi2;

  @NonNull
  public final TextView tvGreenAqi3;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRange0;

  @NonNull
  public final TextView tvRange1;

  @NonNull
  public final TextView tvRange2;

  @NonNull
  public final TextView tvRange3;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private so that instances come only from bind, after every view has been found. Many
   * parameters share a type, so a swapped argument in the bind call would still compile and
   * silently mix up views.
   */
  private LayoutWeatherWidgetNew4x2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAqi,
      @NonNull ImageView ivLocationPin, @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivWeatherIcon0, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull ImageView ivWeatherIcon3,
      @NonNull RelativeLayout rlRootWidget, @NonNull TextView tvAqiDes, @NonNull TextView tvDate0,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvGreenAqi0, @NonNull TextView tvGreenAqi1, @NonNull TextView tvGreenAqi2,
      @NonNull TextView tvGreenAqi3, @NonNull TextView tvLocation, @NonNull TextView tvRange0,
      @NonNull TextView tvRange1, @NonNull TextView tvRange2, @NonNull TextView tvRange3,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivAqi = ivAqi;
    this.ivLocationPin = ivLocationPin;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.ivWeatherIcon0 = ivWeatherIcon0;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWeatherIcon3 = ivWeatherIcon3;
    this.rlRootWidget = rlRootWidget;
    this.tvAqiDes = tvAqiDes;
    this.tvDate0 = tvDate0;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvGreenAqi0 = tvGreenAqi0;
    this.tvGreenAqi1 = tvGreenAqi1;
    this.tvGreenAqi2 = tvGreenAqi2;
    this.tvGreenAqi3 = tvGreenAqi3;
    this.tvLocation = tvLocation;
    this.tvRange0 = tvRange0;
    this.tvRange1 = tvRange1;
    this.tvRange2 = tvRange2;
    this.tvRange3 = tvRange3;
    this.tvReleaseTime = tvReleaseTime;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherWidgetNew4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherWidgetNew4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so parent here only
    // supplies layout parameters. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_weather_widget_new_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks tvDate2, the lookups up to tvDate1 succeed and id holds
   * R.id.tvDate2 at the break. The exception message then ends with that id's resource name, such
   * as package:id/tvDate2.
   */
  @NonNull
  public static LayoutWeatherWidgetNew4x2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before calling findViewById, so whichever break fires leaves id naming
    // the missing view. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.ivAqi;
      ImageView ivAqi = rootView.findViewById(id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.ivLocationPin;
      ImageView ivLocationPin = rootView.findViewById(id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon0;
      ImageView ivWeatherIcon0 = rootView.findViewById(id);
      if (ivWeatherIcon0 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon1;
      ImageView ivWeatherIcon1 = rootView.findViewById(id);
      if (ivWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon2;
      ImageView ivWeatherIcon2 = rootView.findViewById(id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon3;
      ImageView ivWeatherIcon3 = rootView.findViewById(id);
      if (ivWeatherIcon3 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view exception below.
      RelativeLayout rlRootWidget = (RelativeLayout) rootView;

      id = R.id.tvAqiDes;
      TextView tvAqiDes = rootView.findViewById(id);
      if (tvAqiDes == null) {
        break missingId;
      }

      id = R.id.tvDate0;
      TextView tvDate0 = rootView.findViewById(id);
      if (tvDate0 == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = rootView.findViewById(id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvGreenAqi0;
      TextView tvGreenAqi0 = rootView.findViewById(id);
      if (tvGreenAqi0 == null) {
        break missingId;
      }

      id = R.id.tvGreenAqi1;
      TextView tvGreenAqi1 = rootView.findViewById(id);
      if (tvGreenAqi1 == null) {
        break missingId;
      }

      id = R.id.tvGreenAqi2;
      TextView tvGreenAqi2 = rootView.findViewById(id);
      if (tvGreenAqi2 == null) {
        break missingId;
      }

      id = R.id.tvGreenAqi3;
      TextView tvGreenAqi3 = rootView.findViewById(id);
      if (tvGreenAqi3 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRange0;
      TextView tvRange0 = rootView.findViewById(id);
      if (tvRange0 == null) {
        break missingId;
      }

      id = R.id.tvRange1;
      TextView tvRange1 = rootView.findViewById(id);
      if (tvRange1 == null) {
        break missingId;
      }

      id = R.id.tvRange2;
      TextView tvRange2 = rootView.findViewById(id);
      if (tvRange2 == null) {
        break missingId;
      }

      id = R.id.tvRange3;
      TextView tvRange3 = rootView.findViewById(id);
      if (tvRange3 == null) {
        break missingId;
      }

      id = R.id.tvReleaseTime;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing rlRootWidget; both arguments refer to the same
      // object.
      return new LayoutWeatherWidgetNew4x2Binding((RelativeLayout) rootView, ivAqi, ivLocationPin,
          ivLogo, ivRefresh, ivWeatherIcon0, ivWeatherIcon1, ivWeatherIcon2, ivWeatherIcon3,
          rlRootWidget, tvAqiDes, tvDate0, tvDate1, tvDate2, tvDate3, tvGreenAqi0, tvGreenAqi1,
          tvGreenAqi2, tvGreenAqi3, tvLocation, tvRange0, tvRange1, tvRange2, tvRange3,
          tvReleaseTime, tvTemperature, tvWeather);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
