/*
 * Wraps the popup_city_select layout, rooted in a ConstraintLayout, exposing its two
 * RecyclerViews, a close ImageView, a TextView and a divider. The inflate overloads load
 * R.layout.popup_city_select and pass the root to bind. bind resolves the five ids in order and
 * creates an instance only when all five are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class PopupCitySelectBinding implements ViewBinding {
  /**
   * Read through getRoot, which returns it as a ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id satisfies bind; the other four
   * fields are cast to narrower types.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMunicipality;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvProvince;

  private PopupCitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvMunicipality,
      @NonNull RecyclerView rvProvince, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvMunicipality = rvMunicipality;
    this.rvProvince = rvProvince;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the root's LayoutParams, and with a null
    // parent none are made.
    View root = inflater.inflate(R.layout.popup_city_select, parent, false);
    // Manual attach; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // id survives the break. For example, if divider and ivClose exist but rvMunicipality does
    // not, the error reports R.id.rvMunicipality.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMunicipality;
      RecyclerView rvMunicipality = rootView.findViewById(id);
      if (rvMunicipality == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new PopupCitySelectBinding((ConstraintLayout) rootView, divider, ivClose,
          rvMunicipality, rvProvince, tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
