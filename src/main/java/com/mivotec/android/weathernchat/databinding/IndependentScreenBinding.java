/*
 * Wraps the independent_screen layout, whose only bound view is its RelativeLayout root, exposed
 * both by getRoot and as leftScreenContainer. bind does no child lookups, so it never fails for a
 * missing id.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

@SuppressWarnings("UnusedDeclaration")
public final class IndependentScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftScreenContainer;

  private IndependentScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftScreenContainer) {
    this.rootView = rootView;
    this.leftScreenContainer = leftScreenContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndependentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndependentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.independent_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndependentScreenBinding bind(@NonNull View rootView) {
    // With no ids to look up, there are two runtime checks: this explicit null test, whose message
    // is just rootView, and the cast to RelativeLayout below, which throws ClassCastException for
    // any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field is the root itself, so leftScreenContainer and getRoot() are one view.
    RelativeLayout leftScreenContainer = (RelativeLayout) rootView;

    return new IndependentScreenBinding((RelativeLayout) rootView, leftScreenContainer);
  }
}
