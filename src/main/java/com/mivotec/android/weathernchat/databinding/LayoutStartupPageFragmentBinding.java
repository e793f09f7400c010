/*
 * Wraps the inflated startup page layout, whose root is a RelativeLayout, and exposes only that
 * root; no child views are looked up. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view to bind, and both paths end in bind.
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

public final class LayoutStartupPageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutStartupPageFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartupPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartupPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply during inflation, and attaching is done
    // separately; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_startup_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartupPageFragmentBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStartupPageFragmentBinding((RelativeLayout) rootView);
  }
}
