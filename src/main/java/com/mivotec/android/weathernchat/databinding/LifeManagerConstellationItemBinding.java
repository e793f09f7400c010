/*
 * Binds a ConstraintLayout list item holding two ImageViews, a RelativeLayout and three TextViews.
 * bind takes the root itself as clItem, so rootView and clItem are the same object. It looks up
 * the other six children in a fixed order and throws a NullPointerException naming the first id
 * not found. The inflate overloads only inflate the layout and hand the root to bind, so a binding
 * built either way has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LifeManagerConstellationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, as bind shows.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLiftIndex;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvLiftIndexContent;

  @NonNull
  public final TextView tvLiftIndexType;

  private LifeManagerConstellationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivArrow, @NonNull ImageView ivLiftIndex,
      @NonNull RelativeLayout rlConstellation, @NonNull TextView tvConstellation,
      @NonNull TextView tvLiftIndexContent, @NonNull TextView tvLiftIndexType) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.ivLiftIndex = ivLiftIndex;
    this.rlConstellation = rlConstellation;
    this.tvConstellation = tvConstellation;
    this.tvLiftIndexContent = tvLiftIndexContent;
    this.tvLiftIndexType = tvLiftIndexType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeManagerConstellationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeManagerConstellationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.life_manager_constellation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeManagerConstellationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // No lookup is needed because the root view is itself clItem. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLiftIndex;
      ImageView ivLiftIndex = rootView.findViewById(id);
      if (ivLiftIndex == null) {
        break missingId;
      }

      id = R.id.rlConstellation;
      RelativeLayout rlConstellation = rootView.findViewById(id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.tvConstellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tvLiftIndexContent;
      TextView tvLiftIndexContent = rootView.findViewById(id);
      if (tvLiftIndexContent == null) {
        break missingId;
      }

      id = R.id.tvLiftIndexType;
      TextView tvLiftIndexType = rootView.findViewById(id);
      if (tvLiftIndexType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LifeManagerConstellationItemBinding((ConstraintLayout) rootView, clItem, ivArrow,
          ivLiftIndex, rlConstellation, tvConstellation, tvLiftIndexContent, tvLiftIndexType);
    }
    // The order of checks decides the report. With tvConstellation and tvLiftIndexType both
    // missing, id last held R.id.tvConstellation, so that name is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
