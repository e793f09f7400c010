/*
 * Holds typed references to the five required children of the home_life_index_item layout, whose
 * root is a ConstraintLayout. Both inflate methods pass the inflated root to bind, and callers may
 * also call bind on a root they already hold. bind finds each child by id and either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.GridForLifeProposal;

public final class HomeLifeIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GridForLifeProposal. If the layout puts a view of another class under this id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridForLifeProposal gvLifeIndex;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivQualification;

  @NonNull
  public final LinearLayout llQualification;

  @NonNull
  public final TextView tvLiveIndex;

  private HomeLifeIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridForLifeProposal gvLifeIndex, @NonNull ImageView ivManager,
      @NonNull ImageView ivQualification, @NonNull LinearLayout llQualification,
      @NonNull TextView tvLiveIndex) {
    this.rootView = rootView;
    this.gvLifeIndex = gvLifeIndex;
    this.ivManager = ivManager;
    this.ivQualification = ivQualification;
    this.llQualification = llQualification;
    this.tvLiveIndex = tvLiveIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLifeIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLifeIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params, and the root is attached by hand
    // when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_life_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLifeIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is grid, ivManager, ivQualification, llQualification, then tvLiveIndex. Lookup
    // stops at the first gap, so a layout lacking both ivManager and tvLiveIndex reports
    // ivManager.
    missingId: {
      id = R.id.gvLifeIndex;
      GridForLifeProposal gvLifeIndex = rootView.findViewById(id);
      if (gvLifeIndex == null) {
        break missingId;
      }

      id = R.id.ivManager;
      ImageView ivManager = rootView.findViewById(id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.ivQualification;
      ImageView ivQualification = rootView.findViewById(id);
      if (ivQualification == null) {
        break missingId;
      }

      id = R.id.llQualification;
      LinearLayout llQualification = rootView.findViewById(id);
      if (llQualification == null) {
        break missingId;
      }

      id = R.id.tvLiveIndex;
      TextView tvLiveIndex = rootView.findViewById(id);
      if (tvLiveIndex == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups. A root of another
      // type therefore throws ClassCastException rather than the missing-view error.
      return new HomeLifeIndexItemBinding((ConstraintLayout) rootView, gvLifeIndex, ivManager,
          ivQualification, llQualification, tvLiveIndex);
    }
    // getResourceName gives the package:id/name form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
