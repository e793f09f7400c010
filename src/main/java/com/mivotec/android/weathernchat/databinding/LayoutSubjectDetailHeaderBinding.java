/*
 * Binds the subject detail header: a LinearLayout root with a description TextView, a prize
 * button, a prize container and a RecyclerView for the prize list. bind finds all four by id in a
 * fixed order and builds the binding only once every one is present; the first missing view aborts
 * with an error naming it. Both inflate overloads end in bind, so a returned binding always holds
 * non-null views.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutSubjectDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectDetailDesc;

  @NonNull
  public final TextView subjectPrizeBtn;

  @NonNull
  public final LinearLayout subjectPrizeContainer;

  @NonNull
  public final RecyclerView subjectPrizeList;

  private LayoutSubjectDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectDetailDesc, @NonNull TextView subjectPrizeBtn,
      @NonNull LinearLayout subjectPrizeContainer, @NonNull RecyclerView subjectPrizeList) {
    this.rootView = rootView;
    this.subjectDetailDesc = subjectDetailDesc;
    this.subjectPrizeBtn = subjectPrizeBtn;
    this.subjectPrizeContainer = subjectPrizeContainer;
    this.subjectPrizeList = subjectPrizeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment, if asked, happens next via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subject_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.subjectDetailDesc;
      TextView subjectDetailDesc = rootView.findViewById(id);
      if (subjectDetailDesc == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so on a break it names the view that was not found; for
      // example, a layout lacking subjectPrizeBtn reports that id even though subjectDetailDesc
      // was found.
      id = R.id.subjectPrizeBtn;
      TextView subjectPrizeBtn = rootView.findViewById(id);
      if (subjectPrizeBtn == null) {
        break missingId;
      }

      id = R.id.subjectPrizeContainer;
      LinearLayout subjectPrizeContainer = rootView.findViewById(id);
      if (subjectPrizeContainer == null) {
        break missingId;
      }

      id = R.id.subjectPrizeList;
      RecyclerView subjectPrizeList = rootView.findViewById(id);
      if (subjectPrizeList == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutSubjectDetailHeaderBinding((LinearLayout) rootView, subjectDetailDesc,
          subjectPrizeBtn, subjectPrizeContainer, subjectPrizeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
