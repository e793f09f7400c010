/*
 * Wraps the layout_load_data_progress layout, whose root is itself the ProgressBar, so the binding
 * needs no child lookups. inflate creates the view and passes it to bind, which casts the root and
 * stores it in both rootView and zmLoadProgressView.
 */
package com.mivotec.weather.modulesharedsource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.weather.modulesharedsource.R;

public final class LayoutLoadDataProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * This field is the same ProgressBar that getRoot returns.
   */
  @NonNull
  public final ProgressBar zmLoadProgressView;

  /**
   * The constructor is private, so bind is the only way to build one.
   */
  private LayoutLoadDataProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar zmLoadProgressView) {
    this.rootView = rootView;
    this.zmLoadProgressView = zmLoadProgressView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadDataProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadDataProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_load_data_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadDataProgressBinding bind(@NonNull View rootView) {
    // With no IDs to resolve there is no labeled missing-ID block. The only checks are this
    // explicit null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ProgressBar; any other type makes this cast throw ClassCastException.
    ProgressBar zmLoadProgressView = (ProgressBar) rootView;

    return new LayoutLoadDataProgressBinding((ProgressBar) rootView, zmLoadProgressView);
  }
}
