/*
 * Holds typed references to the views of one warning list item: the warning and description texts,
 * a time text, a warning image, a share image and a divider. inflate creates the view detached,
 * adds it to the parent on request and then calls bind. bind checks each child ID in turn and
 * throws a NullPointerException naming the first one that is absent. The root doubles as clItem,
 * so rootView and clItem are the same ConstraintLayout.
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

public final class WeatherWarnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvWarnDesc;

  /**
   * Private, so bind is the only way to build an instance; bind passes the same object for
   * rootView and clItem.
   */
  private WeatherWarnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View divider, @NonNull ImageView ivShare,
      @NonNull ImageView ivWarn, @NonNull TextView tvTime, @NonNull TextView tvWarn,
      @NonNull TextView tvWarnDesc) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.divider = divider;
    this.ivShare = ivShare;
    this.ivWarn = ivWarn;
    this.tvTime = tvTime;
    this.tvWarn = tvWarn;
    this.tvWarnDesc = tvWarnDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWarnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWarnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.weather_warn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWarnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Each lookup first stores its ID so a break leaves id on the view that failed.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      ImageView ivWarn = (ImageView) rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = (TextView) rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tvWarnDesc;
      TextView tvWarnDesc = (TextView) rootView.findViewById(id);
      if (tvWarnDesc == null) {
        break missingId;
      }

      return new WeatherWarnItemBinding((ConstraintLayout) rootView, clItem, divider, ivShare,
          ivWarn, tvTime, tvWarn, tvWarnDesc);
    }
    // For example, a layout without ivShare reports that name, and the checks for ivWarn, tvTime,
    // tvWarn and tvWarnDesc never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
