/*
 * Binds the home_barrage_view layout, resolving ivHomeMessage and rlBarrage under its
 * ConstraintLayout root. It fails with the missing id's name if either lookup returns null.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class HomeBarrageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeMessage;

  /**
   * Declared as RelativeLayout, so the view with this id must be one; otherwise findViewById's
   * generic cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlBarrage;

  private HomeBarrageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeMessage, @NonNull RelativeLayout rlBarrage) {
    this.rootView = rootView;
    this.ivHomeMessage = ivHomeMessage;
    this.rlBarrage = rlBarrage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBarrageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. It is attached below, never by the
    // inflater, so root stays the returned view.
    View root = inflater.inflate(R.layout.home_barrage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBarrageViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // ivHomeMessage is checked before rlBarrage, so with both absent the error names
      // ivHomeMessage.
      id = R.id.ivHomeMessage;
      ImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.rlBarrage;
      RelativeLayout rlBarrage = rootView.findViewById(id);
      if (rlBarrage == null) {
        break missingId;
      }

      // Casts the root. A different root type throws ClassCastException even though both children
      // were found.
      return new HomeBarrageViewBinding((ConstraintLayout) rootView, ivHomeMessage, rlBarrage);
    }
    // Runs only after a break, when id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
