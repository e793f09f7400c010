package com.mivotec.android.moduleuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.moduleuser.R;

/**
 * View binding for fragment_opinion_report that holds a RecyclerView (rvReportType) and a TextView
 * (tvTitle) under a ConstraintLayout root. The inflate overloads build the layout and call bind.
 * bind searches for both children and throws a NullPointerException naming the first one that is
 * missing. A returned binding therefore always has both fields set.
 */
public final class FragmentOpinionReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final TextView tvTitle;

  private FragmentOpinionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReportType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvReportType = rvReportType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpinionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpinionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here, and adding the root is left to addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opinion_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpinionReportBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // rvReportType is looked up before tvTitle, so if both are missing, the error names
    // rvReportType.
    missingId: {
      id = R.id.rvReportType;
      RecyclerView rvReportType = rootView.findViewById(id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires fragment_opinion_report's root element to be a ConstraintLayout.
      return new FragmentOpinionReportBinding((ConstraintLayout) rootView, rvReportType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
