/*
 * Binds a constellation list item whose layout is a single TextView, so the root and
 * tvConstellation are the same view and no child lookup is needed.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

import java.util.Objects;

public final class WeatherConstellationItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConstellation;

  private WeatherConstellationItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvConstellation) {
    this.rootView = rootView;
    this.tvConstellation = tvConstellation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherConstellationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherConstellationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the TextView itself; the view is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.weather_constellation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherConstellationItemBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, a null root is rejected here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // If the layout root is not a TextView, this cast throws ClassCastException.
    TextView tvConstellation = (TextView) rootView;

    return new WeatherConstellationItemBinding((TextView) rootView, tvConstellation);
  }
}
