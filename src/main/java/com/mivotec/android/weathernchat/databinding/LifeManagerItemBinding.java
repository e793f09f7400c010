/*
 * Binds a ConstraintLayout item with three ImageViews and two TextViews. Inflation and binding
 * follow one path: inflate produces the root without attaching it and optionally adds it to the
 * parent. bind then uses the root as clItem, resolves the other five children by id and throws
 * with the first missing name.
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

public final class LifeManagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivLiftIndex;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLiftIndexContent;

  @NonNull
  public final TextView tvLiftIndexType;

  private LifeManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivDrag, @NonNull ImageView ivLiftIndex,
      @NonNull ImageView ivSelect, @NonNull TextView tvLiftIndexContent,
      @NonNull TextView tvLiftIndexType) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivDrag = ivDrag;
    this.ivLiftIndex = ivLiftIndex;
    this.ivSelect = ivSelect;
    this.tvLiftIndexContent = tvLiftIndexContent;
    this.tvLiftIndexType = tvLiftIndexType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created with no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.life_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeManagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // clItem is the root itself, so no lookup can fail for it; only the cast can, with
      // ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run in this order, which also sets which id is reported when several are missing.
      id = R.id.ivDrag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivLiftIndex;
      ImageView ivLiftIndex = rootView.findViewById(id);
      if (ivLiftIndex == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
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

      // Every field is non-null here, matching its @NonNull annotation.
      return new LifeManagerItemBinding((ConstraintLayout) rootView, clItem, ivDrag, ivLiftIndex,
          ivSelect, tvLiftIndexContent, tvLiftIndexType);
    }
    // For example, if ivSelect and tvLiftIndexType are both missing, the block exits at ivSelect,
    // so that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
