/*
 * Wraps the sundial theme-select layout, whose root is itself the RecyclerView, so the binding
 * holds that single view under two names. inflate always inflates detached, optionally adds the
 * view to the parent, and then hands it to bind. bind looks up no children and only checks and
 * casts the root.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutPopSundialThemeSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSundialTheme;

  private LayoutPopSundialThemeSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSundialTheme) {
    this.rootView = rootView;
    this.rvSundialTheme = rvSundialTheme;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSundialThemeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSundialThemeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_sundial_theme_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSundialThemeSelectBinding bind(@NonNull View rootView) {
    // No findViewById call here would dereference a null root, and casting null does not throw.
    // This check is therefore what stops a binding from being built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSundialTheme and rootView end up as the same object. A root that is not a RecyclerView
    // throws ClassCastException.
    RecyclerView rvSundialTheme = (RecyclerView) rootView;

    return new LayoutPopSundialThemeSelectBinding((RecyclerView) rootView, rvSundialTheme);
  }
}
