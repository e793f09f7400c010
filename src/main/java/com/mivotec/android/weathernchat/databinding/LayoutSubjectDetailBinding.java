/*
 * Binds the subject detail layout, a FrameLayout root holding one required TextView found by id.
 * Inflation and binding both funnel into bind, which looks the view up once and keeps it in a
 * final field, so callers reach it without repeated findViewById calls. A layout lacking the view
 * makes bind throw instead of yielding a partial binding.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attendSubjectBtn;

  private LayoutSubjectDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attendSubjectBtn) {
    this.rootView = rootView;
    this.attendSubjectBtn = attendSubjectBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand lets the parent's layout params apply while
    // keeping attachment optional.
    View root = inflater.inflate(R.layout.layout_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.attendSubjectBtn;
      TextView attendSubjectBtn = rootView.findViewById(id);
      if (attendSubjectBtn == null) {
        break missingId;
      }

      return new LayoutSubjectDetailBinding((FrameLayout) rootView, attendSubjectBtn);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
