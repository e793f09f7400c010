/*
 * Gives typed access to layout_left_screen_strategy: a LinearLayout root, which is exposed both as
 * the root and as strategyContainer, plus a RoundCornerImageView and a TextView found by id.
 * inflate builds the tree, may attach it to a parent, and passes it to bind. bind throws a
 * NullPointerException naming the first missing child, or returns a binding holding all four
 * references.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;
import com.mivotec.weather.modulesharedsource.view.RoundCornerImageView;

public final class LayoutLeftScreenStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout strategyContainer;

  @NonNull
  public final RoundCornerImageView strategyCover;

  @NonNull
  public final TextView strategyTitle;

  private LayoutLeftScreenStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout strategyContainer, @NonNull RoundCornerImageView strategyCover,
      @NonNull TextView strategyTitle) {
    this.rootView = rootView;
    this.strategyContainer = strategyContainer;
    this.strategyCover = strategyCover;
    this.strategyTitle = strategyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftScreenStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftScreenStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent; the parent only sets the root's LayoutParams, and
    // addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_screen_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftScreenStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it is cast instead of searched for and can never be
      // the missing view; a root that is not a LinearLayout throws ClassCastException here, before
      // any lookup.
      LinearLayout strategyContainer = (LinearLayout) rootView;

      // If both children are absent, only strategyCover is reported, because its break skips the
      // title lookup.
      id = R.id.strategyCover;
      RoundCornerImageView strategyCover = rootView.findViewById(id);
      if (strategyCover == null) {
        break missingId;
      }

      id = R.id.strategyTitle;
      TextView strategyTitle = rootView.findViewById(id);
      if (strategyTitle == null) {
        break missingId;
      }

      // rootView and strategyContainer are the same object, so getRoot() returns the container.
      return new LayoutLeftScreenStrategyBinding((LinearLayout) rootView, strategyContainer,
          strategyCover, strategyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
