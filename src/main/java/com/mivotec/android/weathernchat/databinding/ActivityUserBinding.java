/*
 * Binds the activity_user layout, whose root is a FrameLayout that also serves as usrSettings, so
 * no child lookups are needed and both fields refer to one view.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout usrSettings;

  private ActivityUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout usrSettings) {
    this.rootView = rootView;
    this.usrSettings = usrSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, the root is attached manually so that bind receives the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // The cast below would let null pass silently and build a binding with null fields, so this
    // check makes a null root fail at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // usrSettings is the root view itself rather than a descendant found by id; a root that is not
    // a FrameLayout throws a ClassCastException here.
    FrameLayout usrSettings = (FrameLayout) rootView;

    return new ActivityUserBinding((FrameLayout) rootView, usrSettings);
  }
}
