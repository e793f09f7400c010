/*
 * Binds the constellation popup layout, a LinearLayout holding one ListView, and exposes that list
 * so callers can give it an adapter. Both inflate paths end in bind, which throws a
 * NullPointerException naming the ID if the list is absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class WeatherConstellationPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listConstellation;

  private WeatherConstellationPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listConstellation) {
    this.rootView = rootView;
    this.listConstellation = listConstellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherConstellationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherConstellationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; parent, when given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.weather_constellation_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherConstellationPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the lookup uses the ID directly and sets id only on the
      // failure path, just before breaking out.
      ListView listConstellation = (ListView) rootView.findViewById(R.id.listConstellation);
      if (listConstellation == null) {
        id = R.id.listConstellation;
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new WeatherConstellationPopLayoutBinding((LinearLayout) rootView, listConstellation);
    }
    // Reached only when the list is missing, so id here is always R.id.listConstellation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
