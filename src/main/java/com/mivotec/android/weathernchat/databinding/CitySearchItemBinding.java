/*
 * Binds one city_search_item view, a RelativeLayout root with two TextViews found by the IDs
 * serarch_detail and serarch_name. inflate builds the item, optionally attaches it, and passes the
 * root to bind, which throws with the resource name of the first absent ID.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

/**
 * Unlike the ConstraintLayout-rooted bindings here, this one casts its root to RelativeLayout, so
 * the city_search_item layout must have a RelativeLayout root.
 */
public final class CitySearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView serarchDetail;

  @NonNull
  public final TextView serarchName;

  private CitySearchItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView serarchDetail,
      @NonNull TextView serarchName) {
    this.rootView = rootView;
    this.serarchDetail = serarchDetail;
    this.serarchName = serarchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the item layout params from that
    // parent while root remains the item's own view.
    View root = inflater.inflate(R.layout.city_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The field names keep the spelling of the IDs serarch_detail and serarch_name in camel
      // case, so renaming an ID in the layout renames the field and breaks its callers.
      id = R.id.serarch_detail;
      TextView serarchDetail = rootView.findViewById(id);
      if (serarchDetail == null) {
        break missingId;
      }

      id = R.id.serarch_name;
      TextView serarchName = rootView.findViewById(id);
      if (serarchName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new CitySearchItemBinding((RelativeLayout) rootView, serarchDetail, serarchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
