/*
 * Wraps an inflated zm_refreshlayout_header layout with a LinearLayout root holding an ImageView
 * and a TextView. Callers inflate or bind once, then reach both children through public final
 * fields instead of repeated lookups.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class ZmRefreshlayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshHeaderIcon;

  @NonNull
  public final TextView refreshHeaderTtle;

  /**
   * Private, and bind is its only caller, after it has confirmed both children exist.
   */
  private ZmRefreshlayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshHeaderIcon, @NonNull TextView refreshHeaderTtle) {
    this.rootView = rootView;
    this.refreshHeaderIcon = refreshHeaderIcon;
    this.refreshHeaderTtle = refreshHeaderTtle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRefreshlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRefreshlayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself. The optional attach
    // happens next.
    View root = inflater.inflate(R.layout.zm_refreshlayout_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRefreshlayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id still in "id".
    int id;
    missingId: {
      // refreshHeaderIcon is looked up first, so if both ids are absent the exception reports
      // refreshHeaderIcon.
      id = R.id.refreshHeaderIcon;
      ImageView refreshHeaderIcon = rootView.findViewById(id);
      if (refreshHeaderIcon == null) {
        break missingId;
      }

      id = R.id.refreshHeaderTtle;
      TextView refreshHeaderTtle = rootView.findViewById(id);
      if (refreshHeaderTtle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a view of another
      // type, even one that contains both children.
      return new ZmRefreshlayoutHeaderBinding((LinearLayout) rootView, refreshHeaderIcon,
          refreshHeaderTtle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
