/*
 * Binds the home_day_forecast_item layout, finding a ViewStub and then two text views under its
 * ConstraintLayout root. It throws with the first missing id's name.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class HomeDayForecastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself, not what it inflates. After ViewStub.inflate the stub leaves the tree,
   * and a second inflate through this field throws IllegalStateException.
   */
  @NonNull
  public final ViewStub layoutForecastChat;

  @NonNull
  public final TextView tvDayForecast;

  @NonNull
  public final TextView tvFortyDaysWeather;

  private HomeDayForecastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub layoutForecastChat, @NonNull TextView tvDayForecast,
      @NonNull TextView tvFortyDaysWeather) {
    this.rootView = rootView;
    this.layoutForecastChat = layoutForecastChat;
    this.tvDayForecast = tvDayForecast;
    this.tvFortyDaysWeather = tvFortyDaysWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDayForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDayForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams. Attaching is done below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_day_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDayForecastItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Expects the stub not yet inflated. Once it is, the stub is gone from the tree, so a later
      // bind on the same tree finds no ViewStub under this id and fails.
      id = R.id.layout_forecast_chat;
      ViewStub layoutForecastChat = rootView.findViewById(id);
      if (layoutForecastChat == null) {
        break missingId;
      }

      id = R.id.tvDayForecast;
      TextView tvDayForecast = rootView.findViewById(id);
      if (tvDayForecast == null) {
        break missingId;
      }

      id = R.id.tvFortyDaysWeather;
      TextView tvFortyDaysWeather = rootView.findViewById(id);
      if (tvFortyDaysWeather == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeDayForecastItemBinding((ConstraintLayout) rootView, layoutForecastChat,
          tvDayForecast, tvFortyDaysWeather);
    }
    // id names the view whose lookup returned null, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
