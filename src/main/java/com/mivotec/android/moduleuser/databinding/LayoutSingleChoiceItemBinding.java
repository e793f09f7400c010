/*
 * Wraps a layout whose root is a single CheckedTextView, so that view is the only reference held.
 * The inflate overloads inflate the layout detached, attach it to the parent only when asked, and
 * then hand the root to bind, which casts it.
 */
package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

import java.util.Objects;

public final class LayoutSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private LayoutSingleChoiceItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_single_choice_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleChoiceItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view is not a CheckedTextView.
    return new LayoutSingleChoiceItemBinding((CheckedTextView) rootView);
  }
}
