/*
 * Binds a ConstraintLayout item with one ImageView and four TextViews. bind uses the root itself
 * as clItem and finds the rest by id in declaration order, failing fast with the first missing id.
 * Both inflate overloads route through it.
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

public final class LifeManagerDressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivLiftIndex;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLiftIndexContent;

  @NonNull
  public final TextView tvLiftIndexType;

  @NonNull
  public final TextView tvMale;

  private LifeManagerDressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivLiftIndex,
      @NonNull TextView tvFemale, @NonNull TextView tvLiftIndexContent,
      @NonNull TextView tvLiftIndexType, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivLiftIndex = ivLiftIndex;
    this.tvFemale = tvFemale;
    this.tvLiftIndexContent = tvLiftIndexContent;
    this.tvLiftIndexType = tvLiftIndexType;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeManagerDressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeManagerDressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout's own root. The parent only
    // shapes layout params, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.life_manager_dress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeManagerDressItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The root view doubles as clItem, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivLiftIndex;
      ImageView ivLiftIndex = rootView.findViewById(id);
      if (ivLiftIndex == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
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

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      return new LifeManagerDressItemBinding((ConstraintLayout) rootView, clItem, ivLiftIndex,
          tvFemale, tvLiftIndexContent, tvLiftIndexType, tvMale);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing tvMale after four successful lookups reports R.id.tvMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
