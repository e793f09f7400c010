/*
 * Binds the pull-to-refresh header layout, a LinearLayout with one text view, and gives callers
 * pullToRefreshText to update. The layout is inflated detached, added to a parent on request and
 * then passed to bind. bind throws a NullPointerException naming pull_to_refresh_text if that view
 * is absent.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class WeatherRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pullToRefreshText;

  private WeatherRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so its ID is stored in id only on the failure path.
      TextView pullToRefreshText = (TextView) rootView.findViewById(R.id.pull_to_refresh_text);
      if (pullToRefreshText == null) {
        id = R.id.pull_to_refresh_text;
        break missingId;
      }

      // The cast assumes the header root is a LinearLayout.
      return new WeatherRefreshHeaderBinding((LinearLayout) rootView, pullToRefreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
