/*
 * Gives typed access to the layout layout_left_screen_fragment: its FrameLayout root and one
 * ImageView found by id. inflate builds the tree and may attach it to a parent, then bind looks up
 * the image and throws a NullPointerException naming its id if it is absent, so a binding always
 * holds both references.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutLeftScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftScreenBackBtn;

  private LayoutLeftScreenFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView leftScreenBackBtn) {
    this.rootView = rootView;
    this.leftScreenBackBtn = leftScreenBackBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; the parent only shapes the root's LayoutParams,
    // and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftScreenFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.leftScreenBackBtn;
      ImageView leftScreenBackBtn = rootView.findViewById(id);
      if (leftScreenBackBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutLeftScreenFragmentBinding((FrameLayout) rootView, leftScreenBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
