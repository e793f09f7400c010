/*
 * Holds typed references to the views of one AQI rank list item: the rank, city, province and AQI
 * texts, an AQI image, a location image and a divider. inflate creates the view detached, adds it
 * to the parent if asked, and then calls bind. bind checks each child ID in turn and throws a
 * NullPointerException naming the first one that is absent. The item root also serves as clItem,
 * so rootView and clItem refer to the same ConstraintLayout.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class WeatherAqiRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRank;

  /**
   * bind passes the same object as rootView and clItem; both are kept so callers can reach the
   * root under either name.
   */
  private WeatherAqiRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View divider, @NonNull ImageView ivAqi,
      @NonNull ImageView ivLocation, @NonNull TextView tvAqi, @NonNull TextView tvCity,
      @NonNull TextView tvProvince, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.divider = divider;
    this.ivAqi = ivAqi;
    this.ivLocation = ivLocation;
    this.tvAqi = tvAqi;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAqiRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAqiRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built from it, while false stops the
    // inflater from attaching the view and returning the parent.
    View root = inflater.inflate(R.layout.weather_aqi_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAqiRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break reports exactly that ID.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAqi;
      ImageView ivAqi = (ImageView) rootView.findViewById(id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAqi;
      TextView tvAqi = (TextView) rootView.findViewById(id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = (TextView) rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new WeatherAqiRankItemBinding((ConstraintLayout) rootView, clItem, divider, ivAqi,
          ivLocation, tvAqi, tvCity, tvProvince, tvRank);
    }
    // For example, if tvCity is absent, id still holds R.id.tvCity, the message carries its
    // resource name, and the later checks for tvProvince and tvRank never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
