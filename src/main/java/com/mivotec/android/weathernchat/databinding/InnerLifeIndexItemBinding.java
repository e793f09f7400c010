/*
 * Binds the inner_life_index_item layout, a ConstraintLayout with one ImageView and two TextViews,
 * into typed fields. Both inflate methods end in bind, which resolves the three children by id in
 * field order. bind either returns the binding or throws NullPointerException naming the first id
 * it could not find.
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

public final class InnerLifeIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiftIndex;

  @NonNull
  public final TextView tvLiftIndexContent;

  @NonNull
  public final TextView tvLiftIndexType;

  private InnerLifeIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiftIndex, @NonNull TextView tvLiftIndexContent,
      @NonNull TextView tvLiftIndexType) {
    this.rootView = rootView;
    this.ivLiftIndex = ivLiftIndex;
    this.tvLiftIndexContent = tvLiftIndexContent;
    this.tvLiftIndexType = tvLiftIndexType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerLifeIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerLifeIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the root is attached by hand when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.inner_life_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerLifeIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is ivLiftIndex, tvLiftIndexContent, tvLiftIndexType. Example: if only
    // tvLiftIndexType is absent, the first two lookups succeed and id holds R.id.tvLiftIndexType
    // at the break.
    missingId: {
      id = R.id.ivLiftIndex;
      ImageView ivLiftIndex = rootView.findViewById(id);
      if (ivLiftIndex == null) {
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

      // The root is cast to ConstraintLayout only after all three lookups succeed; another root
      // type throws ClassCastException here.
      return new InnerLifeIndexItemBinding((ConstraintLayout) rootView, ivLiftIndex,
          tvLiftIndexContent, tvLiftIndexType);
    }
    // Names the missing view by its full resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
