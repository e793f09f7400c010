/*
 * Binds the prize level layout, whose root view is itself a single TextView. Because there is
 * nothing to search for, bind does no id lookups: it checks the root for null and exposes the same
 * TextView both as the root and as prizeLevelTitle.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSubjectPrizeLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView prizeLevelTitle;

  private LayoutSubjectPrizeLevelBinding(@NonNull TextView rootView,
      @NonNull TextView prizeLevelTitle) {
    this.rootView = rootView;
    this.prizeLevelTitle = prizeLevelTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectPrizeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectPrizeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; addView does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_subject_prize_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectPrizeLevelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // prizeLevelTitle and getRoot() return the same object, so changing one changes the other; a
    // root that is not a TextView throws ClassCastException.
    TextView prizeLevelTitle = (TextView) rootView;

    return new LayoutSubjectPrizeLevelBinding((TextView) rootView, prizeLevelTitle);
  }
}
